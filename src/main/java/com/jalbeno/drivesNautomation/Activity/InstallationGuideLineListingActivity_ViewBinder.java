/*
 * Connects ButterKnife's ViewBinder interface to this activity: bind passes the target, finder and
 * source to a new InstallationGuideLineListingActivityBinding and returns it as the Unbinder.
 */
package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InstallationGuideLineListingActivity_ViewBinder implements ViewBinder<InstallationGuideLineListingActivity> {
  @Override
  public Unbinder bind(Finder finder, InstallationGuideLineListingActivity target, Object source) {
    return new InstallationGuideLineListingActivityBinding<>(target, finder, source);
  }
}
