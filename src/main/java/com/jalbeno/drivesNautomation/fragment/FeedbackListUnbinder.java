/*
 * Binds a feedback list fragment's recycler view, floating action button, progress container and
 * empty-state text, and routes debounced taps on the button to the fragment. The button is the
 * only view with a listener, so it is also the only view this class keeps a reference to for
 * cleanup in unbind().
 */
package com.jalbeno.drivesNautomation.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

/**
 * Binds the views and click handlers of {@link FeedbackListFragement}.
 */
public class FeedbackListUnbinder<T extends FeedbackListFragement> implements Unbinder {
  protected T target;

  private View fabView;

  public FeedbackListUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If any lookup throws, the constructor stops there, and any fields assigned before that
    // lookup remain set on the target.
    target.listFeedback = finder.findRequiredViewAsType(source, R.id.listFeedback, "field 'listFeedback'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Unlike the other handlers, onViewClicked takes no argument, so the clicked view is not
        // passed on.
        target.onViewClicked();
      }
    });
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listFeedback = null;
    target.fab = null;
    target.progressLoader = null;
    target.nodata = null;

    fabView.setOnClickListener(null);
    fabView = null;

    this.target = null;
  }
}
