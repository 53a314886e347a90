/*
 * ButterKnife entry point for DisclaimerActivity: bind returns a new DisclaimerActivityBinding
 * built from the target, finder and source.
 */
package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DisclaimerActivity_ViewBinder implements ViewBinder<DisclaimerActivity> {
  @Override
  public Unbinder bind(Finder finder, DisclaimerActivity target, Object source) {
    return new DisclaimerActivityBinding<>(target, finder, source);
  }
}
