/*
 * Drives the app's account screens under Robolectric against a stub HTTP server from TestSupport.
 * Each test builds activities, types into fields and clicks. Because server replies arrive
 * asynchronously, it waits with TestSupport.await. It then checks toasts, field errors, the next
 * started intent, the stored status, and the user kept under "user" in the app preferences. New
 * e-mails keep each registration distinct.
 */
package com.jalbeno.drivesNautomation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.jalbeno.drivesNautomation.Activity.ChangePasswordActivity;
import com.jalbeno.drivesNautomation.Activity.DisclaimerActivity;
import com.jalbeno.drivesNautomation.Activity.EditProfileActivity;
import com.jalbeno.drivesNautomation.Activity.ForgotPassword;
import com.jalbeno.drivesNautomation.Activity.LoginActivity;
import com.jalbeno.drivesNautomation.Activity.MainActivity;
import com.jalbeno.drivesNautomation.Activity.PrivacyPolicy;
import com.jalbeno.drivesNautomation.Activity.RegisterActivity;
import com.jalbeno.drivesNautomation.Activity.VerifyOtpActivity;
import com.jalbeno.drivesNautomation.fragment.MainFragment;
import com.jalbeno.drivesNautomation.fragment.MyProfile;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.notification.StatusPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import stubserver.StubServer;

