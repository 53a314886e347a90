package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c_2;

/**
 * Delegates view binding for PrivacyPolicy to PrivacyPolicyBinding, passing the finder and source.
 */
public final class PrivacyPolicy_ViewBinder implements c_2<PrivacyPolicy> {
  @Override
  public Unbinder a(b_2 finder, PrivacyPolicy target,
      Object source) {
    return new PrivacyPolicyBinding<>(target, finder, source);
  }
}
