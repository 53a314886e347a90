package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Delegates view binding for this activity to ProductDetailActivityBinding, passing the finder and
 * source.
 */
public final class ProductDetailActivity_ViewBinder
    implements ViewBinder<ProductDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductDetailActivity target,
      Object source) {
    return new ProductDetailActivityBinding<>(target, finder, source);
  }
}
