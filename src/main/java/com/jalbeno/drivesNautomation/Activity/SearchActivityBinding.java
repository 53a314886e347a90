/*
 * Binds the RecyclerView, progress loader and search query EditText of SearchActivity, and makes
 * the back_button view call goBack when tapped. The back view is not given to the activity; the
 * binding keeps it so that unbind, which may run only once, can clear its listener.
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

public class SearchActivityBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View backButton;

  public SearchActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    target.searchQuery = finder.findRequiredViewAsType(source, R.id.search_query, "field 'searchQuery'", EditText.class);
    // Fetched as a plain View since only its click is needed; a missing back_button throws with a
    // message naming goBack.
    view = finder.findRequiredView(source, R.id.back_button, "method 'goBack'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goBack(view);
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

    // Removing the listener drops the view's hold on the activity captured by the anonymous class.
    backButton.setOnClickListener(null);
    backButton = null;

    this.target = null;
  }
}
