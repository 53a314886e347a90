/*
 * Binds a YoutubeVideoListActivity's list, toolbar, loading wrapper, video container and close
 * button, and sends close-button clicks to onClickClose. videoBox and closeButton are typed as
 * plain View, so no cast check runs on them. unbind clears all five activity fields, removes the
 * close listener and then drops the target, after which a further unbind throws.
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

public class YoutubeVideoListActivityBinding<T extends YoutubeVideoListActivity> implements Unbinder {
  protected T target;

  private View closeButtonView;

  public YoutubeVideoListActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    target.videoBox = finder.findRequiredView(source, R.id.video_box, "field 'videoBox'");
    view = finder.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onClickClose'");
    target.closeButton = view;
    closeButtonView = view;
    // Taps that land before the previous one has been handled are dropped. The listener captures
    // target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.toolbar = null;
    target.progressLoader = null;
    target.videoBox = null;
    target.closeButton = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    this.target = null;
  }
}
