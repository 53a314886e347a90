package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Delegates view binding for this activity to PreventiveGuideLineListingActivityBinding, passing
 * the finder and source.
 */
public final class PreventiveGuideLineListingActivity_ViewBinder
    implements ViewBinder<PreventiveGuideLineListingActivity> {
  @Override
  public Unbinder bind(Finder finder, PreventiveGuideLineListingActivity target,
      Object source) {
    return new PreventiveGuideLineListingActivityBinding<>(target, finder, source);
  }
}
