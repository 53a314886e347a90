package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target name plus _ViewBinder. bind returns a
 * GuideLineDetailActivityBinding for the target.
 */
public final class GuideLineDetailActivity_ViewBinder implements ViewBinder<GuideLineDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GuideLineDetailActivity target, Object source) {
    return new GuideLineDetailActivityBinding<>(target, finder, source);
  }
}
