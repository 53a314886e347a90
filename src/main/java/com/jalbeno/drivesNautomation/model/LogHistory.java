/*
 * Mutable pair of an action string and an issue string. The fields have package-private access, so
 * code in the same package can bypass the accessors.
 */
package com.jalbeno.drivesNautomation.model;

public class LogHistory {
    String action;

    String issue;

    public String getAction() {
        return action;
    }

    public String getIssue() {
        return issue;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }
}
