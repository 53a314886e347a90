/*
 * Assigns a preventive-maintenance fragment's recycler view and progress container from its layout
 * and releases both on unbind(). No click handlers are bound, so the class keeps no views of its
 * own.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

/**
 * Binds the views of {@link PreventiveMaintenanceFragment}.
 */
public class PreventiveMaintenanceUnbinder<T extends PreventiveMaintenanceFragment> implements Unbinder {
  protected T target;

  public PreventiveMaintenanceUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reads target into a local first; a null here means the bindings were already cleared, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressLoader = null;

    this.target = null;
  }
}
