/*
 * Looks up a list view and a progress container in an electrical-installation fragment's layout,
 * assigns them to its fields, and nulls those fields again on unbind().
 */
package com.jalbeno.drivesNautomation.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

/**
 * Binds the views of {@link ElectricalInstallationFragment}.
 */
public class ElectricalInstallationUnbinder<T extends ElectricalInstallationFragment> implements Unbinder {
  protected T target;

  public ElectricalInstallationUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType both finds and type-checks the view, and throws with the given field
    // name if the id is absent or the view has another class.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressLoader = null;

    this.target = null;
  }
}
