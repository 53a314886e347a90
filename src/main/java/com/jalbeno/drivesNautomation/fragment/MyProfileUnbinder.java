/*
 * Fills a profile fragment's six text fields and its picture view from the layout, and sends
 * debounced taps on a change-password control to the fragment's change method. The control is held
 * only here, not on the target, so that unbind() can detach its listener after clearing the seven
 * target fields.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

/**
 * Binds the views and click handlers of {@link MyProfile}.
 */
public class MyProfileUnbinder<T extends MyProfile> implements Unbinder {
  protected T target;

  /**
   * The only reference to the change-password view; without it, unbind() could not remove the
   * listener that captures the target.
   */
  private View changePasswordView;

  public MyProfileUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.companyName = finder.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.emailId = finder.findRequiredViewAsType(source, R.id.email_id, "field 'emailId'", TextView.class);
    target.contactNo = finder.findRequiredViewAsType(source, R.id.contact_no, "field 'contactNo'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.dob = finder.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.profile_pic = finder.findRequiredViewAsType(source, R.id.profile_pic, "field 'profile_pic'", ImageView.class);
    // The description holds only the method name, because no field receives this view.
    view = finder.findRequiredView(source, R.id.change_password, "method 'change'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.change(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.companyName = null;
    target.city = null;
    target.emailId = null;
    target.contactNo = null;
    target.name = null;
    target.dob = null;
    target.profile_pic = null;

    // Clearing the listener drops the anonymous class that holds the target, so the view no longer
    // keeps the fragment reachable.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;

    this.target = null;
  }
}
