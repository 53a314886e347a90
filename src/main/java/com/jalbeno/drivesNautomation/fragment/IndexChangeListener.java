/*
 * Callback contract that receives an integer position when an index changes.
 */
package com.jalbeno.drivesNautomation.fragment;

public interface IndexChangeListener {
    void onIndexChanged(int position);
}
