/*
 * Notification list. onCreate binds the views, reads "go_home", and attaches a NotificationAdapter
 * over the notifications list to the RecyclerView before refresh runs. refresh either fetches from
 * the server while the ProgressActivity shows loading, or shows a no-connection screen whose retry
 * button calls refresh again. The fetch callback adds each returned item to the adapter and then
 * shows either the list or an empty screen. Tapping a row's link button calls back into
 * onIndexChanged.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.adapter.NotificationAdapter;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.fragment.IndexChangeListener;
import com.jalbeno.drivesNautomation.model.NotificationItem;
import com.jalbeno.drivesNautomation.model.NotificationsResponse;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lists the notifications from the server. A row's link button opens its event link. Opened from
 * a push with "go_home", Back leads to MainActivity.
 */
public class NotificationActivity extends AppCompatActivity implements IndexChangeListener {
    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Created once in onCreate and reused for every fetch, including retries.
     */
    ApiService apiService;
    private NotificationAdapter adapter;
    private ArrayList<NotificationItem> notifications;
    /**
     * Set from the "go_home" extra. It decides where Back leads.
     */
    Boolean goHome = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setTitle(R.string.title_notifications);
        // This is false when the extra is missing, so Back behaves normally.
        goHome = getIntent().getBooleanExtra("go_home", false);
        apiService = ApiClient.create();
        // onIndexChanged indexes this list, which the adapter shares.
        notifications = new ArrayList<>();
        adapter = new NotificationAdapter(notifications, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The list loads once per onCreate; nothing here reloads it on resume.
        refresh();
    }

    private void refresh() {
        if (NetworkUtil.isConnected(this)) fetchNotifications();
        else showNoInternet();
    }

    private void fetchNotifications() {
        progressLoader.showLoading();
        apiService.getNotificationItems().enqueue(new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                // Items are added only when the HTTP call succeeded and the body's error flag is
                // false; they are appended, and the list is never cleared here.
                if (response.isSuccessful() && !response.body().getError()) {
                    for (NotificationItem item : response.body().getNotificationItem()) {
                        adapter.addItem(item);
                    }
                    adapter.notifyDataSetChanged();
                }
                // The empty screen shows both when the server sent no items and when it reported
                // an error, since either way the list stays empty.
                if (notifications.isEmpty()) showNoNotifications();
                else progressLoader.showContent();
            }

            @Override
            public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                // On a failed request the loader switches back to the list as it stands, with no
                // error or empty screen.
                progressLoader.showContent();
            }
        });
    }

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Hiding the error screen first lets refresh show either the loader or the
            // no-connection screen afresh.
            progressLoader.showContent();
            refresh();
        }
    };

    private void showNoInternet() {
        progressLoader.showError(getResources().getDrawable(R.drawable.ic_no_internet), "No Connection",
                "We could not establish a connection with our servers. Please try again when you are connected to the internet.", "Try Again", retryListener);
    }

    private void showNoNotifications() {
        // Unlike the no-connection screen, this one has no retry button.
        progressLoader.showEmpty(getResources().getDrawable(R.drawable.ic_no_notifications), "No Notification", "");
    }

    /**
     * NotificationAdapter reports the position of the row whose link button was tapped.
     */
    @Override
    public void onIndexChanged(int position) {
        // The row's event link is parsed into a Uri and handed to whichever app handles
        // ACTION_VIEW for it, such as a browser.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notifications.get(position).getEvent_link())));
    }

    @Override
    public void onBackPressed() {
        // When opened with go_home, Back starts MainActivity as a fresh task and clears the back
        // stack instead of returning.
        if (goHome) {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK makes MainActivity the only activity in a new
            // task, so this screen and anything under it are removed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else super.onBackPressed();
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
