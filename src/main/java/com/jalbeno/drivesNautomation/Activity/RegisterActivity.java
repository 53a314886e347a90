package com.jalbeno.drivesNautomation.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.jalbeno.drivesNautomation.JalbeNoApplication;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.notification.DateFormats;
import com.jalbeno.drivesNautomation.notification.InputValidator;
import com.jalbeno.drivesNautomation.notification.PreferenceStore;
import com.jalbeno.drivesNautomation.notification.StatusPreferences;
import com.hbb20.CountryCodePicker;

import dmax.dialog.SpotsDialog;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration form. The register button is enabled only when every field is filled and the
 * disclaimer is checked. A successful submit moves on to OTP verification.
 */
public class RegisterActivity extends AppCompatActivity {
    @BindView(R.id.register)
    Button register;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.email_id)
    EditText emailId;

    @BindView(R.id.mobileno)
    EditText mobileNo;

    @BindView(R.id.dob)
    EditText dob;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.companyName)
    EditText companyName;

    @BindView(R.id.city)
    EditText city;

    @BindView(R.id.ccp)
    CountryCodePicker countryCodePicker;

    @BindView(R.id.disclaimer)
    TextView disclaimer;

    @BindView(R.id.disclaimer_checkbox)
    CheckBox disclaimerCheckbox;

    private JalbeNoApplication app;
    AlertDialog progressDialog;
    int[] dateFields                = new int[6];
    /**
     * Holds the picked birth date and is reused as the picker's starting date.
     */
    private Calendar calendar       = Calendar.getInstance();
    ApiService repository;

    private void submitRegistration() {
        // The dialog cannot be dismissed while the request runs. Every callback path dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Arguments go in the order the register call takes them: name, mobile, country name code,
        // email, password, dob, company, city. Validation checks the numeric country code, but the
        // name code is what gets sent.
        repository.register(String.valueOf(name.getText()), String.valueOf(mobileNo.getText()), countryCodePicker.getSelectedCountryNameCode(),
                String.valueOf(emailId.getText()),
                String.valueOf(password.getText()),String.valueOf(dob.getText()),String.valueOf(companyName.getText()),String.valueOf(city.getText()))
                .enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        if(response.isSuccessful()){
                            if(!response.body().getError()) {
                                Toast.makeText(RegisterActivity.this, "Registration Successful", Toast.LENGTH_SHORT).show();
                                new StatusPreferences(getApplicationContext()).setStatus("2");
                                PreferenceStore prefs = app.getPrefs();
                                if (prefs != null) {
                                    // The user response is stored under "user". If prefs is null,
                                    // nothing is stored, but navigation to OTP still happens.
                                    prefs.putObject("user", response.body());
                                }else Log.d("user","Preference is null");
                                progressDialog.dismiss();
                                Intent intent = new Intent(RegisterActivity.this, VerifyOtpActivity.class);
                                // NEW_TASK and CLEAR_TASK remove this form from the back stack, so
                                // Back from OTP does not return here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }else if(response != null && response.body().getMessage() != null)
                                Toast.makeText(RegisterActivity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs for every response, including HTTP errors and error bodies, so the
                        // dialog is never left showing.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(RegisterActivity.this, R.string.check_network, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Non-short-circuit so that every field is validated
     */
    private boolean isInputValid(){
        // Only the exact code "91" gets mobile-number validation. Other countries just need a
        // non-empty number.
        return  InputValidator.validateEmail(emailId,true)
                &InputValidator.isMinLengthValid(password)
                &InputValidator.isNotEmpty(name)
                &(countryCodePicker.getSelectedCountryCode().matches("91") ? InputValidator.validateMobileNumber(mobileNo,true)  : InputValidator.isNotEmpty(mobileNo))
                &InputValidator.isNotEmpty(dob)
                &InputValidator.isNotEmpty(companyName)
                &InputValidator.isNotEmpty(city);
    }

    /**
     * To check if registration form is filled
     */
    private boolean isFormFilled() {
        // Checks only for empty fields and the disclaimer. Format checks happen in isInputValid at
        // submit time.
        boolean status = true;
        if ( name.getText().toString().length() == 0 ){ status = false;}
        if ( emailId.getText().toString().length() == 0 ){ status = false;}
        if ( password.getText().toString().length() == 0 ){ status = false;}
        if ( mobileNo.getText().toString().length() == 0 ){ status = false;}
        if ( companyName.getText().toString().length() == 0 ){ status = false;}
        if ( city.getText().toString().length() == 0 ){ status = false;}
        if ( dob.getText().toString().length() == 0 ){ status = false;}
        if (!disclaimerCheckbox.isChecked() ) { status = false;}
        Log.d("initial", "called" + status);

        return status;
    }

    /**
     * Method to update register button state
     */
    private void updateRegisterButton() {
        // Runs only from the focus-change and checkbox handlers, so typing alone does not
        // re-enable the button.
        boolean isformFilled = isFormFilled();
        if (isformFilled) {
            register.setAlpha(1f);
            register.setClickable(true);
        } else {
            register.setAlpha(.5f);
            register.setClickable(false);
        }
    }

    @OnClick(R.id.disclaimer_checkbox)
    public void checkBoxClicled(View view){
        updateRegisterButton();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        repository = ApiClient.create();
        app        = ((JalbeNoApplication)getApplication());
        // Not focusable, so no keyboard opens. The date is entered through the picker.
        dob.setFocusable(false);
        progressDialog  = new SpotsDialog(this,"Registering",R.style.Custom);
        // The button starts disabled until updateRegisterButton finds the form complete.
        register.setClickable(false);
    }

    @OnFocusChange({R.id.name, R.id.email_id, R.id.password, R.id.mobileno, R.id.disclaimer_checkbox})
    void onFocusChanged(boolean focused) {
        Log.d("focuses","yes");
        updateRegisterButton();
    }

    /**
     * Closes the screen without submitting. Submission goes through userRegister.
     */
    @OnClick(R.id.login)
    public void backToLogin(View v){finish();

    }

    @OnClick(R.id.disclaimer)
    public void showDisclaimer(View view){
        Intent intent = new Intent(RegisterActivity.this, DisclaimerActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.dob)
    public void datepicker(View v){
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based like Calendar.MONTH, so they are set directly.
                // For example, March arrives as 2.
                calendar.set(Calendar.YEAR,year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DATE,dayOfMonth);
                dob.setText(DateFormats.formatDate(calendar));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // Capping the date at now prevents choosing a future birth date.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.show();
    }

    @OnClick(R.id.register)
    public void userRegister(View v){
        // Network is checked before validation, so offline input shows only the toast and no field
        // errors.
        if(NetworkUtil.isConnected(this)) {
            if(isInputValid()) submitRegistration();
        } else
            Toast.makeText(this,R.string.check_network, Toast.LENGTH_SHORT).show();
    }
}
