/*
 * Lets ButterKnife bind a subscribeWebviewActivity: bind wraps the target, finder and source in a
 * SubscribeWebviewActivityBinding and returns it as the Unbinder.
 */
package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class subscribeWebviewActivity_ViewBinder
    implements ViewBinder<subscribeWebviewActivity> {
  @Override
  public Unbinder bind(Finder finder, subscribeWebviewActivity target, Object source) {
    return new SubscribeWebviewActivityBinding<>(target, finder, source);
  }
}
