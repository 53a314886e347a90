// Stand-in for com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential (google-api-client-android): signs requests in as the chosen Google account.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.BackOff;

import java.security.SecureRandom;
import java.util.Collection;

public class GoogleAccountCredential implements HttpRequestInitializer {

    /**
     * Stored but never read here, whereas the real credential uses it when fetching a token fails.
     */
    private BackOff backOff;
    private String accountName;
    private String token;

    /** The scopes would be granted by the sign-in service, which does not run here. */
    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        return new GoogleAccountCredential();
    }

    public GoogleAccountCredential setBackOff(BackOff backOff) {
        this.backOff = backOff;
        return this;
    }

    public GoogleAccountCredential setSelectedAccountName(String accountName) {
        this.accountName = accountName;
        token = null;
        return this;
    }

    public String getSelectedAccountName() {
        return accountName;
    }

    /** The host's own account chooser; its result carries AccountManager.KEY_ACCOUNT_NAME. */
    public Intent newChooseAccountIntent() {
        Account selected = accountName == null ? null : new Account(accountName, "com.google");
        return AccountManager.newChooseAccountIntent(selected, null, new String[]{"com.google"}, null, null, null, null);
    }

    /** A token for the chosen account, made here once per account since no sign-in service runs. */
    public String getToken() {
        if (token == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }
        return token;
    }

    /**
     * Only the Authorization header is set, with no handler for a rejected answer, so a token is
     * never cleared on a 401, unlike the real credential, which invalidates it and fetches
     * another.
     */
    @Override
    public void initialize(HttpRequest request) {
        request.setInterceptor(new HttpExecuteInterceptor() {
            @Override
            public void intercept(HttpRequest request) {
                request.getHeaders().setAuthorization("Bearer " + getToken());
            }
        });
    }
}
