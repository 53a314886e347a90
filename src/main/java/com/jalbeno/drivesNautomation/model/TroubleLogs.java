/*
 * A write-only bean: it has setters but no getters, so its values leave only through serialization
 * of the fields themselves. Renaming a field therefore changes the key the receiver sees.
 */
package com.jalbeno.drivesNautomation.model;

import java.util.ArrayList;

/**
 * The troubleshooting walk that CheckListActivity e-mails: who walked it, what topic and product,
 * and every answer in logHistory. It is sent as one Gson JSON string, keyed by these field names.
 */
public class TroubleLogs {
    private String userId;
    private String emailId;
    private String userName;
    private String userNumber;
    private String topicName;
    private String productName;
    private ArrayList<LogHistory> logHistory;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Stores the given list itself, not a copy, so answers added to that list before serialization
     * still show up in the sent JSON.
     */
    public void setLogHistory(ArrayList<LogHistory> logHistory) {
        this.logHistory = logHistory;
    }
}
