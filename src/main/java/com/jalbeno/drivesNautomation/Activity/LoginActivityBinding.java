/*
 * Binds the email and password inputs of LoginActivity and routes taps on three views to
 * userLogin, forgotPassword and register. The constructor reuses one local view variable for each
 * lookup. It stores every clicked view in its own private field before the next lookup overwrites
 * it, so that unbind can later detach all three listeners.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

public class LoginActivityBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View userLoginButton;

  private View forgotPasswordButton;

  private View signUpButton;

  public LoginActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.emailId = finder.findRequiredViewAsType(source, R.id.email_id, "field 'emailId'", EditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = finder.findRequiredView(source, R.id.user_login, "method 'userLogin'");
    userLoginButton = view;
    // Each button gets a separate DebouncingOnClickListener, but the debounce flag is shared. A
    // tap on login and one on sign up within the same frame run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.userLogin(view);
      }
    });
    view = finder.findRequiredView(source, R.id.forgot_password, "method 'forgotPassword'");
    forgotPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.forgotPassword(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_up, "method 'register'");
    signUpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.register(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading this.target into a local lets the null check and all clearing use one value; the
    // field itself is reset last.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emailId = null;
    target.password = null;

    userLoginButton.setOnClickListener(null);
    userLoginButton = null;
    forgotPasswordButton.setOnClickListener(null);
    forgotPasswordButton = null;
    signUpButton.setOnClickListener(null);
    signUpButton = null;

    this.target = null;
  }
}
