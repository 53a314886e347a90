/*
 * Butter Knife entry for RateApp: bind wraps the target, finder and source in a new
 * RateAppUnbinder and returns it.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RateApp_ViewBinder implements ViewBinder<RateApp> {
  @Override
  public Unbinder bind(Finder finder, RateApp target, Object source) {
    return new RateAppUnbinder<>(target, finder, source);
  }
}
