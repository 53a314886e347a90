/*
 * Butter Knife binder for SolutionDetailActivity: bind passes the target, finder and source to a
 * new SolutionDetailActivityBinding and returns it as the Unbinder.
 */
package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SolutionDetailActivity_ViewBinder implements ViewBinder<SolutionDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, SolutionDetailActivity target, Object source) {
    return new SolutionDetailActivityBinding<>(target, finder, source);
  }
}
