/*
 * Connects a feedback form's nine text-entry fields and its send button to a fragment. The
 * constructor assigns each EditText to its matching target field, then hooks the send button to a
 * debounced call of sendEnquiry. The button itself is stored only in this class, not on the
 * target. unbind() nulls the nine fields, detaches the button's listener and marks the binding as
 * cleared.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

/**
 * Binds the views and click handlers of {@link FeedbackFragment}.
 */
public class FeedbackUnbinder<T extends FeedbackFragment> implements Unbinder {
  protected T target;

  /**
   * Private reference to the send button. It is needed because the target has no field for the
   * button, and unbind() must still reach it to remove the listener.
   */
  private View sendEnquiryView;

  public FeedbackUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.senderName = finder.findRequiredViewAsType(source, R.id.name, "field 'senderName'", EditText.class);
    target.email = finder.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.companyName = finder.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", EditText.class);
    target.designation = finder.findRequiredViewAsType(source, R.id.designation, "field 'designation'", EditText.class);
    target.comments = finder.findRequiredViewAsType(source, R.id.comments, "field 'comments'", EditText.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.telNo = finder.findRequiredViewAsType(source, R.id.telno, "field 'telNo'", EditText.class);
    target.faxNo = finder.findRequiredViewAsType(source, R.id.faxno, "field 'faxNo'", EditText.class);
    target.mobileNo = finder.findRequiredViewAsType(source, R.id.mobileno, "field 'mobileNo'", EditText.class);
    // The description names only the method because this view has no target field; it appears in
    // the exception if the id is missing.
    view = finder.findRequiredView(source, R.id.send, "method 'sendEnquiry'");
    sendEnquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendEnquiry(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.senderName = null;
    target.email = null;
    target.companyName = null;
    target.designation = null;
    target.comments = null;
    target.address = null;
    target.telNo = null;
    target.faxNo = null;
    target.mobileNo = null;

    sendEnquiryView.setOnClickListener(null);
    sendEnquiryView = null;

    this.target = null;
  }
}
