/*
 * Looks up products by item code and lists the matches inside a ProgressActivity that switches
 * between hint, loading, content, empty and error states. Typing three or more characters triggers
 * searchOrShowError. It checks connectivity, then either shows loading and calls
 * apiService.getProductByItemCode, or shows a no-connection screen whose Try Again button repeats
 * the check. Results replace the list only on a successful, error-free response. Erasing the box
 * clears the list and restores the hint. onAction opens ProductDetailActivity with the product at
 * the tapped position of the list given to the adapter.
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

public class SearchItemCodeActivity extends AppCompatActivity implements OnDialogActionListener {

    ApiService apiService;
    private SearchAdapter adapter;
    /**
     * List given to the SearchAdapter in onCreate; it is cleared alongside the adapter and read by
     * position in onAction.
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
        // Initial empty-state prompt, shown again whenever the query is erased.
        progressLoader.showEmpty(getResources().getDrawable(R.drawable.ic_search_gray), "Search Products by item code", "");
    }

    /**
     * Asynchronous: only a successful response whose body reports no error replaces the rows.
     * Example: HTTP 200 with error false and one product clears both lists, adds that product and
     * shows content. Any other response keeps the previous rows, because keystrokes here do not
     * clear them, and "No Products found" appears only if the adapter was already empty.
     */
    private void searchByItemCode(String searchQuery){

        Call<Product> call = apiService.getProductByItemCode(searchQuery);
        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if(response.isSuccessful() && !response.body().getError()){
                    // Clears the backing list as well as the adapter before refilling, so
                    // onAction's positions refer to the new rows.
                    products.clear();
                    adapter.clear();
                    for(Products product: response.body().getProduct()){
                        Log.d("name", product.getName());
                        adapter.addProduct(product);
                    }
                    adapter.notifyDataSetChanged();
                }
                progressLoader.showContent();
                if(adapter.getItemCount()<1){
                    showNoResults();
                }

            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                // A failed call just leaves the loading state and keeps the previous rows; unlike
                // the offline check, it shows no retry screen.
                progressLoader.showContent();
            }
        });
    }

    /**
     * Takes the query from the box when called, so a retry uses the current text.
     */
    private void searchOrShowError(){
        if(NetworkUtil.isConnected(this)) {
            progressLoader.showLoading();
            searchByItemCode(searchQuery.getText().toString());
        }
        else{
            showNoConnection();
        }
    }

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.d("retry", "yes");
            // Hides the error screen before the connectivity check picks the next state.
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
        Intent intent = new Intent(SearchItemCodeActivity.this, ProductDetailActivity.class);
        // Relies on products holding the same rows, in the same order, as the adapter.
        intent.putExtra("detail_object", products.get(position));
        startActivity(intent);
    }

    @Override
    public void onActionWithFlag(int position, Boolean flag) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so its custom fonts reach inflated views.
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_item_code);
        ButterKnife.bind(this);

        apiService = ApiClient.create();
        products = new ArrayList<>();
        // The activity is passed as the listener that receives row taps in onAction.
        adapter = new SearchAdapter(products, this, this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        getResources().getDimensionPixelSize(R.dimen.spacing_1);
        recyclerView.setAdapter(adapter);

        showSearchHint();
        searchQuery.requestFocus();

        searchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Three or more characters start a lookup on every keystroke, and old rows stay
                // visible until a response replaces them. One or two characters do nothing, so
                // earlier results remain on screen.
                if (searchQuery.getText().length()>2) {

                    searchOrShowError();
                }
                // Only an empty box clears both lists and returns to the hint.
                if(searchQuery.getText().length()==0){
                    products.clear();
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    showSearchHint();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
