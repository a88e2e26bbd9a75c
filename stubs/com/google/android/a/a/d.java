// Stand-in for a video player library that can't be had here (a player is a renderer).
package com.google.android.a.a;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The fragment that holds a player. Its view shows the id of the video that the player is given.
 */
public class d extends Fragment implements c.b {

    private c.a listener;

    /** Starts a player with the key; the listener is given it once the fragment's view exists. */
    public void a(String key, c.a listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextView(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final TextView screen = (TextView) view;
        if (listener != null) {
            listener.a(this, new c() {
                @Override
                public void a(boolean fullScreen) {
                    // The stand-in draws no video, so full screen changes nothing.
                }

                @Override
                public void a(String videoId) {
                    screen.setText(videoId);
                }
            }, savedInstanceState != null);
        }
    }
}
