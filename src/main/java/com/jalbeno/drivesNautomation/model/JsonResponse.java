/*
 * Read-only status reply: error and message have getters but no setters, so they are set only when
 * a reply is parsed into this class.
 */
package com.jalbeno.drivesNautomation.model;

/**
 * The server's plain answer: an error flag and the message to show.
 */
public class JsonResponse {
    private boolean error;
    private String message;

    public boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
