/*
 * Robolectric tests that drive the logged-in app through its drawer and check the contact,
 * feedback, notification, newsletter, rating, sharing, about and download screens, plus a few
 * helper classes. Each test uses logIn to write a user into preferences and then open to build
 * MainActivity and pick a drawer entry. It then reads the fragment in the content frame through
 * shown, or the visible text through screen. Requests that reach the server are checked with
 * TestSupport.await, which waits for the answer to show on screen or in the server's record.
 * Static helpers are shared with other test classes in the package, so their signatures are part
 * of that contract.
 */
package com.jalbeno.drivesNautomation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import com.jalbeno.drivesNautomation.Activity.MainActivity;
import com.jalbeno.drivesNautomation.Activity.NotificationActivity;
import com.jalbeno.drivesNautomation.Activity.subscribeWebviewActivity;
import com.jalbeno.drivesNautomation.adapter.FeedbackAdapter;
import com.jalbeno.drivesNautomation.adapter.VideoAdapter;
import com.jalbeno.drivesNautomation.fragment.AboutUs;
import com.jalbeno.drivesNautomation.fragment.ContactUsFragment;
import com.jalbeno.drivesNautomation.fragment.DownloadFragment;
import com.jalbeno.drivesNautomation.fragment.FeedbackFragment;
import com.jalbeno.drivesNautomation.fragment.FeedbackListFragement;
import com.jalbeno.drivesNautomation.fragment.MainFragment;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.model.YoutubeVideo;
import com.jalbeno.drivesNautomation.model.feedBack;
import com.jalbeno.drivesNautomation.notification.AppRatingDialog;
import com.jalbeno.drivesNautomation.notification.Base64Encoder;
import com.jalbeno.drivesNautomation.notification.DateFormats;
import com.jalbeno.drivesNautomation.notification.StatusPreferences;
import com.jalbeno.drivesNautomation.paging.EndlessScrollListener;
import com.vlonjatg.progressactivity.ProgressActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

