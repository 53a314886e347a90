/*
 * Builds the category list screen. onCreateView wires a RecyclerView to a CategoryAdapter, then
 * loadCategories either starts an asynchronous Retrofit request or shows a no-connection error. On
 * a good reply each category goes through adapter.addCategory and the list is redrawn; whatever
 * the reply, the loader then switches back to content. The error view's retry button runs
 * loadCategories again. Taps come back through onCount with an adapter position.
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

import com.jalbeno.drivesNautomation.Activity.ProductListingActivity;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.adapter.CategoryAdapter;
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
 * Lists the product categories fetched from the server. Tapping one opens its product listing.
 */
public class CategoryFragment extends Fragment implements OnCountListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;
    ApiService apiService;
    /**
     * Holds the last request that was enqueued; each loadCategories call made while online
     * replaces it with a new one.
     */
    Call<Category> call;
    private CategoryAdapter adapter;
    private ArrayList<Categories> categories;

    public CategoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);
        getActivity().setTitle(R.string.title_products);

        apiService = ApiClient.create();
        // onCount indexes this list, which the adapter shares.
        categories = new ArrayList<>();
        adapter = new CategoryAdapter(getActivity(), categories, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        loadCategories();
        return view;
    }

    private void loadCategories() {
        // When offline, no request is made, and the error view with its retry button takes the
        // place of the spinner.
        if (NetworkUtil.isConnected(getActivity())) {
            progressLoader.showLoading();
            requestCategories();
        } else {
            showNoInternet();
        }
    }

    private void requestCategories() {
        call = apiService.getCategories();
        call.enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                // An unsuccessful HTTP status, or a body whose error flag is true, adds nothing
                // and leaves the list as it was.
                if (response.isSuccessful() && !response.body().getError()) {
                    for (Categories category : response.body().getCategory()) {
                        adapter.addCategory(category);
                    }
                    // One full refresh after the loop instead of one per added item.
                    adapter.notifyDataSetChanged();
                }
                // This runs whether or not items were added, so a refused reply ends on the
                // content view, possibly empty, and not on a spinner that never stops.
                progressLoader.showContent();
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                // Network or parse failures also just hide the spinner; no error view or message
                // is shown.
                progressLoader.showContent();
            }
        });
    }

    /**
     * Every no-connection error view uses this listener. It restores the content view and then
     * checks connectivity again, so a device that is still offline gets the error view back at
     * once.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            progressLoader.showContent();
            loadCategories();
        }
    };

    private void showNoInternet() {
        progressLoader.showError(getActivity().getResources().getDrawable(R.drawable.ic_no_internet), "No Connection",
                "We could not establish a connection with our servers. Please try again when you are connected to the internet.", "Try Again",
                retryListener);
    }

    /**
     * ProductListingActivity reads both extras as strings.
     */
    @Override
    public void onCount(int position) {
        Intent intent = new Intent(getActivity(), ProductListingActivity.class);
        // The id and the name both come from the same Categories entry; for example, position 2
        // from the adapter reads the third element of categories.
        intent.putExtra("category_id", categories.get(position).getCatId());
        intent.putExtra("category_name", categories.get(position).getCatName());
        startActivity(intent);
    }
}
