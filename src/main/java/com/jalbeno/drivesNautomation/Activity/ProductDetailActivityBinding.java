/*
 * Each of the six lookups is required and typed, so the binding fails with IllegalStateException
 * as soon as one id is absent from the source or holds another view class. No listeners are
 * attached here; the LikeButton is only stored, and unbind nulls all six fields before dropping
 * the target.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.like.LikeButton;
import com.vlonjatg.progressactivity.ProgressActivity;

/**
 * Binds the image, name, heart, description WebView, toolbar and loader of the product screen.
 */
public class ProductDetailActivityBinding<T extends ProductDetailActivity> implements Unbinder {
  protected T target;

  public ProductDetailActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.p_name = finder.findRequiredViewAsType(source, R.id.product_name, "field 'p_name'", TextView.class);
    target.p_desc = finder.findRequiredViewAsType(source, R.id.product_desc, "field 'p_desc'", WebView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    // Unlike the listing screens, the loader here comes from id progress_loader, not
    // progressActivity.
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progress_loader, "field 'progressLoader'", ProgressActivity.class);
    // The heart is a LikeButton from the like library, stored as is with no listener.
    target.likeButton = finder.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImage = null;
    target.p_name = null;
    target.p_desc = null;
    target.toolBar = null;
    target.progressLoader = null;
    target.likeButton = null;

    this.target = null;
  }
}
