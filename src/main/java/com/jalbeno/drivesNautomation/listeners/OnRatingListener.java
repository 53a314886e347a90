/*
 * Callback that AppRatingDialog calls with the chosen star count, cut to an int.
 */
package com.jalbeno.drivesNautomation.listeners;

public interface OnRatingListener {
    void onRatingSubmitted(int rating);
}
