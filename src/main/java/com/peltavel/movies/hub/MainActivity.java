/*
 * Builds the main screen from the JSON config that the splash screen stores under the "panel" key,
 * which is parsed with Gson into a ConfigEntity. onCreate uses the config to request a first
 * interstitial and a first banner, and sets up two recyclers that the bottom navigation switches
 * between: one lists all videos and the other lists categories. The display methods each re-read
 * and re-parse the stored config rather than using the field. Tapping a video opens VideoActivity
 * with the VideoEntity in the extra "clase". Tapping a category shows only that category's videos
 * and sets categorySelected, so that Back returns to the categories. When an ad fails, the error
 * callbacks try the config's second network and ID once.
 */
package com.peltavel.movies.hub;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.a.b.d;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peltavel.movies.hub.adapter.CategoryAdapter;
import com.peltavel.movies.hub.adapter.VideoAdapter;
import com.peltavel.movies.hub.ads.AdCallback;
import com.peltavel.movies.hub.ads.AdMobAdProvider;
import com.peltavel.movies.hub.ads.AdProvider;
import com.peltavel.movies.hub.ads.AppnextAdProvider;
import com.peltavel.movies.hub.ads.FacebookAdProvider;
import com.peltavel.movies.hub.ads.StartAppAdProvider;
import com.peltavel.movies.hub.util.PreferenceStore;
import com.peltavel.movies.hub.entity.CategoryEntity;
import com.peltavel.movies.hub.entity.ConfigEntity;
import com.peltavel.movies.hub.entity.VideoEntity;

import java.lang.reflect.Type;
import java.util.List;

public class MainActivity extends AppCompatActivity implements AdCallback {

    // Recyclers
    private RecyclerView moviesRecycler,categoriesRecycler;

    // Lists
    private List<VideoEntity> videos;
    private List<CategoryEntity> categories;
    /**
     * Holds the category subset shown by showCategoryMovies, so that its click listener indexes
     * the same list the adapter displays.
     */
    private List<VideoEntity> filteredVideos;

    // Config Entity
    private ConfigEntity config;

    // Advertising
    private RelativeLayout adContainer;
    /**
     * Only the provider created last is kept here; in onCreate the banner call runs after the
     * interstitial call and replaces this reference.
     */
    private AdProvider adNetwork;

    /**
     * True only while one category's videos are on screen; onBackPressed reads it to decide
     * between returning to the categories and leaving.
     */
    private boolean categorySelected = false;

