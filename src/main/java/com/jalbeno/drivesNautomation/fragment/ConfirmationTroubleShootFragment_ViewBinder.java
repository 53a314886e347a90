/*
 * ButterKnife's binding hook for ConfirmationTroubleShootFragment: bind does no lookups itself, it
 * only builds an unbinder from the target, finder and source.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target name plus _ViewBinder. bind returns a
 * ConfirmationTroubleshootUnbinder for the target.
 */
public final class ConfirmationTroubleShootFragment_ViewBinder implements ViewBinder<ConfirmationTroubleShootFragment> {
  @Override
  public Unbinder bind(Finder finder, ConfirmationTroubleShootFragment target, Object source) {
    return new ConfirmationTroubleshootUnbinder<>(target, finder, source);
  }
}
