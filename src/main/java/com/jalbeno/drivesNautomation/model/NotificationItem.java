/*
 * Mutable record for one notification entry, holding id, push type, image, date, message, an image
 * indicator and a link, all as strings; NotificationsResponse keeps a list of them.
 */
package com.jalbeno.drivesNautomation.model;

public class NotificationItem {
    private String notificationId;
    private String pushType;
    private String image;
    /**
     * The date is kept as raw text, so nothing here parses it or handles time zones, and sorting
     * it compares characters rather than instants.
     */
    private String date;
    private String message;
    /**
     * A string, not a boolean, so callers decide which values mean that an image is present.
     */
    private String withImage;
    private String event_link;

    public String getDate() {
        return date;
    }

    public String getEvent_link() {
        return event_link;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getPushType() {
        return pushType;
    }

    public String getWithImage() {
        return withImage;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEvent_link(String event_link) {
        this.event_link = event_link;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setWithImage(String withImage) {
        this.withImage = withImage;
    }
}
