/*
 * Fills a CategoryFragment's recyclerView and progressLoader fields from the views with ids
 * recyclerview and progressActivity. unbind later nulls both fields and drops its own reference to
 * the target.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class CategoryFragmentUnbinder<T extends CategoryFragment> implements Unbinder {
  protected T target;

  public CategoryFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // look up the required views and cast them to their types
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind clears this.target, so a repeated call throws IllegalStateException rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressLoader = null;

    this.target = null;
  }
}
