/*
 * Binds categories to cards that show a name, a description and an image loaded with Picasso. A
 * tap on a card reports that card's adapter position to the OnCountListener. The category list is
 * shared with the caller, and addCategory appends to it without notifying the view.
 */
package com.jalbeno.drivesNautomation.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.listeners.OnCountListener;
import com.jalbeno.drivesNautomation.model.Categories;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private ArrayList<Categories> categories;
    private Activity activity;
    private OnCountListener listener;

    public CategoryAdapter(Activity activity, ArrayList<Categories> categories, OnCountListener onCountListener) {
        this.categories = categories;
        this.activity = activity;
        this.listener = onCountListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_list, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        final Categories category = categories.get(position);
        holder.getNameView().setText(category.getCatName());
        holder.getSubHeaderView().setText(category.getCatDescription());
        // Picasso is asked to load only when the image path is non-empty. While loading, the
        // placeholder drawable is shown, and fit with centerCrop fills the view, cropping whatever
        // overflows.
        if(!category.getCatImage().isEmpty())
            Picasso.with(activity).load(category.getCatImage()).placeholder(R.drawable.bharat_bijlee_small_logo).fit().centerCrop().into(holder.getImageView());

        holder.getCardView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, so the listener has to index into
                // the same list this adapter shows.
                listener.onCount(position);
            }
        });
    }

    public void addCategory(Categories category) {
        // Appends to the caller's list without notifying the RecyclerView.
        categories.add(category);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView,subHeaderView;
        private LinearLayout cardView;
        private ImageView imageView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            subHeaderView = (TextView) itemView.findViewById(R.id.sub_header);
            cardView = (LinearLayout) itemView.findViewById(R.id.card_view);
            imageView = (ImageView)itemView.findViewById(R.id.image);
        }

        public LinearLayout getCardView() {
            return cardView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getSubHeaderView() {
            return subHeaderView;
        }

        public ImageView getImageView() {
            return imageView;
        }
    }
}
