/*
 * Callback that hands the implementer a selected User object.
 */
package com.jalbeno.drivesNautomation.listeners;

import com.jalbeno.drivesNautomation.model.User;

public interface OnUserListener {
    void onUserSelected(User user);
}
