package com.jalbeno.drivesNautomation.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.notification.InputValidator;

import dmax.dialog.SpotsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Changes the password of the user whose id MyProfile passes as the String extra "userId".
 */
public class ChangePasswordActivity extends AppCompatActivity {
    @BindView(R.id.old_password)
    EditText oldPassword;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.toolbar)
    Toolbar toolBar;

    AlertDialog progressDialog;
    ApiService apiService;
    private String userId;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.title_change_password);
        userId = getIntent().getStringExtra("userId");
        apiService = ApiClient.create();
        progressDialog = new SpotsDialog(this, getString(R.string.changing_password), R.style.Custom);
    }

    /**
     * Non-short-circuit so that every field shows its error.
     */
    private boolean isInputValid() {
        boolean valid = InputValidator.isNotEmpty(oldPassword)
                & InputValidator.isMinLengthValid(newPassword)
                & InputValidator.isMinLengthValid(confirmPassword);
        if (valid && !String.valueOf(newPassword.getText()).equals(String.valueOf(confirmPassword.getText()))) {
            confirmPassword.setError(getString(R.string.password_mismatch));
            valid = false;
        }
        return valid;
    }

    @OnClick(R.id.change_password)
    public void changePassword(View view) {
        if (!NetworkUtil.isConnected(this)) {
            Toast.makeText(this, R.string.check_network, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isInputValid()) {
            return;
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiService.changePassword(userId, String.valueOf(oldPassword.getText()), String.valueOf(newPassword.getText()))
                .enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            Toast.makeText(ChangePasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            if (!response.body().getError()) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
