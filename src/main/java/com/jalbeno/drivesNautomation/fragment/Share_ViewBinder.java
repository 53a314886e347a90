/*
 * Butter Knife entry for Share: bind returns a ShareUnbinder built from the target, finder and
 * source.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Share_ViewBinder implements ViewBinder<Share> {
  @Override
  public Unbinder bind(Finder finder, Share target, Object source) {
    return new ShareUnbinder<>(target, finder, source);
  }
}
