package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c_2;

/**
 * Delegates view binding for this activity to ProductDetailActivityBinding, passing the finder and
 * source.
 */
public final class ProductDetailActivity_ViewBinder
    implements c_2<ProductDetailActivity> {
  @Override
  public Unbinder a(b_2 finder, ProductDetailActivity target,
      Object source) {
    return new ProductDetailActivityBinding<>(target, finder, source);
  }
}
