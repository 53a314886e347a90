/*
 * Shows the installation guideline list for one category, which the starting Intent names, and
 * opens the detail and full-screen image screens from it. onCreate reads the category id, name,
 * sub-category flag and image path from the Intent extras, then calls fetchCategories.
 * fetchCategories checks connectivity and either shows the loader and sends the request, or shows
 * the error panel. requestCategories hands a successful, error-free body to showCategories, which
 * builds a new accordion-mode adapter each time. onFailure and the offline path both lead to
 * showNoConnection, whose retry button runs fetchCategories again. The activity registers itself
 * as the adapter's OnPairListener, so a chosen item comes back through onPairSelected.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.adapter.GuidelineAdapter;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.listeners.OnPairListener;
import com.jalbeno.drivesNautomation.model.Categories;
import com.jalbeno.drivesNautomation.model.Category;
import com.vlonjatg.progressactivity.ProgressActivity;
import expandablerecycler.ExpandableRecyclerAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class InstallationGuideLineListingActivity extends AppCompatActivity implements OnPairListener {
    ApiService apiService;
    /**
     * Each request replaces this field with a new call built from catId and hasSubCategory.
     */
    Call<Category> categoryCall;
    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    private ArrayList<Categories> categories;
    private GuidelineAdapter categoryAdapter;
    private String catId;
    private String catName;
    /**
     * Sent unchanged as the second argument of getInstallationGuideline, and set only from the
     * Intent in onCreate.
     */
    private String hasSubCategory;
    /**
     * Passed to the full-screen image screen when the header is tapped; onCreate overwrites the
     * initial value with the Intent extra.
     */
    private String doImagePath = "";

    /**
     * Retry button of the error panel: it switches back to content before fetchCategories, which
     * then shows either the loader or the error panel again.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            progressLoader.showContent();
            fetchCategories();
        }
    };

    private void fetchCategories() {
        if (NetworkUtil.isConnected(this)) {
            progressLoader.showLoading();
            requestCategories();
        } else showNoConnection();
    }

    /**
     * Replaces the list rather than merging into it: each call creates a new adapter with this
     * activity as its pair listener, and resets the layout manager and animator.
     */
    private void showCategories(ArrayList<Categories> categorieList) {
        categories = new ArrayList<>();
        categories = categorieList;
        categoryAdapter = new GuidelineAdapter(this, categories, this);
        categoryAdapter.setLayoutType(ExpandableRecyclerAdapter.MODE_ACCORDION);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(categoryAdapter);
    }

    private void requestCategories() {
        categoryCall = apiService.getInstallationGuideline(catId, hasSubCategory);
        categoryCall.enqueue(new retrofit2.Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                // A non-2xx status or an error flag in the body leaves the list as it was, but the
                // content view is still shown below, which hides the loader.
                if (response.isSuccessful()) {
                    if (!response.body().getError()) {
                        showCategories(response.body().getSubCatData());

                    }
                }
                progressLoader.showContent();
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                // Any call failure, not only a missing network, shows the same no-connection
                // panel.
                showNoConnection();
            }
        });
    }

    private void showNoConnection() {
        progressLoader.showError(getResources().getDrawable(R.drawable.ic_no_internet),
                "No Connection",
                "We could not establish a connection with our servers. Please try again when you are connected to the internet.",
                "Try Again",
                retryListener);
    }

    /**
     * Listener callback registered through the adapter in showCategories; it forwards name and
     * description under these extra keys to the detail screen.
     */
    @Override
    public void onPairSelected(String name, String description) {
        Intent intent = new Intent(InstallationGuideLineListingActivity.this, GuideLineDetailActivity.class);
        intent.putExtra("description", description);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to this activity's
        // views.
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_line_listing);
        // Binding must follow setContentView so the annotated views exist, and must precede
        // setSupportActionBar, which needs toolBar.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Must be set before fetchCategories, because requestCategories uses it.
        apiService = ApiClient.create();
        Intent i = getIntent();
        catId = i.getStringExtra("installation_cat_id");
        catName = i.getStringExtra("installation_cat_name");
        hasSubCategory = i.getStringExtra("has_sub_category");
        doImagePath = i.getStringExtra("doImage");
        setTitle(catName);
        fetchCategories();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow just finishes, returning to whichever screen started this one.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tapping the header opens doImagePath full screen under the "image" extra.
     */
    @OnClick(R.id.item_header_linear)
    void viewDosandDonts(View view) {
        Intent intent = new Intent(InstallationGuideLineListingActivity.this, ImageFullscreenActivity.class);
        intent.putExtra("image", doImagePath);
        startActivity(intent);
    }
}
