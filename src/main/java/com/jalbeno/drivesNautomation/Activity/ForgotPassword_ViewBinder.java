package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target name plus _ViewBinder. bind returns a
 * ForgotPasswordBinding for the target.
 */
public final class ForgotPassword_ViewBinder implements ViewBinder<ForgotPassword> {
  @Override
  public Unbinder bind(Finder finder, ForgotPassword target, Object source) {
    return new ForgotPasswordBinding<>(target, finder, source);
  }
}
