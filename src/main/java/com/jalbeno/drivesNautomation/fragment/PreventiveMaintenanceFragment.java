/*
 * Lists preventive maintenance categories fetched from the server and opens a guideline listing
 * for the tapped one. onCreateView binds the views, sets up a vertical list with an
 * InstallationCategoryAdapter over categories, then calls loadCategories. That method either shows
 * the loader and fetches, or shows a no-connection error whose Try Again button repeats the load.
 * The Retrofit callback adds each returned category to the adapter and then shows the content.
 * onCount looks up the tapped position in categories and passes its id, name, sub-category and
 * image values to PreventiveGuideLineListingActivity.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeno.drivesNautomation.Activity.PreventiveGuideLineListingActivity;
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
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreventiveMaintenanceFragment extends Fragment implements OnCountListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;
    private ArrayList<Categories> categories;
    private InstallationCategoryAdapter categoryAdapter;
    ApiService apiService;
    /**
     * Kept in a field; each fetch overwrites it with a new call.
     */
    Call<Category> categoryCall;

    private void loadCategories() {
        // Connectivity is checked first, so when offline no request is sent and the error view
        // with its retry appears instead.
        if (NetworkUtil.isConnected(getActivity())) {
            progressLoader.showLoading();
            fetchCategories();
        } else {
            showNoConnection();
        }
    }

    private void fetchCategories() {
        categoryCall = apiService.getMaintenanceCategories();
        // On Android, Retrofit runs the request in the background and delivers these callbacks on
        // the main thread, so they can touch the views.
        categoryCall.enqueue(new Callback<Category>() {
            @Override
            public void onFailure(Call<Category> call, Throwable throwable) {
                // On failure no error view is shown; the loader simply gives way to the current
                // list.
                progressLoader.showContent();
            }

            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                // A non-2xx response stops at isSuccessful, so its null body is never read. A body
                // with error set also adds nothing, and both cases end in showContent. A body with
                // three categories gives three addCategory calls and then one full refresh.
                if (response.isSuccessful() && !response.body().getError()) {
                    Iterator<Categories> iterator = response.body().getCategory().iterator();
                    while (iterator.hasNext()) {
                        Categories category = iterator.next();
                        categoryAdapter.addCategory(category);
                    }
                    categoryAdapter.notifyDataSetChanged();
                }
                progressLoader.showContent();
            }
        });
    }

    /**
     * Leaves the error view first, then loadCategories shows either the loader again or, if still
     * offline, the error view.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d("retry","yes");
            progressLoader.showContent();
            loadCategories();
        }
    };

    private void showNoConnection() {
        progressLoader.showError(getActivity().getResources().getDrawable(R.drawable.ic_no_internet),
                "No Connection", "We could not establish a connection with our servers. Please try again when you are connected to the internet.", "Try Again", retryListener);
    }


    /**
     * position is used directly as an index into categories, so that list must hold the adapter's
     * rows in the same order. The sub-category and image values are sent in their String.valueOf
     * form, so both arrive as string extras.
     */
    @Override
    public void onCount(int position) {

        Intent intent = new Intent(getActivity(), PreventiveGuideLineListingActivity.class);
        intent.putExtra("preventive_cat_id", categories.get(position).getCatId());
        intent.putExtra("preventive_cat_name", categories.get(position).getCatName());
        intent.putExtra("has_sub_category", String.valueOf(categories.get(position).getHasSubCategory()));
        intent.putExtra("doImage", String.valueOf(categories.get(position).getDoImage()));
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_preventive_maintenance, container, false);
        ButterKnife.bind(this, root);
        getActivity().setTitle("Preventive Maintenance");
        apiService = ApiClient.create();
        categories = new ArrayList<>();
        // The fragment is passed as the OnCountListener that receives onCount.
        categoryAdapter = new InstallationCategoryAdapter(getActivity(), categories, this);
        LinearLayoutManager lLayout = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(categoryAdapter);
        // The load starts only after the adapter is attached, because the callback adds rows to
        // it.
        loadCategories();
        return root;
    }
}
