/*
 * Robolectric tests of the video detail screen: each stores a config, passes the third video as
 * the clase extra, and checks the labelled text fields, the player fragment and, with streaming
 * off, its absence.
 */
package com.peltavel.movies.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.Gson;
import com.peltavel.movies.hub.util.PreferenceStore;
import com.peltavel.movies.hub.entity.ConfigEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /** Opens the third video of the stand-in config, stored with the replacements made. */
    private VideoActivity open(String... replacements) throws Exception {
        PreferenceStore.saveString(RuntimeEnvironment.getApplication(), "panel", StubConfig.json(replacements));
        // The extra comes from the unreplaced config, so replacements only change what the screen
        // reads from storage.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("clase", new Gson().fromJson(StubConfig.json(), ConfigEntity.class).getVideos().get(2));
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    private static String text(VideoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDetailsAndHandsThePlayerTheVideoId() throws Exception {
        VideoActivity activity = open();
        assertEquals("Lost Luggage", text(activity, R.id.titleMovie));
        assertEquals("A suitcase crosses Europe alone.", text(activity, R.id.descriptionMovie));
        assertEquals("Duration: 1h 28m", text(activity, R.id.durationMovie));
        assertEquals("Category: Comedy", text(activity, R.id.categoryMovie));
        Fragment player = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(player instanceof VideoStreamFragment);
        // The player's root view is read as a TextView holding the video's id.
        assertEquals("ll-003", ((TextView) player.getView()).getText().toString());
        // The key is random, so either key of the config passes.
        assertTrue(Arrays.asList("key-one", "key-two").contains(activity.pickRandomKey()));
    }

    @Test
    public void noPlayerWithoutStreaming() throws Exception {
        // Switching streaming from Y to N leaves the container with no fragment.
        VideoActivity activity = open("\"enableStreaming\": \"Y\"", "\"enableStreaming\": \"N\"");
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
