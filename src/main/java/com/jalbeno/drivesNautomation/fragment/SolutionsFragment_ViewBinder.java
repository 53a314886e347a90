/*
 * Butter Knife entry for SolutionsFragment: bind hands the target, finder and source to a new
 * SolutionsUnbinder and returns it.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SolutionsFragment_ViewBinder implements ViewBinder<SolutionsFragment> {
  @Override
  public Unbinder bind(Finder finder, SolutionsFragment target, Object source) {
    return new SolutionsUnbinder<>(target, finder, source);
  }
}
