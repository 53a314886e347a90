/*
 * Robolectric tests of the app's push, token-refresh and video-list paths, all run against the
 * StubServer that setUp obtains. push() feeds MyFirebaseMessagingService an intent carrying the
 * message's fields, and data() builds the JSON for the "data" field. The tests then read the
 * results from shadows: notifications posted to the NotificationManager, the intent behind each
 * notification, activities started on the app or a screen, and preferences. Cases that each expect
 * the first notification call notifications.cancelAll() between them, so shown().get(0) is always
 * the newest one.
 */
package com.jalbeno.drivesNautomation;

import static com.jalbeno.drivesNautomation.OtherJobsTest.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jalbeno.drivesNautomation.Activity.MainActivity;
import com.jalbeno.drivesNautomation.Activity.NotificationActivity;
import com.jalbeno.drivesNautomation.Activity.ProductDetailActivity;
import com.jalbeno.drivesNautomation.Activity.YoutubeVideoListActivity;
import com.jalbeno.drivesNautomation.Activity.subscribeWebviewActivity;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.model.Products;
import com.jalbeno.drivesNautomation.service.MyFirebaseInstanceIDService;
import com.jalbeno.drivesNautomation.service.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/** Jobs 26-28: push messages, token refresh, videos; and the push types' branches. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * The same instance is shared by every test in the JVM because TestSupport keeps it in a
     * static field, so tokens and other state recorded on it carry over between tests.
     */
    private StubServer server;
    private JalbeNoApplication app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // The first call also sets the vendor and YouTube URL system properties, so this runs
        // before any screen or service is built in a test.
        server = TestSupport.server();
        app = (JalbeNoApplication) RuntimeEnvironment.getApplication();
        // Its shadow records every notify and cancel, which shown() reads back.
        notifications = app.getSystemService(NotificationManager.class);
    }

    /** Delivers a push as Firebase does: the service started with the message's extras. */
    private static void push(String body, String data) {
        // A message with a body is sent under gcm.notification.body, and a data message under
        // "data". A null argument leaves its key out, so one call can send either kind or both.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "1234567890");
        if (body != null) message.putExtra("gcm.notification.body", body);
        if (data != null) message.putExtra("data", data);
        // create() and startCommand run the service's start path on the test thread, so anything
        // it does synchronously is visible as soon as push returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    /**
     * The payload is spliced in unquoted, so callers pass JSON object text. For example data("3",
     * false, "{}") gives {"title":…,"is_background":false,"push_type":"3","payload":{}}, with the
     * boolean bare and the type quoted.
     */
    private static String data(String type, boolean background, String payload) {
        return "{\"title\":\"Drives & Automation\",\"is_background\":" + background + ",\"push_type\":\"" + type
                + "\",\"payload\":" + payload + "}";
    }

    /**
     * Lists only the notifications still active, so a cancelAll() resets the count to zero.
     */
    private List<Notification> shown() {
        return shadowOf(notifications).getAllNotifications();
    }

    /**
     * Reads the intent saved when the PendingIntent was made, so tests check its target and extras
     * without firing it.
     */
    private static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    // 26
    @Test
    public void pushMessageShowsANotificationOrAToastInFront() throws Exception {
        // Type "2" with both message and created_at and is_background false is the case that must
        // post exactly one notification.
        push(null, data("2", false, "{\"message\":\"Meet us at the expo on Friday.\",\"created_at\":\"2024-05-10 10:30:00\"}"));
        assertEquals(1, shown().size());
        Notification notification = shown().get(0);
        assertEquals("Drives & Automation", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Meet us at the expo on Friday.", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The expected value is the payload's created_at parsed with the same pattern in the
        // default zone, so the notification carries the message's own time rather than the time it
        // arrived.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse("2024-05-10 10:30:00").getTime(),
                notification.when);

        // Its tap opens the notification list, whose Back leads home.
        Intent tap = opens(notification);
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        // setup() takes the list screen through create, start and resume, so Back then behaves as
        // it does on a live screen.
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        list.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // With the app in front, a notification message reaches the open screen.
        open(app, 1, R.id.nav_home);
        push("Price list updated", null);
        // Runs what the service left on the main looper, so a toast shown from there exists before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Price list updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushTypesPickTheirScreen() {
        // 1: a product, opened in its detail screen.
        push(null, data("1", false, "{\"product_id\":\"17\",\"product_name\":\"Drive 5.5 kW\",\"product_image\":\""
                + server.baseUrl() + "images/drive.png\",\"product_description\":\"IP20\",\"created_at\":\"2024-05-10 10:30:00\"}"));
        // This type names an image on the StubServer and its notification appears only after
        // asynchronous work, so the test polls instead of checking at once as the other cases do.
        TestSupport.await(() -> shown().size() == 1);
        Intent tap = opens(shown().get(0));
        assertEquals(ProductDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Drive 5.5 kW", ((Products) tap.getSerializableExtra("detail_object")).getProductName());
        assertTrue(tap.getBooleanExtra("go_home", false));
        // Clears this case's notification so the next case's notification is at index 0.
        notifications.cancelAll();

        // 4: a web page, opened in the newsletter page screen.
        push(null, data("4", false, "{\"message\":\"https://example.com/newsletter/may\",\"created_at\":\"2024-05-10 10:30:00\"}"));
        tap = opens(shown().get(0));
        assertEquals(subscribeWebviewActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://example.com/newsletter/may", tap.getStringExtra("message"));
        // The screen is built from the tap intent itself, so the check proves that the "message"
        // extra is what the WebView loads.
        WebView page = Robolectric.buildActivity(subscribeWebviewActivity.class, tap).setup().get().findViewById(R.id.webview_data);
        assertEquals("https://example.com/newsletter/may", shadowOf(page).getLastLoadedUrl());
        notifications.cancelAll();

        // Marked as background, or with a payload key missing: nothing is shown.
        push(null, data("2", true, "{\"message\":\"m\",\"created_at\":\"2024-05-10 10:30:00\"}"));
        push(null, data("2", false, "{\"message\":\"m\"}"));
        // One zero check covers both pushes, so a notification from either one fails it.
        assertEquals(0, shown().size());

        // Any other type: the notification list opens at once.
        push(null, data("3", false, "{}"));
        // With no notification, the start is recorded on the application, so the service must
        // start the list directly from its own context.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, shown().size());
    }

    // 27
    @Test
    public void refreshedTokenIsSavedBroadcastAndSentWithUpdateToken() throws Exception {
        // The controller is built but not set up until after logIn, so MainActivity is created
        // with user 2 already logged in.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        OtherJobsTest.logIn(app, 2);
        main.setup();
        // Writes "stale" on the server first, so the later wait can only pass if a new send
        // arrives and not because of a value left by an earlier test.
        ApiClient.create().updateToken(2, "stale").execute();

        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        // The refreshed token must be stored in the "ah_firebase" preferences under "token" before
        // the send, since the resume step below sends from there.
        assertEquals(token, app.getSharedPreferences("ah_firebase", 0).getString("token", null));
        TestSupport.await(() -> token.equals(server.token(2)));

        // The saved token goes out again when the app comes back to the front.
        ApiClient.create().updateToken(2, "stale").execute();
        // Pause then resume brings the screen back to the front, which must send the stored token
        // again over the "stale" value written just before.
        main.pause().resume();
        TestSupport.await(() -> token.equals(server.token(2)));
    }

    // 28
    @Test
    public void videosOfTheChannelArePagedCuedAndClosed() {
        // Choosing the videos item only starts YoutubeVideoListActivity, so the test builds that
        // screen from the intent MainActivity started.
        MainActivity main = open(app, 1, R.id.nav_videos);
        Intent next = shadowOf(main).getNextStartedActivity();
        YoutubeVideoListActivity videos = Robolectric.buildActivity(YoutubeVideoListActivity.class, next).setup().get();

        // The account: permission first, then the account picker.
        ShadowActivity.PermissionsRequest asked = shadowOf(videos).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.GET_ACCOUNTS}, asked.requestedPermissions);
        // The grant is made on the shadow and the result is delivered by hand, because Robolectric
        // never answers a permission request on its own.
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        videos.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picker = shadowOf(videos).getNextStartedActivityForResult();
        assertEquals(1000, picker.requestCode);
        // Returning the account name under AccountManager.KEY_ACCOUNT_NAME with RESULT_OK
        // completes the picker, and the listing calls begin only after that.
        shadowOf(videos).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "asha@example.com"));

        RecyclerView list = videos.findViewById(R.id.recyclerview);
        // The first page (the channel dropped, 4 videos) ends within the scroll listener's threshold of the
        // shown end, so the next page is fetched with its page token and appended.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 7);
        // The order is the first page's four titles followed by the three appended from the next
        // page.
        assertEquals(Arrays.asList("Drive quick start", "Setting acceleration time", "PID for constant pressure",
                "Motor alignment", "Greasing motor bearings", "Micro PLC basics", "HMI screen design"), titles(list));

        // A tap cues the video in the player, Close hides the player.
        View box = videos.findViewById(R.id.video_box);
        assertEquals(View.INVISIBLE, box.getVisibility());
        TestSupport.click(list.findViewHolderForAdapterPosition(1).itemView);
        // The cued id is read through getCuedVideoId of YouTubePlayerFragment, which VideoFragment
        // extends.
        YoutubeVideoListActivity.VideoFragment player = (YoutubeVideoListActivity.VideoFragment)
                videos.getFragmentManager().findFragmentById(R.id.video_fragment_container);
        // Position 1 is the second row, so its video's id is the one cued.
        assertEquals("vid0000002", player.getCuedVideoId());
        assertEquals(View.VISIBLE, box.getVisibility());
        TestSupport.click(videos.findViewById(R.id.close_button));
        assertEquals(View.INVISIBLE, box.getVisibility());
    }

    /** The title each row of the list shows. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound off-screen, so rows that are not laid out are read
            // too. Every view type must hold a TextView with id text, or the cast fails.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            titles.add(String.valueOf(((TextView) row.itemView.findViewById(R.id.text)).getText()));
        }
        return titles;
    }
}
