/*
 * ButterKnife ViewBinder for MainFragment: bind builds a MainUnbinder from the fragment, the
 * finder and the source object and returns it.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFragment_ViewBinder implements ViewBinder<MainFragment>{
	public MainFragment_ViewBinder() {
	}

	@Override
	public Unbinder bind(Finder finder, MainFragment fragment, Object source) {
		return new MainUnbinder<>(fragment, finder, source);
	}
}
