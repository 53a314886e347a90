/*
 * Displays SolutionCategory entries as rows labelled with getSolutionCatName. When a row's
 * card_view layout is clicked, the row's position goes to clickListener.onCount. createHolder and
 * bindHolder serve RecyclerView's create and bind calls, and addCategory appends to the caller's
 * list.
 */
package com.jalbeno.drivesNautomation.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.listeners.OnCountListener;
import com.jalbeno.drivesNautomation.model.SolutionCategory;

import java.util.ArrayList;

public class SolutionAdapter extends RecyclerView.Adapter {

    private ArrayList<SolutionCategory> categories;
    private Activity activity;
    private OnCountListener clickListener;

    /**
     * Takes the activity before the list. The list is kept by reference, so the caller's changes
     * to it show up in getItemCount.
     */
    public SolutionAdapter(Activity activity, ArrayList<SolutionCategory> categories, OnCountListener clickListener) {
        this.categories = categories;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    public SolutionViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.solution_list_item, parent, false);
        return new SolutionViewHolder(itemView);
    }

    public void bindHolder(final SolutionViewHolder holder, final int position) {
        final SolutionCategory solutionCategory = categories.get(position);
        holder.getName().setText(solutionCategory.getSolutionCatName());

        // The listener is replaced on each bind, so a recycled card always reports the position it
        // was last bound to.
        holder.getCard().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onCount(position);
            }
        });
    }

    /**
     * Appends to the shared list only. The RecyclerView shows the new row after the caller
     * notifies it of the insertion.
     */
    public void addCategory(SolutionCategory category) {
        categories.add(category);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SolutionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Resolves the name text and the card_view layout once per created row.
     */
    public static class SolutionViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private LinearLayout card;

        public SolutionViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            card = (LinearLayout) view.findViewById(R.id.card_view);
        }

        public TextView getName() {
            return name;
        }

        public LinearLayout getCard() {
            return card;
        }
    }
}
