/*
 * Shows one survival topic. It reads the topic name from the "Detail" extra, loads that row
 * through DBHelper.getTopic, puts the intro text in a text view and fills up to five zoomable
 * image views from drawable names stored in the row. An image column holding an empty string hides
 * its view. The up button in the action bar closes the screen.
 */
package com.priviro.mastersurvivalskills;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.HashMap;

public class SkillsActivity extends AppCompatActivity {

    ScrollView sv;
    HashMap<String, String> topicslist;
    DBHelper mydb_tp;
    int height = 0;

    static int visitCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills);

        // Status bar header color
        Window window = this.getWindow();
        // Clearing the translucent flag and enabling system bar backgrounds lets the status and
        // navigation bar colors set below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Back button in the menu
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Display of back button on the home screen
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The topic name from the caller is both the lookup key for getTopic and the screen title,
        // so it must match the topic column exactly.
        mydb_tp = new DBHelper(this);
        Intent intent = getIntent();
        String detailname = intent.getStringExtra("Detail");
        topicslist = mydb_tp.getTopic(detailname);
        setTitle(detailname);

        SubsamplingScaleImageView imageView1 = findViewById(R.id.imageView1);
        SubsamplingScaleImageView imageView2 = findViewById(R.id.imageView2);
        SubsamplingScaleImageView imageView3 = findViewById(R.id.imageView3);
        SubsamplingScaleImageView imageView4 = findViewById(R.id.imageView4);
        SubsamplingScaleImageView imageView5 = findViewById(R.id.imageView5);
        TextView skillstxtview = findViewById(R.id.skillstxtvw);

        Resources resource = SkillsActivity.this.getResources();

        // Intro text marks line breaks with symbols: each "@" becomes a blank line and each "#" a
        // single line break, so "A@B#C" shows as A, an empty line, B, then C.
        skillstxtview.setText(topicslist.get("intro").replaceAll("@", "\n"+"\n").replaceAll("#","\n"));

        // All five image columns are handled the same way: an empty name sets GONE so the view
        // takes no layout space, otherwise the name is turned into a drawable id.
        if(topicslist.get("image1").equals(""))
        {
            imageView1.setVisibility(View.GONE);
        }

        else {
            // getIdentifier looks up a drawable by its resource name in this package, so a stored
            // value such as "tent" maps to the id of R.drawable.tent; it returns 0 when no
            // drawable has that name.
            int res = resource.getIdentifier(topicslist.get("image1"), "drawable",getPackageName());
            imageView1.setVisibility(View.VISIBLE);
            imageView1.setImage(ImageSource.resource(res));

        }

        if(topicslist.get("image2").equals(""))
        {
            imageView2.setVisibility(View.GONE);
        }

        else {
            int res = resource.getIdentifier(topicslist.get("image2"), "drawable",getPackageName());
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImage(ImageSource.resource(res));
        }

        if(topicslist.get("image3").equals(""))
        {
            imageView3.setVisibility(View.GONE);
        }

        else {
            int res = resource.getIdentifier(topicslist.get("image3"), "drawable",getPackageName());
            imageView3.setVisibility(View.VISIBLE);
            imageView3.setImage(ImageSource.resource(res));

        }
        if(topicslist.get("image4").equals(""))
        {
            imageView4.setVisibility(View.GONE);
        }

        else {
            int res = resource.getIdentifier(topicslist.get("image4"), "drawable",getPackageName());
            imageView4.setVisibility(View.VISIBLE);
            imageView4.setImage(ImageSource.resource(res));

        }

        if(topicslist.get("image5").equals(""))
        {
            imageView5.setVisibility(View.GONE);
        }

        else {
            int res = resource.getIdentifier(topicslist.get("image5"), "drawable",getPackageName());
            imageView5.setVisibility(View.VISIBLE);
            imageView5.setImage(ImageSource.resource(res));
        }
    }


    /**
     * Converts the screen height from pixels to density-independent pixels by dividing by the
     * display density and rounding, e.g. 1920 px at density 3.0 gives 640.
     */
    public static int getScreenHeightInDP(Activity activity)
    {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return Math.round(displayMetrics.heightPixels/displayMetrics.density);
    }

    // Method to perform on clicking the back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item finishes the activity, returning to the topic list; true is
        // returned for every item, so none falls through to default handling.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return true;
    }
}
