/*
 * Looks up the RecyclerView, toolbar and progress loader of ProductListingActivity and stores them
 * in its fields. Unbind nulls them and the target, so a second unbind throws.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class ProductListingActivityBinding<T extends ProductListingActivity> implements Unbinder {
  protected T target;

  public ProductListingActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The description strings are used only in the error message when a lookup fails, so they name
    // the activity field, not the layout id.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.toolbar = null;
    target.progressLoader = null;

    this.target = null;
  }
}
