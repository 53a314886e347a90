/*
 * Shows a web subscription page in a WebView and fills its name, company and email fields from the
 * stored user once a page finishes loading. onCreate binds the view, reads the user saved under
 * "user" in the app's preference store, enables JavaScript and DOM storage, and then loads either
 * the URL passed as "message" or the default form. The WebViewClient shows a progress dialog each
 * time a page starts, dismisses it when that page finishes, and then injects a script that sets
 * the three form fields.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeno.drivesNautomation.JalbeNoApplication;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.notification.PreferenceStore;

import org.json.JSONObject;

public class subscribeWebviewActivity extends AppCompatActivity {

    String fullName, companyName, emailId;
    User user;
    @BindView(R.id.webview_data)
    WebView webviewData;
    private JalbeNoApplication app;
    PreferenceStore prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_webview);
        ButterKnife.bind(this);
        // A web-page push hands its URL on as "message"; the drawer's Subscribe dialog hands on none.
        String message = getIntent().getStringExtra("message");
        final ProgressDialog progressDialog = new ProgressDialog(this);
        app = (JalbeNoApplication) getApplication();
        prefs = app.getPrefs();
        // Read once here, so the pre-filled values reflect the user stored when the activity was
        // created, not later changes.
        user = prefs.getObject("user", User.class);
        // JavaScript must be on for the injected form-filling script to run.
        webviewData.getSettings().setJavaScriptEnabled(true);
        webviewData.getSettings().setDomStorageEnabled(true);

        if (message != null) {
            webviewData.loadUrl(message);
        } else {
            webviewData.loadUrl("https://www.newsletter-host.example/newsletter/subscribe?id=YOUR_SUBSCRIPTION_FORM_ID");
        }
        // Force links and redirects to open in the WebView instead of in a browser
        webviewData.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismissed before the form is filled, so the dialog closes even if the script
                // fails.
                progressDialog.dismiss();
                // Runs on every finished page, including redirects and the page given by message.
                // On a page without a FullName, CompanyName or EmailId element, the script stops
                // at the first missing one with a TypeError.
                if (user != null) {
                    fullName = user.getUserName();
                    companyName = user.getCompanyName();
                    emailId = user.getUserEmailId();
                } else {
                    fullName = "";
                    companyName = "";
                    emailId = "";
                }
                // Pre-fill the subscription form with the user's details; values are quoted as JS string literals
                String javaScript = "javascript:document.getElementById('FullName').value = " + JSONObject.quote(fullName)
                        + ";document.getElementById('CompanyName').value = " + JSONObject.quote(companyName)
                        + ";document.getElementById('EmailId').value = " + JSONObject.quote(emailId) + ";";


                // evaluateJavascript exists from API 19; the empty callback discards the script's
                // result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript(javaScript,
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                }
                            });
                } else {
                    // For earlier devices (pre 4.4, API = 19)
                    // void(0) keeps the page: a javascript: URL that ends on a value replaces it.
                    view.loadUrl(javaScript + "void(0);");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // This can fire again for redirects, so the same dialog is reconfigured and shown
                // each time.
                progressDialog.setMessage("Loading Please Wait");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setIndeterminate(true);
                progressDialog.setProgress(0);
                progressDialog.show();
                // Raises the progress value by 5 every 100 ms and reaches 100 after 20 steps,
                // about two seconds, whether or not the page has loaded. An interrupt skips one
                // increment and the loop keeps going.
                final Thread thread = new Thread() {
                    @Override
                    public void run() {
                        int progress = 0;
                        while (progress < 100) {
                            try {
                                sleep(100);
                                progress += 5;
                                progressDialog.setProgress(progress);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                thread.start();
            }
        });
    }
}
