/*
 * Callback interface through which an implementer receives a single int position.
 */
package com.jalbeno.drivesNautomation.listeners;

public interface OnCountListener {
    void onCount(int position);
}
