/*
 * Inflates the about screen, binds its WebView through ButterKnife, sets the activity title and
 * loads a bundled HTML page into the view.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeno.drivesNautomation.R;

/**
 * Shows the about page kept in the app's assets.
 */
public class AboutUs extends Fragment {
    @BindView(R.id.about_us)
    WebView aboutUs;

    public AboutUs() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about_us, container, false);
        // The bind must come before loadUrl, because aboutUs stays unset until ButterKnife.bind
        // fills it.
        ButterKnife.bind(this, root);
        getActivity().setTitle(R.string.title_about_us);
        aboutUs.loadUrl("file:///android_asset/about_us.html");
        return root;
    }
}
