/*
 * ButterKnife's binding hook for ConfirmElectricalFragment: bind does no lookups itself, it only
 * builds an unbinder from the target, finder and source.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target name plus _ViewBinder. bind returns a
 * ConfirmElectricalFragmentUnbinder for the target.
 */
public final class ConfirmElectricalFragment_ViewBinder implements ViewBinder<ConfirmElectricalFragment> {
  @Override
  public Unbinder bind(Finder finder, ConfirmElectricalFragment target, Object source) {
    return new ConfirmElectricalFragmentUnbinder<>(target, finder, source);
  }
}
