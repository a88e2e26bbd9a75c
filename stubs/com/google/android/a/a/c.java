// Stand-in for a video player library that can't be had here (a player is a renderer).
package com.google.android.a.a;

/**
 * The player.
 */
public interface c {

    /** Full screen or not. */
    void a(boolean fullScreen);

    /** The video to play. */
    void a(String videoId);

    /** Told whether the player could be started. */
    interface a {

        void a(b provider, com.google.android.a.a.b result);

        void a(b provider, c player, boolean wasRestored);
    }

    /** What the player comes from. */
    interface b {
    }
}
