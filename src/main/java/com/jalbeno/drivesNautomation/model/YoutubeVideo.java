/*
 * Serializable record for one video entry: id, title, description, image link and publish date as
 * strings, plus a nextPageToken field. Only strings are stored, so an instance serializes without
 * extra handling.
 */
package com.jalbeno.drivesNautomation.model;

import java.io.Serializable;

public class YoutubeVideo implements Serializable {
    private String videoDescription;
    private String videoID;
    private String videoImgURL;
    /**
     * The publish date is text, so nothing here parses it or handles time zones.
     */
    private String videoPublishDate;
    private String videoTitle;

    /**
     * Stored on each instance alongside the video fields; nothing in the class links it to the
     * other fields or to other instances.
     */
    private String nextPageToken;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getVideoImgURL() {
        return videoImgURL;
    }

    public String getVideoPublishDate() {
        return videoPublishDate;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public void setVideoImgURL(String videoImgURL) {
        this.videoImgURL = videoImgURL;
    }

    public void setVideoPublishDate(String videoPublishDate) {
        this.videoPublishDate = videoPublishDate;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }
}
