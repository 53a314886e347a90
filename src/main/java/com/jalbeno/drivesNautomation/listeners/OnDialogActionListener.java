/*
 * Callback with two actions on a position, one also carrying a Boolean flag.
 */
package com.jalbeno.drivesNautomation.listeners;

public interface OnDialogActionListener {
    void onAction(int position);
    void onActionWithFlag(int position, Boolean flag);
}
