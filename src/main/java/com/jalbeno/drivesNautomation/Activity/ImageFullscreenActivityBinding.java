/*
 * Fills the TouchImageView and toolbar fields of ImageFullscreenActivity from the view source and
 * clears them on unbind.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.view.TouchImageView;

public class ImageFullscreenActivityBinding<T extends ImageFullscreenActivity> implements Unbinder {
  protected T target;

  public ImageFullscreenActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", TouchImageView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be collected even if the activity object lives
    // on.
    target.image = null;
    target.toolBar = null;

    this.target = null;
  }
}
