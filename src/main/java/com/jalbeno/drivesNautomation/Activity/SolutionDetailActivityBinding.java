/*
 * Looks up the description WebView and the toolbar in source and stores them in a
 * SolutionDetailActivity's info and toolbar fields; unbind clears both, and throws if the binding
 * was already cleared.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

public class SolutionDetailActivityBinding<T extends SolutionDetailActivity> implements Unbinder {
  protected T target;

  public SolutionDetailActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a WebView, and the quoted text
    // names the field in that error.
    target.info = finder.findRequiredViewAsType(source, R.id.description, "field 'info'", WebView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.info = null;
    target.toolbar = null;

    this.target = null;
  }
}
