/*
 * Robolectric tests of the start screen. The first start seeds the database and shows nine titled
 * cards with thumbnails, and a second start leaves the row count unchanged. A thumbnail tap opens
 * the topics screen only while a network with an accepted transport is active. TestApp starts
 * activities and sets the network, and InternetStatus is tested on its own for which transports
 * count as online.
 */
package com.priviro.mastersurvivalskills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startFillsTheTableOnceAndShowsNineCategoryCards() throws Exception {
        Activity main = TestApp.start();
        assertTrue(main instanceof MainActivity);
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // Nine cards, checked title by title against TestApp.CATEGORIES in the same order.
        assertEquals(9, grid.getAdapter().getItemCount());
        for (int i = 0; i < 9; i++) {
            View card = TestApp.row(grid, i);
            TextView title = card.findViewById(R.id.cardtitle);
            ImageView thumbnail = card.findViewById(R.id.cardthumbnail);
            assertEquals(TestApp.CATEGORIES[i], title.getText().toString());
            // Thumbnails are polled with waitUntil because a card's image may be set after the row
            // is bound.
            TestApp.waitUntil(() -> thumbnail.getDrawable() != null);
        }

        DBHelper db = new DBHelper(main);
        int rows = db.numberOfRows();
        for (String category : TestApp.CATEGORIES) {
            // The assertion message names any category whose topic count fell below two.
            assertTrue(category, db.getAlltopic(category).size() >= 2);
        }
        // A second launch finds rows and skips seeding, so the count must not change.
        TestApp.start();
        assertEquals(rows, db.numberOfRows());
    }

    @Test
    public void thumbnailTapOpensItsCategoryOnlyWhenOnline() {
        Activity main = TestApp.start();
        RecyclerView grid = main.findViewById(R.id.recycler_view);

        TestApp.network(NetworkCapabilities.TRANSPORT_WIFI);
        // Row 6 is the seventh card, Finding Water & Food, which arrives as the Master extra.
        TestApp.row(grid, 6).findViewById(R.id.cardthumbnail).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Finding Water & Food", started.getStringExtra("Master"));

        TestApp.network(-1);
        TestApp.row(grid, 6).findViewById(R.id.cardthumbnail).performClick();
        // Without a network the tap shows a toast and starts nothing.
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void onlyWifiCellularAndEthernetCountAsOnline() {
        InternetStatus status = new InternetStatus(TestApp.app());
        for (int transport : new int[] {NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR,
                NetworkCapabilities.TRANSPORT_ETHERNET}) {
            TestApp.network(transport);
            assertTrue(status.getConnectivity());
        }
        // Bluetooth is a transport but not an accepted one, so it reads as offline, just like
        // having no network.
        TestApp.network(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        assertFalse(status.getConnectivity());
        TestApp.network(-1);
        assertFalse(status.getConnectivity());
    }
}
