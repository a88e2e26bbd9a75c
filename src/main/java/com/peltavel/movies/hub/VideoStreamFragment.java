/*
 * Subclasses a library fragment type. newInstance stores the video id under the "url" argument and
 * then calls loadStream with the key, which registers a two-method callback. The first callback
 * method ignores its result; the second calls the player with true and, unless the state was
 * restored, passes it the stored id.
 */
package com.peltavel.movies.hub;

import android.os.Bundle;

public class VideoStreamFragment extends com.google.android.a.a.d {

    public static VideoStreamFragment newInstance(String videoId, String key) {
        VideoStreamFragment videoFragment = new VideoStreamFragment();
        Bundle args = new Bundle();
        args.putString("url", videoId);
        videoFragment.setArguments(args);
        // The arguments are set before this call, so the callback can read "url" later.
        videoFragment.loadStream(key);
        return videoFragment;
    }

    private void loadStream(String key) {
        this.a(key, new com.google.android.a.a.c.a() {
            @Override
            public void a(com.google.android.a.a.c.b provider, com.google.android.a.a.b result) {
                // Do nothing.
            }

            @Override
            public void a(com.google.android.a.a.c.b provider, com.google.android.a.a.c player, boolean wasRestored) {
                player.a(true);
                // When wasRestored is true, the stored id is not passed again.
                if (!wasRestored) {
                    player.a(getArguments()
                            .getString("url"));
                }
            }
        });
    }
}
