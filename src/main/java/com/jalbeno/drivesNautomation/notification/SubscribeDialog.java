/*
 * Title-less dialog with yes and no buttons. Yes starts subscribeWebviewActivity with the user
 * passed as the "user" extra, and any click closes the dialog.
 */
package com.jalbeno.drivesNautomation.notification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.jalbeno.drivesNautomation.Activity.subscribeWebviewActivity;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.model.User;

public class SubscribeDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public Button yesButton;
    public Button noButton;
    /**
     * Handed unchanged to the started activity. putExtra accepts it only because User is a
     * Parcelable or Serializable type.
     */
    public User user;

    /**
     * Dialog asking the user whether to open the subscription page
     *
     * @param activity Activity that starts the subscription page
     */
    public SubscribeDialog(Activity activity, User user) {
        super(activity);
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_yes) {
            Intent intent = new Intent(activity, subscribeWebviewActivity.class);
            intent.putExtra("user", user);
            activity.startActivity(intent);
        } else if (id == R.id.btn_no) {
            dismiss();
        }
        // Runs after either branch, so the dialog closes whether or not the subscription page was
        // started.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_velocity_dialog);
        yesButton = (Button) findViewById(R.id.btn_yes);
        noButton = (Button) findViewById(R.id.btn_no);
        // The dialog is the listener for both buttons, and onClick tells them apart by view id.
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);


    }
}
