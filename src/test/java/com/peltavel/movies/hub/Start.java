/*
 * Drives the app's start-up under Robolectric: launch builds SplashActivity and idles it until it
 * finishes or shows the promo panel, and follow builds each activity started after it. The other
 * tests reuse both helpers; start also draws the final screen to a PNG file.
 */
package com.peltavel.movies.hub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, with Robolectric as Android: launches SplashActivity, starts each activity that the app
 * asks for in turn, prints the last one's name and draws its screen to target/. Run by name only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Activity screen = follow(launch());
        String name = screen.getClass().getSimpleName();
        View view = screen.getWindow().getDecorView();
        // Sized from the laid-out decor view; NATIVE graphics mode makes the drawn pixels real.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // target/ must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On screen: " + name + ", drawn to target/" + name + ".png");
    }

    /** Launches SplashActivity and waits, up to its fetch's timeout, for it to finish or show the promo panel. */
    static Activity launch() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most 300 passes of 50 ms, about 15 s, each idling the main looper so tasks posted to
        // it run between sleeps.
        for (int i = 0; i < 300 && !splash.isFinishing() && splash.findViewById(R.id.frameCross).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    /** Starts each activity that the app asks for, in turn, and answers the last. */
    static Activity follow(Activity activity) throws ClassNotFoundException {
        Intent next;
        // getNextStartedActivity removes the intent it returns, so each one is built once; the
        // loop ends with an activity that started nothing.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Built from the intent so extras such as clase reach the new screen.
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        return activity;
    }
}
