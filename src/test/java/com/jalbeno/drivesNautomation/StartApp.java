/*
 * Runs the app's start-up inside Robolectric and prints the visible text of the screen it lands
 * on. It reuses the server from TestSupport unless vendor.api.url is already given. If start.email
 * is set, it first fills in and submits the login screen and waits for one of the screen's
 * outcomes, stopping early when the login screen answers in place. Otherwise, or after a login
 * that moves on, it builds MainActivity, follows at most one activity that MainActivity starts,
 * and prints that screen's text via TestSupport.screenText.
 */
package com.jalbeno.drivesNautomation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.jalbeno.drivesNautomation.Activity.LoginActivity;
import com.jalbeno.drivesNautomation.Activity.MainActivity;

import dmax.dialog.SpotsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app the way its host does (README): builds the launcher activity, follows where it routes,
 * and prints what the screen shows. With -Dstart.email and -Dstart.password it first logs in on the
 * login screen. The API settings point at -Dvendor.api.url, or at a stand-in server started here.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Starting the server also sets vendor.api.url, so this only happens when the caller gave
        // none.
        if (System.getProperty("vendor.api.url") == null) TestSupport.server();
        String email = System.getProperty("start.email");
        if (email != null) {
            // A missing start.password falls back to an empty password.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.email_id)).setText(email);
            ((EditText) login.findViewById(R.id.password)).setText(System.getProperty("start.password", ""));
            login.findViewById(R.id.user_login).performClick();
            // While the request is pending, the latest dialog is a SpotsDialog. Finishing,
            // starting another screen, any other dialog or a toast each end the wait, and nothing
            // happening hits TestSupport's 15-second timeout.
            TestSupport.await(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null
                    || !(ShadowDialog.getLatestDialog() instanceof SpotsDialog) || ShadowToast.getLatestToast() != null);
            // Neither finished nor moved on means the login screen answered in place, so its
            // answer is printed and MainActivity is never built.
            if (!login.isFinishing() && shadowOf(login).peekNextStartedActivity() == null) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The login screen answers in place: a dialog (the profile's city is missing) or the server's message.
                System.out.println("== LoginActivity ==");
                // With no dialog showing, the toast branch prints "Toast: null" if no toast was
                // shown.
                System.out.print(dialog.isShowing() && !(dialog instanceof SpotsDialog)
                        ? TestSupport.screenText(dialog.getWindow().getDecorView())
                        : "Toast: " + ShadowToast.getTextOfLatestToast() + "\n");
                return;
            }
        }
        Activity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(shown).getNextStartedActivity();
        // Only one hop is followed: if the routed screen starts yet another activity, that one is
        // not built. asSubclass fails with ClassCastException if the named class is not an
        // Activity.
        if (next != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        System.out.println("== " + shown.getClass().getSimpleName() + " ==");
        System.out.print(TestSupport.screenText(shown.getWindow().getDecorView()));
    }
}
