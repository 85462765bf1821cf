/*
 * Lists every topic in the category named by the "Master" extra, lets the user filter them by
 * typing, and opens SkillsActivity for a tapped topic when a network is available. Topics come
 * from DBHelper.getAlltopic and are copied into two lists: dataSet keeps the full set, while
 * cardList holds what is shown and is rebuilt on each query change. Short and long taps are
 * counted in a static counter; from the third tap on, each tap asks Unity Ads to load an
 * interstitial, which the load listener then shows, and the start of the show resets the counter.
 */
package com.priviro.mastersurvivalskills;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicsActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    // For the ads
    private String GameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    /**
     * The same placement id is used to load the ad and, once it is loaded, to show it.
     */
    private String InterstitialAd1 = "SurvivalInter1";

    DBHelper mydb_cat;
    ArrayList<HashMap<String, String>> categories_cat;
    private RecyclerView recyclerView;
    private CardViewAdapterNew adapter;
    /**
     * cardList is what the user sees and what click positions index; dataSet is the unfiltered
     * list that every search starts from.
     */
    private List<CardObjectNew> cardList;
    private List<CardObjectNew> dataSet;

    // Unity ads variable
    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Unity Ads has finished loading an ad for the given placement ID,
            // so show the ad
            UnityAds.show(TopicsActivity.this, InterstitialAd1, new UnityAdsShowOptions(), showListener);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // A failed load leaves visitCount as it was, so the next tap at a count of three or
            // more requests a load again.
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }
    };

    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
            // Resetting when the ad starts showing means three more taps are needed before the
            // next ad request.
            visitCount = 0;
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        }
    };

    /**
     * Static, so the tap count carries over between TopicsActivity instances in the same process,
     * for example after leaving one category and opening another.
     */
    static int visitCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics);

        // Ads
        UnityAds.initialize(this, GameID, testMode);

        // Status bar header color
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Back button in the menu
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Display of back button on the home screen
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mydb_cat = new DBHelper(this);
        Intent intent = getIntent();
        String catname = intent.getStringExtra("Master");
        // A category name with no matching rows returns an empty list, leaving the screen without
        // cards.
        categories_cat = mydb_cat.getAlltopic(catname);
        setTitle(catname);

        recyclerView = findViewById(R.id.topicsrecycler_view);
        cardList = new ArrayList<>();
        dataSet = new ArrayList<>();
        // The adapter starts out holding this same cardList object, so rows added by TopicData
        // appear once notifyDataSetChanged runs.
        adapter = new CardViewAdapterNew(this, cardList);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Short and long presses run the same steps: count the tap, possibly request an ad, then
        // open the topic or show a toast.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example: taps one and two only open topics; tap three requests an ad load, and
                // so does every later tap until an ad starts showing and resets the count.
                visitCount++;
                // Ads setup
                if (visitCount>=3)
                {
                    DisplayInterstitialAd();
                }
                // position indexes cardList, which holds the same entries in the same order as the
                // adapter after any filter, so the card read is the one tapped.
                CardObjectNew con = cardList.get(position);
                Intent topicdetail = new Intent(view.getContext(), SkillsActivity.class);
                topicdetail.putExtra("Detail", con.getName());
                InternetStatus status;
                status = new InternetStatus(view.getContext());
                // The counter and ad request run before this check, so a tap while offline still
                // counts toward the next ad.
                if (status.getConnectivity())
                {
                    view.getContext().startActivity(topicdetail);

                }
                else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            @Override
            public void onLongItemClick(View view, final int position) {
                visitCount++;
                // Ads setup
                if (visitCount>=3)
                {
                    DisplayInterstitialAd();
                }

                CardObjectNew con = cardList.get(position);
                Intent topicdetail = new Intent(view.getContext(), SkillsActivity.class);
                topicdetail.putExtra("Detail", con.getName());
                InternetStatus status;
                status = new InternetStatus(view.getContext());
                if (status.getConnectivity())
                {
                    view.getContext().startActivity(topicdetail);

                }
                else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }));

        // Runs after the adapter is attached, because it fills the lists and then notifies that
        // adapter.
        TopicData();


    }

    /* Displays an interstitial ad
    The first step is to fetch the ad from the server, when this is successful, it will display the ad
    */

    private void DisplayInterstitialAd()
    {
        // Loading is asynchronous and nothing is shown here; the ad appears only from loadListener
        // once the load succeeds.
        UnityAds.load(InterstitialAd1, loadListener);
    }


    //onCreateOptionsMenu to inflate the menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        // The activity itself receives the search text callbacks, which drive the filtering in
        // onQueryTextChange.
        searchView.setOnQueryTextListener(this);
        return true;
    }


    // Method to perform on clicking the back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button finishes the activity; every item is reported as handled.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return true;
    }

    private void TopicData() {

        // Each row's topic becomes one card in both lists; dataSet is never cleared, so it keeps
        // the full set for later searches.
        for (int i = 0; i < categories_cat.size(); i++) {
            HashMap<String, String> cat = categories_cat.get(i);

            cardList.add(new CardObjectNew(cat.get("topic")));
            dataSet.add(new CardObjectNew(cat.get("topic")));
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default action; filtering already
        // happens as the text changes.
        return false;
    }

    // Input text is considered as query when it changes
    @Override
    public boolean onQueryTextChange(String query) {

        // Both the query and each topic name are lower-cased, so matching is a case-insensitive
        // substring test: "FIRE" matches a topic named "Making Fire".
        query = query.toLowerCase();
        cardList.clear();

        // An empty query restores the full list from dataSet.
        if (query.length() == 0) {
            cardList.addAll(dataSet);
        } else {
            for (CardObjectNew con : dataSet) {
                if (con.getName().toLowerCase().contains(query)) {
                    cardList.add(con);
                }
            }
        }
        // updateList copies cardList into a new list inside the adapter and refreshes it, so from
        // then on the adapter no longer shares the activity's list object.
        adapter.updateList(cardList);

        return true;
    }



}
