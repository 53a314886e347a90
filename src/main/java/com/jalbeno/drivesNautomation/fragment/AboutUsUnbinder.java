/*
 * Binds the AboutUs target's aboutUs field to the view with id about_us as a WebView, and unbind
 * sets that field back to null.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

public class AboutUsUnbinder<T extends AboutUs> implements Unbinder {
  protected T target;

  public AboutUsUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // look up the required view and cast it to its type
    target.aboutUs = finder.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Only one unbind is allowed: the first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aboutUs = null;

    this.target = null;
  }
}
