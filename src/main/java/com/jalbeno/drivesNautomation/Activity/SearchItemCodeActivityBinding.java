/*
 * Wires the item-code search screen's views into a SearchItemCodeActivity and sends back-button
 * clicks to its goBack method. The constructor looks up each required view in source and assigns
 * it to the target's fields. unbind reverses that by clearing those fields and the listener.
 * unbind works once per binding; a second call throws.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class SearchItemCodeActivityBinding<T extends SearchItemCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener, because the activity keeps no field for the
   * back button.
   */
  private View backButtonView;

  /**
   * target is final because the click listener below captures it.
   */
  public SearchItemCodeActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    target.searchQuery = finder.findRequiredViewAsType(source, R.id.search_query, "field 'searchQuery'", EditText.class);
    view = finder.findRequiredView(source, R.id.back_button, "method 'goBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressLoader = null;
    target.searchQuery = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
