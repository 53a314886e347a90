package com.jalbeno.drivesNautomation.listeners;

public interface OnPairListener {
    void onPairSelected(String product_category, String products_sub_category);
}
