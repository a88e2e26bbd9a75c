/*
 * Feeds RowAdapter the video list and each video's title as row text, so taps reach a video
 * listener by position.
 */
package com.peltavel.movies.hub.adapter;

import android.content.Context;

import com.peltavel.movies.hub.entity.VideoEntity;

import java.util.List;

/**
 * Lists videos by title.
 */
public class VideoAdapter extends RowAdapter<VideoEntity> {

    public interface VideoItemClickListener extends ItemClickListener {
    }

    public VideoAdapter(List<VideoEntity> videos, Context context) {
        super(videos, context);
    }

    /**
     * Only a video listener fits; the position it gets indexes the videos list.
     */
    public void setListener(VideoItemClickListener listener) {
        super.setListener(listener);
    }

    @Override
    String text(VideoEntity video) {
        return video.getTitle();
    }
}
