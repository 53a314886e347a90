/*
 * Binds five contact-info text views of a contact fragment to its fields and gives each one a
 * debounced click handler. For each view, the constructor finds it by id, casts it to TextView,
 * stores it on the target, keeps a private reference and sets the listener. unbind() clears the
 * target fields, then detaches and forgets each listener. unbind() may run only once per instance,
 * because a second call finds target already null and throws.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

/**
 * Binds the views and click handlers of {@link ContactUsFragment}.
 */
public class ContactUsUnbinder<T extends ContactUsFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(), and null afterward.
   */
  protected T target;

  /**
   * Kept here as well as on the target, so unbind() can still reach the view to remove its
   * listener after the target field is nulled.
   */
  private View driveServiceLandlineView;

  private View driveServiceMobileView;

  private View driveSalesLandlineView;

  private View serviceEmailView;

  private View salesEmailView;

  public ContactUsUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the description string if the layout
    // lacks this id, so a missing view fails at bind time instead of as a later
    // NullPointerException.
    view = finder.findRequiredView(source, R.id.drive_service_landline, "field 'driveServiceLandline' and method 'drive_service_landline'");
    target.driveServiceLandline = finder.castView(view, R.id.drive_service_landline, "field 'driveServiceLandline'", TextView.class);
    driveServiceLandlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.drive_service_landline(view);
      }
    });
    view = finder.findRequiredView(source, R.id.drive_service_mobile, "field 'driveServiceMobile' and method 'drive_service_mobile'");
    target.driveServiceMobile = finder.castView(view, R.id.drive_service_mobile, "field 'driveServiceMobile'", TextView.class);
    driveServiceMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.drive_service_mobile(view);
      }
    });
    view = finder.findRequiredView(source, R.id.drive_sales_landline, "field 'driveSalesLandline' and method 'drive_sales_landline'");
    target.driveSalesLandline = finder.castView(view, R.id.drive_sales_landline, "field 'driveSalesLandline'", TextView.class);
    driveSalesLandlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.drive_sales_landline(view);
      }
    });
    // Both email views call the same onViewClicked handler; the View argument is the only thing
    // that differs between the two calls.
    view = finder.findRequiredView(source, R.id.service_email, "field 'serviceEmail' and method 'onViewClicked'");
    target.serviceEmail = finder.castView(view, R.id.service_email, "field 'serviceEmail'", TextView.class);
    serviceEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sales_email, "field 'salesEmail' and method 'onViewClicked'");
    target.salesEmail = finder.castView(view, R.id.sales_email, "field 'salesEmail'", TextView.class);
    salesEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(). The local copy is checked first, and the target reference
    // is cleared only at the end, after every field and listener has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.driveServiceLandline = null;
    target.driveServiceMobile = null;
    target.driveSalesLandline = null;
    target.serviceEmail = null;
    target.salesEmail = null;

    driveServiceLandlineView.setOnClickListener(null);
    driveServiceLandlineView = null;
    driveServiceMobileView.setOnClickListener(null);
    driveServiceMobileView = null;
    driveSalesLandlineView.setOnClickListener(null);
    driveSalesLandlineView = null;
    serviceEmailView.setOnClickListener(null);
    serviceEmailView = null;
    salesEmailView.setOnClickListener(null);
    salesEmailView = null;

    this.target = null;
  }
}
