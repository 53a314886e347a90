/*
 * Full-screen image viewer. onCreate inflates the layout, binds the zoomable image view and the
 * toolbar through ButterKnife, and makes the toolbar the action bar with an up arrow. It then
 * passes the "image" extra to Picasso, which loads the image in the background and sets it on the
 * view. A missing or empty URL shows a short toast instead. The up arrow ends the activity.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.view.TouchImageView;
import com.squareup.picasso.Picasso;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the image at the "image" URL full screen, where it can be zoomed and panned.
 */
public class ImageFullscreenActivity extends AppCompatActivity {
    @BindView(R.id.image)
    TouchImageView image;
    @BindView(R.id.toolbar)
    Toolbar toolBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font settings to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_fullscreen);
        // Binding must follow setContentView and come before the toolbar and image are used,
        // because both fields stay null until then.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setTitle(R.string.title_image);
        String imageUrl = getIntent().getStringExtra("image");
        // Picasso rejects an empty path.
        if (imageUrl != null && !imageUrl.isEmpty())
            Picasso.with(getApplicationContext()).load(imageUrl).into(image);
        else
            Toast.makeText(this, "No image available", Toast.LENGTH_SHORT).show();
    }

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
