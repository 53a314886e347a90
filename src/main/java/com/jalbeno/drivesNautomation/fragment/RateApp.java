/*
 * The button builds an AppRatingDialog with the support e-mail and registers this fragment as its
 * listener. The dialog then calls onRatingSubmitted with the chosen stars. That callback reads the
 * saved user from the application's PreferenceStore, checks the network, posts the user id and
 * rating through ApiService.submitReview and toasts the server's message.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.JalbeNoApplication;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.listeners.OnRatingListener;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.notification.AppRatingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its button opens the rating dialog; the stars the user submits are sent to the server as a
 * review of the logged-in user.
 */
public class RateApp extends Fragment implements OnRatingListener {
    ApiService apiService;

    public RateApp() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rate_app, container, false);
        ButterKnife.bind(this, root);
        getActivity().setTitle(R.string.title_rate_app);
        // The client is created here, so onRatingSubmitted depends on onCreateView having run
        // first.
        apiService = ApiClient.create();
        return root;
    }

    /**
     * The dialog shows from the first launch count on, unless the user has already rated.
     */
    @OnClick(R.id.share_app)
    public void shareApp(View view) {
        new AppRatingDialog(getActivity(), getString(R.string.rate_app_support_email))
                .setRatingListener(this)
                .trackLaunch(1);
    }

    @Override
    public void onRatingSubmitted(int rating) {
        User user = ((JalbeNoApplication) getActivity().getApplication()).getPrefs().getObject("user", User.class);
        // With no stored user, the rating is dropped without any message.
        if (user == null) return;
        // When offline, nothing is sent; the user sees a toast and the rating is not kept for
        // later.
        if (!NetworkUtil.isConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.check_network, Toast.LENGTH_SHORT).show();
            return;
        }
        apiService.submitReview(user.getUserId(), rating).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // isAdded stops a toast once the fragment has left its activity during the
                // request, when getActivity would no longer give a usable context.
                if (response.isSuccessful() && isAdded())
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Failures are ignored, and the user gets no message.
            @Override
            public void onFailure(Call<User> call, Throwable t) {
            }
        });
    }
}
