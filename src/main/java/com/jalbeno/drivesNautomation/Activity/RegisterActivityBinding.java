/*
 * Fills eleven fields of RegisterActivity from a view source and attaches listeners to nine views.
 * Each of those views is kept in a private field so unbind can remove exactly the listeners it
 * added. Views that are both a field and a handler source are found once with findRequiredView and
 * then cast, so the field and the listener share one View. Three inputs, countryCodePicker,
 * companyName and city, are only stored.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.hbb20.CountryCodePicker;

/**
 * Binds the registration form. Five inputs share one focus handler. The dob, checkbox, disclaimer
 * text and register button get click handlers, and the login view goes to backToLogin.
 */
public class RegisterActivityBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * nameView through loginView mirror the views that carry listeners; each is set once in the
   * constructor and nulled in unbind.
   */
  private View nameView;

  private View emailIdView;

  private View passwordView;

  private View mobileNoView;

  private View dobView;

  private View disclaimerCheckboxView;

  private View disclaimerView;

  private View registerView;

  private View loginView;

  public RegisterActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name' and method 'onFocusChanged'");
    target.name = finder.castView(view, R.id.name, "field 'name'", EditText.class);
    nameView = view;
    // The focus listener passes only hasFocus, not the view, so onFocusChanged cannot tell which
    // input gained or lost focus. Moving focus from name to email fires it twice, once with false
    // for name and once with true for email.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        target.onFocusChanged(hasFocus);
      }
    });
    view = finder.findRequiredView(source, R.id.email_id, "field 'emailId' and method 'onFocusChanged'");
    target.emailId = finder.castView(view, R.id.email_id, "field 'emailId'", EditText.class);
    emailIdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        target.onFocusChanged(hasFocus);
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'password' and method 'onFocusChanged'");
    target.password = finder.castView(view, R.id.password, "field 'password'", EditText.class);
    passwordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        target.onFocusChanged(hasFocus);
      }
    });
    view = finder.findRequiredView(source, R.id.mobileno, "field 'mobileNo' and method 'onFocusChanged'");
    target.mobileNo = finder.castView(view, R.id.mobileno, "field 'mobileNo'", EditText.class);
    mobileNoView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        target.onFocusChanged(hasFocus);
      }
    });
    // dob gets a click listener instead of a focus listener. Tapping the date field goes to
    // datepicker, and its focus changes are not reported to onFocusChanged.
    view = finder.findRequiredView(source, R.id.dob, "field 'dob' and method 'datepicker'");
    target.dob = finder.castView(view, R.id.dob, "field 'dob'", EditText.class);
    dobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.datepicker(view);
      }
    });
    // The checkbox is the one view with two listeners: a debounced click to checkBoxClicled and a
    // focus listener to the shared onFocusChanged. Its description names both methods, so a
    // missing id reports each.
    view = finder.findRequiredView(source, R.id.disclaimer_checkbox, "field 'disclaimerCheckbox', method 'checkBoxClicled', and method 'onFocusChanged'");
    target.disclaimerCheckbox = finder.castView(view, R.id.disclaimer_checkbox, "field 'disclaimerCheckbox'", CheckBox.class);
    disclaimerCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.checkBoxClicled(view);
      }
    });
    // Attached to the same view as the click listener above. The two do not replace each other
    // because Android keeps click and focus listeners separately.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        target.onFocusChanged(hasFocus);
      }
    });
    view = finder.findRequiredView(source, R.id.disclaimer, "field 'disclaimer' and method 'showDisclaimer'");
    // The disclaimer here is a TextView whose click calls showDisclaimer, unlike the WebView field
    // of the same name on the disclaimer screen.
    target.disclaimer = finder.castView(view, R.id.disclaimer, "field 'disclaimer'", TextView.class);
    disclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showDisclaimer(view);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'userRegister'");
    target.register = finder.castView(view, R.id.register, "field 'register'", Button.class);
    registerView = view;
    // Debouncing keeps a fast double tap on register from calling userRegister twice within one
    // frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.userRegister(view);
      }
    });
    // These three are looked up typed and stored without listeners, so unbind only nulls them.
    target.countryCodePicker = finder.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    target.companyName = finder.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", EditText.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
    // The login view has no field. Its click calls backToLogin.
    view = finder.findRequiredView(source, R.id.login, "method 'backToLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.backToLogin(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The guard makes unbind single-use; without it, a second call would reach the listener views
    // below after they were set to null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.emailId = null;
    target.password = null;
    target.mobileNo = null;
    target.dob = null;
    target.disclaimerCheckbox = null;
    target.disclaimer = null;
    target.register = null;
    target.countryCodePicker = null;
    target.companyName = null;
    target.city = null;

    nameView.setOnFocusChangeListener(null);
    nameView = null;
    emailIdView.setOnFocusChangeListener(null);
    emailIdView = null;
    passwordView.setOnFocusChangeListener(null);
    passwordView = null;
    mobileNoView.setOnFocusChangeListener(null);
    mobileNoView = null;
    dobView.setOnClickListener(null);
    dobView = null;
    // Both listeners on the checkbox are cleared before its reference is dropped, matching the two
    // set in the constructor.
    disclaimerCheckboxView.setOnClickListener(null);
    disclaimerCheckboxView.setOnFocusChangeListener(null);
    disclaimerCheckboxView = null;
    disclaimerView.setOnClickListener(null);
    disclaimerView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
