package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c_2;

/**
 * Delegates view binding for this activity to RegisterActivityBinding, passing the finder and
 * source.
 */
public final class RegisterActivity_ViewBinder
    implements c_2<RegisterActivity> {
  @Override
  public Unbinder a(b_2 finder, RegisterActivity target,
      Object source) {
    return new RegisterActivityBinding<>(target, finder, source);
  }
}
