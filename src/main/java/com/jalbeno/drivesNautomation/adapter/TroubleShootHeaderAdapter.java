/*
 * Lists TroubleShoot.CheckList entries as header rows labelled with getProduct_name. A tap on a
 * row's item_header_linear layout reports its position through clickListener.onCount.
 * onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder. The checkLists
 * list is kept by reference and this adapter has no add method, so only the caller changes its
 * contents.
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
import com.jalbeno.drivesNautomation.model.TroubleShoot;

import java.util.ArrayList;

public class TroubleShootHeaderAdapter extends RecyclerView.Adapter {

    private ArrayList<TroubleShoot.CheckList> checkLists;
    private Activity activity;
    private OnCountListener clickListener;

    /**
     * The list is stored as given, so any change the caller makes to it shows up in getItemCount.
     */
    public TroubleShootHeaderAdapter(Activity activity, ArrayList<TroubleShoot.CheckList> checkLists, OnCountListener clickListener) {
        this.checkLists = checkLists;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    public HeaderViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.guideline_item_header, parent, false);
        return new HeaderViewHolder(itemView);
    }

    public void bindHolder(final HeaderViewHolder holder, final int position) {
        final TroubleShoot.CheckList checkList = checkLists.get(position);
        // Only the product name is bound, so each header row shows nothing else about its check
        // list.
        holder.getHeaderName().setText(checkList.getProduct_name());

        // Each bind replaces the listener, so a recycled header always reports the position from
        // its latest bind.
        holder.getHeaderLinear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onCount(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return checkLists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HeaderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Finds the header text and its clickable LinearLayout once per created row. The
     * item_header_linear id must be a LinearLayout in guideline_item_header.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout headerLinear;
        private TextView headerName;

        public HeaderViewHolder(View view) {
            super(view);
            headerName = (TextView) view.findViewById(R.id.item_header_name);
            headerLinear = (LinearLayout) view.findViewById(R.id.item_header_linear);
        }

        public TextView getHeaderName() {
            return headerName;
        }

        public LinearLayout getHeaderLinear() {
            return headerLinear;
        }
    }
}
