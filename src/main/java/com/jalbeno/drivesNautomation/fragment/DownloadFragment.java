/*
 * Shows a static download screen by inflating its layout; it has no state or behavior of its own.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalbeno.drivesNautomation.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class DownloadFragment extends Fragment {
    public DownloadFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_download, container, false);
    }

}