/** Jobs 22-25 and 29-33 (contact, feedback, notifications, newsletter, rate, share, about, downloads) and their rules. */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {
    /**
     * Comes from TestSupport.server() before every test; rate and feedback checks read what it
     * recorded, and one test locks on it to delay its answers.
     */
    private StubServer server;
    /**
     * The Robolectric application cast to the app's own class, so getPrefs() can be reached for
     * writing the logged-in user.
     */
    private JalbeNoApplication app;

    @Before
    public void setUp() throws Exception {
        // Setup runs again before every test, so each test gets the server and application state
        // that TestSupport.server() and Robolectric provide at that point.
        server = TestSupport.server();
        app = (JalbeNoApplication) RuntimeEnvironment.getApplication();
    }

    /** Logs the seeded user in as the app leaves it after login (1 = Asha Rao, 2 = Vikram Shah). */
    static void logIn(JalbeNoApplication app, int userId) {
        // Only user ids 1 and 2 have matching names, e-mails and companies; any other id gets the
        // second user's details with that id.
        User user = new User();
        user.setUserId(userId);
        user.setUserName(userId == 1 ? "Asha Rao" : "Vikram Shah");
        user.setUserEmailId(userId == 1 ? "asha@example.com" : "vikram@example.com");
        user.setCompanyName(userId == 1 ? "Rao Engineering" : "Shah Pumps");
        // Both the status preference and the stored "user" object are written here, and open calls
        // this before building MainActivity so the first screen already sees them.
        new StatusPreferences(app).setStatus("3");
        app.getPrefs().putObject("user", user);
    }

    /** Starts the app logged in and picks a drawer entry. */
    static MainActivity open(JalbeNoApplication app, int userId, int navId) {
        logIn(app, userId);
        // setup() takes the activity through create, start and resume, so the drawer and its menu
        // exist before the next line selects an entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
        // Idling the main looper runs the work posted by the menu action, such as committing the
        // fragment, before callers read the content frame.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static Fragment shown(MainActivity main) {
        // Returns whatever fragment sits in the content frame now; because a tap can replace it,
        // tests call this again after each tap rather than keeping the old result.
        return main.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    static String screen(Activity activity) {
        // Collects text from the whole decor view, so dialogs attached to the window are not
        // included but every fragment in the activity is.
        return TestSupport.screenText(activity.getWindow().getDecorView());
    }

    // 22
    @Test
    public void contactUsCallsOnceThePermissionIsGranted() {
        MainActivity main = open(app, 1, R.id.nav_contact_us);
        View page = shown(main).getView();
        assertTrue(shown(main) instanceof ContactUsFragment);

        // Without the call permission, the tap only records a permission request with code 120 and
        // places no call yet.
        TestSupport.click(page.findViewById(R.id.drive_service_mobile));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(120, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // Robolectric records the permission request as a started intent, so the first read
        // returns it and the second read being null proves no call was started before the grant.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not call back on its own, so the test grants the permission and then
        // passes the result in by hand with the same code and permissions.
        main.onRequestPermissionsResult(120, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:09100000000", call.getDataString());

        // Granted now: the next tap calls at once.
        TestSupport.click(page.findViewById(R.id.drive_sales_landline));
        // After the grant, a different number is dialled straight from the tap, with no second
        // permission request in between.
        assertEquals("tel:02200000001", shadowOf(main).getNextStartedActivity().getDataString());
    }

    // 23
    @Test
    public void feedbackListShowsTheUsersFeedbackFromTheServer() {
        MainActivity main = open(app, 1, R.id.nav_feedback);
        assertTrue(shown(main) instanceof FeedbackListFragement);
        // The text appears only after the server answers, so the test waits for it before checking
        // the reply line of the same item.
        TestSupport.await(() -> screen(main).contains("Please add more videos on drive parameter settings."));
        assertTrue(screen(main).contains("Thank you, new videos are on the way."));
    }

    // 24
    @Test
    public void sentFeedbackIsStoredAndListedBack() {
        // User 2 starts with no feedback, so the list first shows the empty message and the new
        // comment is the only row later.
        MainActivity main = open(app, 2, R.id.nav_feedback);
        ProgressActivity loader = shown(main).getView().findViewById(R.id.progressActivity);
        // The empty-list check is only valid once the loader has switched to content; before that
        // the message is not yet on screen.
        TestSupport.await(loader::isContent);
        assertTrue(screen(main).contains(app.getString(R.string.feedback_none)));
        TestSupport.click(shown(main).getView().findViewById(R.id.fab));
        Fragment form = shown(main);
        assertTrue(form instanceof FeedbackFragment);

        EditText comments = form.getView().findViewById(R.id.comments);
        // Sending with an empty field sets the error on the field and keeps the same form in
        // place; the identity check shows no navigation happened.
        TestSupport.click(form.getView().findViewById(R.id.send));
        assertEquals("This field is required", String.valueOf(comments.getError()));
        assertSame(form, shown(main));

        // The nano-time suffix makes the text unique, so a row stored by an earlier run cannot
        // satisfy the later wait.
        String comment = "Drive trips on overcurrent at start " + System.nanoTime();
        comments.setText(comment);
        TestSupport.click(form.getView().findViewById(R.id.send));
        // A successful send returns to MainFragment and shows the thank-you toast; the list is
        // then opened again to prove the comment was stored on the server.
        TestSupport.await(() -> shown(main) instanceof MainFragment);
        assertEquals("Thank you! We have received your feedback", ShadowToast.getTextOfLatestToast());

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        TestSupport.await(() -> screen(main).contains(comment));
    }

    /** Leaving the list while it loads, or the form while it sends, lets the late answer go without a crash. */
    @Test
    public void feedbackScreensLeftBeforeTheAnswerStayQuiet() {
        logIn(app, 1);
        synchronized (server) { // the stand-in server answers only once both screens are left
            // Both requests are sent and the activity is destroyed while the server lock is held,
            // so neither answer can arrive until its screen is gone.
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            ((NavigationView) screen.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_feedback, 0);
            shadowOf(Looper.getMainLooper()).idle();
            TestSupport.click(shown(screen.get()).getView().findViewById(R.id.fab));
            View form = shown(screen.get()).getView();
            ((EditText) form.findViewById(R.id.comments)).setText("Sent while turning the phone");
            form.findViewById(R.id.send).performClick();
            screen.pause().stop().destroy();
        }
        // Settling lets the held answers reach the destroyed screens; the test has no assertions
        // and passes only if nothing throws.
        TestSupport.settle();
    }

    /** A row bound again to an item without a reply, or to a video after a hidden one, shows that item alone. */
    @Test
    public void rowsBoundAgainShowOnlyTheirOwnItem() {
        MainActivity main = open(app, 1, R.id.nav_home);
        FrameLayout parent = new FrameLayout(main);
        ArrayList<feedBack.feedbackDetails> feedback = new ArrayList<>();
        for (String reply : new String[]{"Thank you.", null}) {
            feedBack.feedbackDetails item = new feedBack.feedbackDetails();
            item.setComments("Comment");
            item.setFeedback_reply(reply);
            feedback.add(item);
        }
        FeedbackAdapter feedbackAdapter = new FeedbackAdapter(main, feedback);
        // A single holder is bound twice, so the second bind must undo what the first one did.
        FeedbackAdapter.ViewHolder row = feedbackAdapter.createViewHolder(parent, 0);
        feedbackAdapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.txt_admin_replay).getVisibility());
        feedbackAdapter.bindViewHolder(row, 1);
        // The second item has a null reply, so both reply views must be hidden even though the
        // first bind made the reply visible.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.txt_admin_replay).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.txtreplay).getVisibility());

        ArrayList<YoutubeVideo> videos = new ArrayList<>();
        for (String id : new String[]{null, "vid0000001"}) {
            YoutubeVideo video = new YoutubeVideo();
            video.setVideoID(id);
            video.setVideoTitle("Drive quick start");
            // An empty image URL keeps the bind from depending on a real picture.
            video.setVideoImgURL("");
            videos.add(video);
        }
        VideoAdapter videoAdapter = new VideoAdapter(videos, main, position -> { });
        RecyclerView.ViewHolder videoRow = videoAdapter.createViewHolder(parent, 0);
        videoAdapter.bindViewHolder(videoRow, 0);
        // The first video has a null id, so its container is hidden; binding the same holder to
        // the second video must show it again.
        assertEquals(View.GONE, videoRow.itemView.findViewById(R.id.rl_container).getVisibility());
        videoAdapter.bindViewHolder(videoRow, 1);
        assertEquals(View.VISIBLE, videoRow.itemView.findViewById(R.id.rl_container).getVisibility());
    }

    // 25
    @Test
    public void notificationsAreListedAndTheEventLinkOpens() {
        MainActivity main = open(app, 1, R.id.nav_notifications);
        // The notifications entry starts a new activity rather than swapping a fragment, so the
        // test builds that activity from the recorded intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        TestSupport.await(() -> screen(list).contains("New 5.5 kW drive added to the catalogue."));
        assertTrue(screen(list).contains("Meet us at the drives and automation expo, hall 4, stand 12."));

        RecyclerView rows = list.findViewById(R.id.recyclerview);
        View first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.link_button_id);
        View second = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.link_button_id);
        // Only the first notification has a link, and the second row's link button stays hidden.
        assertEquals(View.GONE, second.getVisibility());
        TestSupport.click(first);
        Intent link = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/events/drives-expo", link.getDataString());
    }

    // 29
    @Test
    public void subscribeDialogOpensTheNewsletterPageFilledForTheUser() throws Exception {
        MainActivity main = open(app, 1, R.id.nav_subscribe);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // "No" closes the dialog and starts nothing; the drawer entry is then chosen again to get
        // a fresh dialog.
        TestSupport.click(dialog.findViewById(R.id.btn_no));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_subscribe, 0);
        dialog = ShadowDialog.getLatestDialog();
        TestSupport.click(dialog.findViewById(R.id.btn_yes));
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(subscribeWebviewActivity.class.getName(), next.getComponent().getClassName());

        subscribeWebviewActivity page = Robolectric.buildActivity(subscribeWebviewActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.webview_data);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.newsletter-host.example/newsletter/subscribe"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Robolectric does not load pages, so the test calls onPageFinished itself to trigger the
        // form-filling script.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // Each value is expected as a quoted JavaScript string from JSONObject.quote, so names
        // containing quotes or backslashes are escaped rather than breaking the script.
        assertTrue(script, script.contains("getElementById('FullName').value = " + JSONObject.quote("Asha Rao")));
        assertTrue(script, script.contains("getElementById('CompanyName').value = " + JSONObject.quote("Rao Engineering")));
        assertTrue(script, script.contains("getElementById('EmailId').value = " + JSONObject.quote("asha@example.com")));
    }

    // 30
    @Test
    public void rateAppSendsTheReviewAndOpensTheStore() {
        MainActivity main = open(app, 1, R.id.nav_rate_app);
        TestSupport.click(shown(main).getView().findViewById(R.id.share_app));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        // Five stars is at or above the store threshold, so the positive button opens the store
        // page and also sends the rating.
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id="));
        // The rating goes to the server in the background, so the test waits until the server has
        // stored 5 for user 1 and then for the thanks toast.
        TestSupport.await(() -> server.stars(1) == 5);
        TestSupport.await(() -> "Thank you for rating us 5 stars".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Rated once: the button does not ask again.
        TestSupport.click(shown(main).getView().findViewById(R.id.share_app));
        // The latest dialog is still the old one, which shows that a second tap after rating opens
        // no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    // 31
    @Test
    public void shareAppOffersTheStoreLink() {
        MainActivity main = open(app, 1, R.id.nav_share);
        TestSupport.click(shown(main).getView().findViewById(R.id.share_app));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent, and the store link is read from its
        // plain-text extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.jalbeno.drivesNautomation"));
    }

    // 32
    @Test
    public void aboutUsShowsTheAboutPage() throws Exception {
        MainActivity main = open(app, 1, R.id.nav_about_us);
        assertTrue(shown(main) instanceof AboutUs);
        assertEquals("About Us", String.valueOf(main.getTitle()));
        WebView web = shown(main).getView().findViewById(R.id.about_us);
        assertEquals("file:///android_asset/about_us.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset throws if about_us.html is missing, so this line proves the loaded URL
        // points at a real file.
        app.getAssets().open("about_us.html").close();
    }

    // 33
    @Test
    public void downloadsShowsItsPage() {
        MainActivity main = open(app, 1, R.id.nav_downloads);
        assertTrue(shown(main) instanceof DownloadFragment);
        // Only the fragment's own view is read here, so text from the toolbar or drawer cannot
        // make the check pass.
        String text = TestSupport.screenText(shown(main).getView());
        assertTrue(text, text.contains("Downloads") && text.contains("Catalogues and manuals will be listed here."));
    }

    @Test
    public void appRatingDialogSplitsAtTheThreshold() {
        // The home screen is only used as a host for AppRatingDialog, which is built directly with
        // a support address.
        MainActivity host = open(app, 1, R.id.nav_home);
        List<Integer> submitted = new ArrayList<>();

        // Below the threshold (4): a feedback e-mail to the support address, no store.
        new AppRatingDialog(host, "support@example.com").setRatingListener(submitted::add).trackLaunch(1);
        // Three stars is below the threshold of 4, so the dialog sends an e-mail chooser to the
        // support address, and the null that follows shows no store intent was started.
        rate(3);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The listener has added 3 to submitted at this point; the "Not Now" dialog below has no
        // listener, so it adds nothing.
        assertNull(shadowOf(host).getNextStartedActivity());

        // "Not Now" opens nothing and does not stop the next ask.
        host.getSharedPreferences(host.getPackageName(), 0).edit().clear().commit();
        new AppRatingDialog(host, "support@example.com").trackLaunch(1);
        TestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        assertNull(shadowOf(host).getNextStartedActivity());

        // At the threshold: the store.
        new AppRatingDialog(host, "support@example.com").setRatingListener(submitted::add).trackLaunch(1);
        rate(4);
        assertTrue(shadowOf(host).getNextStartedActivity().getDataString().startsWith("market://"));
        // Only the two submitted ratings are recorded, in order: 3 from the e-mail path and 4 from
        // the store path.
        assertEquals(List.of(3, 4), submitted);
    }

    /**
     * Sets the stars on the latest dialog and presses its positive button; it fails first if no
     * rating dialog is showing.
     */
    private static void rate(int stars) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void endlessScrollLoadsNearTheEndOncePerLoadAndResets() {
        // The two cells feed the overridden layout manager, so each scroll step can set the item
        // count and last visible position without a real list.
        int[] state = {0, 0}; // item count, last visible position
        List<String> loads = new ArrayList<>();
        android.support.v7.widget.LinearLayoutManager layout =
                new android.support.v7.widget.LinearLayoutManager(app) {
                    @Override
                    public int getItemCount() {
                        return state[0];
                    }

                    @Override
                    public int findLastVisibleItemPosition() {
                        return state[1];
                    }
                };
        // onLoadMore records "page/total" so the expected strings show both which page was asked
        // for and the item count at that moment.
        EndlessScrollListener listener = new EndlessScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loads.add(page + "/" + totalItemsCount);
            }
        };
        // With 20 items, position 15 loads nothing and 16 loads page 1. Position 19 adds nothing
        // while that load is pending. Growing to 40 at position 36 ends it and loads page 2.
        // Dropping to 0 resets the state, so 10 items at position 9 loads page 1 again.
        int[][] scrolls = {{20, 5}, {20, 15}, {20, 16}, {20, 19}, {40, 36}, {0, 0}, {10, 9}};
        String[] expected = {"", "", "1/20", "1/20", "1/20 2/40", "1/20 2/40", "1/20 2/40 1/10"};
        for (int i = 0; i < scrolls.length; i++) {
            state[0] = scrolls[i][0];
            state[1] = scrolls[i][1];
            // The listener is given a null RecyclerView and a downward scroll of 10; all of its
            // input comes from the stubbed layout manager.
            listener.onScrolled(null, 0, 10);
            assertEquals("after scroll " + i, expected[i], String.join(" ", loads));
        }
    }

    @Test
    public void base64EncoderMatchesStandardBase64() {
        // A null input returns null rather than throwing.
        assertNull(Base64Encoder.encode(null));
        byte[] bytes = {(byte) 0xff, 0, (byte) 0x80, 'M', 'a', 'n', (byte) 0xfb, (byte) 0xef};
        // Every prefix length from 0 to 8 is tried, which covers the empty array and all three
        // padding cases of length mod 3, each checked against java.util.Base64.
        for (int n = 0; n <= bytes.length; n++) {
            byte[] d = java.util.Arrays.copyOf(bytes, n);
            assertEquals("length " + n, Base64.getEncoder().encodeToString(d), Base64Encoder.encode(d));
        }
    }

    @Test
    public void dateFormatsGivesYearMonthDayWithSlashes() {
        Calendar calendar = Calendar.getInstance();
        // The times just before and just after midnight check that the hour never moves the date,
        // and the single-digit month and day check zero padding.
        calendar.set(2024, Calendar.MARCH, 5, 23, 59);
        assertEquals("2024/03/05", DateFormats.formatDate(calendar));
        calendar.set(1999, Calendar.DECEMBER, 31, 0, 1);
        assertEquals("1999/12/31", DateFormats.formatDate(calendar));
    }
}
