/*
 * Shows the home screen: fetches banner image URLs, shows them in a ViewPager that advances on its
 * own, and opens a section fragment from each of five tiles. onCreateView binds the views and
 * calls loadContent. When online, loadContent shows the loader and enqueues the banner request;
 * when offline, it shows a no-connection screen whose retry runs loadContent again. A successful
 * reply passes the image list to showSlider, which builds the adapter and indicator and starts a
 * Timer. The Timer's background thread posts slideRunnable to a main-thread Handler. showSlider
 * and that runnable share currentPage and pageCount, and onDestroyView cancels the timer.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.Introductory.ViewpagerLibrary.ViewPagerIndicator;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.adapter.ImageSliderAdapter;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.model.Category;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainFragment extends Fragment {

    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;


    Call<Category> call;
    ApiService apiService;

    @BindView(R.id.pager)
    ViewPager imgSlider;
    @BindView(R.id.indicator)
    ViewPagerIndicator indicator;

    /**
     * pageCount is the banner count. currentPage is the next page slideRunnable will show,
     * wrapping from pageCount - 1 back to 0.
     */
    int pageCount, currentPage;
    /**
     * Created inside showSlider, which runs from the Retrofit callback on the main thread, so
     * runnables posted to it touch the ViewPager on the UI thread.
     */
    Handler handler;
    Runnable slideRunnable;
    Timer timer;

    public MainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);


        apiService = ApiClient.create();


        loadContent();

        return view;
    }


    private void loadContent() {

        if (NetworkUtil.isConnected(getActivity())) {
            progressLoader.showLoading();
            requestImages();
        } else {
            showNoInternet();
        }
    }

    /**
     * showContent clears the error screen before loadContent decides again between loading and the
     * offline error.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            progressLoader.showContent();
            loadContent();
        }
    };

    private void showSlider(ArrayList<String> arrayList) {

        // The reply can arrive after the fragment has been detached, when getResources() would
        // throw IllegalStateException, so nothing is built then.
        if (isAdded()) {
            imgSlider.setAdapter(new ImageSliderAdapter(getActivity(), arrayList));
            indicator.setViewPager(imgSlider);

            pageCount = arrayList.size();
            currentPage = 0;
            // Sizes below are in dp and converted to pixels: with a density of 2.0 the radius
            // becomes 6 px and the stroke width 2 px.
            final float density = getResources().getDisplayMetrics().density;
            //Set circle indicator radius
            indicator.setBackgroundColor(0x00FFFFFF);
            indicator.setRadius(3 * density);
            indicator.setPageColor(Color.WHITE);
            indicator.setFillColor(0xFFFF9800);
            indicator.setStrokeColor(0x00FFFFFF);
            indicator.setStrokeWidth(1 * density);

            handler = new Handler();
            slideRunnable = new Runnable() {
                @Override
                public void run() {
                    imgSlider.setCurrentItem(currentPage, true);
                    // Worked example with three banners: successive ticks show pages 0, 1 and 2,
                    // then currentPage resets and the next tick returns to 0.
                    if (currentPage == pageCount - 1)
                        currentPage = 0;
                    else
                        currentPage++;
                }
            };

            // Advance the slider every 5 seconds on the main thread, until the view is destroyed
            timer = new Timer();
            // The first tick, after 1000 ms, only re-selects page 0, which is already shown. The
            // first visible slide therefore happens at 6000 ms, and later slides follow every 5000
            // ms.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(slideRunnable);
                }
            }, 1000, 5000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view starts its own timer when its banners load.
        if (timer != null) timer.cancel();
    }

    private void requestImages() {

        call = apiService.getBannerImages();
        call.enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                // Both a non-2xx reply and an error flag skip showSlider, leaving the pager
                // without an adapter, but the loader still switches to content.
                if (response.isSuccessful()) {
                    if (!response.body().getError()) {
                        showSlider(response.body().getImages());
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

    private void showNoInternet() {
        // Configure the whole view
        progressLoader.showError(getActivity().getResources().getDrawable(R.drawable.ic_no_internet), "No Connection",
                "We could not establish a connection with our servers. Please try again when you are connected to the internet.", "Try Again",
                retryListener);

    }

    @OnClick(R.id.ll_product_container)
    public void productContainer(View view) {
        // Each tile handler replaces flContent with a newly created section fragment, and none of
        // them adds the transaction to the back stack.
        CategoryFragment categoryFragment = new CategoryFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.flContent, categoryFragment).commit();
    }

    @OnClick(R.id.ll_solution_container)
    public void solutionContainer(View view) {
        SolutionsFragment solutionsFragment = new SolutionsFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.flContent, solutionsFragment).commit();
    }

    @OnClick(R.id.ll_installation_container)
    public void installationContainer(View view) {
        ConfirmElectricalFragment electricalFragment = new ConfirmElectricalFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.flContent, electricalFragment).commit();
    }

    @OnClick(R.id.ll_preventive_container)
    public void preventiveContainer(View view) {
        ConfirmPreventiveFragment confirmPreventiveFragment = new ConfirmPreventiveFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.flContent, confirmPreventiveFragment).commit();
    }

    @OnClick(R.id.ll_troubleshoot_container)
    public void troubleshootContainer(View view) {
        ConfirmationTroubleShootFragment confirmationTroubleShootFragment = new ConfirmationTroubleShootFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.flContent, confirmationTroubleShootFragment).commit();
    }

}
