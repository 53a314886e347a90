/*
 * Shows a list of brands, each with its name, a product count and a checkbox, and keeps the names
 * of the checked brands in a list owned by the adapter. Every check or uncheck updates that list
 * and then hands the whole list to the OnNamesListener, so the receiver gets the full current
 * selection rather than a single change. Rows added through addBrand go into the caller's list,
 * and the adapter does not notify the RecyclerView itself.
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
import com.jalbeno.drivesNautomation.model.Brand;

import java.util.ArrayList;
import java.util.List;

public class BrandFilterAdapter extends RecyclerView.Adapter<BrandFilterAdapter.BrandViewHolder> {

    private List<Brand> brands;
    private Activity activity;

    private OnNamesListener listener;

    /**
     * Names of the checked brands, in the order they were checked. The list outlives any single
     * binding, so a row scrolled back into view shows its saved state. Matching is by brand name,
     * so two brands with the same name share one checked state.
     */
    private ArrayList<String> selectedBrands = new ArrayList<>();

    public BrandFilterAdapter(List<Brand> brands, Activity activity, OnNamesListener listener) {
        this.brands = brands;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_list_item, parent, false);
        return new BrandViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        final Brand brand = brands.get(position);
        holder.getNameView().setText(brand.getBrandName());
        // The count text comes from the add_count string resource, with the brand's product count
        // filled in as its format argument.
        holder.getCountView().setText(activity.getResources().getString(R.string.add_count,brand.getProductCount()));
        // The listener is replaced on every bind, so a recycled checkbox reports for the brand it
        // now shows, and shows that brand's own state (set before the new listener is on).
        holder.getCheckBox().setOnCheckedChangeListener(null);
        holder.getCheckBox().setChecked(selectedBrands.contains(brand.getBrandName()));
        holder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String name = brand.getBrandName();
                if (isChecked){
                    selectedBrands.add(name);
                }
                else selectedBrands.remove(name);
                // The same list instance is passed on every change, so a receiver that keeps it
                // will see later edits unless it copies it.
                listener.onNamesReceived(selectedBrands);
            }
        });
    }

    /**
     * Appends to the list given to the constructor; a notify call is still needed for the new row
     * to appear.
     */
    public void addBrand(Brand brand) {
        brands.add(brand);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public static class BrandViewHolder extends RecyclerView.ViewHolder {
        private  TextView nameView,countView;
        private CheckBox checkBox;

        public BrandViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            countView = (TextView) itemView.findViewById(R.id.count);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getCountView() {
            return countView;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }
    }
}
