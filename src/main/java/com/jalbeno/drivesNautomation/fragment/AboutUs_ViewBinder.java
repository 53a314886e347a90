/*
 * ButterKnife's binding hook for AboutUs: it builds an unbinder from the target, the finder and
 * the source view, and does nothing else.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target name plus _ViewBinder. bind returns a
 * AboutUsUnbinder for the target.
 */
public final class AboutUs_ViewBinder implements ViewBinder<AboutUs> {
  @Override
  public Unbinder bind(Finder finder, AboutUs target, Object source) {
    return new AboutUsUnbinder<>(target, finder, source);
  }
}
