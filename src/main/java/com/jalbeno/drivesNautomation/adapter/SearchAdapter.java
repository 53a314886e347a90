/*
 * Shows search results as rows with a product name and its sub-category name, and reports taps by
 * row position through clickListener.onAction. The list belongs to the caller and is changed in
 * place by clear and addProduct, so a new search can empty and refill the same adapter.
 * RecyclerView's create and bind calls go through createHolder and bindHolder.
 */
package com.jalbeno.drivesNautomation.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.listeners.OnDialogActionListener;
import com.jalbeno.drivesNautomation.model.Products;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {

    private List<Products> products;
    private OnDialogActionListener clickListener;
    private Activity activity;

    public SearchAdapter(List<Products> products, Activity activity, OnDialogActionListener clickListener) {
        this.products = products;
        this.clickListener = clickListener;
        this.activity = activity;
    }

    public SearchViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_list_item, parent, false);
        return new SearchViewHolder(itemView);
    }

    /**
     * Empties the shared list in place. getItemCount then returns 0, but the RecyclerView only
     * redraws after the caller notifies it of the change.
     */
    public void clear() {
        products.clear();
    }

    public void bindHolder(final SearchViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        final Products product = this.products.get(position);
        // Logs each bound name under the tag "Name". The "" prefix makes a null name print as
        // "null".
        Log.d("Name", "" + product.getName());
        holder.getName().setText(product.getName());
        holder.getSubCategory().setText(product.getSubCatName());

        // The click passes the position from this bind to onAction, which can use it as an index
        // into the same products list.
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onAction(position);
            }
        });
    }

    /**
     * Appends to the shared list only. Pairing clear with repeated addProduct calls rebuilds the
     * results before a single notify.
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
        bindHolder((SearchViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Resolves the search_click container and the two text views once per created row.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;
        private TextView name;
        private TextView subCategory;

        public SearchViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.search_click);
            name = (TextView) view.findViewById(R.id.product_name);
            subCategory = (TextView) view.findViewById(R.id.sub_category_name);
        }

        public TextView getSubCategory() {
            return subCategory;
        }

        public RelativeLayout getContainer() {
            return container;
        }

        public TextView getName() {
            return name;
        }
    }
}
