/*
 * Pages through image URLs in a ViewPager, inflating one page per URL, with a progress loader
 * shown until Picasso finishes. The inflated view itself serves as the page's key object, which is
 * what isViewFromObject matches and destroyItem removes. No pager state is kept: saveState returns
 * null and restoreState does nothing.
 */
package com.jalbeno.drivesNautomation.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalbeno.drivesNautomation.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;

public class ImageSliderAdapter extends PagerAdapter {


    private ArrayList<String> imageUrls;
    private Activity activity;

    public ImageSliderAdapter(Activity activity, ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = activity.getLayoutInflater().inflate(R.layout.slider_image_list_item, container, false);
        assert view != null;
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        final ProgressActivity progressActivity = (ProgressActivity) view.findViewById(R.id.progress_loader);
        progressActivity.showLoading();
        // Both success and error switch the loader to content. On error the fallback drawable is
        // shown, so a failed URL does not leave the loader spinning.
        Picasso.with(activity).load(imageUrls.get(position)).fit().centerCrop().error(R.drawable.bbl_logo).into(imageView,new Callback(){

            @Override
            public void onSuccess() {
                progressActivity.showContent();
            }

            @Override
            public void onError() {
                progressActivity.showContent();
            }
        });

        container.addView(view, 0);
        // The same view that was added to the container is returned as the key, which lets
        // isViewFromObject compare them by equals.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
