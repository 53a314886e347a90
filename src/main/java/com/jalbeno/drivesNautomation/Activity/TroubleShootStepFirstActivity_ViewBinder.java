/*
 * Butter Knife binder for TroubleShootStepFirstActivity: bind passes the target, finder and source
 * to a new TroubleShootStepFirstActivityBinding and returns it as the Unbinder.
 */
package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TroubleShootStepFirstActivity_ViewBinder implements ViewBinder<TroubleShootStepFirstActivity> {
  @Override
  public Unbinder bind(Finder finder, TroubleShootStepFirstActivity target, Object source) {
    return new TroubleShootStepFirstActivityBinding<>(target, finder, source);
  }
}
