package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target name plus _ViewBinder. bind returns a
 * EditProfileActivityBinding for the target.
 */
public final class EditProfileActivity_ViewBinder implements ViewBinder<EditProfileActivity> {
  @Override
  public Unbinder bind(Finder finder, EditProfileActivity target, Object source) {
    return new EditProfileActivityBinding<>(target, finder, source);
  }
}
