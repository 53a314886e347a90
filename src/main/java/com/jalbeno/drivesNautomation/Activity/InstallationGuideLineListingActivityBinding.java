/*
 * Binds the toolbar, RecyclerView and progress loader of InstallationGuideLineListingActivity, and
 * makes the item_header_linear layout call viewDosandDonts when tapped. The header view is held
 * only by this binding, so unbind can remove its listener; the activity gets no field for it.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class InstallationGuideLineListingActivityBinding<T extends InstallationGuideLineListingActivity>
    implements Unbinder {
  protected T target;

  private View itemHeaderLayout;

  public InstallationGuideLineListingActivityBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    // Any View can take a click listener, so the header is fetched untyped. A missing id throws
    // with a message naming viewDosandDonts.
    view = finder.findRequiredView(source, R.id.item_header_linear, "method 'viewDosandDonts'");
    itemHeaderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewDosandDonts(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.recyclerView = null;
    target.progressLoader = null;

    // Clearing the listener breaks the reference from the header view to the activity captured by
    // the anonymous class.
    itemHeaderLayout.setOnClickListener(null);
    itemHeaderLayout = null;

    this.target = null;
  }
}
