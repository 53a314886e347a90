/*
 * Shows installation categories fetched from the server in a vertical RecyclerView and opens a
 * guideline listing for the tapped one. onCreateView wires an empty list into the adapter and
 * calls loadCategories. When online, loadCategories shows the loading state and enqueues the
 * request; when offline, it shows a no-connection screen whose retry button runs loadCategories
 * again. The asynchronous reply hands each category to the adapter and switches the loader back to
 * content. A failure also shows content, leaving whatever rows already exist. onCount receives a
 * tapped position and forwards that category's fields as intent extras.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeno.drivesNautomation.Activity.InstallationGuideLineListingActivity;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.adapter.InstallationCategoryAdapter;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.listeners.OnCountListener;
import com.jalbeno.drivesNautomation.model.Categories;
import com.jalbeno.drivesNautomation.model.Category;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class ElectricalInstallationFragment extends Fragment implements OnCountListener{
    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    ApiService apiService;
    Call<Category> call;
    private InstallationCategoryAdapter adapter;
    private ArrayList<Categories> categories;

    public ElectricalInstallationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_electrical_installation, container, false);
        ButterKnife.bind(this, view);
        getActivity().setTitle("Electrical And Installation");

        apiService = ApiClient.create();
        // The same list object is handed to the adapter and later indexed by onCount, so both must
        // hold the same entries in the same order for positions to match.
        categories = new ArrayList<>();
        // Passing this gives the adapter the fragment as its OnCountListener.
        adapter = new InstallationCategoryAdapter(getActivity(), categories,this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        loadCategories();

        return view;
    }

    private void loadCategories() {
        if (NetworkUtil.isConnected(getActivity())) {
            progressLoader.showLoading();
            requestCategories();
        } else {
            showNoInternet();
        }
    }

    private void requestCategories() {

        // Each completed request passes every returned category to addCategory without clearing
        // earlier ones.
        call = apiService.getInstallationCategories();
        call.enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                if (response.isSuccessful()) {
                    // A body with the error flag set adds nothing, but it still falls through to
                    // showContent below, as does a non-2xx response.
                    if (!response.body().getError()) {
                        for (Categories category : response.body().getCategory()) {
                            adapter.addCategory(category);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                progressLoader.showContent();
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                progressLoader.showContent();
            }
        });

    }

    /**
     * showContent clears the error screen first. loadCategories then either switches to loading
     * or, if the device is still offline, shows the error again.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            progressLoader.showContent();
            loadCategories();
        }
    };

    private void showNoInternet() {
        // Configure the whole view
        progressLoader.showError(getActivity().getResources().getDrawable(R.drawable.ic_no_internet), "No Connection",
                "We could not establish a connection with our servers. Please try again when you are connected to the internet.", "Try Again",
                retryListener);

    }

    /**
     * position indexes categories, and a value outside the list throws
     * IndexOutOfBoundsException. The last two extras are sent as text from String.valueOf, so the
     * receiver must read them as strings.
     */
    @Override
    public void onCount(int position) {
        Intent intent = new Intent(getActivity(), InstallationGuideLineListingActivity.class);
        intent.putExtra("installation_cat_id", categories.get(position).getCatId());
        intent.putExtra("installation_cat_name", categories.get(position).getCatName());
        intent.putExtra("has_sub_category", String.valueOf(categories.get(position).getHasSubCategory()));

        intent.putExtra("doImage", String.valueOf(categories.get(position).getDoImage()));

        startActivity(intent);
    }
}
