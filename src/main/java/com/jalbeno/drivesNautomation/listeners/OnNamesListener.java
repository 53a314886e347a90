/*
 * Two callbacks, each handing the implementer an ArrayList of name strings.
 */
package com.jalbeno.drivesNautomation.listeners;

import java.util.ArrayList;

public interface OnNamesListener {
    void onNamesReceived(ArrayList<String> category_names);
    void onNamesUpdated(ArrayList<String> category_names);
}
