package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c_2;

/**
 * Delegates view binding for this activity to PreventiveGuideLineListingActivityBinding, passing
 * the finder and source.
 */
public final class PreventiveGuideLineListingActivity_ViewBinder
    implements c_2<PreventiveGuideLineListingActivity> {
  @Override
  public Unbinder a(b_2 finder, PreventiveGuideLineListingActivity target,
      Object source) {
    return new PreventiveGuideLineListingActivityBinding<>(target, finder, source);
  }
}
