package com.belredex.allysian.ui.layout;

/**
 * A screen that tells the main screen's live-stream content how to behave while it is shown.
 */
public interface ILiveStreamContentSettingsProvider {
    LiveStreamContentSettings getLiveStreamContentSettings();
}
