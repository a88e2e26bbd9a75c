/*
 * Robolectric tests of the main screen. Each stores a config JSON under panel from StubConfig,
 * optionally edited, builds MainActivity and idles the main looper so posted ad callbacks run.
 * They cover both lists and back navigation, the detail intent, banner fallback and the feedback
 * dialog.
 */
package com.peltavel.movies.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltavel.movies.hub.util.PreferenceStore;
import com.peltavel.movies.hub.entity.VideoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens MainActivity on the stand-in config with the replacements made, and lets its ads load. */
    private MainActivity open(String... replacements) throws Exception {
        PreferenceStore.saveString(RuntimeEnvironment.getApplication(), "panel", StubConfig.json(replacements));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks the ad views posted, such as load failures, so fallback is done before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String rowText(RecyclerView list, int position) {
        // Child index matches position only while all rows are on screen, as with these few; each
        // row is a TextView.
        return ((TextView) list.getChildAt(position)).getText().toString();
    }

    @Test
    public void listsVideosAndCategoriesAndBackLeavesACategory() throws Exception {
        MainActivity main = open();
        RecyclerView videos = main.findViewById(R.id.recyclerViewMoviesAdded);
        RecyclerView categories = main.findViewById(R.id.recyclerViewCategories);
        assertEquals(3, videos.getChildCount());

        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_categories);
        // After the tab switch, idling lets the video list hide and the two categories show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, videos.getVisibility());
        assertEquals(2, categories.getChildCount());
        assertEquals("Comedy", rowText(categories, 1));

        // Category 0 holds two videos and Comedy the third, so 2 + 1 = 3.
        categories.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, videos.getVisibility());
        assertEquals(2, videos.getChildCount());
        assertEquals("Quiet Rooms", rowText(videos, 1));

        // The first back returns from the category's videos to the categories; only the second
        // finishes.
        main.onBackPressed();
        assertEquals(View.VISIBLE, categories.getVisibility());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappingAVideoOpensItsDetails() throws Exception {
        MainActivity main = open();
        ((RecyclerView) main.findViewById(R.id.recyclerViewMoviesAdded)).getChildAt(2).performClick();
        // Row 2, the third video, was tapped; the detail intent carries it serialized under the
        // clase extra.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Lost Luggage", ((VideoEntity) details.getSerializableExtra("clase")).getTitle());
    }

    @Test
    public void opensWithNoRowsAndNoAdsWhenNothingIsStored() {
        // With nothing under panel the adapter has no list, so it counts 0 rows, and no banner is
        // added.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recyclerViewMoviesAdded)).getAdapter().getItemCount());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.relativeLayoutAd)).getChildCount());
    }

    @Test
    public void failedBannerFallsBackOnceToTheSecondNetwork() throws Exception {
        ViewGroup ads = open().findViewById(R.id.relativeLayoutAd);
        // The first network's banner stays and the second's follows it; the Facebook view's own
        // failure adds no third.
        assertEquals(2, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(ads.getChildAt(1) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void unknownBannerNetworkAddsNoBanner() throws Exception {
        // Every quoted ADMOB becomes the unknown NONE: no banner, and the second network is not
        // tried, 0 children against 2.
        ViewGroup ads = open("\"ADMOB\"", "\"NONE\"").findViewById(R.id.relativeLayoutAd);
        assertEquals(0, ads.getChildCount());
    }

    @Test
    public void feedbackDialogShowsOncePerScreenAndNotAfterAnAnswer() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Shown on the first setup under the tag plain-dialog.
        DialogFragment dialog = (DialogFragment) controller.get().getFragmentManager().findFragmentByTag("plain-dialog");
        dialog.dismiss();
        // The same activity going through pause to resume again must not show it twice.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getFragmentManager().findFragmentByTag("plain-dialog"));

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialog = (DialogFragment) second.getFragmentManager().findFragmentByTag("plain-dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button, Rate, recorded an answer and started the store listing for the
        // app's own package.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.peltavel.movies.hub", shadowOf(second).getNextStartedActivity().getDataString());

        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new activity finds the answer saved and shows no dialog.
        assertNull(third.getFragmentManager().findFragmentByTag("plain-dialog"));
    }
}
