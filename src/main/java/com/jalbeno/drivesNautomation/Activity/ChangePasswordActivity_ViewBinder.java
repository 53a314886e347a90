package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target name plus _ViewBinder. bind returns a
 * ChangePasswordActivityUnbinder for the target.
 */
public final class ChangePasswordActivity_ViewBinder implements ViewBinder<ChangePasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePasswordActivity target, Object source) {
    return new ChangePasswordActivityUnbinder<>(target, finder, source);
  }
}
