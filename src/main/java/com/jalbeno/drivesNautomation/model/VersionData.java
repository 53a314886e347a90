/*
 * Error flag and version text of a version reply, with no accessors.
 */
package com.jalbeno.drivesNautomation.model;

/**
 * Answer of getVersion. Nothing in the app reads it yet.
 */
public class VersionData {
    private boolean error;
    private String version;
}
