/*
 * Sets up the start screen. It opens the skills database and writes the shipped topics into it
 * only when the table has no rows. It then builds nine category cards in a fixed order and hands
 * them to a two-column grid. SkillsData must run after mydb is assigned, because every insert goes
 * through it. Topics are looked up by exact category, case and spaces included, so the category
 * strings in SkillsData must stay identical to the card titles.
 */
package com.priviro.mastersurvivalskills;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Start screen: fills the skills table on the first start and shows the grid of category cards.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Database helper, created anew on each onCreate; the empty check and every insert use it.
     */
    DBHelper mydb;
    /**
     * The nine cards in grid order; index 0 is the top-left card.
     */
    private List<CardObject> cardList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mydb = new DBHelper(this);
        // Only the first start finds the table empty.
        if (mydb.numberOfRows() == 0) {
            // Only a count of exactly zero triggers seeding, so a table that already holds some
            // rows is never topped up; topics added below reach only a database that is still
            // empty.
            SkillsData();
        }

        // The order must match the switch in CardViewAdapter, which maps position + 1 to a category.
        cardList = new ArrayList<>();
        // Each card pairs a title with a drawable resource id. With two columns, Planning sits
        // left and Maps right in the first row, and the ninth card, In an Emergency, sits alone in
        // the fifth row.
        cardList.add(new CardObject("Planning", R.drawable.planning));
        cardList.add(new CardObject("Maps & Distance Calculations", R.drawable.maps));
        cardList.add(new CardObject("Navigation techniques", R.drawable.navigation));
        cardList.add(new CardObject("On Your Journey", R.drawable.journey));
        cardList.add(new CardObject("Camp Crafting", R.drawable.camp));
        cardList.add(new CardObject("Making & Using", R.drawable.making));
        cardList.add(new CardObject("Finding Water & Food", R.drawable.water_food));
        cardList.add(new CardObject("Extreme Survival", R.drawable.extreme));
        cardList.add(new CardObject("In an Emergency", R.drawable.emergency));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Two columns: nine cards fill four full rows plus one half row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is given this activity and the same list object, not a copy.
        recyclerView.setAdapter(new CardViewAdapter(this, cardList));
    }

    /**
     * The topics that ship. In the intros "@" stands for a blank line and "#" for a line break;
     * the image columns name drawables, "" for none.
     */
    private void SkillsData() {
        // The arguments are category, topic name, intro text, then five image names filled in
        // order. Each category gets exactly two topics, eighteen rows in all.
        mydb.insertSkills("Planning", "Tell Someone Your Route", "Before you leave, write down where you are going and when you will be back.@Leave the note with someone who will raise the alarm.#Keep to the route you gave.", "planning", "", "", "", "");
        mydb.insertSkills("Planning", "Packing the Essentials", "Carry water, food, a map, a compass, a knife, a fire starter and warm layers.@Pack the heaviest things close to your back.", "", "", "", "", "");
        // Two image names here, so the detail screen shows imageView1 and imageView2 and hides the
        // other three, as SkillsActivityTest checks.
        mydb.insertSkills("Maps & Distance Calculations", "Reading Contour Lines", "Contour lines join points of equal height.#Lines close together mean steep ground.@Lines far apart mean a gentle slope.", "maps", "navigation", "", "", "");
        mydb.insertSkills("Maps & Distance Calculations", "Pacing a Distance", "Count every second step over 100 metres of flat ground.@Use that count to measure distance on the trail.#Allow more steps uphill.", "", "", "", "", "");
        mydb.insertSkills("Navigation techniques", "Using a Compass", "Hold the compass flat and turn until the needle sits in the orienting arrow.@Walk towards a landmark on that bearing.", "navigation", "", "", "", "");
        mydb.insertSkills("Navigation techniques", "Finding North by the Stars", "Find the Plough in the northern sky.#Follow its two pointer stars to the Pole Star.@The Pole Star marks north.", "", "", "", "", "");
        mydb.insertSkills("On Your Journey", "Crossing a River", "Look for a wide, shallow stretch.#Face upstream and move one foot at a time.@Unclip the hip belt of your pack first.", "journey", "", "", "", "");
        mydb.insertSkills("On Your Journey", "Keeping a Steady Pace", "Walk at a pace at which you can still talk.@Rest for a few minutes every hour.#Drink before you feel thirsty.", "", "", "", "", "");
        mydb.insertSkills("Camp Crafting", "Choosing a Campsite", "Pick flat, dry ground away from dead trees.#Keep clear of stream beds that can flood.@Camp near water, not next to it.", "camp", "", "", "", "");
        // Images may repeat across topics: camp is also the first image of Choosing a Campsite.
        mydb.insertSkills("Camp Crafting", "Building a Lean-to", "Rest a long pole between two trees.#Lean branches against one side.@Cover them with leaves, thick end down.", "camp", "making", "", "", "");
        mydb.insertSkills("Making & Using", "Tying a Bowline", "Make a small loop in the rope.#Pass the end up through it, around the standing part and back down.@The loop does not slip under load.", "making", "", "", "", "");
        mydb.insertSkills("Making & Using", "Making Cordage", "Twist strips of inner bark or plant fibre.#Twist two strands against each other.@The twists lock together into a cord.", "", "", "", "", "");
        // The category contains an ampersand and spaces, and lookups compare it exactly, so it
        // must be spelled the same here, on its card and in the Master extra.
        mydb.insertSkills("Finding Water & Food", "Purifying Water", "Boil water for at least one minute.@Filter cloudy water through cloth first.#Let it cool before you drink.", "water_food", "", "", "", "");
        mydb.insertSkills("Finding Water & Food", "Safe Wild Food", "Eat no plant that you cannot name for certain.@Nuts, berries that you know and fish are safer choices.", "", "", "", "", "");
        mydb.insertSkills("Extreme Survival", "Surviving the Cold", "Stay dry and out of the wind.#Add layers before you shiver.@Keep off the cold ground.", "extreme", "", "", "", "");
        mydb.insertSkills("Extreme Survival", "Surviving the Heat", "Travel in the cool of morning and evening.#Rest in the shade at midday.@Cover your head and skin.", "", "", "", "", "");
        mydb.insertSkills("In an Emergency", "Signalling for Help", "Three of anything calls for help: three fires, three whistle blasts, three flashes.@Make signals large and bright.", "emergency", "", "", "", "");
        // Stopping Bleeding names no images, so all five image views of its detail screen stay
        // hidden.
        mydb.insertSkills("In an Emergency", "Stopping Bleeding", "Press firmly on the wound with a clean cloth.#Raise the limb if you can.@Keep pressing until help arrives.", "", "", "", "", "");
    }
}
