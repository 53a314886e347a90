/*
 * Supplies the ButterKnife view binder for YoutubeVideoListActivity: it creates a
 * YoutubeVideoListActivityBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.jalbeno.drivesNautomation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YoutubeVideoListActivity_ViewBinder
        implements ViewBinder<YoutubeVideoListActivity> {
    @Override
    public Unbinder bind(final Finder finder, final YoutubeVideoListActivity target,
                                                 Object source) {
        return new YoutubeVideoListActivityBinding<>(target, finder, source);
    }
}
