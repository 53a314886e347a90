/*
 * Lets the user search products by free text and lists the results inside a ProgressActivity that
 * switches between hint, loading, content, empty and error states. Every text change clears the
 * list. Once the query has two or more characters, searchOrShowError checks connectivity: it
 * either shows loading and calls apiService.searchProducts, or shows a no-connection screen whose
 * Try Again button runs the same check again. The Retrofit callback refills the adapter on success
 * and falls back to a "no results" state when the adapter stays empty. onAction opens
 * ProductDetailActivity with the product at the tapped position.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.adapter.SearchAdapter;
import com.jalbeno.drivesNautomation.listeners.OnDialogActionListener;
import com.jalbeno.drivesNautomation.model.Product;
import com.jalbeno.drivesNautomation.model.Products;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity implements OnDialogActionListener {

    ApiService apiService;
    private SearchAdapter adapter;
    /**
     * List handed to the SearchAdapter in onCreate; onAction reads the tapped product from it by
     * adapter position, so it has to hold the rows in the order shown.
     */
    private ArrayList<Products> products;

    @BindView(R.id.search_query)
    EditText searchQuery;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;

    @OnClick(R.id.back_button)
    public void goBack(View v){
        finish();
    }

    private void showSearchHint(){
        // Same empty-state view as showNoResults but with an icon and a prompt; shown at start and
        // whenever the query is erased to zero characters.
        progressLoader.showEmpty(getResources().getDrawable(R.drawable.ic_search_gray), "Search Products by product or brand name", "");
    }

    /**
     * Asynchronous: the callback replaces the adapter contents only for a successful response
     * whose body reports no error, and it always leaves the loading state afterwards. Example:
     * HTTP 200 with error false and three products clears the adapter, adds three rows and shows
     * content. A non-2xx response leaves the adapter as it was, which after a keystroke is empty
     * because onTextChanged cleared it, so "No Products found" appears.
     */
    private void searchProducts(String searchQuery){

        Call<Product> call = apiService.searchProducts(searchQuery);
        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if(response.isSuccessful() && !response.body().getError()){
                    adapter.clear();
                    for(Products product: response.body().getProduct()){
                        Log.d("name", product.getName());
                        adapter.addProduct(product);
                    }
                    adapter.notifyDataSetChanged();
                }
                // showContent runs before the count check so that showNoResults can then override
                // it when nothing was added.
                progressLoader.showContent();
                if(adapter.getItemCount()<1){
                    showNoResults();
                }

            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                // Any transport failure, such as a timeout or no route to the server, lands on the
                // retryable no-connection screen.
                showNoConnection();
            }
        });
    }

    /**
     * Reads the box at call time, so a retry searches whatever text is there now, not the text of
     * the request that failed.
     */
    private void searchOrShowError(){
        if(NetworkUtil.isConnected(this)) {
            progressLoader.showLoading();
            searchProducts(searchQuery.getText().toString());
        }
        else{
            showNoConnection();
        }
    }

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.d("retry", "yes");
            // Leaves the error screen before searchOrShowError picks loading or error again.
            progressLoader.showContent();
            searchOrShowError();
        }
    };

    private void showNoConnection(){
        progressLoader.showError(getResources().getDrawable(R.drawable.ic_no_internet), "No Connection", "We could not establish a connection with our servers. Please try again when you are connected to the internet.", "Try Again", retryListener);
    }

    private void showNoResults(){
        progressLoader.showEmpty(null, "No Products found", "");
    }

    @Override
    public void onAction(int position) {
        Intent intent = new Intent(SearchActivity.this, ProductDetailActivity.class);
        // The position comes from the adapter, so this only picks the tapped item while products
        // mirrors the adapter's rows.
        intent.putExtra("detail_object", products.get(position));
        startActivity(intent);
    }

    @Override
    public void onActionWithFlag(int position, Boolean flag) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so its custom fonts apply to views inflated by this
        // activity.
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        apiService = ApiClient.create();
        products = new ArrayList<>();
        // The activity is passed as the listener, which routes row taps back to onAction.
        adapter = new SearchAdapter(products, this, this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        getResources().getDimensionPixelSize(R.dimen.spacing_1);
        recyclerView.setAdapter(adapter);

        // Start in the hint state with focus already on the query box.
        showSearchHint();
        searchQuery.requestFocus();

        searchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing on every keystroke removes stale results even when the new text is too
                // short to search.
                adapter.clear();
                adapter.notifyDataSetChanged();

                // Only queries of two or more characters search. One character leaves an empty
                // list with no hint, and zero restores the hint. Each qualifying keystroke
                // enqueues its own request.
                if (searchQuery.getText().length()>1) {
                    searchOrShowError();
                }
                if(searchQuery.getText().length()==0){
                    showSearchHint();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
