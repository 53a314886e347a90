/*
 * Binds the email input of ForgotPassword and sends clicks on the submit view to its submit
 * method. Unbind, allowed once, nulls the field and removes that listener.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

public class ForgotPasswordBinding<T extends ForgotPassword> implements Unbinder {
  protected T target;

  private View submitButton;

  public ForgotPasswordBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.emailId = finder.findRequiredViewAsType(source, R.id.email_id, "field 'emailId'", EditText.class);
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    submitButton = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.submit(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emailId = null;

    submitButton.setOnClickListener(null);
    submitButton = null;

    this.target = null;
  }
}
