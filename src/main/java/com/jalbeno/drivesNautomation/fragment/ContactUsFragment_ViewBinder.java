/*
 * ButterKnife ViewBinder for ContactUsFragment: bind wraps the fragment, the finder and the source
 * object in a new ContactUsUnbinder and returns it as the Unbinder.
 */
package com.jalbeno.drivesNautomation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactUsFragment_ViewBinder implements ViewBinder<ContactUsFragment>{
	public ContactUsFragment_ViewBinder() {
	}

	@Override
	public Unbinder bind(Finder finder, ContactUsFragment fragment, Object source) {
		return new ContactUsUnbinder<>(fragment, finder, source);
	}
}
