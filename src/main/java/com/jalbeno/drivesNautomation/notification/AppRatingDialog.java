/*
 * Shows a rating prompt once the app has been launched a set number of times, then acts on the
 * chosen star count. A launch counter and a disabled flag live in the SharedPreferences file named
 * after the package. trackLaunch bumps the counter and, once it reaches the caller's launch count,
 * shows the dialog unless the flag is set. Ok either offers feedback for ratings under the
 * threshold or opens the store page, then sets the flag; Not Now resets the counter. Title and
 * message are read when the dialog is built, while the threshold, store preference and listeners
 * are read when the user acts.
 */
package com.jalbeno.drivesNautomation.notification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.listeners.OnLowRatingListener;
import com.jalbeno.drivesNautomation.listeners.OnRatingListener;

/**
 *
 * The aim of this dialog is to take a minimal effort in getting feedback and rating from your user.
 * This dialog is based on the number of launches count. Just set a number to launch
 * so that it pops up after the launch count is done.
 *
 */
public class AppRatingDialog implements DialogInterface.OnClickListener {

    private static final String TAG = "e";

    private final Context context;
    private AlertDialog dialog;
    private View dialogView;
    private RatingBar ratingBar;
    private TextView contentText;
    /**
     * Opened in the constructor on the file named after the package. It holds the numOfAccess
     * counter and the disabled flag that stops the prompt.
     */
    SharedPreferences prefs;
    /**
     * When true, a rating at or above the threshold opens the store the moment it is picked,
     * instead of waiting for Ok.
     */
    private boolean preferStore = false;
    private OnRatingListener ratingListener;
    private OnLowRatingListener lowRatingListener;
    private String supportEmail;
    private String title = null;
    private String message = null;
    /**
     * Float ratings are compared against this int, so with the default of 4 a pick of 3.5 counts
     * as low and 4.0 as high.
     */
    private int ratingThreshold = 4;

    public AppRatingDialog(Context context, String supportEmail) {
        this.context = context;
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.supportEmail = supportEmail;
    }

    // Function to build the dialog
    private void buildDialog() {
        // Each call inflates a new view and replaces dialog, ratingBar and contentText with the
        // new instances.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // A null title or message falls back to a fixed default text.
        String title = (this.title == null) ? "Rate this app" : this.title;
        String message = (this.message == null) ? "How much do you love our app?" : this.message;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        dialogView = layoutInflater.inflate(R.layout.app_rate_dialog, null);

        contentText = (TextView) dialogView.findViewById(R.id.text_content);
        contentText.setText(message);

        ratingBar = (RatingBar) dialogView.findViewById(R.id.ratingBar);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Log.d(TAG, "Rating changed : " + rating);

                // The listener fires on every rating change, not only on user ones. With
                // preferStore and a threshold of 4, picking 4 stars opens the store and reports 4
                // right away.
                if (preferStore && rating >= ratingThreshold) {
                    openStore();
                    if (ratingListener != null) {
                        ratingListener.onRatingSubmitted((int) ratingBar.getRating());
                    }
                }
            }
        });

        // set a custom colored title
        ForegroundColorSpan color = new ForegroundColorSpan(Color.RED);
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(title);
        // The span runs from index 0 to the title's length, so the whole title is drawn red.
        ssBuilder.setSpan(color, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // This object is registered for both buttons, so every press goes through onClick with the
        // button id.
        dialog = builder
                .setTitle(ssBuilder)
                .setView(dialogView)
                .setNeutralButton("Not Now", this)
                .setPositiveButton("Ok", this)
                .create();
    }

    // Function to keep a flag in shared preference that the user should not be asked again
    private void disableRating() {
        // Reopens the same package-named file as prefs, so the flag written here is the one
        // showIfNeeded reads. apply writes to storage in the background.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("disabled", true);
        editor.apply();
    }

    // Function to open the app store for the application
    private void openStore() {

        try {
            // If no installed app handles the store intent, ActivityNotFoundException is caught
            // and a web page intent is started instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
        }
    }

    // Function to send a feedback email to the developer
    private void sendFeedbackEmail() {

        // Goes through a chooser so the user picks the mail app. The subject carries the package
        // name, and the body starts empty.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{supportEmail});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "App Report (" + context.getPackageName() + ")");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    // Function to show the dialog if the flag is not set.
    private void showIfNeeded() {
        // A missing flag reads as false, so the prompt keeps showing until disableRating has run.
        boolean checkDisable = prefs.getBoolean("disabled", false);
        if (!checkDisable) {
            buildDialog();
            dialog.show();
        }
    }

    public AppRatingDialog setRatingListener(OnRatingListener ratingListener) {
        this.ratingListener = ratingListener;
        return this;
    }

    public AppRatingDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AppRatingDialog setPreferStore(boolean preferStore) {
        this.preferStore = preferStore;
        return this;
    }

    // Tracks the launch count and opens the dialog if the condition met.
    public void trackLaunch(int launch_count) {
        buildDialog(); //Instantiate the dialog on launch if needed.

        SharedPreferences.Editor editor = prefs.edit();

        // The counter grows on every call. With launch_count 3, the first two calls only count,
        // and the third and every later call try to show the dialog until the flag is set.
        int accessCount = prefs.getInt("numOfAccess", 0) + 1;
        editor.putInt("numOfAccess", accessCount);
        editor.apply();
        if (accessCount >= launch_count) {
            showIfNeeded();
        }
    }

    public AppRatingDialog setRatingThreshold(int ratingThreshold) {
        this.ratingThreshold = ratingThreshold;
        return this;
    }

    public AppRatingDialog setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
        return this;
    }

    public AppRatingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * @param dialog - Instance of the dialog
     * @param id     - Used to differentiate the action using Dialog Interface object.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {

        if (id == DialogInterface.BUTTON_POSITIVE) {
            // If user rates lower than the defined threshold, just share a feedback email to the developer
            if (ratingBar.getRating() < ratingThreshold) {
                // Without a low-rating listener, the user is offered a feedback email. With one,
                // the listener gets the rating cut to an int, so 3.5 arrives as 3.
                if (lowRatingListener == null) {
                    sendFeedbackEmail();
                } else {
                    lowRatingListener.onLowRating((int) ratingBar.getRating());
                }
            } else if (!preferStore) {
                // With preferStore, the store was already opened when the rating was picked, so it
                // is not opened again here.
                openStore();
            }
            // Set the flag to indicate to not ask to rate again
            disableRating();

            // A high rating with preferStore was reported when it was picked.
            if (ratingListener != null && !(preferStore && ratingBar.getRating() >= ratingThreshold)) {
                ratingListener.onRatingSubmitted((int) ratingBar.getRating());
            }
        }

        // If the neutral button is clicked, reset the launch count
        if (id == DialogInterface.BUTTON_NEUTRAL) {
            // Zeroing the counter makes the prompt wait for another full launch_count of
            // trackLaunch calls.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("numOfAccess", 0);
            editor.apply();
        }

        // If the negative button is clicked, disable the process asking to rate again.
        if (id == DialogInterface.BUTTON_NEGATIVE) {
            disableRating();
        }
        // After the selection, hide the dialog
        this.dialog.hide();
    }
}
