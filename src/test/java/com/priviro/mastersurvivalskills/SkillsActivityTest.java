/*
 * Robolectric tests of the detail screen and of the database queries behind it. Intro markers
 * become line breaks, named images load, and empty image slots are hidden. Up finishes both the
 * topics screen and the detail screen, and topic lookups match the category exactly. Each test
 * first starts the app so that the table is seeded.
 */
package com.priviro.mastersurvivalskills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SkillsActivityTest {

    @Before
    public void fillTable() {
        // Starting the launcher seeds the database, and every test here reads topics from it.
        TestApp.start();
    }

    @Test
    public void showsTheIntroAndNamedImagesAndHidesEmptyOnes() throws Exception {
        SkillsActivity skills = TestApp.open(SkillsActivity.class, "Detail", "Reading Contour Lines");
        assertEquals("Reading Contour Lines", skills.getTitle().toString());
        // Each # becomes one newline and each @ two, giving a blank line.
        assertEquals("Contour lines join points of equal height.\nLines close together mean steep ground.\n\n"
                + "Lines far apart mean a gentle slope.", ((TextView) skills.findViewById(R.id.skillstxtvw)).getText().toString());
        SubsamplingScaleImageView first = skills.findViewById(R.id.imageView1);
        SubsamplingScaleImageView second = skills.findViewById(R.id.imageView2);
        // Only the two named images are awaited, polled because decoding may finish after the
        // screen starts.
        TestApp.waitUntil(() -> first.getSWidth() == 96 && second.getSWidth() == 96);
        for (int id : new int[] {R.id.imageView3, R.id.imageView4, R.id.imageView5}) {
            assertEquals(View.GONE, skills.findViewById(id).getVisibility());
        }
    }

    @Test
    public void upClosesTheTopicsAndTopicScreens() {
        for (Activity screen : new Activity[] {TestApp.open(TopicsActivity.class, "Master", "Planning"),
                TestApp.open(SkillsActivity.class, "Detail", "Tell Someone Your Route")}) {
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void screenHeightIsGivenInDp() {
        // At 640dp high and xxhdpi (density 3) the screen is 1920 pixels tall, and the helper must
        // turn that back into 640.
        assertEquals(640, SkillsActivity.getScreenHeightInDP(TestApp.open(SkillsActivity.class, "Detail", "Using a Compass")));
    }

    @Test
    public void topicsAreFoundByExactCategoryAndByName() {
        DBHelper db = new DBHelper(TestApp.app());
        // Lowercase and a trailing space both find nothing, because the category must match
        // exactly.
        assertEquals(0, db.getAlltopic("planning").size());
        assertEquals(0, db.getAlltopic("Planning ").size());
        assertEquals(2, db.getAlltopic("Planning").size());
        HashMap<String, String> topic = db.getTopic("Pacing a Distance");
        assertEquals("Maps & Distance Calculations", topic.get("cat"));
        // An empty image column comes back as an empty string, not null.
        assertEquals("", topic.get("image1"));
    }
}