    // Utility
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Returning false for an unknown item id tells BottomNavigationView not to mark that
            // item as selected.
            boolean result = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    showMovies();
                    break;
                case R.id.navigation_categories:
                    showCategories();
                    break;
                default:
                    result = false;
                    break;
            }
            return result;
        }
    };

    /**
     * Limits the dialog to the first onStart of this activity instance in which the check passes.
     */
    private boolean feedbackDialogShown = false;
    /**
     * Both pending flags make the ad fallback one-shot: the first error loads the second network,
     * and any later error does nothing.
     */
    private boolean secondInterstitialPending = true;
    private boolean secondBannerPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        adContainer = findViewById(R.id.relativeLayoutAd);
        Type ct = new TypeToken<ConfigEntity>() {}.getType();
        Gson gson = new Gson();
        try {
            // Gson yields null when nothing is stored, so ads are skipped; a parse error is logged
            // and the recyclers are still set up.
            config = gson.fromJson(PreferenceStore.getString(this, "panel"),ct);
            if (config != null) {
                loadInterstitial(config.getFirstInterstitialNetwork(),config.getFirstInterstitialId());
                showBannerAd(config.getFirstBannerNetwork(),config.getFirstBannerId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run before showMovies, which uses moviesRecycler.
        setupRecyclers();
        showMovies();
    }

    public void setupRecyclers() {
        moviesRecycler = findViewById(R.id.recyclerViewMoviesAdded);
        categoriesRecycler = findViewById(R.id.recyclerViewCategories);
        moviesRecycler.setHasFixedSize(true);
        categoriesRecycler.setHasFixedSize(true);
        // The column count is fixed here from the current orientation: one column in portrait and
        // two in landscape, for both recyclers.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            moviesRecycler.setLayoutManager(new GridLayoutManager(this, 1));
            categoriesRecycler.setLayoutManager(new GridLayoutManager(this,1));
        } else {
            moviesRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            categoriesRecycler.setLayoutManager(new GridLayoutManager(this,2));
        }
    }

    public void showMovies() {
        moviesRecycler.setVisibility(RecyclerView.VISIBLE);
        categoriesRecycler.setVisibility(RecyclerView.GONE);
        Type ct = new TypeToken<ConfigEntity>() {}.getType();
        Gson gson = new Gson();
        try {
            // On a null config, getVideos throws and the exception is caught, so videos keeps its
            // earlier value.
            config = gson.fromJson(PreferenceStore.getString(this, "panel"),ct);
            videos = config.getVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        VideoAdapter adapter = new VideoAdapter(videos,this);
        adapter.notifyDataSetChanged();
        adapter.setListener(new VideoAdapter.VideoItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent i = new Intent(MainActivity.this,VideoActivity.class);
                // VideoActivity reads this extra back with getSerializableExtra under the same
                // key.
                i.putExtra("clase",videos.get(position));
                startActivity(i);
            }
        });
        moviesRecycler.setAdapter(adapter);
        // Returning to the full list means Back should leave the activity again.
        categorySelected = false;
    }

    public void showCategories() {
        moviesRecycler.setVisibility(RecyclerView.GONE);
        categoriesRecycler.setVisibility(RecyclerView.VISIBLE);
        Type ct = new TypeToken<ConfigEntity>() {}.getType();
        Gson gson = new Gson();
        try {
            config = gson.fromJson(PreferenceStore.getString(this, "panel"),ct);
            categories = config.getCategories();
        } catch (Exception e) {
            e.printStackTrace();
        }
        CategoryAdapter adapter = new CategoryAdapter(categories,this);
        adapter.notifyDataSetChanged();
        adapter.setListener(new CategoryAdapter.CategoryItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                    // The flag is set after the switch because showCategories resets it to false
                    // while it builds the list.
                    showCategoryMovies(categories.get(position).getName());
                    categorySelected = true;
            }
        });
        categoriesRecycler.setAdapter(adapter);
        categorySelected = false;
    }

    public void showCategoryMovies(String categoryName) {
        moviesRecycler.setVisibility(RecyclerView.VISIBLE);
        categoriesRecycler.setVisibility(RecyclerView.GONE);
        Type ct = new TypeToken<ConfigEntity>() {}.getType();
        Gson gson = new Gson();
        try {
            // Parsing a fresh copy gives a new list, so removing entries here leaves the home list
            // in videos untouched.
            filteredVideos = ((ConfigEntity) gson.fromJson(PreferenceStore.getString(this, "panel"),ct)).getVideos();
            // Matching uses exact, case-sensitive String.equals. After a removal, k is stepped
            // back because later items shift left; for categories [A,B,B,A] and name A, both B
            // entries are removed at index 1 in turn, leaving [A,A].
            for (int k = 0 ; k < filteredVideos.size(); k++) {
                if (!filteredVideos.get(k).getCategory().equals(categoryName)) {
                    filteredVideos.remove(filteredVideos.get(k));
                    k--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final VideoAdapter adapter = new VideoAdapter(filteredVideos,this);
        adapter.notifyDataSetChanged();
        adapter.setListener(new VideoAdapter.VideoItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent i = new Intent(MainActivity.this,VideoActivity.class);
                i.putExtra("clase",filteredVideos.get(position));
                startActivity(i);
            }
        });
        // categorySelected is set by the caller's click handler, not here.
        moviesRecycler.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        com.a.b.e.a(this);
        // The dialog is shown only when the check returns false and it has not yet been shown by
        // this instance.
        if(!com.a.b.e.c(this) && !feedbackDialogShown) {
            showFeedbackDialog();
            feedbackDialogShown = true;
        }
    }

    /**
     * Builds the dialog through the builder chain and shows it on the framework FragmentManager
     * with the tag "plain-dialog".
     */
    private void showFeedbackDialog() {
        new d.a(getPackageName(),getString(R.string.app_name))
                .a("support@mail.example")
                .a(true)
                .a(R.drawable.ic_launcher)
                .a()
                .show(getFragmentManager(),"plain-dialog");
    }

    @Override
    public void onBackPressed() {
        Log.d("CDA", "onBackPressed Called");
        // Back from a category's video list returns to the category grid instead of finishing the
        // activity.
        if (categorySelected == true) {
            showCategories();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Network names must match exactly. An unknown name, or APPNEXT, adds no banner, and a null
     * name throws from the String switch.
     */
    protected void showBannerAd(String network, String bannerId) {
        switch (network) {
            case "ADMOB":
                adNetwork = new AdMobAdProvider();
                // The listener is set before the view is created, so that load errors reach
                // onBannerError.
                adNetwork.listener = this;
                com.google.android.gms.ads.AdView admobBanner = (com.google.android.gms.ads.AdView) adNetwork.createBannerView(this,bannerId);
                // Only the AdMob view needs an explicit load request; the other providers' views
                // are added as returned.
                AdRequest bannerRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                admobBanner.loadAd(bannerRequest);
                adContainer.addView(admobBanner);
                break;
            case "STARTAPP":
                adNetwork = new StartAppAdProvider();
                adNetwork.listener = this;
                adContainer.addView(adNetwork.createBannerView(this,bannerId));
                break;
            case "FACEBOOK":
                adNetwork = new FacebookAdProvider();
                adNetwork.listener = this;
                adContainer.addView(adNetwork.createBannerView(this,bannerId));
                break;
            default:
                break;
        }
    }

    /**
     * Accepts four network names. Any other name loads nothing and so produces no error callback,
     * which means no fallback either.
     */
    protected void loadInterstitial(String network, String interstitialId) {
        switch (network) {
            case "ADMOB":
                adNetwork = new AdMobAdProvider();
                adNetwork.listener = this;
                adNetwork.loadInterstitial(this,interstitialId);
                break;
            case "APPNEXT":
                adNetwork = new AppnextAdProvider();
                adNetwork.listener = this;
                adNetwork.loadInterstitial(this,interstitialId);
                break;
            case "STARTAPP":
                adNetwork = new StartAppAdProvider();
                adNetwork.listener = this;
                adNetwork.loadInterstitial(this,interstitialId);
                break;
            case "FACEBOOK":
                adNetwork = new FacebookAdProvider();
                adNetwork.listener = this;
                adNetwork.loadInterstitial(this,interstitialId);
            default:
                break;
        }
    }

    @Override
    public void onBannerError() {
        // These callbacks are reached only after onCreate found a non-null config, so config is
        // set here. For example, if the first banner fails the second is shown; if that also
        // fails, the flag is already false.
        if (secondBannerPending) {
            showBannerAd(config.getSecondBannerNetwork(), config.getSecondBannerId());
        }
        secondBannerPending = false;
    }

    @Override
    public void onInterstitialError() {
        // The flag is cleared even when no fallback runs, so a failing second interstitial cannot
        // start a loop.
        if (secondInterstitialPending) {
            loadInterstitial(config.getSecondInterstitialNetwork(), config.getSecondInterstitialId());
        }
        secondInterstitialPending = false;
    }
}
