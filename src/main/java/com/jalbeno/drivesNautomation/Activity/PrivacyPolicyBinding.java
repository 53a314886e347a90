/*
 * Binds the toolbar, and the WebView with id disclaimer, of PrivacyPolicy into its fields toolbar
 * and disclaimer. Unbind nulls both and then the target, and throws if called twice.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

public class PrivacyPolicyBinding<T extends PrivacyPolicy> implements Unbinder {
  protected T target;

  public PrivacyPolicyBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The policy screen reuses the disclaimer id and field name for its WebView.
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
