/*
 * Process-wide settings held in plain static fields. Every screen sees the last value written, and
 * all values reset when the process restarts.
 */
package com.test.demoexample.utils;

/**
 * Settings loaded from the remote database's "updatelyrically" node, and the choices made on the
 * home screen, shared by every screen.
 */
public class AppConfig {

    public static String baseUrl;
    public static String baseUrlMbit;
    public static String token;
    /**
     * These int fields hold flags and counts as read from the remote node; they are 0 until
     * something assigns them.
     */
    public static int isUpdate;
    public static int cVersion;
    public static int isCateShow;
    public static int adsCount;
    public static int isHomeAdsShow;
    public static String uploadUrl;

    /** The list the home screen opened: baseUrl or baseUrlMbit; ApiClient builds on it. */
    public static String selectedUrl;
    public static boolean isCreation;
    /** Chooses the "23"/"24" special category ids over "3"/"18". */
    public static boolean useAltCategoryIds;
    /** Every third play tap goes through the interstitial. */
    public static int adInterval = 3;

    /** Clips are downloaded here, under external storage. */
    public static String downloadFolder = "LyricallyClips";
    /** Work folder under external storage; the photos are saved in its Images folder. */
    public static String appFolder = "Lyrically";
    /** The chosen clip's file name with its leading slash, set by SelectActivity. */
    public static String selectedVideoName;
}
