package com.jalbeno.drivesNautomation.listeners;

public interface OnDialogActionListener {
    void onAction(int position);
    void onActionWithFlag(int type, Boolean flag);
}
