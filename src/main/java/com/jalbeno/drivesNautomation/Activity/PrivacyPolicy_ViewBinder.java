package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Delegates view binding for PrivacyPolicy to PrivacyPolicyBinding, passing the finder and source.
 */
public final class PrivacyPolicy_ViewBinder implements ViewBinder<PrivacyPolicy> {
  @Override
  public Unbinder bind(Finder finder, PrivacyPolicy target,
      Object source) {
    return new PrivacyPolicyBinding<>(target, finder, source);
  }
}
