/*
 * Binds only the progress container of a notification fragment, which is found and type-checked by
 * id, and nulls that field on unbind(); unbind() may run just once.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

/**
 * Binds the views of {@link Notification}.
 */
public class NotificationUnbinder<T extends Notification> implements Unbinder {
  protected T target;

  public NotificationUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no progressActivity id or the view there is
    // not a ProgressActivity.
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressLoader = null;

    this.target = null;
  }
}
