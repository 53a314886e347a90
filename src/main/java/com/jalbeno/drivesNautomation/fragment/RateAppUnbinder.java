/*
 * Hooks a debounced tap on a share control to a rate-app fragment's shareApp method and removes it
 * again on unbind(). No views are assigned to the target, so cleanup only touches the listener.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

/**
 * Binds the click handler of {@link RateApp}.
 */
public class RateAppUnbinder<T extends RateApp> implements Unbinder {
  protected T target;

  /**
   * Held so unbind() can detach the listener, because the target has no field for this view.
   */
  private View shareAppView;

  public RateAppUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.share_app, "method 'shareApp'");
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shareApp(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    shareAppView.setOnClickListener(null);
    shareAppView = null;

    this.target = null;
  }
}
