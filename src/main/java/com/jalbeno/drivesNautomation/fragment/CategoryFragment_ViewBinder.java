/*
 * ButterKnife's binding hook for CategoryFragment: bind only builds an unbinder from the target,
 * finder and source and hands it back to the caller.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target name plus _ViewBinder. bind returns a
 * CategoryFragmentUnbinder for the target.
 */
public final class CategoryFragment_ViewBinder implements ViewBinder<CategoryFragment> {
  @Override
  public Unbinder bind(Finder finder, CategoryFragment target, Object source) {
    return new CategoryFragmentUnbinder<>(target, finder, source);
  }
}
