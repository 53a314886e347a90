package com.jalbeno.drivesNautomation.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.jalbeno.drivesNautomation.R;

/**
 * Binds the four TextView fields of a FeedbackAdapter.ViewHolder by view id.
 */
public class FeedbackViewHolderBinding<T extends FeedbackAdapter.ViewHolder> implements Unbinder {
  /**
   * Held until cleared; null means the fields were already released.
   */
  protected T binding;

  public FeedbackViewHolderBinding(T target, b_2 finder, Object source) {
    this.binding = target;
    target.txtfeedback = finder.a(source, R.id.txtfeedback, "field 'txtfeedback'", TextView.class);
    target.txtreplay = finder.a(source, R.id.txtreplay, "field 'txtreplay'", TextView.class);
    target.txtUserFeedback = finder.a(source, R.id.txt_user_feedback, "field 'txtUserFeedback'", TextView.class);
    target.txtAdminReplay = finder.a(source, R.id.txt_admin_replay, "field 'txtAdminReplay'", TextView.class);
  }

  @Override
  public void a() {
    T target = this.binding;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtfeedback = null;
    target.txtreplay = null;
    target.txtUserFeedback = null;
    target.txtAdminReplay = null;

    this.binding = null;
  }
}
