/*
 * Shared helpers for the Robolectric tests. server() starts one StubServer per JVM and points the
 * vendor and YouTube URL properties at it. await() and settle() drive the main looper from the
 * test thread while network threads answer, polling every 20 ms with a deadline. withApiAt()
 * briefly redirects the vendor URL for one screen build, and screenText() walks a view tree into
 * readable text.
 */
package com.jalbeno.drivesNautomation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in server once, points the app's URL settings at it, and waits for its answers. */
public final class TestSupport {
    /**
     * Set on the first server() call and never reset, so every test in the JVM shares one server
     * and its recorded state.
     */
    private static StubServer server;

    private TestSupport() {
    }

    /**
     * Synchronized so that concurrent first calls start a single server. Port 0 takes any free
     * port, and the vendor URL adds its API path to the server's base URL while the YouTube URL is
     * the bare base.
     */
    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("vendor.api.url", server.baseUrl() + "vendor/VendorApi/v1/");
            System.setProperty("youtube.api.url", server.baseUrl());
        }
        return server;
    }

    /** Taps a view and lets the main looper run, so a bound (debounced) click is taken again afterwards. */
    public static void click(View view) {
        view.performClick();
        // Runs the work the click posted, so a later click on the same view is taken and not
        // dropped by a debounce.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, while the network threads answer. */
    public static void await(BooleanSupplier done) {
        // A 15-second deadline. The condition is checked before each pass, so a condition already
        // true returns after one idle without sleeping.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last pass delivers anything posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds a screen whose API calls go to url (a closed port, or a path the server doesn't know), then points them back. */
    public static <T> T withApiAt(String url, java.util.function.Supplier<T> screen) {
        // Requires vendor.api.url to be already set, for example by server(), since
        // System.setProperty refuses a null value when restoring. The finally block restores the
        // URL even if building the screen throws.
        String kept = System.getProperty("vendor.api.url");
        System.setProperty("vendor.api.url", url);
        try {
            return screen.get();
        } finally {
            System.setProperty("vendor.api.url", kept);
        }
    }

    /** Runs the main looper for a second, so that answers already on their way are delivered. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // The condition stays false for a second, so await keeps idling the looper and sleeping
        // the whole time.
        await(() -> System.currentTimeMillis() > end);
    }

    /** The texts of every shown view below root, one per line, as a user reads the screen. */
    public static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE drops its whole subtree, even children that are themselves
        // visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so an unfilled field prints as, say,
            // "EditText: Email". A view with neither prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(view.getClass().getSimpleName()).append(": ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first in index order, which is the order the lines are
            // printed.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
