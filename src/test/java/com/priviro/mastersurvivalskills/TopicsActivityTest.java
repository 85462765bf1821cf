/*
 * Robolectric tests of a category's topic list, opened here for Finding Water & Food. The list is
 * titled with the category, and search narrows rows by case-insensitive substring. A tap or long
 * press opens the row's topic only while online. Every third opening shows an ad and clears the
 * visit counter. Rows are read and touched through TestApp.
 */
package com.priviro.mastersurvivalskills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicsActivityTest {

    private TopicsActivity topics;
    private RecyclerView list;

    @Before
    public void openCategory() {
        TestApp.start();
        // visitCount is static and outlives an activity, so it is cleared before each test.
        TopicsActivity.visitCount = 0;
        topics = TestApp.open(TopicsActivity.class, "Master", "Finding Water & Food");
        list = topics.findViewById(R.id.topicsrecycler_view);
    }

    /** Opens the toolbar's search item and gives its text box. */
    private EditText searchBox() {
        topics.findViewById(R.id.action_search).performClick();
        TestApp.idle();
        // The SearchView's text field, found by its AppCompat id once the search item is expanded.
        return topics.findViewById(androidx.appcompat.R.id.search_src_text);
    }

    private String opened() {
        Intent started = shadowOf(topics).getNextStartedActivity();
        assertEquals(SkillsActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("Detail");
    }

    @Test
    public void listsEveryTopicOfTheCategoryTitledWithIt() {
        assertEquals("Finding Water & Food", topics.getTitle().toString());
        // Exactly the two topics seeded for this category.
        assertEquals(List.of("Purifying Water", "Safe Wild Food"), TestApp.shown(list));
    }

    @Test
    public void searchFiltersBySubstringIgnoringCase() {
        EditText box = searchBox();
        // Uppercase WILD still matches Safe Wild Food.
        box.setText("WILD");
        assertEquals(List.of("Safe Wild Food"), TestApp.shown(list));
        box.setText("rope");
        assertEquals(List.of(), TestApp.shown(list));
        // An empty query brings back the full list.
        box.setText("");
        assertEquals(List.of("Purifying Water", "Safe Wild Food"), TestApp.shown(list));
    }

    @Test
    public void tapAndLongPressOpenTheRowsTopicOnlyWhenOnline() {
        TestApp.touch(list, 1, false);
        assertEquals("Safe Wild Food", opened());
        // After filtering for water only Purifying Water remains; positions refer to the filtered
        // list, so it is row 0.
        searchBox().setText("water");
        TestApp.touch(list, 0, true);
        assertEquals("Purifying Water", opened());

        // Going offline turns the tap into a toast instead of an intent.
        TestApp.network(-1);
        TestApp.touch(list, 0, false);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(topics).getNextStartedActivity());
    }

    @Test
    public void thirdTopicTapShowsAnAdThatResetsTheCount() {
        TestApp.touch(list, 0, false);
        assertEquals(1, TopicsActivity.visitCount);
        TestApp.touch(list, 1, true);
        assertEquals(2, TopicsActivity.visitCount);
        TestApp.touch(list, 0, false);
        // The third opening, whether by tap or long press, shows the ad and sets the count back to
        // 0.
        assertEquals(0, TopicsActivity.visitCount);
    }
}
