/*
 * Shows one VideoEntity, received as the extra "clase", with Roboto-Thin from assets applied to
 * its four text views. setupViews then reads the stored "panel" config. If streaming is enabled,
 * it adds a VideoStreamFragment built from the video id and a randomly chosen key. If the
 * second-interstitial flag is set, it loads an interstitial, and an error triggers a single
 * fallback to the second network.
 */
package com.peltavel.movies.hub;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peltavel.movies.hub.ads.AdCallback;
import com.peltavel.movies.hub.ads.AdMobAdProvider;
import com.peltavel.movies.hub.ads.AdProvider;
import com.peltavel.movies.hub.ads.AppnextAdProvider;
import com.peltavel.movies.hub.ads.FacebookAdProvider;
import com.peltavel.movies.hub.ads.StartAppAdProvider;
import com.peltavel.movies.hub.util.PreferenceStore;
import com.peltavel.movies.hub.entity.ConfigEntity;
import com.peltavel.movies.hub.entity.VideoEntity;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Random;

public class VideoActivity extends AppCompatActivity implements AdCallback {

    // Views
    private TextView titleView,
            descriptionView,
            categoryView,
            durationView;

    // Some Entities
    private VideoEntity video;
    /**
     * Overwritten each time the config is parsed; onInterstitialError reads it for the second
     * network and ID.
     */
    private ConfigEntity config;

    // Stream Fragment
    private VideoStreamFragment streamFragment;

    // Advertising
    private AdProvider adNetwork;

    // Utility
    private boolean secondInterstitialPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // The activity expects this extra; without it, video stays null and setupViews fails at
        // the first getter.
        video = (VideoEntity) getIntent().getSerializableExtra("clase");
        setupViews();
    }

    public void setupViews() {
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(),String.format(Locale.US, "fonts/%s", "Roboto-Thin.ttf"));
        titleView = findViewById(R.id.titleMovie);
        descriptionView = findViewById(R.id.descriptionMovie);
        categoryView = findViewById(R.id.categoryMovie);
        durationView = findViewById(R.id.durationMovie);
        titleView.setTypeface(tf);
        descriptionView.setTypeface(tf);
        durationView.setTypeface(tf);
        categoryView.setTypeface(tf);
        titleView.setText(video.getTitle());
        descriptionView.setText(video.getDescription());
        // Appends to the label text from the layout, so a label "Duration: " plus "90 min" shows
        // "Duration: 90 min".
        durationView.setText(durationView.getText().toString() + video.getDuration());
        categoryView.setText(categoryView.getText().toString() + video.getCategory());
        Type ct = new TypeToken<ConfigEntity>() {}.getType();
        Gson gson = new Gson();
        try {
            config = gson.fromJson(PreferenceStore.getString(this, "panel"),ct);
            // Only the exact value "Y" enables streaming; an exception here also skips the
            // interstitial check below.
            if (config.getEnableStreaming().equals("Y")) {
                streamFragment = VideoStreamFragment.newInstance(video.getVideoId(),pickRandomKey());
                getSupportFragmentManager().beginTransaction().add(R.id.container, streamFragment).commit();
            }
            if (config.getActiveSecondInterstitial().equals("Y")) {
                // The first network and ID are loaded here, and onInterstitialError supplies the
                // second one.
                loadInterstitial(config.getFirstInterstitialNetwork(),config.getFirstInterstitialId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-parses the config and splits its keys on commas. For "k1,k2,k3", nextInt(3) returns 0 to
     * 2 and picks one key with equal chance. On a parse failure, the one-element default array is
     * used.
     */
    public String pickRandomKey() {
        Type ct = new TypeToken<ConfigEntity>() {}.getType();
        Gson gson = new Gson();
        String[] keys = {""};
        try {
            config = gson.fromJson(PreferenceStore.getString(this, "panel"),ct);
            keys = config.getKeys().split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Random random = new Random();
        return keys[random.nextInt(keys.length)];
    }

    /**
     * Same dispatch as MainActivity: an unknown name loads nothing and produces no error callback.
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

    /**
     * This screen shows no banners, so there is nothing to fall back to.
     */
    @Override
    public void onBannerError() {
        // Do nothing.
    }

    @Override
    public void onInterstitialError() {
        // One fallback only: the flag is cleared whether or not the second load runs.
        if (secondInterstitialPending) {
            loadInterstitial(config.getSecondInterstitialNetwork(), config.getSecondInterstitialId());
        }
        secondInterstitialPending = false;
    }
}
