/*
 * Lists the signed-in user's earlier feedback and offers a floating button that opens the feedback
 * form. onCreate takes userId from the stored "user" object. onCreateView keeps the Unbinder,
 * attaches an empty list to a FeedbackAdapter and calls loadFeedback. When online, loadFeedback
 * shows the loader and enqueues the request; when offline, it shows a no-connection screen with a
 * retry button. The reply hands each returned entry to the adapter, or reveals the nodata label
 * when the body carries an error flag. The call is held in a field so onDestroyView can cancel it
 * before unbinding the views.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalbeno.drivesNautomation.JalbeNoApplication;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.adapter.FeedbackAdapter;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.listeners.OnCountListener;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.model.feedBack;
import com.jalbeno.drivesNautomation.notification.PreferenceStore;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackListFragement extends Fragment  implements OnCountListener{


    private String firstParam;
    private String secondParam;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; unbind sets the bound view
     * fields back to null, so they must not be touched afterwards.
     */
    Unbinder unbinder;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.listFeedback)
    RecyclerView listFeedback;

    ArrayList<feedBack.feedbackDetails> feedbackList ;

    ApiService apiService;
    PreferenceStore session;
    private JalbeNoApplication app;
    /**
     * Null when no "user" object is stored; requestFeedback then throws NullPointerException at
     * userId.intValue().
     */
    private Integer userId;
    /**
     * Holds the latest request so onDestroyView can cancel it; each new request overwrites it.
     */
    Call<feedBack> call;
    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;

    FeedbackAdapter adapter;
    public FeedbackListFragement() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are optional; without a Bundle the two fields stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }

        app = (JalbeNoApplication) getActivity().getApplication();
        session = app.getPrefs();

        User user = session.getObject("user", User.class);
        if (user != null) {
            userId = user.getUserId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feedback_list_fragement, container, false);
        // Keeping this Unbinder is what lets onDestroyView release the views of this particular
        // inflation.
        unbinder = ButterKnife.bind(this, view);
        getActivity().setTitle("FeedBack List");

        apiService = ApiClient.create();
        feedbackList=new ArrayList<>();
        adapter = new FeedbackAdapter(getActivity(), feedbackList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        listFeedback.setLayoutManager(mLayoutManager);
        listFeedback.setItemAnimator(new DefaultItemAnimator());
        listFeedback.setAdapter(adapter);

        loadFeedback();


        return view;

    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces this list with the form in flContent without adding the transaction to the back
        // stack.
        transaction.replace(R.id.flContent, feedbackFragment).commit();
    }
    private void loadFeedback() {
        if (NetworkUtil.isConnected(getActivity())) {
            progressLoader.showLoading();
            requestFeedback();
        } else {
            showNoInternet();
        }
    }
    private void requestFeedback() {

        call = apiService.getFeedbackList(userId.intValue());
        call.enqueue(new Callback<feedBack>() {
            @Override
            public void onResponse(Call<feedBack> call, Response<feedBack> response) {
                if (response.isSuccessful()) {
                    // A body with the error flag set is treated as having no feedback and shows
                    // the nodata label instead of rows.
                    if (!response.body().getError()) {
                        // Entries are passed one by one to addFeedback, and notifyDataSetChanged
                        // then redraws once after the loop.
                        for (feedBack.feedbackDetails feedback : response.body().feedbackDetails()) {
                            adapter.addFeedback(feedback);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                    }

                }
                // Reached for every HTTP response, successful or not, so the loader never stays on
                // screen after a reply.
                progressLoader.showContent();
            }

            @Override
            public void onFailure(Call<feedBack> call, Throwable t) {
                // A call cancelled with the view has no loader left to show.
                if (call.isCanceled()) return;
                progressLoader.showContent();
            }
        });

    }
    /**
     * Unlike loadFeedback, this skips the connectivity check and enqueues at once. If the device
     * is still offline the call fails and onFailure hides the loader.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            progressLoader.showLoading();
            requestFeedback();
        }
    };
    private void showNoInternet() {
        // Configure the whole view
        progressLoader.showError(getActivity().getResources().getDrawable(R.drawable.ic_no_internet), "No Connection",
                "We could not establish a connection with our servers. Please try again when you are connected to the internet.", "Try Again",
                retryListener);

    }

    @Override
    public void onCount(int count) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super. The bound view fields must not be used after this, so a request
        // still in flight is cancelled.
        if (call != null) call.cancel();
        unbinder.unbind();
    }
}
