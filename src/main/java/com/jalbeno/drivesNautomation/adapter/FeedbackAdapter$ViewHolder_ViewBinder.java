/*
 * ButterKnife entry point for FeedbackAdapter.ViewHolder: bind passes the target, finder and
 * source to FeedbackViewHolderBinding, whose constructor fills the four text views, and returns
 * that binding as the Unbinder.
 */
package com.jalbeno.drivesNautomation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackAdapter$ViewHolder_ViewBinder implements ViewBinder<FeedbackAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FeedbackAdapter.ViewHolder target, Object source) {
    return new FeedbackViewHolderBinding<>(target, finder, source);
  }
}
