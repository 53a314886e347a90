/*
 * Gson-bound model for a feedback response: an error flag plus a list of feedback entries, each
 * holding a user id, comment, reply and date, all as strings. Gson fills each field from the JSON
 * key named in its SerializedName. Expose only matters when the Gson instance excludes fields that
 * lack it.
 */
package com.jalbeno.drivesNautomation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class feedBack {
    @SerializedName("error")
    @Expose
    private boolean error;

    /**
     * Gson leaves this null, not empty, when the response has no "feedbackDetails" key.
     */
    @SerializedName("feedbackDetails")
    @Expose
    private List<feedbackDetails> feedbackDetails;

    public List<feedbackDetails> feedbackDetails() {
        return feedbackDetails;
    }

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setFeedbackDetails(List<feedbackDetails> feedbackDetails) {
        this.feedbackDetails = feedbackDetails;
    }

    /**
     * Static nested, so Gson can create entries without an outer feedBack instance.
     */
    public static class feedbackDetails{
        @SerializedName("user_id")
        @Expose
        private String user_id;

        @SerializedName("comments")
        @Expose
        private  String comments;

        @SerializedName("feedback_reply")
        @Expose
        private  String feedback_reply;

        /**
         * Kept as the raw string from the response; nothing here parses it into a date.
         */
        @SerializedName("date_added")
        @Expose
        private  String date_added;

        public String getComments() {
            return comments;
        }

        public String getDate_added() {
            return date_added;
        }

        public String getFeedback_reply() {
            return feedback_reply;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setDate_added(String date_added) {
            this.date_added = date_added;
        }

        public void setFeedback_reply(String feedback_reply) {
            this.feedback_reply = feedback_reply;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
