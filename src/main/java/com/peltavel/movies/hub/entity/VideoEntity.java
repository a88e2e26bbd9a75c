/*
 * Holds one video's details, set only by Gson; the detail screen shows the text fields and hands
 * videoId to its player.
 */
package com.peltavel.movies.hub.entity;

import java.io.Serializable;

/**
 * One video of the config. Serializable, since it travels to VideoActivity as an Intent extra.
 */
public class VideoEntity implements Serializable {

    private String title;
    private String description;
    private String duration;
    /**
     * Shown with a Category label on the detail screen, e.g. Comedy for the third test video.
     */
    private String category;
    private String videoId;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getCategory() {
        return category;
    }

    public String getVideoId() {
        return videoId;
    }
}
