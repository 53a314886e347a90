/*
 * Binds the toolbar, RecyclerView and progress loader of PreventiveGuideLineListingActivity, and
 * sends taps on the item_header_linear view to viewDosandDonts. The binding keeps the header view
 * privately, rather than in the activity, only so unbind can take its listener off.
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

public class PreventiveGuideLineListingActivityBinding<T extends PreventiveGuideLineListingActivity>
    implements Unbinder {
  protected T target;

  /**
   * Set in the constructor and nulled in unbind; between those calls it is never null.
   */
  private View itemHeaderLayout;

  public PreventiveGuideLineListingActivityBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    view = finder.findRequiredView(source, R.id.item_header_linear, "method 'viewDosandDonts'");
    itemHeaderLayout = view;
    // The captured target keeps the activity reachable from the header view until unbind removes
    // this listener.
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
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.recyclerView = null;
    target.progressLoader = null;

    itemHeaderLayout.setOnClickListener(null);
    itemHeaderLayout = null;

    this.target = null;
  }
}
