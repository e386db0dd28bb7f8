/*
 * Gathers action names as public string constants so code across the app can share one spelling
 * instead of repeating literals. The class holds no state and has no methods. Each value is one
 * title-case word matching its constant's name, so LIKED is "Liked" and UNLIKED is "Unliked".
 */
package com.altazo.app_common.datamodel.skylab.analytics;

public class AnalyticsAction {

    public static final String LOADED = "Loaded";

    public static final String CLICKED = "Clicked";
    public static final String COMMENTED = "Commented";
    public static final String LIKED = "Liked";
    public static final String UNLIKED = "Unliked";
    public static final String SHARED = "Shared";
    public static final String APPLIED = "Applied";
    public static final String SUBMITTED = "Submitted";
    public static final String DELETED = "Deleted";


    public static final String FAVORITED = "Favorited";
    public static final String BACKGROUND = "Background";
    public static final String FOREGROUND = "Foreground";
    public static final String STARTED = "Started";
    public static final String ENDED = "Ended";
    public static final String LAUNCHED = "Launched";
    public static final String PLAYED = "Played";
    public static final String COMPLETED = "Completed";
    public static final String FOLLOWED = "Followed";
}
