/*
 * The button builds a plain-text ACTION_SEND intent, with the app name as the subject and a body
 * formatted from a string resource around a store link, and offers it through a chooser.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.R;

/**
 * Its button opens a share chooser with the app's store link.
 */
public class Share extends Fragment {

    public Share() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_share, container, false);
        ButterKnife.bind(this, root);
        getActivity().setTitle(R.string.title_share_app);
        return root;
    }

    @OnClick(R.id.share_app)
    public void shareApp(View view) {
        // The link is built from the running package name; for example, package com.example.app
        // gives a link ending in id=com.example.app.
        String storeLink = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_body, storeLink));
        // createChooser shows the app picker even when the user has set a default app for sharing
        // text.
        startActivity(Intent.createChooser(intent, getString(R.string.share_app_chooser)));
    }
}
