/*
 * Binds a TroubleShootStepFirstActivity's list, toolbar and header LinearLayout to views found in
 * source. unbind sets the three fields back to null so the activity stops holding the views.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

public class TroubleShootStepFirstActivityBinding<T extends TroubleShootStepFirstActivity> implements Unbinder {
  protected T target;

  public TroubleShootStepFirstActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The header must be a LinearLayout; any other view type under this id makes the type check
    // throw.
    target.HeaderLayout = finder.findRequiredViewAsType(source, R.id.HeaderLayout, "field 'HeaderLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.toolbar = null;
    target.HeaderLayout = null;

    this.target = null;
  }
}
