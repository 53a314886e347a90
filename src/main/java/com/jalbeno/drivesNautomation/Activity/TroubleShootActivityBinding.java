/*
 * Binds a TroubleShootActivity's list, loading-state wrapper and toolbar to views found in source,
 * and releases them on unbind. Each lookup is required, so a layout missing any of the three ids
 * fails at bind time instead of leaving a null field.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class TroubleShootActivityBinding<T extends TroubleShootActivity> implements Unbinder {
  protected T target;

  public TroubleShootActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already released, so a second unbind throws instead
    // of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressLoader = null;
    target.toolBar = null;

    this.target = null;
  }
}
