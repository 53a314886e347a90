/*
 * Butter Knife entry for MyProfile: bind passes the target, finder and source to a new
 * MyProfileUnbinder and returns it.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProfile_ViewBinder implements ViewBinder<MyProfile> {
  @Override
  public Unbinder bind(Finder finder, MyProfile target, Object source) {
    return new MyProfileUnbinder<>(target, finder, source);
  }
}
