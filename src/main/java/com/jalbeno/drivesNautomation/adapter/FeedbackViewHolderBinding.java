/*
 * Assigns the four TextView fields of a FeedbackAdapter.ViewHolder from the source view by id, and
 * clears them again on unbind. findRequiredViewAsType is given the field name for its message, so
 * a missing or wrongly typed view can be traced to its field.
 */
package com.jalbeno.drivesNautomation.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

public class FeedbackViewHolderBinding<T extends FeedbackAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FeedbackViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.txtfeedback = finder.findRequiredViewAsType(source, R.id.txtfeedback, "field 'txtfeedback'", TextView.class);
    target.txtreplay = finder.findRequiredViewAsType(source, R.id.txtreplay, "field 'txtreplay'", TextView.class);
    target.txtUserFeedback = finder.findRequiredViewAsType(source, R.id.txt_user_feedback, "field 'txtUserFeedback'", TextView.class);
    target.txtAdminReplay = finder.findRequiredViewAsType(source, R.id.txt_admin_replay, "field 'txtAdminReplay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so any second call lands here and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtfeedback = null;
    target.txtreplay = null;
    target.txtUserFeedback = null;
    target.txtAdminReplay = null;

    this.target = null;
  }
}
