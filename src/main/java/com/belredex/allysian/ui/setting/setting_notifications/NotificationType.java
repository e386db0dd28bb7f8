package com.belredex.allysian.ui.setting.setting_notifications;

/** The kinds of notification a user can switch on or off in the notification settings. */
public enum NotificationType {
    FRIENDS, CHAT, LIKES, COMMENTS, FOLLOWERS_FOLLOWING, TAGGED, JOIN_ALERTS
}
