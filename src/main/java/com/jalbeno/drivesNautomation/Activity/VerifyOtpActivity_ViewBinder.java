/*
 * Hands ButterKnife the binder for VerifyOtpActivity; bind passes the target, finder and source on
 * to the binding object, which is also the returned Unbinder.
 */
package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target name plus _ViewBinder. bind returns a
 * VerifyOtpActivityBinding for the target.
 */
public final class VerifyOtpActivity_ViewBinder implements ViewBinder<VerifyOtpActivity> {
  @Override
  public Unbinder bind(Finder finder, VerifyOtpActivity target, Object source) {
    return new VerifyOtpActivityBinding<>(target, finder, source);
  }
}
