package com.belredex.allysian.ui.setting.setting_notifications;

/** One row of the notification settings: its label, its kind and its place in the list. */
public class NotificationItems {
    public String title;
    public NotificationType type;
    public int order;

    public NotificationItems(String title, NotificationType type, int order) {
        this.title = title;
        this.type = type;
        this.order = order;
    }
}
