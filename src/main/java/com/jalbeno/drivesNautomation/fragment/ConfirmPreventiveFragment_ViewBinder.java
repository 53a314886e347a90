/*
 * ButterKnife's binding hook for ConfirmPreventiveFragment: bind does no lookups itself, it only
 * builds an unbinder from the target, finder and source.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target name plus _ViewBinder. bind returns a
 * ConfirmPreventiveFragmentUnbinder for the target.
 */
public final class ConfirmPreventiveFragment_ViewBinder implements ViewBinder<ConfirmPreventiveFragment> {
  @Override
  public Unbinder bind(Finder finder, ConfirmPreventiveFragment target, Object source) {
    return new ConfirmPreventiveFragmentUnbinder<>(target, finder, source);
  }
}
