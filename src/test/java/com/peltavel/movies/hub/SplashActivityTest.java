/*
 * Robolectric tests of the splash screen against a local HTTP server that answers the app's config
 * address with a chosen page. Each test serves a page, waits with Start.launch, then checks what
 * was stored under panel and which screen follows: MainActivity normally, or the promo panel when
 * the config names an app package.
 */
package com.peltavel.movies.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.peltavel.movies.hub.util.PreferenceStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private HttpServer server;

    /** Serves the page at R.string.server_url. */
    private void serve(String page) throws Exception {
        URI url = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        // Binds to the host and port of that address with the default backlog, so the app's fetch
        // reaches this server.
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the string length, so non-ASCII pages are
            // not cut short.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Every test calls serve first, as this dereferences server; 0 means stop at once.
        server.stop(0);
    }

    @Test
    public void storesTheConfigAndOpensMain() throws Exception {
        serve(StubConfig.page());
        Activity splash = Start.launch();
        // Compared as parsed JSON, so formatting of the stored text does not matter.
        assertEquals(JsonParser.parseString(StubConfig.json()), JsonParser.parseString(PreferenceStore.getString(splash, "panel")));
        assertTrue(Start.follow(splash) instanceof MainActivity);
    }

    @Test
    public void pageWithoutMarkersKeepsTheEarlierConfigAndStillOpensMain() throws Exception {
        PreferenceStore.saveString(RuntimeEnvironment.getApplication(), "panel", StubConfig.json());
        // A page without the JSON markers leaves the earlier config untouched, matched here
        // character for character.
        serve("<html>Back soon</html>");
        Activity splash = Start.launch();
        assertEquals(StubConfig.json(), PreferenceStore.getString(splash, "panel"));
        assertTrue(Start.follow(splash) instanceof MainActivity);
    }

    @Test
    public void promoPanelOpensTheStoreListingAndClosesToMain() throws Exception {
        serve(StubConfig.page("\"appPackage\": \"\"", "\"appPackage\": \"org.example.promo\""));
        Activity splash = Start.launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.frameCross).getVisibility());
        assertEquals("Movies Hub Pro", ((TextView) splash.findViewById(R.id.textViewCrossTitle)).getText().toString());
        assertEquals("No ads, offline viewing.", ((TextView) splash.findViewById(R.id.textViewCrossDescription)).getText().toString());
        // With the panel up, the splash waits and starts nothing until the user acts.
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.findViewById(R.id.buttonCross).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The button opens the store listing for the package the config named.
        assertEquals("market://details?id=org.example.promo", store.getDataString());

        splash.findViewById(R.id.closeCrossPromotion).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
