/*
 * Helpers that drive the app under Robolectric as a user would. They start the launcher or an
 * activity with one string extra and run the main looper's pending work. They also poll for slow
 * results, read or touch list rows, and swap the active network's transport. Most helpers idle the
 * main looper after acting, so the caller sees the settled state without idling itself.
 */
package com.priviro.mastersurvivalskills;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app as a user would under Robolectric: starts screens, touches rows, sets the network. */
final class TestApp {

    /**
     * Titles in grid order, matching the card list built on the start screen.
     */
    static final String[] CATEGORIES = {"Planning", "Maps & Distance Calculations", "Navigation techniques",
            "On Your Journey", "Camp Crafting", "Making & Using", "Finding Water & Food", "Extreme Survival",
            "In an Emergency"};

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest names. */
    static Activity start() {
        // The launcher is resolved through the package manager, so tests follow the manifest
        // rather than naming a class.
        return follow(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Intent intent) {
        try {
            // The class comes from the intent's component; a wrong type parameter would surface
            // only where the result is used.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup drives the activity through create, start and resume, so its views exist when
            // the method returns.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of being declared by every caller.
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Class<T> type, String key, String value) {
        return follow(new Intent(app(), type).putExtra(key, value));
    }

    /** The active network has this transport; -1: there is no network. */
    static void network(int transport) {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        if (transport < 0) {
            // Clearing the active network info models having no connection.
            shadowOf(cm).setActiveNetworkInfo(null);
            return;
        }
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        // A fresh capabilities object is attached to the current active network on each call, so
        // only the one given transport is set.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 tries, 50 ms apart (about five seconds); the assertion then fails if the
        // condition still does not hold.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static View row(RecyclerView list, int position) {
        // Scrolling first gives the position a bound view holder even when it starts off screen.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> shown(RecyclerView list) {
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows of the topics list are read as plain TextViews, so a list with another row view
            // would fail this cast.
            names.add(((TextView) row(list, i)).getText().toString());
        }
        return names;
    }

    /** A tap, or a long press, sent as touch events to the middle of a row. */
    static void touch(RecyclerView list, int position, boolean longPress) {
        View row = row(list, position);
        // The touch lands at the row's centre: a row at y 100 with height 48 is touched at y 124.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // Advancing the clock past the long-press timeout lets the gesture detector report a
            // long press before the finger lifts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        // Both events share the down time, so they form one gesture; for a short press this up
        // completes a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
