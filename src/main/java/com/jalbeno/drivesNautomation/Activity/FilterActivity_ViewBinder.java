package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target name plus _ViewBinder. bind returns a
 * FilterActivityBinding for the target.
 */
public final class FilterActivity_ViewBinder implements ViewBinder<FilterActivity> {
  @Override
  public Unbinder bind(Finder finder, FilterActivity target, Object source) {
    return new FilterActivityBinding<>(target, finder, source);
  }
}
