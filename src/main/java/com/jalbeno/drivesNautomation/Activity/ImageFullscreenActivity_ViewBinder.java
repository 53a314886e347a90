/*
 * Hands ButterKnife the binder for ImageFullscreenActivity; bind does no lookups itself, but
 * passes the target, finder and source on and returns the binding object as the Unbinder.
 */
package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target name plus _ViewBinder. bind returns a
 * ImageFullscreenActivityBinding for the target.
 */
public final class ImageFullscreenActivity_ViewBinder implements ViewBinder<ImageFullscreenActivity> {
  @Override
  public Unbinder bind(Finder finder, ImageFullscreenActivity target, Object source) {
    return new ImageFullscreenActivityBinding<>(target, finder, source);
  }
}
