/*
 * Solution detail screen. onCreate binds the toolbar and the web view and sets the title from the
 * intent. It then wraps the "solInfo" text in a minimal HTML page that links a stylesheet and
 * loads that page into the WebView. The up arrow finishes the activity.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeno.drivesNautomation.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows one solution: the "catName" extra as title and the "solInfo" extra as HTML.
 */
public class SolutionDetailActivity extends AppCompatActivity {
    @BindView(R.id.description)
    WebView info;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solution_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setTitle(getIntent().getStringExtra("catName"));
        // The asset base URL lets the relative style.css load from the app's assets.
        info.getSettings().setBuiltInZoomControls(true);
        // solInfo is inserted into the body as it is, so any markup it carries is rendered rather
        // than shown as text; the content is declared as UTF-8 HTML.
        info.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>"
                + getIntent().getStringExtra("solInfo") + "</body></HTML>", "text/html", "utf-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes this screen and returns to the caller.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
