/*
 * OTP verification screen. onCreate loads the stored user and asks the server for an OTP straight
 * away. A successful request shows the server message and starts a 60-second countdown. The
 * canResend flag is cleared while the countdown runs and set again when it ends or a request
 * fails, and it decides whether the resend link asks for another OTP. Verify sends the entered
 * code for the same user; on success it stores status "3" and opens MainActivity in a fresh task.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.JalbeNoApplication;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.notification.InputValidator;
import com.jalbeno.drivesNautomation.notification.StatusPreferences;

import dmax.dialog.SpotsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * OTP step after registration. An OTP is asked for on open; a new one may be asked for once the
 * timer has run out. A verified OTP logs the user in.
 */
public class VerifyOtpActivity extends AppCompatActivity {
    @BindView(R.id.et_otp)
    EditText otp;
    @BindView(R.id.resend_otp)
    TextView resendOtp;
    @BindView(R.id.start_timer)
    TextView timer;
    @BindView(R.id.txtmessage)
    TextView message;

    /**
     * One dialog serves every OTP request; each verify attempt builds its own.
     */
    AlertDialog progressDialog;
    ApiService apiService;
    private User user;
    private CountDownTimer countDownTimer;
    /**
     * False while the timer runs, so resendOtp asks for no new OTP before it has run out.
     */
    private boolean canResend = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.title_verify_otp);
        apiService = ApiClient.create();
        progressDialog = new SpotsDialog(this, getString(R.string.otp_sending), R.style.Custom);
        // Both generateOtp and verifyOtp read this user's id.
        user = ((JalbeNoApplication) getApplication()).getPrefs().getObject("user", User.class);
        generateOtp();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views after the activity is
        // destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    private void generateOtp() {
        if (!NetworkUtil.isConnected(this)) {
            // Without a connection no countdown starts, so resend is allowed at once to let the
            // user try again.
            canResend = true;
            Toast.makeText(this, R.string.check_network, Toast.LENGTH_SHORT).show();
            return;
        }
        // Not cancellable, so the user cannot dismiss it while the request is in flight; each
        // callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiService.generateOtp(user.getUserId()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (!response.body().getError()) {
                        message.setText(response.body().getMessage());
                        // Only this path starts the countdown; every failure path below sets
                        // canResend instead.
                        startTimer();
                    } else {
                        canResend = true;
                        Toast.makeText(VerifyOtpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else canResend = true;
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                progressDialog.dismiss();
                canResend = true;
            }
        });
    }

    private void startTimer() {
        // Set to false here as well, because a resend reaches this point after canResend had been
        // set to true.
        canResend = false;
        resendOtp.setAlpha(.5f);
        // Counts 60000 ms in 1000 ms steps; with 42800 ms left the label shows 42, because the
        // division truncates.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timer.setText(getString(R.string.otp_timer, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // The label is cleared at the end rather than left at a final count.
                timer.setText("");
                resendOtp.setAlpha(1f);
                canResend = true;
            }
        }.start();
    }

    @OnClick(R.id.resend_otp)
    public void resendOtp(View view) {
        // While the countdown runs, taps only show a wait message.
        if (canResend) {
            generateOtp();
        } else {
            Toast.makeText(this, R.string.otp_resend_wait, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_verify)
    public void verifyOtp(View view) {
        if (!NetworkUtil.isConnected(this)) {
            Toast.makeText(this, R.string.check_network, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stops without a request when InputValidator.isNotEmpty rejects the field.
        if (!InputValidator.isNotEmpty(otp)) {
            return;
        }
        final AlertDialog verifyDialog = new SpotsDialog(this, getString(R.string.otp_verifying), R.style.Custom);
        verifyDialog.setCancelable(false);
        verifyDialog.show();
        apiService.verifyOtp(user.getUserId(), String.valueOf(otp.getText())).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                verifyDialog.dismiss();
                if (response.isSuccessful()) {
                    // The server message is shown for success and rejection alike; only a false
                    // error flag moves on.
                    Toast.makeText(VerifyOtpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (!response.body().getError()) {
                        // Status "3" is what MainActivity requires before it shows its own layout
                        // instead of redirecting.
                        new StatusPreferences(getApplicationContext()).setStatus("3");
                        Intent intent = new Intent(VerifyOtpActivity.this, MainActivity.class);
                        // Clearing the task removes this screen, so Back from MainActivity does
                        // not return to OTP entry.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // On failure only the dialog closes; the user can tap verify again.
                verifyDialog.dismiss();
            }
        });
    }
}
