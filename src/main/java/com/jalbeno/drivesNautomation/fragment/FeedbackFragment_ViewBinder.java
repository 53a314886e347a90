/*
 * ButterKnife ViewBinder for FeedbackFragment: bind returns a new FeedbackUnbinder built from the
 * fragment, the finder and the source object.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackFragment_ViewBinder implements ViewBinder<FeedbackFragment>{
	public FeedbackFragment_ViewBinder() {
	}

	@Override
	public Unbinder bind(Finder finder, FeedbackFragment fragment, Object source) {
		return new FeedbackUnbinder<>(fragment, finder, source);
	}
}
