/*
 * Stores the page's WebView in a subscribeWebviewActivity's webviewData field and clears it again
 * on unbind, which may be called only once per binding.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

public class SubscribeWebviewActivityBinding<T extends subscribeWebviewActivity> implements Unbinder {
  protected T target;

  public SubscribeWebviewActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails with an error naming 'webviewData' when the layout lacks this id.
    target.webviewData = finder.findRequiredViewAsType(source, R.id.webview_data, "field 'webviewData'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webviewData = null;

    this.target = null;
  }
}
