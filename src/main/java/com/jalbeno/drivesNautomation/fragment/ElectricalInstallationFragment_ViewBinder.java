package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the Butter Knife binding for ElectricalInstallationFragment; the returned Unbinder
 * releases it.
 */
public final class ElectricalInstallationFragment_ViewBinder implements ViewBinder<ElectricalInstallationFragment>{
	public ElectricalInstallationFragment_ViewBinder() {
	}

	@Override
	public Unbinder bind(Finder finder, ElectricalInstallationFragment fragment, Object source) {
		return new ElectricalInstallationUnbinder<>(fragment, finder, source);
	}
}
