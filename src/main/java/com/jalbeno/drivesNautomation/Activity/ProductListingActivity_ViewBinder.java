package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Delegates view binding for this activity to ProductListingActivityBinding, passing the finder
 * and source.
 */
public final class ProductListingActivity_ViewBinder
    implements ViewBinder<ProductListingActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductListingActivity target,
      Object source) {
    return new ProductListingActivityBinding<>(target, finder, source);
  }
}
