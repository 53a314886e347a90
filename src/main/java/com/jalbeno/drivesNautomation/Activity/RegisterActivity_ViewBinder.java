package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Delegates view binding for this activity to RegisterActivityBinding, passing the finder and
 * source.
 */
public final class RegisterActivity_ViewBinder
    implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target,
      Object source) {
    return new RegisterActivityBinding<>(target, finder, source);
  }
}
