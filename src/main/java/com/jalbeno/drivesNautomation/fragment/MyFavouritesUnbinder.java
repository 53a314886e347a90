/*
 * Looks up a favourites fragment's recycler view and progress container by id, type-checks them,
 * assigns them to its fields and clears them again on unbind(). No click handlers are bound, so no
 * views are kept in this class.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

/**
 * Binds the views of {@link MyFavourites}.
 */
public class MyFavouritesUnbinder<T extends MyFavourites> implements Unbinder {
  protected T target;

  public MyFavouritesUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran; calling it again throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressLoader = null;

    this.target = null;
  }
}
