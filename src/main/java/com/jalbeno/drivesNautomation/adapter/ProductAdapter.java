/*
 * Lists Products as tappable rows with a name and an image. RecyclerView's create and bind calls
 * go to createHolder and bindHolder. For a row with a non-empty image URL, the row's
 * ProgressActivity is put into its loading state while Picasso fetches the image. Either Picasso
 * callback returns it to content, and bbl_logo is the error image. A tap on the rl_container
 * layout passes the row position to clickListener.onCount. The products list belongs to the caller
 * and grows through addProduct.
 */
package com.jalbeno.drivesNautomation.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.listeners.OnCountListener;
import com.jalbeno.drivesNautomation.model.Products;
import com.squareup.picasso.Picasso;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {

    private List<Products> products;
    private OnCountListener clickListener;
    private Activity activity;

    public ProductAdapter(List<Products> products, Activity activity, OnCountListener clickListener) {
        this.products = products;
        this.clickListener = clickListener;
        this.activity = activity;
    }

    public ProductViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.products_list_item, parent, false);
        return new ProductViewHolder(itemView);
    }

    public void bindHolder(final ProductViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        final Products product = this.products.get(position);
        holder.getName().setText(product.getName());

        // isEmpty is called directly on getProductImage, so the URL must be non-null. A non-empty
        // URL takes the network branch.
        if (!product.getProductImage().isEmpty()) {

            // The loading state is switched on before the request starts and is switched off in
            // both callbacks below. Because of that, a row never stays in loading after Picasso
            // reports back.
            holder.getProgressLoader().showLoading();

            Picasso.with(activity).load(product.getProductImage())
                    .error(R.drawable.bbl_logo)
                    .fit()
                    .centerInside()
                    .into(holder.getImage(), new com.squareup.picasso.Callback() {
                        // A successful load swaps the loader back to content so the fetched image
                        // is visible.
                        @Override
                        public void onSuccess() {
                            holder.getProgressLoader().showContent();
                        }

                        // On failure Picasso has already set bbl_logo through error(). This only
                        // ends the loading state.
                        @Override
                        public void onError() {
                            holder.getProgressLoader().showContent();
                        }
                    });
        } else {
            // For an empty image URL, a pending load of the recycled row is cancelled and bbl_logo
            // shows without the loader.
            Picasso.with(activity).cancelRequest(holder.getImage());
            holder.getProgressLoader().showContent();
            holder.getImage().setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.bbl_logo));
        }

        // A tap reports the position passed to this bind, which the listener can use as an index
        // into the same products list.
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onCount(position);
            }
        });
    }

    /**
     * Appends to the caller's list only. The RecyclerView displays the new row after it is
     * notified of the insertion.
     */
    public void addProduct(Products product) {
        products.add(product);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ProductViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Looks up the container, image, name and ProgressActivity once per created row.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;
        private ImageView image;
        private TextView name;
        /**
         * This is the ProgressActivity whose loading and content states bindHolder toggles around
         * each image load.
         */
        private ProgressActivity progressLoader;

        public ProductViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.name);
            container = (RelativeLayout) view.findViewById(R.id.rl_container);
            progressLoader = (ProgressActivity) view.findViewById(R.id.progress_loader);
        }

        public ProgressActivity getProgressLoader() {
            return progressLoader;
        }

        public RelativeLayout getContainer() {
            return container;
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getName() {
            return name;
        }
    }
}
