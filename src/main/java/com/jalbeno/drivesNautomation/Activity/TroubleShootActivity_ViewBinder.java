/*
 * Butter Knife binder for TroubleShootActivity: bind passes the target, finder and source to a new
 * TroubleShootActivityBinding and returns that as the Unbinder.
 */
package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TroubleShootActivity_ViewBinder implements ViewBinder<TroubleShootActivity> {
  @Override
  public Unbinder bind(Finder finder, TroubleShootActivity target, Object source) {
    return new TroubleShootActivityBinding<>(target, finder, source);
  }
}
