package com.belredex.allysian.ui.layout;

/**
 * How the live-stream content of a screen behaves: whether it may switch to the live-stream list,
 * the one album whose streams it is limited to (null for the application's stream), and whether
 * it starts that content on its own when shown.
 */
public class LiveStreamContentSettings {

    public final boolean preventFromNavigatingToLiveStreamList;
    public final Long limitedContentId;
    public final boolean startContentAutomatically;

    public LiveStreamContentSettings(boolean preventFromNavigatingToLiveStreamList, Long limitedContentId,
                                     boolean startContentAutomatically) {
        this.preventFromNavigatingToLiveStreamList = preventFromNavigatingToLiveStreamList;
        this.limitedContentId = limitedContentId;
        this.startContentAutomatically = startContentAutomatically;
    }

    /** The settings of a screen that says nothing: the list may open, the application's stream, no auto start. */
    public static LiveStreamContentSettings defaultSettings() {
        return new LiveStreamContentSettings(false, null, false);
    }
}
