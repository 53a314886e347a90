/*
 * Walks the guideline, preventive-maintenance, solutions and troubleshooting screens as a
 * signed-in user would, starting from MainActivity's home tiles and the disclaimer fragment most
 * of them show first. Each screen is built from the Intent its predecessor started, through
 * next(), and rows are found by their visible text, so the tests follow the server's titles rather
 * than positions. The checklist tests step through Yes, No and Previous, check each step with
 * assertStep, and read back the troubleshooting log the server received to confirm what was sent.
 * server and main are set up again before every test and shared by the helpers.
 */
package com.jalbeno.drivesNautomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalbeno.drivesNautomation.Activity.CheckListActivity;
import com.jalbeno.drivesNautomation.Activity.GuideLineDetailActivity;
import com.jalbeno.drivesNautomation.Activity.ImageFullscreenActivity;
import com.jalbeno.drivesNautomation.Activity.InstallationGuideLineListingActivity;
import com.jalbeno.drivesNautomation.Activity.MainActivity;
import com.jalbeno.drivesNautomation.Activity.PreventiveGuideLineListingActivity;
import com.jalbeno.drivesNautomation.Activity.SolutionDetailActivity;
import com.jalbeno.drivesNautomation.Activity.TroubleShootActivity;
import com.jalbeno.drivesNautomation.Activity.TroubleShootStepFirstActivity;
import com.jalbeno.drivesNautomation.fragment.ConfirmElectricalFragment;
import com.jalbeno.drivesNautomation.fragment.ConfirmPreventiveFragment;
import com.jalbeno.drivesNautomation.fragment.ConfirmationTroubleShootFragment;
import com.jalbeno.drivesNautomation.fragment.ElectricalInstallationFragment;
import com.jalbeno.drivesNautomation.fragment.PreventiveMaintenanceFragment;
import com.jalbeno.drivesNautomation.fragment.SolutionsFragment;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.notification.StatusPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 18-21: guidelines, preventive maintenance, solutions, troubleshooting; then the checklist walk and guideline list rules. */
@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {
    /**
     * Kept to read its base URL and the troubleshooting logs it has received.
     */
    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The stored user carries an e-mail so the mailed log can be checked for it later; status
        // and user are written before MainActivity is built so they are in place when it is
        // created.
        server = TestSupport.server();
        JalbeNoApplication app = (JalbeNoApplication) RuntimeEnvironment.getApplication();
        new StatusPreferences(app).setStatus("3");
        User user = new User();
        user.setUserId(1);
        user.setUserName("Asha");
        user.setUserEmailId("asha@example.com");
        user.setUserMobile("9800000001");
        app.getPrefs().putObject("user", user);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void job18_electricalInstallationGuidelinesDetailAndDosAndDonts() {
        // Mounting is a header: tapping it opens its rows, and tapping Clearances under it starts
        // the detail.
        InstallationGuideLineListingActivity listing = installationListing();
        assertEquals("Drive installation", listing.getTitle().toString());
        tap(listing, "Mounting");
        tap(listing, "Clearances");
        GuideLineDetailActivity detail = next(listing, GuideLineDetailActivity.class);
        assertEquals("Clearances", detail.getTitle().toString());
        assertTrue(page(detail).contains("Leave at least 100 mm above and below the drive"));

        // The listing's header image opens full screen with the server's image URL.
        TestSupport.click(listing.findViewById(R.id.item_header_linear));
        ImageFullscreenActivity image = next(listing, ImageFullscreenActivity.class);
        assertEquals(server.baseUrl() + "images/guide.png", image.getIntent().getStringExtra("image"));
        // No toast appeared anywhere along the walk.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job19_preventiveMaintenanceGuidelines() {
        // Tile, then the disclaimer, then the fragment listing maintenance categories.
        TestSupport.click(main.findViewById(R.id.ll_preventive_container));
        confirm(ConfirmPreventiveFragment.class);
        Fragment list = shown(PreventiveMaintenanceFragment.class);
        tap(list.getView(), "Motor maintenance");
        PreventiveGuideLineListingActivity listing = next(main, PreventiveGuideLineListingActivity.class);
        assertEquals("Motor maintenance", listing.getTitle().toString());
        tap(listing, "Insulation");
        // Opening the Insulation header leaves three rows in the list.
        assertEquals(3, listing.<RecyclerView>findViewById(R.id.recyclerview).getAdapter().getItemCount());
        tap(listing, "Insulation test");
        GuideLineDetailActivity detail = next(listing, GuideLineDetailActivity.class);
        assertEquals("Insulation test", detail.getTitle().toString());
        assertTrue(page(detail).contains("500 V megger"));
    }

    @Test
    public void job20_solutionsOpenTheirDetail() {
        // Solutions show no disclaimer; the tile opens the list directly.
        TestSupport.click(main.findViewById(R.id.ll_solution_container));
        Fragment solutions = shown(SolutionsFragment.class);
        tap(solutions.getView(), "HVAC");
        SolutionDetailActivity detail = next(main, SolutionDetailActivity.class);
        assertEquals("HVAC", detail.getTitle().toString());
        assertTrue(page(detail).contains("Fans run at the speed the building needs"));
    }

    @Test
    public void job21_troubleshootingListTitlesAndChecklistWalk() {
        TroubleShootStepFirstActivity titles = troubleshootTitles("Induction Motor");
        // For a motor the titles screen hides its header layout; the drive path in the next test
        // shows it.
        assertEquals(View.GONE, titles.findViewById(R.id.HeaderLayout).getVisibility());
        assertTrue(TestSupport.screenText(titles.findViewById(R.id.recyclerview)).contains("Abnormal noise or vibration"));
        tap(titles, "Motor overheats");
        CheckListActivity walk = next(titles, CheckListActivity.class);
        assertEquals("Motor overheats", walk.<TextView>findViewById(R.id.cause).getText().toString());
        assertStep(walk, "Is the motor current above its rated value?", true);
        assertEquals(View.GONE, walk.findViewById(R.id.prev_btn).getVisibility());

        // The info button opens a dialog with the step's hint and safety norm; OK closes it.
        TestSupport.click(walk.findViewById(R.id.btn_info));
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("Rated current is on the name plate.", ((TextView) info.findViewById(R.id.other_hint_text)).getText().toString());
        assertTrue(((TextView) info.findViewById(R.id.safety_norm_text)).getText().toString().startsWith("Use a clamp meter"));
        TestSupport.click(info.findViewById(R.id.ok_btn));
        assertFalse(info.isShowing());

        TestSupport.click(walk.findViewById(R.id.yes_btn));
        assertStep(walk, "Is the driven load jammed or overloaded?", true);
        // This step has no info, so its button is hidden.
        assertEquals(View.GONE, walk.findViewById(R.id.btn_info).getVisibility());
        // Previous goes back one step and hides itself again on the first.
        TestSupport.click(walk.findViewById(R.id.prev_btn));
        assertStep(walk, "Is the motor current above its rated value?", true);
        assertEquals(View.GONE, walk.findViewById(R.id.prev_btn).getVisibility());
        TestSupport.click(walk.findViewById(R.id.no_btn));
        assertStep(walk, "Is the cooling fan running and the fan cover clean?", true);
        // The fan step shows an error image.
        assertEquals(View.VISIBLE, walk.findViewById(R.id.error_image_layout).getVisibility());
        TestSupport.click(walk.findViewById(R.id.yes_btn));
        // Yes on this step raises no new dialog: the latest one is still the info dialog.
        assertSame(info, ShadowDialog.getLatestDialog());
        TestSupport.click(walk.findViewById(R.id.yes_btn));
        assertStep(walk, "Bearings or windings may be failing.", false);

        // Reaching a final step opens a new care dialog.
        Dialog care = ShadowDialog.getLatestDialog();
        assertTrue(care != info && care.isShowing());
        // Without CALL_PHONE granted, the mobile option asks for it with request code 120; once
        // granted and the result delivered, the call starts.
        TestSupport.click(care.findViewById(R.id.mobile));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(walk).getNextStartedActivity().getAction());
        assertEquals(120, shadowOf(walk).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        walk.onRequestPermissionsResult(120, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(walk).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:09100000000", call.getDataString());

        // The count before sending, so the new log is the one at that index.
        int sent = server.troubleshootLogs().size();
        TestSupport.click(care.findViewById(R.id.email));
        TestSupport.await(walk::isFinishing);
        assertEquals("Your troubleshooting log has been e-mailed to our service team", ShadowToast.getTextOfLatestToast());
        JsonObject log = new JsonParser().parse(server.troubleshootLogs().get(sent)).getAsJsonObject();
        assertEquals("Motor overheats", log.get("topicName").getAsString());
        assertEquals("Induction Motor", log.get("productName").getAsString());
        assertEquals("asha@example.com", log.get("emailId").getAsString());
        // Every answer is logged in order, with Previous recorded as BACK, and the first entry
        // keeps the first step's question.
        JsonArray history = log.getAsJsonArray("logHistory");
        StringBuilder actions = new StringBuilder();
        for (int i = 0; i < history.size(); i++) actions.append(history.get(i).getAsJsonObject().get("action").getAsString()).append(' ');
        assertEquals("YES BACK NO YES YES ", actions.toString());
        assertEquals("Is the motor current above its rated value?", history.get(0).getAsJsonObject().get("issue").getAsString());
    }

    @Test
    public void troubleshootingDriveDisplayQuestionRoutesToCausesThenOnToItsTitles() {
        TestSupport.click(main.findViewById(R.id.ll_troubleshoot_container));
        confirm(ConfirmationTroubleShootFragment.class);
        TroubleShootActivity list = next(main, TroubleShootActivity.class);
        tap(list, "AC Drive");
        // Choosing AC Drive asks a question; its negative button leads to the display cause.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.click(question.getButton(AlertDialog.BUTTON_NEGATIVE));
        CheckListActivity walk = next(list, CheckListActivity.class);
        assertEquals("Display does not switch on", walk.<TextView>findViewById(R.id.cause).getText().toString());
        assertStep(walk, "Is mains supply present at input terminals R, S, T?", true);
        // Yes on this step ends the walk and opens the drive's titles, with its header shown and
        // without the display topic.
        TestSupport.click(walk.findViewById(R.id.yes_btn));
        assertTrue(walk.isFinishing());
        TroubleShootStepFirstActivity titles = next(walk, TroubleShootStepFirstActivity.class);
        assertEquals("F5 & Motor", titles.getTitle().toString());
        assertEquals(View.VISIBLE, titles.findViewById(R.id.HeaderLayout).getVisibility());
        String shown = TestSupport.screenText(titles.findViewById(R.id.recyclerview));
        assertTrue(shown.contains("Drive trips on over current") && shown.contains("Motor does not run"));
        assertFalse(shown.contains("Display does not switch on"));

        // Answered "No", the walk ends at its care dialog, whose e-mailed log names the product.
        CheckListActivity again = Robolectric.buildActivity(CheckListActivity.class, walk.getIntent()).setup().get();
        TestSupport.click(again.findViewById(R.id.no_btn));
        // The count before sending, so the new log is at that index.
        int sent = server.troubleshootLogs().size();
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.email));
        TestSupport.await(again::isFinishing);
        JsonObject log = new JsonParser().parse(server.troubleshootLogs().get(sent)).getAsJsonObject();
        assertEquals("AC Drive", log.get("productName").getAsString());
    }

    @Test
    public void checklistBackReturnsToTheStepBeforeAndCloseEndsTheWalk() {
        CheckListActivity walk = checklist("Motor overheats");
        TestSupport.click(walk.findViewById(R.id.no_btn));
        assertStep(walk, "Is the cooling fan running and the fan cover clean?", true);
        TestSupport.click(walk.findViewById(R.id.no_btn));
        // No, No reaches a final step that offers Close instead of Yes/No, and this one raises no
        // care dialog.
        assertStep(walk, "Clean the fan cover and air path; replace a broken fan.", false);
        assertEquals("Close", walk.<Button>findViewById(R.id.no_btn).getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // Previous works from a final step too.
        TestSupport.click(walk.findViewById(R.id.prev_btn));
        assertStep(walk, "Is the cooling fan running and the fan cover clean?", true);
        assertEquals(View.VISIBLE, walk.findViewById(R.id.prev_btn).getVisibility());
        TestSupport.click(walk.findViewById(R.id.prev_btn));
        assertStep(walk, "Is the motor current above its rated value?", true);
        assertEquals(View.GONE, walk.findViewById(R.id.prev_btn).getVisibility());

        // Yes, Yes reaches another final step; the walk stays open until Close is pressed.
        TestSupport.click(walk.findViewById(R.id.yes_btn));
        TestSupport.click(walk.findViewById(R.id.yes_btn));
        assertStep(walk, "Free the load or reduce it to the rated value.", false);
        assertFalse(walk.isFinishing());
        TestSupport.click(walk.findViewById(R.id.no_btn));
        assertTrue(walk.isFinishing());
    }

    @Test
    public void careDialogOpensOnAFinalStepAndCallsTheLandline() {
        CheckListActivity walk = checklist("Abnormal noise or vibration");
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        TestSupport.click(walk.findViewById(R.id.yes_btn));
        assertStep(walk, "Bearings may be worn. Contact our service line.", false);
        Dialog care = ShadowDialog.getLatestDialog();
        assertTrue(care.isShowing());
        // Granted beforehand, so the landline option calls at once without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TestSupport.click(care.findViewById(R.id.landline));
        Intent call = shadowOf(walk).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02200000000", call.getDataString());
        // OK closes the care dialog but leaves the walk open.
        TestSupport.click(care.findViewById(R.id.ok_btn));
        assertFalse(care.isShowing());
        assertFalse(walk.isFinishing());
    }

    /** A list that can't be fetched, or a log mail the server answers with an HTTP error, ends on the retry view. */
    @Test
    public void troubleshootingFailuresOfferARetry() {
        TestSupport.click(main.findViewById(R.id.ll_troubleshoot_container));
        confirm(ConfirmationTroubleShootFragment.class);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Built with the API pointed at an address where the list can't be fetched, the screen
        // must end on its Try Again view.
        TroubleShootActivity down = TestSupport.withApiAt("http://127.0.0.1:1/",
                () -> Robolectric.buildActivity(TroubleShootActivity.class, intent).setup().get());
        TestSupport.await(() -> TestSupport.screenText(down.findViewById(R.id.progressActivity)).contains("Try Again"));

        // The same Intent, built normally, loads the list.
        TroubleShootActivity list = Robolectric.buildActivity(TroubleShootActivity.class, intent).setup().get();
        tap(list, "Induction Motor");
        TroubleShootStepFirstActivity titles = next(list, TroubleShootStepFirstActivity.class);
        tap(titles, "Abnormal noise or vibration");
        Intent walkIntent = shadowOf(titles).getNextStartedActivity();
        // Only the walk is built against the down/ path, where the log mail gets an HTTP error; it
        // must show Try Again and stay open.
        CheckListActivity walk = TestSupport.withApiAt(server.baseUrl() + "down/",
                () -> Robolectric.buildActivity(CheckListActivity.class, walkIntent).setup().get());
        TestSupport.click(walk.findViewById(R.id.yes_btn));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.email));
        TestSupport.await(() -> TestSupport.screenText(walk.findViewById(R.id.progressActivity)).contains("Try Again"));
        assertFalse(walk.isFinishing());
    }

    @Test
    public void guidelineHeadersOpenTheirOwnRowsAndOnlyOneStaysOpen() {
        InstallationGuideLineListingActivity listing = installationListing();
        RecyclerView list = listing.findViewById(R.id.recyclerview);
        // Only the two headers show at first, and a header row reports view type 1000.
        assertEquals("Mounting\nPower wiring\n", rows(list));
        assertEquals(1000, list.getAdapter().getItemViewType(0));
        tap(listing, "Mounting");
        // Opening Mounting inserts its two rows beneath it, which report view type 1001.
        assertEquals("Mounting\nClearances\nEnclosure\nPower wiring\n", rows(list));
        assertEquals(1001, list.getAdapter().getItemViewType(1));
        // Opening Power wiring closes Mounting; tapping it again closes it, leaving the headers
        // only.
        tap(listing, "Power wiring");
        assertEquals("Mounting\nPower wiring\nCable sizing\nEarthing\n", rows(list));
        tap(listing, "Power wiring");
        assertEquals("Mounting\nPower wiring\n", rows(list));
    }

    // ---- the way in, as a user goes ----

    private InstallationGuideLineListingActivity installationListing() {
        TestSupport.click(main.findViewById(R.id.ll_installation_container));
        confirm(ConfirmElectricalFragment.class);
        Fragment categories = shown(ElectricalInstallationFragment.class);
        tap(categories.getView(), "Drive installation");
        InstallationGuideLineListingActivity listing = next(main, InstallationGuideLineListingActivity.class);
        // Returns only once the headers are on screen.
        TestSupport.await(() -> rows(listing.findViewById(R.id.recyclerview)).contains("Mounting"));
        return listing;
    }

    private TroubleShootStepFirstActivity troubleshootTitles(String product) {
        TestSupport.click(main.findViewById(R.id.ll_troubleshoot_container));
        confirm(ConfirmationTroubleShootFragment.class);
        TroubleShootActivity list = next(main, TroubleShootActivity.class);
        tap(list, product);
        return next(list, TroubleShootStepFirstActivity.class);
    }

    private CheckListActivity checklist(String topic) {
        // Always goes through the Induction Motor titles.
        TroubleShootStepFirstActivity titles = troubleshootTitles("Induction Motor");
        tap(titles, topic);
        return next(titles, CheckListActivity.class);
    }

    /** The disclaimer: start does nothing until the box is ticked, then moves on. */
    private void confirm(Class<? extends Fragment> type) {
        // shown() asserts the fragment type; tapping the disabled start must neither change the
        // fragment nor start an activity.
        Fragment confirm = shown(type);
        View start = confirm.getView().findViewById(R.id.start_troubleshoot);
        assertFalse(start.isEnabled());
        TestSupport.click(start);
        // peekNextStartedActivity does not consume the Intent, so next() still sees the one the
        // final start triggers.
        assertTrue(type.isInstance(shown(Fragment.class)) && shadowOf(main).peekNextStartedActivity() == null);
        TestSupport.click(confirm.getView().<CheckBox>findViewById(R.id.disclaimer_checkbox));
        assertTrue(start.isEnabled());
        TestSupport.click(start);
    }

    private <T extends Fragment> T shown(Class<T> type) {
        // The assertion message is the fragment's toString, or null if none is shown.
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertTrue(String.valueOf(f), type.isInstance(f));
        return type.cast(f);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the started Intent and builds that activity through setup().
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Waits for a row showing text, then taps the view that takes the row's clicks. */
    private static void tap(View root, String text) {
        View[] found = new View[1];
        // The one-element array lets the lambda hand out the view it found; the wait repeats until
        // the text appears.
        TestSupport.await(() -> (found[0] = find(root, text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        TestSupport.click(v);
    }

    private static View find(View view, String text) {
        // Depth first in child order; subtrees not VISIBLE are skipped, so a collapsed row's text
        // is not found, and the whole text must match exactly.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static String rows(RecyclerView list) {
        // Strips a leading word-and-colon prefix from every line of screenText, e.g. Label:
        // Mounting becomes Mounting, leaving one row title per line.
        return TestSupport.screenText(list).replaceAll("(?m)^\\w+: ", "");
    }

    private static String page(Activity activity) {
        // The HTML last loaded into the description WebView.
        return shadowOf(activity.<WebView>findViewById(R.id.description)).getLastLoadDataWithBaseURL().data;
    }

    /** The step the walk shows, and whether it still asks Yes/No (else one Close button is left). */
    private static void assertStep(CheckListActivity walk, String title, boolean asks) {
        assertTrue(shadowOf(walk.<WebView>findViewById(R.id.webview_data)).getLastLoadDataWithBaseURL().data.contains(title));
        // When the step asks, Yes is visible and the other button reads No; otherwise Yes is gone
        // and it reads Close.
        assertEquals(asks ? View.VISIBLE : View.GONE, walk.findViewById(R.id.yes_btn).getVisibility());
        assertEquals(asks ? "No" : "Close", walk.<Button>findViewById(R.id.no_btn).getText().toString());
    }
}
