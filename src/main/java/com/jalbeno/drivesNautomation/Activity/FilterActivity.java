package com.jalbeno.drivesNautomation.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.adapter.BrandFilterAdapter;
import com.jalbeno.drivesNautomation.adapter.FilterAdapter;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.listeners.OnNamesListener;
import com.jalbeno.drivesNautomation.model.Brand;
import com.jalbeno.drivesNautomation.model.Filter;
import com.jalbeno.drivesNautomation.model.Type;

import java.util.ArrayList;

import dmax.dialog.SpotsDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the product types and brands with their counts. Apply hands the checked names back to the
 * opener as the "types" and "brands" extras; close leaves without a result.
 */
public class FilterActivity extends AppCompatActivity implements OnNamesListener {
    @BindView(R.id.rv_type)
    RecyclerView typeRecycler;
    @BindView(R.id.rv_brand)
    RecyclerView brandRecycler;

    private FilterAdapter filterAdapter;
    private BrandFilterAdapter brandFilterAdapter;
    private ArrayList<String> selectedTypes = new ArrayList<>();
    private ArrayList<String> selectedBrands = new ArrayList<>();
    private SpotsDialog progressDialog;
    ApiService apiService;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        apiService = ApiClient.create();
        progressDialog = new SpotsDialog(this, getString(R.string.filter_loading), R.style.Custom);

        filterAdapter = new FilterAdapter(new ArrayList<Type>(), this, this);
        typeRecycler.setLayoutManager(new LinearLayoutManager(this));
        typeRecycler.setAdapter(filterAdapter);
        brandFilterAdapter = new BrandFilterAdapter(new ArrayList<Brand>(), this, this);
        brandRecycler.setLayoutManager(new LinearLayoutManager(this));
        brandRecycler.setAdapter(brandFilterAdapter);

        if (NetworkUtil.isConnected(this)) fetchFilters();
        else Toast.makeText(this, R.string.check_network, Toast.LENGTH_SHORT).show();
    }

    private void fetchFilters() {
        progressDialog.show();
        apiService.getFilters().enqueue(new Callback<Filter>() {
            @Override
            public void onResponse(Call<Filter> call, Response<Filter> response) {
                if (response.isSuccessful() && !response.body().getError()) {
                    for (Type type : response.body().getTypes()) {
                        filterAdapter.addType(type);
                    }
                    for (Brand brand : response.body().getBrands()) {
                        brandFilterAdapter.addBrand(brand);
                    }
                    filterAdapter.notifyDataSetChanged();
                    brandFilterAdapter.notifyDataSetChanged();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Filter> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * BrandFilterAdapter reports the checked brand names.
     */
    @Override
    public void onNamesReceived(ArrayList<String> category_names) {
        selectedBrands = category_names;
    }

    /**
     * FilterAdapter reports the checked type names.
     */
    @Override
    public void onNamesUpdated(ArrayList<String> category_names) {
        selectedTypes = category_names;
    }

    @OnClick(R.id.btn_filter_apply)
    public void applyFilter(View view) {
        Intent data = new Intent();
        data.putStringArrayListExtra("types", selectedTypes);
        data.putStringArrayListExtra("brands", selectedBrands);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.close_button)
    public void closeFilter(View view) {
        finish();
    }
}
