/*
 * Butter Knife binder for SearchItemCodeActivity: bind passes the target, finder and source to a
 * new SearchItemCodeActivityBinding, which it returns as the Unbinder.
 */
package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchItemCodeActivity_ViewBinder implements ViewBinder<SearchItemCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchItemCodeActivity target, Object source) {
    return new SearchItemCodeActivityBinding<>(target, finder, source);
  }
}
