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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the preventive guideline subcategories of one category given in the launching intent. Taps
 * on an item come back through onPairSelected.
 */
public class PreventiveGuideLineListingActivity extends AppCompatActivity implements OnPairListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;

    @BindView(R.id.toolbar)
    Toolbar toolBar;

    private GuidelineAdapter adapter;
    private ArrayList<Categories> subCategories;

    private String categoryId;
    private String categoryName;
    private String hasSubCategory;
    private String imageUrl = "";

    Call<Category> categoryCall;
    ApiService repository;

    /**
     * Retry from the no-connection screen. loadData then shows the loader, or the error view again
     * if the device is still offline.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            progressLoader.showContent();
            loadData();
        }
    };

    /**
     * Connectivity is checked first, so no request is sent while offline and the error view offers
     * a retry.
     */
    private void loadData(){
        if(NetworkUtil.isConnected(this)) {
            progressLoader.showLoading();
            fetchCategories();
        }else showNoInternet();
    }

    /**
     * A new adapter and layout manager are built on every successful load, so a retry replaces the
     * list instead of adding to it.
     */
    private void showSubCategories(ArrayList<Categories> sCategories) {
        subCategories = new ArrayList<>();
        subCategories = sCategories;
        adapter = new GuidelineAdapter(this,subCategories,this);
        adapter.setLayoutType(ExpandableRecyclerAdapter.MODE_ACCORDION);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    private void fetchCategories() {
        categoryCall = repository.getPreventiveGuideline(categoryId,hasSubCategory);
        categoryCall.enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                // The list changes only when the HTTP call succeeds and the body's error flag is
                // false. Otherwise the loader is dismissed and the screen keeps whatever it showed
                // before.
                if(response.isSuccessful() && !response.body().getError()) showSubCategories(response.body().getSubCatData());
                progressLoader.showContent();
            }
            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                // A transport failure only dismisses the loader. No error view or retry is offered
                // here.
                progressLoader.showContent();
            }
        });
    }

    private void showNoInternet() {
        progressLoader.showError(getResources().getDrawable(R.drawable.ic_no_internet),"No Connection",
                "We could not establish a connection with our servers. Please try again when you are connected to the internet." , "Try Again", retryListener);
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_line_listing);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        repository = ApiClient.create();
        // These extra keys must match the ones the sender uses. A missing extra leaves its field
        // null.
        Intent intent = getIntent();
        categoryId    = intent.getStringExtra("preventive_cat_id");
        categoryName  = intent.getStringExtra("preventive_cat_name");
        hasSubCategory= intent.getStringExtra("has_sub_category");
        imageUrl = intent.getStringExtra("doImage");
        setTitle(categoryName);
        loadData();

    }

    /**
     * Opens the image from the "doImage" extra full screen. The URL is passed on as received.
     */
    @OnClick(R.id.item_header_linear)
    void viewDosandDonts(View v) {
        Intent intent = new Intent(this,ImageFullscreenActivity.class);
        intent.putExtra("image",imageUrl);
        startActivity(intent);
    }

    /**
     * The title and description are handed to the detail screen under "name" and "description".
     */
    @Override
    public void onPairSelected(String title, String desc) {
        Intent intent = new Intent(this, GuideLineDetailActivity.class);
        intent.putExtra("description",desc);
        intent.putExtra("name",title);
        startActivity(intent);
    }

    /**
     * Up finishes this activity instead of navigating to a declared parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