/** Jobs 1-9 (register, OTP, login, forgot/change password, edit profile, my profile, disclaimer, privacy policy) and their rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Bumped on every call, so two e-mails made in the same nanosecond still differ.
     */
    private static int count;
    private JalbeNoApplication app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // This server answers the app's requests, and tests also read issued OTPs and the image
        // base URL from it.
        server = TestSupport.server();
        app = (JalbeNoApplication) RuntimeEnvironment.getApplication();
    }

    private static String newEmail() {
        return "user" + System.nanoTime() + "_" + (++count) + "@example.com";
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static CharSequence error(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getError();
    }

    /** The next screen started since the last call (Robolectric keeps one list for the whole app). */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void drain() {
        // Empties the started-activity queue so the next call to next() sees only what the
        // following step starts. For example, register leaves its VerifyOtp intent queued.
        while (next() != null) { }
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void awaitToast(String text) {
        // Polls until the newest toast has exactly this text, because the server reply comes
        // later.
        TestSupport.await(() -> text.equals(toast()));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, so the layout and listeners exist before any
        // typing.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares only the target class name, not extras or flags.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Taps the date field and sets the date in the picker it opens, as a user does. */
    private static DatePickerDialog pickDate(Activity screen, int year, int month, int day) {
        TestSupport.click(screen.findViewById(R.id.dob));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in DatePickerDialog, so (1990, 4, 12) is shown and stored as
        // 1990/05/12.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date-set callback run on the main looper before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * Fills every field. country is an index into the picker's list: 2 gives GB, as job1 checks,
     * and whether the mobile number is valid depends on which country is chosen.
     */
    private static RegisterActivity fillRegister(String email, int country, String mobile) {
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(form, R.id.name, "Ravi Kumar");
        type(form, R.id.email_id, email);
        type(form, R.id.password, "secret12");
        ((CountryCodePicker) form.findViewById(R.id.ccp)).setSelection(country);
        type(form, R.id.mobileno, mobile);
        pickDate(form, 1990, 4, 12);
        type(form, R.id.companyName, "Kumar Motors");
        type(form, R.id.city, "Nashik");
        return form;
    }

    /** Registers a new account on the register screen (picker on GB) and returns the stored user. */
    private User register(String email) {
        RegisterActivity form = fillRegister(email, 2, "7700900123");
        // The register button stays disabled until the disclaimer box is ticked.
        TestSupport.click(form.findViewById(R.id.disclaimer_checkbox));
        TestSupport.click(form.findViewById(R.id.register));
        // Peeks instead of consuming, so the started VerifyOtp intent stays queued for the caller
        // to check or drain.
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return app.getPrefs().getObject("user", User.class);
    }

    private ActivityController<MainActivity> home(User user) {
        // Status 3 plus a stored user makes MainActivity stay on home instead of routing to login
        // or OTP.
        new StatusPreferences(app).setStatus("3");
        app.getPrefs().putObject("user", user);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void navigate(MainActivity main, int itemId) {
        // Calls the drawer handler directly instead of opening the drawer. Idling then runs the
        // posted fragment change or screen start.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LoginActivity login(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email_id, email);
        type(login, R.id.password, password);
        // Only submits the form; callers wait for the toast, status or started screen themselves.
        TestSupport.click(login.findViewById(R.id.user_login));
        return login;
    }

    /** The screen's WebView shows the named page of the app's assets, and that page has content. */
    private void assertShowsAsset(Activity screen, String page) throws Exception {
        // Both the disclaimer and the privacy policy screens load their page into a WebView with
        // the id disclaimer.
        assertEquals("file:///android_asset/" + page, shadowOf((WebView) screen.findViewById(R.id.disclaimer)).getLastLoadedUrl());
        try (InputStream in = app.getAssets().open(page)) {
            // Also proves the page exists in the app's assets and is not empty, not just that its
            // URL was requested.
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    private static byte[] fetch(String url) throws Exception {
        // Downloads over HTTP from the stub server so uploaded bytes can be compared.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void job1_registerStoresTheUserAndGoesToOtp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The sign-up link must start the register screen.
        TestSupport.click(login.findViewById(R.id.sign_up));
        assertOpens(RegisterActivity.class, next());

        String email = newEmail();
        RegisterActivity form = fillRegister(email, 2, "7700900123");
        // The form's disclaimer link opens the page. Its intent is consumed here so the queue
        // later holds only the VerifyOtp start.
        TestSupport.click(form.findViewById(R.id.disclaimer));
        assertShowsAsset(open(DisclaimerActivity.class, next()), "disclaimer.html");
        TestSupport.click(form.findViewById(R.id.disclaimer_checkbox));
        TestSupport.click(form.findViewById(R.id.register));
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals("Registration Successful", toast());
        assertEquals("2", new StatusPreferences(app).getStatus());
        assertOpens(VerifyOtpActivity.class, next());
        User user = app.getPrefs().getObject("user", User.class);
        assertEquals(email, user.getUserEmailId());
        // Picker index 2 is stored as GB, and the month picked as 4 is stored as 05.
        assertEquals("GB", user.getCountryCode());
        assertEquals("1990/05/12", user.getUserDob());
        assertEquals("Nashik", user.getCityName());
        assertTrue(user.getUserId() > 2);
        // The server has issued a four-digit OTP for the new user's id.
        assertTrue(server.otp(user.getUserId()).matches("\\d{4}"));
    }

    @Test
    public void job2_verifyOtpWithWrongThenResentOtp() {
        User user = register(newEmail());
        // Removes the VerifyOtp intent that register left, so the final assertOpens sees
        // MainActivity.
        drain();
        VerifyOtpActivity screen = open(VerifyOtpActivity.class, null);
        // The message appears only after the OTP request returns.
        TestSupport.await(() -> text(screen, R.id.txtmessage).length() > 0);
        assertEquals("OTP sent to your mobile number", text(screen, R.id.txtmessage));

        View resend = screen.findViewById(R.id.resend_otp);
        TestSupport.click(resend);
        // Right after opening, a resend is refused while the countdown runs.
        assertEquals("Please wait before asking for a new OTP", toast());
        // Advancing the looper clock by 61 seconds lets the countdown finish and clear its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("", text(screen, R.id.start_timer));

        type(screen, R.id.et_otp, "0000");
        TestSupport.click(screen.findViewById(R.id.btn_verify));
        awaitToast("Invalid OTP");
        // A wrong code leaves the account pending.
        assertEquals("2", new StatusPreferences(app).getStatus());
        TestSupport.click(resend);
        // After a resend the button is dimmed again while a new countdown runs.
        TestSupport.await(() -> resend.getAlpha() < 1f);

        // Reads the OTP the server holds after the resend, so the latest code is the one typed.
        type(screen, R.id.et_otp, server.otp(user.getUserId()));
        TestSupport.click(screen.findViewById(R.id.btn_verify));
        awaitToast("OTP verified successfully");
        assertEquals("3", new StatusPreferences(app).getStatus());
        assertOpens(MainActivity.class, next());
        assertTrue(screen.isFinishing());
        // The server discards the OTP once it has been verified.
        assertNull(server.otp(user.getUserId()));
    }

    @Test
    public void job3_loginWithRightPasswordReachesHome() {
        // Logs into an account the server already holds. The stored city confirms that the
        // server's user record was saved locally.
        LoginActivity login = login("asha@example.com", "asha1234");
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("Login successful", toast());
        assertOpens(MainActivity.class, next());
        assertTrue(login.isFinishing());
        assertEquals("3", new StatusPreferences(app).getStatus());
        assertEquals("Pune", app.getPrefs().getObject("user", User.class).getCityName());
    }

    @Test
    public void job4_forgotPasswordShowsServerAnswerAndClosesOnSuccess() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(login.findViewById(R.id.forgot_password));
        ForgotPassword screen = open(ForgotPassword.class, next());

        type(screen, R.id.email_id, "nobody@example.com");
        TestSupport.click(screen.findViewById(R.id.submit));
        awaitToast("No account is registered with this e-mail");
        // A failed lookup keeps the screen open so the address can be corrected.
        assertFalse(screen.isFinishing());

        type(screen, R.id.email_id, "asha@example.com");
        TestSupport.click(screen.findViewById(R.id.submit));
        awaitToast("A new password has been sent to asha@example.com");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void job5_changePasswordThenLoginWithTheNewOne() {
        String email = newEmail();
        User user = register(email);
        drain();
        // The change-password screen reads the user id as a String extra.
        Intent intent = new Intent(app, ChangePasswordActivity.class).putExtra("userId", String.valueOf(user.getUserId()));
        ChangePasswordActivity screen = open(ChangePasswordActivity.class, intent);
        type(screen, R.id.old_password, "secret12");
        type(screen, R.id.new_password, "newpass99");
        type(screen, R.id.confirm_password, "newpass98");
        TestSupport.click(screen.findViewById(R.id.change_password));
        // A mismatched confirmation is caught on the form and shown as the confirm field's error.
        assertEquals("Passwords do not match", error(screen, R.id.confirm_password).toString());

        type(screen, R.id.confirm_password, "newpass99");
        TestSupport.click(screen.findViewById(R.id.change_password));
        awaitToast("Password changed successfully");
        assertTrue(screen.isFinishing());

        // Logging in with the new password proves the server stored it.
        login(email, "newpass99");
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertOpens(MainActivity.class, next());
    }

    @Test
    public void job6_editProfileWithDateAndPictureUpdatesTheServer() throws Exception {
        String email = newEmail();
        register(email);
        drain();
        EditProfileActivity screen = open(EditProfileActivity.class, null);
        // The form is filled from the user that register stored.
        assertEquals("Ravi Kumar", text(screen, R.id.name));
        assertEquals(email, text(screen, R.id.email_id));

        DatePickerDialog picker = pickDate(screen, 1988, 6, 4);
        assertEquals("1988/07/04", text(screen, R.id.dob));
        // The picker does not allow future dates.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());

        TestSupport.click(screen.findViewById(R.id.profile_pic));
        // Item 1 of the photo chooser starts a gallery pick.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = next();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A real 40x30 PNG is served for a MediaStore uri, so the screen can decode the picked
        // image through the content resolver.
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the gallery result as if the user had chosen that image.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        type(screen, R.id.city, "Surat");
        // Save is an options-menu item, not a button.
        shadowOf(screen).clickMenuItem(R.id.action_save);
        awaitToast("Profile updated successfully");
        assertTrue(screen.isFinishing());
        // Saving finishes the screen and starts no other one.
        assertNull(next());

        User stored = app.getPrefs().getObject("user", User.class);
        assertEquals("1988/07/04", stored.getUserDob());
        assertEquals("Surat", stored.getCityName());
        // The picture is uploaded, and its URL under the server's images/ path is stored.
        assertTrue(stored.getUserImage().startsWith(server.baseUrl() + "images/"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.profile_pic)).getDrawable()).getBitmap();
        // The large and small profile views show the same bitmap object.
        assertSame(shown, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.small_profile_pic)).getDrawable()).getBitmap());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shown.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        // The uploaded bytes must equal a quality-80 JPEG of the shown bitmap, which pins the
        // upload's format and quality.
        assertArrayEquals(jpeg.toByteArray(), fetch(stored.getUserImage()));
    }

    @Test
    public void job7_myProfileShowsUserAndOpensEditAndChangePassword() {
        User user = new User();
        user.setUserId(1);
        user.setUserName("Asha Rao");
        user.setUserEmailId("asha@example.com");
        user.setUserMobile("9876543210");
        user.setUserDob("12-05-1990");
        user.setCompanyName("Rao Engineering");
        user.setCityName("Pune");
        // The user is built locally and stored, not registered. Its date is given in a different
        // format and must appear unchanged.
        ActivityController<MainActivity> controller = home(user);
        MainActivity main = controller.get();
        navigate(main, R.id.nav_my_profile);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertTrue(shown instanceof MyProfile);
        // Collects all text on the fragment's view for the contains checks.
        String screen = TestSupport.screenText(shown.getView());
        for (String value : new String[]{"Asha Rao", "asha@example.com", "9876543210", "12-05-1990", "Rao Engineering", "Pune"}) {
            assertTrue(value + " in\n" + screen, screen.contains(value));
        }

        assertTrue(shadowOf(main).clickMenuItem(R.id.action_edit_profile));
        assertOpens(EditProfileActivity.class, next());
        user.setCityName("Surat");
        app.getPrefs().putObject("user", user);
        // Pausing and resuming makes the fragment read the stored user again, so the edited city
        // shows.
        controller.pause().resume();
        assertEquals("Surat", ((TextView) shown.getView().findViewById(R.id.city)).getText().toString());

        TestSupport.click(shown.getView().findViewById(R.id.change_password));
        Intent change = next();
        assertOpens(ChangePasswordActivity.class, change);
        // The user id travels to the change-password screen as a String extra.
        assertEquals("1", change.getStringExtra("userId"));
    }

    @Test
    public void job8_disclaimerShowsItsAssetPage() throws Exception {
        DisclaimerActivity screen = open(DisclaimerActivity.class, null);
        assertShowsAsset(screen, "disclaimer.html");
        // The toolbar's up button closes the screen.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void job9_privacyPolicyFromTheDrawerShowsItsAssetPage() throws Exception {
        User user = new User();
        user.setUserId(1);
        MainActivity main = home(user).get();
        // Clears anything home started, so next() yields the privacy policy screen.
        drain();
        navigate(main, R.id.nav_privacy_policy);
        assertShowsAsset(open(PrivacyPolicy.class, next()), "privacy_policy.html");
    }

    @Test
    public void registerValidatesFieldsAndEnablesButtonWithDisclaimer() {
        // Country index 0 with a five-digit number sets up the mobile error checked below.
        RegisterActivity form = fillRegister(newEmail(), 0, "98765");
        View button = form.findViewById(R.id.register);
        // The button is disabled while the box is unticked, and alpha 0.5 shows this visually.
        assertFalse(button.isClickable());
        View checkbox = form.findViewById(R.id.disclaimer_checkbox);
        TestSupport.click(checkbox);
        assertTrue(button.isClickable());
        assertEquals(1f, button.getAlpha(), 0f);
        TestSupport.click(checkbox);
        assertFalse(button.isClickable());
        assertEquals(.5f, button.getAlpha(), 0f);

        // An empty required field keeps the button disabled even when the box is ticked.
        type(form, R.id.city, "");
        TestSupport.click(checkbox);
        assertFalse(button.isClickable());
        type(form, R.id.city, "Nashik");
        // The button state is re-evaluated on checkbox clicks, not on typing. So once the city is
        // filled, the box is unticked and then ticked again.
        TestSupport.click(checkbox);
        TestSupport.click(checkbox);
        assertTrue(button.isClickable());

        type(form, R.id.email_id, "ravi.example.com");
        type(form, R.id.password, "abc");
        // Every invalid field shows its own error at once.
        TestSupport.click(button);
        assertEquals("Enter a valid email address", error(form, R.id.email_id).toString());
        assertEquals("Enter a valid 10 digit mobile number", error(form, R.id.mobileno).toString());
        assertEquals("Enter at least 6 characters", error(form, R.id.password).toString());
        ((CountryCodePicker) form.findViewById(R.id.ccp)).setSelection(1);
        // With country index 1 the five-digit number passes, so only the mobile error clears.
        TestSupport.click(button);
        assertNull(error(form, R.id.mobileno));
        // The invalid e-mail and password still block the request: no screen starts and no status
        // is stored.
        assertNull(next());
        assertNull(new StatusPreferences(app).getStatus());
    }

    @Test
    public void loginWithEmptyCityGoesToEditProfileAfterTheAlert() {
        LoginActivity login = login("vikram@example.com", "vikram123");
        // The status is stored when the login reply succeeds, so waiting on it avoids racing the
        // server.
        TestSupport.await(() -> new StatusPreferences(app).getStatus() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please complete your profile: your city is missing.", shadowOf(alert).getMessage().toString());
        // Nothing starts until the alert is acknowledged.
        assertNull(next());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(EditProfileActivity.class, next());
        assertTrue(login.isFinishing());
        // The empty city is stored exactly as the server gave it.
        assertEquals("", app.getPrefs().getObject("user", User.class).getCityName());
    }

    @Test
    public void mainActivityRoutesByStatus() {
        // With no status, MainActivity sends the user to login.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertOpens(LoginActivity.class, next());

        new StatusPreferences(app).setStatus("2");
        MainActivity pending = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertOpens(VerifyOtpActivity.class, next());
        // A pending status routes to OTP and closes home.
        assertTrue(pending.isFinishing());

        User user = new User();
        user.setUserId(1);
        MainActivity main = home(user).get();
        assertFalse(main.isFinishing());
        // A logged-in status keeps home open and shows the main fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof MainFragment);
    }

    @Test
    public void serverRefusesWrongPasswordAndDuplicateEmail() {
        LoginActivity login = login("asha@example.com", "wrong-password");
        awaitToast("Invalid e-mail or password");
        assertFalse(login.isFinishing());
        // A refused login stores no status.
        assertNull(new StatusPreferences(app).getStatus());

        // The server refuses a registration with an e-mail already in use, leaving no status, no
        // started screen and no stored user.
        RegisterActivity form = fillRegister("asha@example.com", 0, "9876501234");
        TestSupport.click(form.findViewById(R.id.disclaimer_checkbox));
        TestSupport.click(form.findViewById(R.id.register));
        awaitToast("This e-mail is already registered");
        assertNull(new StatusPreferences(app).getStatus());
        assertNull(next());
        assertNull(app.getPrefs().getObject("user", User.class));
    }
}
