/*
 * Looks up the description WebView, toolbar and ProgressActivity loader of GuideLineDetailActivity
 * and stores them in its fields, with no listeners. Each lookup is required: a missing id or wrong
 * view type throws while the binding is built.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class GuideLineDetailActivityBinding<T extends GuideLineDetailActivity> implements Unbinder {
  protected T target;

  public GuideLineDetailActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The WebView sits under id description but is stored in the field info. The message string
    // names the field, so a failure points at it.
    target.info = finder.findRequiredViewAsType(source, R.id.description, "field 'info'", WebView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.info = null;
    target.toolbar = null;
    target.progressLoader = null;

    this.target = null;
  }
}
