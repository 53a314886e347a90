/*
 * Stores the progress loader, toolbar and RecyclerView of NotificationActivity into its fields
 * from a view source. No listeners are set, so unbind only nulls the three fields and then the
 * target.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class NotificationActivityBinding<T extends NotificationActivity> implements Unbinder {
  protected T target;

  public NotificationActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if progressActivity is missing or not a
    // ProgressActivity, so construction fails before the activity can use a wrong or absent
    // loader.
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressLoader = null;
    target.toolBar = null;
    target.recyclerView = null;

    this.target = null;
  }
}
