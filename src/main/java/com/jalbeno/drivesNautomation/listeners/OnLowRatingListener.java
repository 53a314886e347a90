/*
 * Callback that AppRatingDialog calls with the star count of a below-threshold rating.
 */
package com.jalbeno.drivesNautomation.listeners;

public interface OnLowRatingListener {
    void onLowRating(int rating);
}
