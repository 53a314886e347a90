package com.jalbeno.drivesNautomation.adapter;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c_2;

/**
 * Creates the binding that fills and later clears the ViewHolder's four text views.
 */
public final class FeedbackAdapter$ViewHolder_ViewBinder implements c_2<FeedbackAdapter.ViewHolder> {
  @Override
  public Unbinder a(b_2 finder, FeedbackAdapter.ViewHolder target, Object source) {
    return new FeedbackViewHolderBinding<>(target, finder, source);
  }
}
