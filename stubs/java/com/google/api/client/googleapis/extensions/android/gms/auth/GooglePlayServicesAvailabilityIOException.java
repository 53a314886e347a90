// Stand-in for com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException (google-api-client-android): Play services were missing when a token was asked for.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Intent;

public class GooglePlayServicesAvailabilityIOException extends UserRecoverableAuthIOException {

    private final int connectionStatusCode;

    /**
     * Takes the status code and Intent directly, unlike the library, which wraps a
     * GooglePlayServicesAvailabilityException.
     */
    public GooglePlayServicesAvailabilityIOException(int connectionStatusCode, Intent intent) {
        super("Google Play services status " + connectionStatusCode, intent);
        this.connectionStatusCode = connectionStatusCode;
    }

    public final int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
