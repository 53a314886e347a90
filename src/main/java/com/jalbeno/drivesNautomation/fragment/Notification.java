/*
 * Always shows an empty state: after binding, onCreateView puts the no-notifications icon and
 * message in the ProgressActivity, and nothing here loads any content.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class Notification extends Fragment {
    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_notification, container, false);
        ButterKnife.bind(this, root);
        showNoNotifications();
        return root;
    }

    private void showNoNotifications() {
        // Uses the fragment's activity, so it runs only from onCreateView here while attached; the
        // empty third argument leaves the description blank.
        progressLoader.showEmpty(getActivity().getResources().getDrawable(R.drawable.ic_no_notifications),
                "No Notification","");
    }
}
