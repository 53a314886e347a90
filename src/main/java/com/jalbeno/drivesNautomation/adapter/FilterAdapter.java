/*
 * Shows a checkable list of Type entries, each row giving the type's name and a product count, and
 * keeps the names of the checked rows in one list that lasts as long as the adapter.
 * RecyclerView's create and bind calls go to createHolder and bindHolder. bindHolder restores each
 * checkbox from selectedTypes and installs a listener that updates that list. After every check or
 * uncheck, the whole selection is passed to filterListener.onNamesUpdated, so the receiver gets
 * the current set of names rather than a single change.
 */
package com.jalbeno.drivesNautomation.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.listeners.OnNamesListener;
import com.jalbeno.drivesNautomation.model.Type;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {

    private List<Type> types;
    /**
     * Holds the checked type names, keyed by getTypeName rather than by position, so a selection
     * stays with its type when rows are recycled. It starts empty, so every row is unchecked until
     * the user ticks it.
     */
    private ArrayList<String> selectedTypes = new ArrayList<>();
    private OnNamesListener filterListener;
    private Activity activity;

    /**
     * The list is stored as given, not copied, so both addType and the caller's own changes alter
     * what getItemCount reports.
     */
    public FilterAdapter(List<Type> types, Activity activity, OnNamesListener filterListener) {
        this.types = types;
        this.activity = activity;
        this.filterListener = filterListener;
    }

    public FilterViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_list_item, parent, false);
        return new FilterViewHolder(itemView);
    }

    public void bindHolder(final FilterViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        final Type type = this.types.get(position);
        holder.getName().setText(type.getTypeName());
        // The count is getProductCount formatted into the activity's add_count string resource.
        holder.getCount().setText(activity.getResources().getString(R.string.add_count, type.getProductCount()));

        // A recycled checkbox shows this type's own state, set before the new listener is on.
        holder.getCheckBox().setOnCheckedChangeListener(null);
        holder.getCheckBox().setChecked(selectedTypes.contains(type.getTypeName()));
        holder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                String name = type.getTypeName();
                // Adding on check and removing on uncheck keeps one entry per name while the
                // checkbox alternates states. remove deletes only the first matching entry.
                if (isChecked) selectedTypes.add(name);
                else selectedTypes.remove(name);

                // The listener receives the live selectedTypes list itself, so later clicks change
                // what it holds. A receiver that needs a fixed snapshot has to copy it.
                filterListener.onNamesUpdated(selectedTypes);
            }
        });
    }

    /**
     * Appends only to the backing list. Nothing here notifies the RecyclerView, so the caller has
     * to signal the insertion before the new row appears.
     */
    public void addType(Type type) {
        types.add(type);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Looks up the name, count and checkbox views once, when the row is created, so each later
     * bind reuses them.
     */
    public static class FilterViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView count;
        private CheckBox checkBox;

        public FilterViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            count = (TextView) view.findViewById(R.id.count);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }

        public TextView getName() {
            return name;
        }

        public TextView getCount() {
            return count;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }
    }
}
