/*
 * Downloads the remote config page with Jsoup on an AsyncTask and takes the text after the
 * "#JSON#" marker. It parses that text into a ConfigEntity and saves it back as JSON under
 * "panel", where MainActivity and VideoActivity read it. If the config names an app package, a
 * cross-promotion panel is shown: its button opens the store listing and its close control opens
 * MainActivity. Otherwise MainActivity opens at once.
 */
package com.peltavel.movies.hub;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peltavel.movies.hub.util.PreferenceStore;
import com.peltavel.movies.hub.entity.ConfigEntity;

import java.lang.reflect.Type;

import org.jsoup.Jsoup;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            // The catch only covers failures while starting the task; failures inside it are
            // handled by fetchConfig returning null.
            new ConfigLoadTask().execute(getString(R.string.server_url));
        } catch (Exception e) {
            // In case something went wrong.
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void openMain() {
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }

    private class ConfigLoadTask extends AsyncTask<String, Void, ConfigEntity> {

        @Override
        protected ConfigEntity doInBackground(String... serverUrl) {
         // Runs off the main thread, since the Jsoup request blocks.
         return fetchConfig(serverUrl);
        }

        @Override
        protected void onPostExecute(ConfigEntity config) {
            applyConfig(config);
        }

        protected ConfigEntity fetchConfig(String... serverUrl) {
            ConfigEntity config = null;
            try {
                // ignoreContentType lets a non-HTML body through, and the timeout is 10 × 1000 ms,
                // which is ten seconds.
                String json = Jsoup.connect(serverUrl[0])
                        .userAgent("Internet Explorer")
                        .ignoreContentType(true)
                        .timeout(10 * 1000)
                        .execute()
                        .body();
                // Index 1 is the text between the first and second markers: "x#JSON#{...}#JSON#y"
                // gives "{...}". With no marker, the index throws and is caught, so null is
                // returned.
                json = json.split("#JSON#")[1];
                Type ct = new TypeToken<ConfigEntity>() {}.getType();
                Gson gson = new Gson();
                config = gson.fromJson(json,ct);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null on any failure; applyConfig treats null as nothing to save and no promotion.
            return config;
        }

        protected void applyConfig(final ConfigEntity config) {
            super.onPostExecute(config);
            try {
                Gson gson = new Gson();
                // A null config (offline, or no markers) keeps the earlier config; with none stored,
                // MainActivity shows no ads.
                if (config != null) {
                    PreferenceStore.saveString(SplashActivity.this, "panel", gson.toJson(config));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The package must be non-empty for the promotion panel to show.
            if (config != null && config.getAppPackage().length() > 0) {
                final LinearLayout layout = findViewById(R.id.frameCross);
                Button button = findViewById(R.id.buttonCross);
                TextView titleTextView = findViewById(R.id.textViewCrossTitle);
                TextView descTextView = findViewById(R.id.textViewCrossDescription);
                TextView closeCross = findViewById(R.id.closeCrossPromotion);
                ImageView imageView = findViewById(R.id.imageViewLogoCross);
                Picasso.with(getApplicationContext()).load(config.getAppImage()).placeholder(R.drawable.ic_launcher).into(imageView);
                titleTextView.setText(config.getAppTitle());
                descTextView.setText(config.getAppDescription());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The market: URI is tried first; if startActivity throws because nothing
                        // handles it, the store web URL is opened instead.
                        try {
                            Uri marketUri = Uri.parse("market://details?id=" + config.getAppPackage());
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                            startActivity(marketIntent);
                        } catch (Exception e) {
                            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + config.getAppPackage());
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                            startActivity(marketIntent);
                        }
                    }
                });
                closeCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing the panel is the only path to MainActivity while the promotion
                        // is showing.
                        layout.setVisibility(LinearLayout.GONE);
                        openMain();
                    }
                });
                layout.setVisibility(LinearLayout.VISIBLE);
            } else {
                openMain();
            }
        }

    }
}
