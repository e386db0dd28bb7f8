package com.belredex.allysian.event_bus.models;

import com.belredex.allysian.data.entities.UserEntity;

/**
 * Written from its callers.
 */
public class EventPushNotification {
    public EventPushNotification() {
    }

    public String resId;

    public int icon;

    public String message;

    public String room_id;

    public int type;

    public String user_id;

    public UserEntity user;
}
