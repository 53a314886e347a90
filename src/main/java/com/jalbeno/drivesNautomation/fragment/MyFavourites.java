/*
 * Shows the favourite products stored in a local database in a two-column grid, switching a
 * ProgressActivity between loading, content and empty states. onCreateView binds the views, builds
 * the adapter around an empty list and calls loadFavourites, which fills the adapter from
 * FavouritesDbHelper. Tapping an item (onAction) opens ProductDetailActivity and sets
 * refreshOnResume. On return, onResume detaches and re-attaches the fragment, which runs
 * onCreateView again and reloads from the database. onActionWithFlag with false removes the item
 * from the adapter, the products list and the database, and shows the empty state once none
 * remain.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeno.drivesNautomation.Activity.ProductDetailActivity;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.adapter.FavouritesAdapter;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.database.FavouritesDbHelper;
import com.jalbeno.drivesNautomation.listeners.OnDialogActionListener;
import com.jalbeno.drivesNautomation.model.Products;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class MyFavourites extends Fragment implements OnDialogActionListener{

    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private FavouritesAdapter favouritesAdapter;
    /**
     * Rows are looked up here by adapter position in onAction and onActionWithFlag, so this list
     * must stay in the adapter's order.
     */
    private ArrayList<Products> products;
    ApiService apiService;
    private String typeId = "2";
    FavouritesDbHelper favouritesDao;
    /**
     * Set when a detail screen is opened; onResume checks and clears it.
     */
    private Boolean refreshOnResume = false;


    /**
     * Needs products and favouritesAdapter, which onCreateView creates just before calling this
     * method.
     */
    private void loadFavourites() {
         progressLoader.showLoading();
        // products is then replaced by the list the DAO returns, so the adapter keeps its own
        // list with the same rows; onActionWithFlag removes a row from both.
        products.clear();
        products = favouritesDao.getFavourites();
        // If the database has no rows, nothing is added and the empty view replaces the loader.
        // With three stored favourites there are three addFavourite calls, then a single full
        // refresh before showing content.
        if(products.size()>0 && !products.isEmpty()) {
            Iterator<Products> iterator = products.iterator();
            while (iterator.hasNext()) {
                Products product = iterator.next();
                favouritesAdapter.addFavourite(product);
            }
            // One full refresh after all rows are added, instead of a notification per row.
            favouritesAdapter.notifyDataSetChanged();
            progressLoader.showContent();
        }else{
            showEmptyState();
        }
    }

    private void showEmptyState() {
        progressLoader.showEmpty(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray),
                "No favourites added","");
    }

    @Override
    public void onAction(int position) {
        // Set before leaving, so that onResume rebuilds the list from the database when the user
        // returns.
        refreshOnResume = true;
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        intent.putExtra("detail_object", products.get(position));
        startActivity(intent);
    }

    @Override
    public void onActionWithFlag(final int position, Boolean flag) {
        // Only false triggers a removal, and true does nothing. flag is a Boolean, so it is
        // unboxed for this comparison and a null value would throw.
        if(flag == false){
            Log.d("came","yes");
            // The range change after the removal makes the shifted rows rebind with their new
            // positions. For example, removing index 1 of 4 leaves 3 items and calls
            // notifyItemRangeChanged(1, 3).
            if(favouritesAdapter.removeFavouriteAt(position))
            {
                favouritesAdapter.notifyItemRemoved(position);
                favouritesAdapter.notifyItemRangeChanged(position, favouritesAdapter.getItemCount());
            }
            // Removed from products too, so it keeps the adapter's order for the next removal or tap.
            favouritesDao.removeFavourite(products.remove(position).getProductId());
            Toast.makeText(getActivity(), "Removed from My Favourites", Toast.LENGTH_SHORT).show();

            // Checks the adapter's count, so the empty view appears as soon as the last row is
            // removed.
            if(favouritesAdapter.getItemCount() < 1){
               showEmptyState();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_favourites, container, false);
        // Binding must come before every use of progressLoader and recyclerView below, including
        // the one inside loadFavourites.
        ButterKnife.bind(this, root);
        apiService = ApiClient.create();
        favouritesDao = new FavouritesDbHelper(getActivity());

        products = new ArrayList<>();
        // The fragment is passed as the OnDialogActionListener that receives the onAction and
        // onActionWithFlag callbacks.
        favouritesAdapter = new FavouritesAdapter(products, getActivity(),this);
        // Two columns per row.
        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing_1);
        recyclerView.setAdapter(favouritesAdapter);

        loadFavourites();
        return root;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the transaction, so each detail visit causes only one
        // rebuild.
        if (refreshOnResume) {
            refreshOnResume = false;
            // detach and re-attach this fragment so the list is rebuilt
            getFragmentManager()
                    .beginTransaction()
                    .detach(MyFavourites.this)
                    .attach(MyFavourites.this)
                    .commit();
        }
        Log.d("onResume","yes");
    }

}
