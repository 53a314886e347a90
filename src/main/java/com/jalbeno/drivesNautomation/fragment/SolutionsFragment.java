/*
 * Shows an introduction page from the app's assets above a list of solution categories fetched
 * from the server, and opens a detail screen for the tapped category. onCreateView binds the
 * views, loads the intro into the WebView, attaches a SolutionAdapter over solutionCategories and
 * calls loadSolutions. loadSolutions checks connectivity and either shows the loader and enqueues
 * the request or shows an error view with a retry. A failed request also ends on that error view.
 * A successful response adds each category to the adapter before the loader gives way to the
 * content.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeno.drivesNautomation.Activity.SolutionDetailActivity;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.adapter.SolutionAdapter;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.listeners.OnCountListener;
import com.jalbeno.drivesNautomation.model.Category;
import com.jalbeno.drivesNautomation.model.SolutionCategory;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SolutionsFragment extends Fragment implements OnCountListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;
    @BindView(R.id.solutions_intro)
    WebView solutionsIntro;
    private SolutionAdapter solutionsAdapter;
    private ArrayList<SolutionCategory> solutionCategories;
    ApiService apiService;
    /**
     * Held in a field and replaced by a new call on every fetch.
     */
    Call<Category> solutionCall;

    private void loadSolutions() {
        if (NetworkUtil.isConnected(getActivity())) {
            progressLoader.showLoading();
            fetchSolutions();
        } else {
            showNoConnection();
        }
    }

    /**
     * The response is parsed as Category, and only its solutions list is read from it.
     */
    private void fetchSolutions() {
        solutionCall = apiService.getSolutionCategories();
        solutionCall.enqueue(new Callback<Category>() {
            @Override
            public void onFailure(Call<Category> call, Throwable throwable) {
                // On failure nothing is added, and the error view offers a retry.
                showNoConnection();
            }

            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                // A non-2xx response or a body with error set adds nothing but still ends in
                // showContent, so the intro remains visible with an empty list. Two solution
                // categories in the body mean two addCategory calls and one full refresh.
                if (response.isSuccessful() && !response.body().getError()) {
                    Iterator<SolutionCategory> iterator = response.body().getSolutions().iterator();
                    while (iterator.hasNext()) {
                        SolutionCategory solutionCategory = iterator.next();
                        solutionsAdapter.addCategory(solutionCategory);
                    }
                    solutionsAdapter.notifyDataSetChanged();
                }
                progressLoader.showContent();
            }
        });
    }

    /**
     * Leaves the error view, then loadSolutions again chooses between the loader and the error
     * view based on connectivity.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            progressLoader.showContent();
            loadSolutions();
        }
    };

    private void showNoConnection() {
        progressLoader.showError(getActivity().getResources().getDrawable(R.drawable.ic_no_internet),
                "No Connection", "We could not establish a connection with our servers. Please try again when you are connected to the internet.", "Try Again", retryListener);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_solutions, container, false);
        ButterKnife.bind(this, root);
        apiService = ApiClient.create();
        getActivity().setTitle("Solutions");
        solutionCategories = new ArrayList<>();
        solutionsIntro.loadUrl("file:///android_asset/solutions-intro.html");
        solutionsAdapter = new SolutionAdapter(getActivity(), solutionCategories, this);
        LinearLayoutManager lLayout = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(solutionsAdapter);
        // Called after the adapter is set, since the response callback adds to it.
        loadSolutions();
        return root;
    }


    /**
     * position indexes solutionCategories directly, and only the first solution detail's info is
     * sent. A category whose detail list is empty would make get(0) throw
     * IndexOutOfBoundsException.
     */
    @Override
    public void onCount(int position) {

        Intent intent = new Intent(getActivity(), SolutionDetailActivity.class);
        intent.putExtra("catName", solutionCategories.get(position).getSolutionCatName());
        intent.putExtra("solInfo", solutionCategories.get(position).getSolutionDetail().get(0).getSolutionInfo());
        startActivity(intent);
    }
}
