/*
 * Butter Knife binder for SearchActivity: bind passes the target, finder and source to a new
 * SearchActivityBinding and returns it as the Unbinder.
 */
package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchActivityBinding<>(target, finder, source);
  }
}
