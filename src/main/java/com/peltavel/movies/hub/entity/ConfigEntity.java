/*
 * Holds everything the app reads from the remote config: the video and category lists, two
 * network-and-id pairs each for banners and interstitials, the promo panel's texts, and string
 * flags. Every field is a string or a list, and any field left out of the JSON stays null.
 */
package com.peltavel.movies.hub.entity;

import java.util.List;

/**
 * The remote config that Gson reads from the config page; the JSON names are the field names.
 */
public class ConfigEntity {

    private List<VideoEntity> videos;
    private List<CategoryEntity> categories;
    /**
     * First banner network name, such as ADMOB in the test config; when its banner fails, the
     * second pair is used once, and an unknown name gives no banner at all.
     */
    private String firstBannerNetwork;
    private String firstBannerId;
    private String secondBannerNetwork;
    private String secondBannerId;
    private String firstInterstitialNetwork;
    private String firstInterstitialId;
    private String secondInterstitialNetwork;
    private String secondInterstitialId;
    /**
     * A package name here makes the splash show the promo panel, whose button opens that package's
     * store listing.
     */
    private String appPackage;
    private String appImage;
    private String appTitle;
    private String appDescription;
    /**
     * Read as Y or N in the tests; N adds no player to the video screen.
     */
    private String enableStreaming;
    private String activeSecondInterstitial;
    private String keys;

    public List<VideoEntity> getVideos() {
        return videos;
    }

    public List<CategoryEntity> getCategories() {
        return categories;
    }

    public String getFirstBannerNetwork() {
        return firstBannerNetwork;
    }

    public String getFirstBannerId() {
        return firstBannerId;
    }

    public String getSecondBannerNetwork() {
        return secondBannerNetwork;
    }

    public String getSecondBannerId() {
        return secondBannerId;
    }

    public String getFirstInterstitialNetwork() {
        return firstInterstitialNetwork;
    }

    public String getFirstInterstitialId() {
        return firstInterstitialId;
    }

    public String getSecondInterstitialNetwork() {
        return secondInterstitialNetwork;
    }

    public String getSecondInterstitialId() {
        return secondInterstitialId;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppImage() {
        return appImage;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getEnableStreaming() {
        return enableStreaming;
    }

    public String getActiveSecondInterstitial() {
        return activeSecondInterstitial;
    }

    public String getKeys() {
        return keys;
    }
}
