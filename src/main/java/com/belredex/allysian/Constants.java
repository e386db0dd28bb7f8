package com.belredex.allysian;

import java.util.List;

/**
 * Written from its callers.
 */
public class Constants {
    public static String kClientId;

    public static String kClientSecret;

    // YouTube Data API keys, tried in turn (callers cycle an index over 0..19); none are configured here.
    public static final String[] YOU_TUBE_API_KEY = new String[20];

    static {
        java.util.Arrays.fill(YOU_TUBE_API_KEY, "");
    }

    public static final String SHARE_CHAT_MODEL = "share_chat_model";

    // Updated from the white-label settings (WhiteLabelSettingPresenter).
    public static String DEFAULT_LANGUAGE_CODE = "en";

    public static final int MIN_PASSWORD_LENGTH = 6;

    public static final int MAX_PASSWORD_LENGTH = 20;

    public static final String KEY_ORIENTATION = "key_orientation";

    public static final String VIDEO_ID = "video_id";

    public static final String ADMIN_ID = "admin_id";

    public static final String EXPERIENCE_ID = "experience_id";

    public static final String TITLE = "title";

    public static final String IS_LIVE = "is_live";

    public static final String IS_CHAT = "is_chat";

    public static final String CONFIG = "config";

    public static final String ORIENTATION = "orientation";

    public static final String NOTIFICATION_CHANNEL_DEFAULT = "notification_channel_default";

    public static final long DEFAULT_LIVE_STREAM_CHAT_ALBUM_ID = 0L;

    public static final String APP_NAME = "app_name";

    public static final String BROADCAST_ID_KEY = "broadcast_id_key";

    public static final String RTMP_URL_KEY = "rtmp_url_key";

    public static final String STREAM_ID_KEY = "stream_id_key";

    public static final String IS_SuperCHAT = "is_super_chat";

    // Shared player orientation: Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2).
    public static int ScreenOrientation = 1;

    /** Whether the type equals (ignoring case) any of the given types. */
    public static boolean doesTypeMatchAny(String type, List<String> types) {
        if (type == null || types == null) {
            return false;
        }
        for (String t : types) {
            if (type.equalsIgnoreCase(t)) {
                return true;
            }
        }
        return false;
    }


}
