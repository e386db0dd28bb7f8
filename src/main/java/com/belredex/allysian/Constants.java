package com.belredex.allysian;

import java.util.List;

/**
 * Written from its callers.
 */
public class Constants {
    public static String kClientId;

    public static String kClientSecret;

    public static final String YOU_TUBE_API_KEY = "you_tube_api_key";

    public static final String SHARE_CHAT_MODEL = "share_chat_model";

    public static final String DEFAULT_LANGUAGE_CODE = "default_language_code";

    public static final boolean MIN_PASSWORD_LENGTH = false;

    public static final int MAX_PASSWORD_LENGTH = 6;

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

    public static final String DEFAULT_LIVE_STREAM_CHAT_ALBUM_ID = "default_live_stream_chat_album_id";

    public static final String APP_NAME = "app_name";

    public static final String BROADCAST_ID_KEY = "broadcast_id_key";

    public static final String RTMP_URL_KEY = "rtmp_url_key";

    public static final String STREAM_ID_KEY = "stream_id_key";

    public static boolean doesTypeMatchAny(int arg0, List<String> arg1) {
        return false;
    }

    public static class ScreenOrientation {

    }

    public static class IS_SuperCHAT {

    }
}
