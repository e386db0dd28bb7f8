package com.belredex.allysian.ui.white_label;

/**
 * What the white-label settings say about sharing the app: the app icon shown with the share, the
 * share text (the SMS message), and whether a share also creates an activity in the feed.
 */
public class AppInfoToShare {

    private final String appIconUrl;
    private final String description;
    private final boolean createActivity;

    public AppInfoToShare(String appIconUrl, String description, boolean createActivity) {
        this.appIconUrl = appIconUrl;
        this.description = description;
        this.createActivity = createActivity;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getDescription() {
        return description;
    }

    public boolean isCreateActivity() {
        return createActivity;
    }
}
