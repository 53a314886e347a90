/*
 * ButterKnife entry point for CheckListActivity: bind returns a new CheckListActivityUnbinder
 * built from the target, finder and source.
 */
package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckListActivity_ViewBinder implements ViewBinder<CheckListActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckListActivity target, Object source) {
    return new CheckListActivityUnbinder<>(target, finder, source);
  }
}
