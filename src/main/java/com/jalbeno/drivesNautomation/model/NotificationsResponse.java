/*
 * Mutable wrapper pairing a nullable error flag with the list of NotificationItem entries. The
 * list reference is stored and returned directly and stays null until it is set.
 */
package com.jalbeno.drivesNautomation.model;

import java.util.ArrayList;

public class NotificationsResponse {
    private Boolean error;
    private ArrayList<NotificationItem> notificationItem;

    public Boolean getError() {
        return error;
    }

    public ArrayList<NotificationItem> getNotificationItem() {
        return notificationItem;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setNotificationItem(ArrayList<NotificationItem> notificationItem) {
        this.notificationItem = notificationItem;
    }
}
