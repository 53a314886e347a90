/*
 * Binds the type and brand RecyclerViews of FilterActivity and routes clicks on the apply and
 * close buttons to applyFilter and closeFilter. The two buttons are not exposed to the activity;
 * the binding holds them itself so unbind can detach their listeners.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

public class FilterActivityBinding<T extends FilterActivity> implements Unbinder {
  protected T target;

  private View applyFilterButton;

  private View closeButton;

  public FilterActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.typeRecycler = finder.findRequiredViewAsType(source, R.id.rv_type, "field 'typeRecycler'", RecyclerView.class);
    target.brandRecycler = finder.findRequiredViewAsType(source, R.id.rv_brand, "field 'brandRecycler'", RecyclerView.class);
    // Looked up with a method-only description, so a missing btn_filter_apply fails with a message
    // naming applyFilter rather than a field.
    view = finder.findRequiredView(source, R.id.btn_filter_apply, "method 'applyFilter'");
    applyFilterButton = view;
    // DebouncingOnClickListener drops a second tap that arrives before the main thread resets its
    // shared enable flag, so one quick double tap applies the filter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.applyFilter(view);
      }
    });
    view = finder.findRequiredView(source, R.id.close_button, "method 'closeFilter'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.closeFilter(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeRecycler = null;
    target.brandRecycler = null;

    applyFilterButton.setOnClickListener(null);
    applyFilterButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;

    this.target = null;
  }
}
