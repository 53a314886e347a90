/*
 * Flattens categories into one expandable list. Each category gives a header row holding its
 * sub-category name, followed by one child row per guideline. The base ExpandableRecyclerAdapter
 * holds the rows and tracks which ones are visible, while this class inflates and binds the two
 * row kinds. Tapping a child passes its guideline name and description to the OnPairListener.
 */
package com.jalbeno.drivesNautomation.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.listeners.OnPairListener;
import com.jalbeno.drivesNautomation.model.Categories;
import expandablerecycler.ExpandableRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuidelineAdapter extends ExpandableRecyclerAdapter<GuidelineAdapter.GuidelineItem> {

    private ArrayList<Categories> categories;
    private OnPairListener listener;
    private Activity activity;

    public GuidelineAdapter(Activity activity, ArrayList<Categories> categories, OnPairListener listener) {
        super(activity);
        this.categories = categories;
        this.activity = activity;
        this.listener = listener;
        // Rows are built once, from the categories as they are when the adapter is created.
        setItems(buildItems());
    }

    private List<GuidelineItem> buildItems() {
        List<GuidelineItem> items = new ArrayList<>();

        for (int i = 0; i < categories.size(); i++) {
            items.add(new GuidelineItem(categories.get(i).getSubCatName()));
            // For example, two categories with 2 and 0 guidelines give four rows: header, child,
            // child, header. The description goes through String.valueOf, so a null description
            // becomes the text "null", while a null name stays null.
            for (int j = 0; j < categories.get(i).getGuideLineList().size(); j++)
                    items.add(new GuidelineItem(String.valueOf(categories.get(i)
                            .getGuideLineList().get(j).getGuideLineDescription())
                            ,categories.get(i).getGuideLineList().get(j).getGuideLineName()));

        }

        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the header type gets a child holder.
        if (viewType != TYPE_HEADER) {
            return new GuidelineChildViewHolder(inflate(R.layout.guideline_item_child, parent));
        }
        return new GuidelineHeaderViewHolder(inflate(R.layout.guideline_item_header, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_HEADER) {
            ((GuidelineChildViewHolder) holder).bind(position);
        } else {
            ((GuidelineHeaderViewHolder) holder).bind(position);
        }
    }

    public class GuidelineHeaderViewHolder extends HeaderViewHolder {

        TextView titleView;

        public GuidelineHeaderViewHolder(View itemView) {
            super(itemView, (ImageView) itemView.findViewById(R.id.item_arrow));
            titleView = (TextView) itemView.findViewById(R.id.item_header_name);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // Indexes visibleItems rather than the full item list, because the adapter position
            // counts only the rows currently shown.
            titleView.setText(visibleItems.get(position).name);
        }
    }

    public class GuidelineChildViewHolder extends ViewHolder {
        TextView nameView;

        public GuidelineChildViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_name);
        }

        public void bind(final int position) {
            nameView.setText(visibleItems.get(position).name);
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row at click time, using the position captured when this holder
                    // was bound.
                    listener.onPairSelected(visibleItems.get(position).name,
                            visibleItems.get(position).description);
                }
            });
        }
    }

    // View type 1000 marks a header row, 1001 a child row.
    public static class GuidelineItem extends ListItem {
        public String name, description;

        public GuidelineItem(String header) {
            super(TYPE_HEADER);
            this.name = header;
        }

        /**
         * The argument order is description first, then the value shown as the name; buildItems
         * passes them in that order.
         */
        public GuidelineItem(String description, String value) {
            super(1001);
            this.name = value;
            this.description = description;
        }
    }
}
