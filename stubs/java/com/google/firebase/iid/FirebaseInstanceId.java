// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID): this app instance's push token, generated once per process.
package com.google.firebase.iid;

import android.util.Base64;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    /** "instance id:token", like the tokens FCM hands out. */
    public synchronized String getToken() {
        // Never null here, unlike Firebase, where getToken gives null until a token has been
        // fetched.
        if (token == null) token = random(8) + ":" + random(105);
        return token;
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
