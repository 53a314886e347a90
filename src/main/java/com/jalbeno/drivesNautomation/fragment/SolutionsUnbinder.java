/*
 * Binds a solutions fragment's recycler view, progress container and introductory web view, each
 * looked up and type-checked by id, and nulls all three on unbind(). No click handlers are
 * involved, so no views are kept in this class.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

/**
 * Binds the views of {@link SolutionsFragment}.
 */
public class SolutionsUnbinder<T extends SolutionsFragment> implements Unbinder {
  protected T target;

  public SolutionsUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    // The WebView is type-checked like the other views, so a view of another class at this id
    // throws instead of being assigned.
    target.solutionsIntro = finder.findRequiredViewAsType(source, R.id.solutions_intro, "field 'solutionsIntro'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressLoader = null;
    target.solutionsIntro = null;

    this.target = null;
  }
}
