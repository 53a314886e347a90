/*
 * Signs a user in with email and password, then routes them to the main screen or to profile
 * editing. A tap on login checks connectivity, then validateFields, and only then calls
 * performLogin. performLogin shows a non-cancelable progress dialog and sends the login request.
 * On a successful response without an error flag, it stores a status, saves the returned User in
 * the application's PreferenceStore under "user", and branches on the city name. Any other outcome
 * shows a toast or nothing, and the dialog is dismissed. onCreate must run first, since it creates
 * the API service, the application reference and the dialog that this path uses.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.jalbeno.drivesNautomation.notification.PreferenceStore;
import com.jalbeno.drivesNautomation.notification.StatusPreferences;
import com.google.firebase.perf.metrics.AddTrace;

import dmax.dialog.SpotsDialog;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    /**
     * Created in onCreate; it stays up for the whole request and is dismissed on every response
     * and failure path.
     */
    AlertDialog loadingDialog;
    ApiService apiService;
    @BindView(R.id.email_id)
    EditText emailId;
    @BindView(R.id.password)
    EditText password;
    private JalbeNoApplication app;

    private void performLogin() {
        // Non-cancelable, so back or outside taps cannot close the dialog while the request is in
        // flight.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // String.valueOf turns each field's Editable into its text as typed, with no trimming.
        apiService.login(String.valueOf(emailId.getText()), String.valueOf(password.getText()))
                .enqueue(new retrofit2.Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        if (response.isSuccessful()) {
                            if (!response.body().getError()) {
                                Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                new StatusPreferences(getApplicationContext()).setStatus("3");//send status 3 as login.
                                PreferenceStore prefs = app.getPrefs();
                                // Without preferences the user object is only logged, not stored,
                                // yet navigation still goes ahead.
                                if (prefs != null) {
                                    prefs.putObject("user", response.body());
                                } else {
                                    Log.d("user", "Preference is null");
                                }
                                loadingDialog.dismiss();
                                // An empty city name leads to profile editing after an alert. Any
                                // other value goes straight to MainActivity, and so does null,
                                // because "".equals(null) is false.
                                if (!"".equals(response.body().getCityName())) {
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    new AlertDialog.Builder(LoginActivity.this)
                                            .setTitle(R.string.alert)
                                            .setMessage(R.string.message)
                                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Both branches finish the login screen after
                                                    // starting the next one, so back does not return
                                                    // here.
                                                    Intent intent = new Intent(LoginActivity.this, EditProfileActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            })
                                            .show();
                                }
                            } else {
                                // A server-reported error shows the server's message, and the
                                // dialog is closed below.
                                Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Runs for every response, including non-2xx ones, which show no other
                        // feedback.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        // Any call failure shows the same message as the offline check in
                        // userLogin.
                        loadingDialog.dismiss();
                        Toast.makeText(LoginActivity.this, R.string.check_network, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Evaluates both fields rather than stopping at the first failure, and returns true only when
     * neither check fails.
     */
    private boolean validateFields() {
        boolean loginFlag = true;
        if (!InputValidator.isNotEmpty(emailId)) {
            loginFlag = false;
        }
        if (!InputValidator.isNotEmpty(password)) {
            loginFlag = false;
        }
        return loginFlag;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.forgot_password)
    public void forgotPassword(View view) {
        Intent intent = new Intent(this, ForgotPassword.class);
        startActivity(intent);
    }

    /**
     * AddTrace records this method as a Firebase Performance trace named onCreateTrace.
     */
    @AddTrace(name = "onCreateTrace", enabled = true)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        apiService = ApiClient.create();
        // The cast requires the application object to be a JalbeNoApplication, whose prefs hold
        // the stored user.
        app = (JalbeNoApplication) getApplication();
        loadingDialog = new SpotsDialog(this, "Logging in", R.style.Custom);
    }

    @OnClick(R.id.sign_up)
    public void register(View view) {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.user_login)
    public void userLogin(View view) {
        // When offline, a toast is shown and validation is skipped; when validation fails, no
        // request is sent.
        if (NetworkUtil.isConnected(this)) {
            if (validateFields()) {
                performLogin();
            }
        } else {
            Toast.makeText(LoginActivity.this, R.string.check_network, Toast.LENGTH_SHORT).show();
        }
    }
}
