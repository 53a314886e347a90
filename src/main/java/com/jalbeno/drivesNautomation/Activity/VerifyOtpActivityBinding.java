/*
 * Connects a VerifyOtpActivity to its code-entry form. The code field, timer and message labels go
 * into the activity's fields, and taps on the resend label and verify button call its resendOtp
 * and verifyOtp methods. The two clickable views are kept in private fields so unbind can strip
 * their listeners after clearing the activity fields. unbind throws if called a second time.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

public class VerifyOtpActivityBinding<T extends VerifyOtpActivity> implements Unbinder {
  protected T target;

  private View resendOtpView;

  private View verifyButtonView;

  public VerifyOtpActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.otp = finder.findRequiredViewAsType(source, R.id.et_otp, "field 'otp'", EditText.class);
    // One lookup serves both the resendOtp field and its click handler; castView then checks that
    // the same view is a TextView.
    view = finder.findRequiredView(source, R.id.resend_otp, "field 'resendOtp' and method 'resendOtp'");
    target.resendOtp = finder.castView(view, R.id.resend_otp, "field 'resendOtp'", TextView.class);
    resendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resendOtp(v);
      }
    });
    target.timer = finder.findRequiredViewAsType(source, R.id.start_timer, "field 'timer'", TextView.class);
    target.message = finder.findRequiredViewAsType(source, R.id.txtmessage, "field 'message'", TextView.class);
    // The verify button is only wired to a handler and is not stored on the activity.
    view = finder.findRequiredView(source, R.id.btn_verify, "method 'verifyOtp'");
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifyOtp(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.otp = null;
    target.resendOtp = null;
    target.timer = null;
    target.message = null;

    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;

    this.target = null;
  }
}
