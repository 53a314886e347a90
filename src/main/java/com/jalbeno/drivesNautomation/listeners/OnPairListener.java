/*
 * Callback that delivers a pair of strings, a name and a description.
 */
package com.jalbeno.drivesNautomation.listeners;

public interface OnPairListener {
    void onPairSelected(String name, String description);
}
