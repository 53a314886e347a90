/*
 * Main screen with a navigation drawer. onCreate first reads the stored status and, unless it is
 * "3", forwards to another screen and finishes. Otherwise it sets up the toolbar, the drawer
 * toggle and the menu listener, and puts the home fragment into flContent. Drawer items either
 * swap the fragment in flContent, start another activity or open the subscribe dialog. While the
 * screen is in front, pushReceiver listens for local broadcasts; both those broadcasts and
 * onResume pass push tokens to sendToken, which uploads them for the stored user.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.jalbeno.drivesNautomation.JalbeNoApplication;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.fragment.AboutUs;
import com.jalbeno.drivesNautomation.fragment.ContactUsFragment;
import com.jalbeno.drivesNautomation.fragment.DownloadFragment;
import com.jalbeno.drivesNautomation.fragment.FeedbackListFragement;
import com.jalbeno.drivesNautomation.fragment.MainFragment;
import com.jalbeno.drivesNautomation.fragment.MyFavourites;
import com.jalbeno.drivesNautomation.fragment.MyProfile;
import com.jalbeno.drivesNautomation.fragment.RateApp;
import com.jalbeno.drivesNautomation.fragment.Share;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.notification.StatusPreferences;
import com.jalbeno.drivesNautomation.notification.SubscribeDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Start screen. Without the logged-in status it routes to OTP verification or login; otherwise it
 * shows the drawer with the home fragment in flContent.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set only once the status check passes; onBackPressed and onNavigationItemSelected use it.
     */
    DrawerLayout drawer;
    /**
     * Kept for its stored preferences, from which sendToken and the subscribe dialog read the
     * "user" object.
     */
    private JalbeNoApplication app;

    /**
     * "registrationComplete" carries a new push token for the server; "pushNotification" carries a
     * message that arrived while the app is in front.
     */
    private BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions share this one receiver, so the action string decides the branch; any
            // other action is ignored.
            if ("registrationComplete".equals(intent.getAction())) {
                sendToken(intent.getStringExtra("token"));
            } else if ("pushNotification".equals(intent.getAction())) {
                Toast.makeText(MainActivity.this, intent.getStringExtra("message"), Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (JalbeNoApplication) getApplication();
        String status = new StatusPreferences(getApplicationContext()).getStatus();
        // Status "3" is the value VerifyOtpActivity stores after a verified OTP, so only a
        // verified user gets past this check.
        if (!"3".equals(status)) {
            // "2": registered, OTP still pending. Anything else needs a login.
            Intent intent = new Intent(this, "2".equals(status) ? VerifyOtpActivity.class : LoginActivity.class);
            startActivity(intent);
            finish();
            // Returning here skips setContentView, so the drawer and the toolbar are never set up
            // on this path.
            return;
        }
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar icon match whether the drawer is currently open or closed.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // On recreation, such as a rotation, the fragment manager restores the fragment already in
        // flContent. The home fragment is therefore put in only on a first start, and the user's
        // current screen is kept.
        if (savedInstanceState == null) {
            setTitle(R.string.nav_home);
            showFragment(new MainFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        // replace drops whatever fragment is in flContent; no back stack entry is added, so Back
        // does not step through earlier screens.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every item, including those that leave for another activity.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as selected in the drawer; items that open another
        // activity or the dialog return false, so the highlight stays on the fragment still shown.
        switch (item.getItemId()) {
            case R.id.nav_home:
                setTitle(item.getTitle());
                showFragment(new MainFragment());
                return true;
            case R.id.nav_my_profile:
                showFragment(new MyProfile());
                return true;
            case R.id.nav_my_favourites:
                setTitle(item.getTitle());
                showFragment(new MyFavourites());
                return true;
            case R.id.nav_notifications:
                startActivity(new Intent(this, NotificationActivity.class));
                return false;
            case R.id.nav_videos:
                startActivity(new Intent(this, YoutubeVideoListActivity.class));
                return false;
            case R.id.nav_feedback:
                showFragment(new FeedbackListFragement());
                return true;
            case R.id.nav_contact_us:
                setTitle(item.getTitle());
                showFragment(new ContactUsFragment());
                return true;
            case R.id.nav_downloads:
                setTitle(item.getTitle());
                showFragment(new DownloadFragment());
                return true;
            case R.id.nav_about_us:
                setTitle(item.getTitle());
                showFragment(new AboutUs());
                return true;
            case R.id.nav_privacy_policy:
                startActivity(new Intent(this, PrivacyPolicy.class));
                return false;
            case R.id.nav_rate_app:
                setTitle(item.getTitle());
                showFragment(new RateApp());
                return true;
            case R.id.nav_share:
                setTitle(item.getTitle());
                showFragment(new Share());
                return true;
            case R.id.nav_subscribe:
                // The dialog gets the user stored under "user", the same object sendToken reads.
                new SubscribeDialog(this, app.getPrefs().getObject("user", User.class)).show();
                return false;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                startActivity(new Intent(this, SearchActivity.class));
                return true;
            case R.id.action_search_item_code:
                startActivity(new Intent(this, SearchItemCodeActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a second press leaves the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else super.onBackPressed();
    }

    /**
     * PermissionHelper asks through this activity, so the answer comes here; the fragment in
     * flContent (ContactUsFragment) places its call from it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContent);
        if (fragment != null) {
            // The request code and results are passed on unchanged, so the fragment can match them
            // to its own request.
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips receiver registration and the token upload when the activity is already on its way
        // out.
        if (isFinishing()) {
            return;
        }
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(pushReceiver, new IntentFilter("registrationComplete"));
        // Both filters register the same receiver; onPause removes it for both actions in one
        // call.
        broadcastManager.registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
        // The token MyFirebaseInstanceIDService saved while no screen was listening.
        String token = getSharedPreferences("ah_firebase", MODE_PRIVATE).getString("token", null);
        if (token != null) {
            // The saved token is not removed after sending, so it is sent again on every resume.
            sendToken(token);
        }
    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with onResume, so broadcasts that arrive while the screen is
        // paused are not delivered to this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
    }

    private void sendToken(String token) {
        User user = app.getPrefs().getObject("user", User.class);
        // Nothing is sent without a token, a stored user or a connection; a token kept in
        // preferences gets another chance on the next onResume.
        if (token == null || user == null || !NetworkUtil.isConnected(this)) {
            return;
        }
        ApiClient.create().updateToken(user.getUserId(), token).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // The result is only logged; the stored user is not changed from the response.
                Log.d("token", "updateToken: " + response.code());
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.d("token", "updateToken failed: " + t.getMessage());
            }
        });
    }
}
