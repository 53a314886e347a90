/*
 * Lists installation categories by name only and reports a tapped card to the OnCountListener by
 * position. It follows CategoryAdapter, but uses a different row layout and has no description or
 * image loading. The category list is shared with the caller, and addCategory appends to it
 * without notifying the view.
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

import java.util.ArrayList;

public class InstallationCategoryAdapter extends RecyclerView.Adapter<InstallationCategoryAdapter.InstallationCategoryViewHolder> {

    private ArrayList<Categories> categories;
    private Activity activity;
    private OnCountListener listener;

    public InstallationCategoryAdapter(Activity activity, ArrayList<Categories> categories, OnCountListener onCountListener) {
        this.categories = categories;
        this.activity = activity;
        this.listener = onCountListener;
    }

    @Override
    public InstallationCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.installation_category_list, parent, false);
        return new InstallationCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InstallationCategoryViewHolder holder, final int position) {
        final Categories category = categories.get(position);
        holder.getNameView().setText(category.getCatName());

        holder.getCardView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position given at bind time; the listener is expected to look it up
                // in the same list.
                listener.onCount(position);
            }
        });
    }

    public void addCategory(Categories category) {
        categories.add(category);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class InstallationCategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private LinearLayout cardView;
        private ImageView imageView;

        public InstallationCategoryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            cardView = (LinearLayout) itemView.findViewById(R.id.card_view);
            imageView = (ImageView)itemView.findViewById(R.id.image);
        }

        public LinearLayout getCardView() {
            return cardView;
        }

        public TextView getNameView() {
            return nameView;
        }

    }
}
