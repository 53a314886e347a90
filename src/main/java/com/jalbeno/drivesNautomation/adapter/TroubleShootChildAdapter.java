/*
 * Lists TroubleShoot.Title entries by topic name, one card per title, and reports a tap on a card
 * as its row position through clickListener.onCount. RecyclerView's create and bind calls go
 * through createHolder and bindHolder. The list is used as given and this adapter has no add
 * method, so its contents change only through the caller.
 */
package com.jalbeno.drivesNautomation.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.listeners.OnCountListener;
import com.jalbeno.drivesNautomation.model.TroubleShoot;

import java.util.ArrayList;

public class TroubleShootChildAdapter extends RecyclerView.Adapter {

    private ArrayList<TroubleShoot.Title> titles;
    private Activity activity;
    private OnCountListener clickListener;

    /**
     * The titles list is kept by reference, so getItemCount follows whatever the caller does to
     * it.
     */
    public TroubleShootChildAdapter(Activity activity, ArrayList<TroubleShoot.Title> titles, OnCountListener clickListener) {
        this.titles = titles;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    public ChildViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.guideline_item_child, parent, false);
        return new ChildViewHolder(itemView);
    }

    public void bindHolder(final ChildViewHolder holder, final int position) {
        final TroubleShoot.Title title = titles.get(position);
        // The topic name is the only text bound, so a recycled card carries nothing else over from
        // its previous title.
        holder.getName().setText(title.getTopic_name());

        // A new listener replaces the old one on each bind, so the card always reports the
        // position from its latest bind.
        holder.getCard().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onCount(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ChildViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The card is found by the id item_header_linear and cast to CardView. The layout must
     * therefore use a CardView under that id.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        private CardView card;
        private TextView name;

        public ChildViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.item_name);
            card = (CardView) view.findViewById(R.id.item_header_linear);
        }

        public TextView getName() {
            return name;
        }

        public CardView getCard() {
            return card;
        }
    }
}
