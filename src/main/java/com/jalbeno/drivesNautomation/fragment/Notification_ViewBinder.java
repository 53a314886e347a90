/*
 * Butter Knife entry for Notification: bind builds a NotificationUnbinder from the target, finder
 * and source and returns it.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Notification_ViewBinder implements ViewBinder<Notification> {
  @Override
  public Unbinder bind(Finder finder, Notification target, Object source) {
    return new NotificationUnbinder<>(target, finder, source);
  }
}
