/*
 * Looks up the toolbar and WebView of a DisclaimerActivity in a view source and stores them in the
 * activity's fields. Unbind later nulls both fields, then drops the activity, and may run only
 * once per binding.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

public class DisclaimerActivityBinding<T extends DisclaimerActivity> implements Unbinder {
  protected T target;

  public DisclaimerActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.disclaimer = finder.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.disclaimer = null;

    this.target = null;
  }
}
