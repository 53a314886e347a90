/*
 * Butter Knife entry for PreventiveMaintenanceFragment: bind creates a
 * PreventiveMaintenanceUnbinder for the given target, finder and source and returns it.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreventiveMaintenanceFragment_ViewBinder implements ViewBinder<PreventiveMaintenanceFragment> {
  @Override
  public Unbinder bind(Finder finder, PreventiveMaintenanceFragment target,
      Object source) {
    return new PreventiveMaintenanceUnbinder<>(target, finder, source);
  }
}
