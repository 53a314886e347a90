/*
 * ButterKnife ViewBinder for FeedbackListFragement: bind creates a FeedbackListUnbinder from the
 * fragment, the finder and the source object and returns it.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackListFragement_ViewBinder implements ViewBinder<FeedbackListFragement>{
	public FeedbackListFragement_ViewBinder() {
	}

	@Override
	public Unbinder bind(Finder finder, FeedbackListFragement fragement, Object source) {
		return new FeedbackListUnbinder<>(fragement, finder, source);
	}
}
