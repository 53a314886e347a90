/*
 * Hands ButterKnife the binder for NotificationActivity; bind passes the target, finder and source
 * straight to the binding object and returns it as the Unbinder.
 */
package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target name plus _ViewBinder. bind returns a
 * NotificationActivityBinding for the target.
 */
public final class NotificationActivity_ViewBinder implements ViewBinder<NotificationActivity> {
  @Override
  public Unbinder bind(Finder finder, NotificationActivity target, Object source) {
    return new NotificationActivityBinding<>(target, finder, source);
  }
}
