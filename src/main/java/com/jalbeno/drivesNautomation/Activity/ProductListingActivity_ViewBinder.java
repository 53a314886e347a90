package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c_2;

/**
 * Delegates view binding for this activity to ProductListingActivityBinding, passing the finder
 * and source.
 */
public final class ProductListingActivity_ViewBinder
    implements c_2<ProductListingActivity> {
  @Override
  public Unbinder a(b_2 finder, ProductListingActivity target,
      Object source) {
    return new ProductListingActivityBinding<>(target, finder, source);
  }
}
