package com.belredex.allysian.services.audio;

import android.app.Notification;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Written from its callers.
 */
public class MediaNotificationManager {
    public MediaNotificationManager() {
    }

    public MediaNotificationManager(Object arg0) {
    }

    public Notification getNotification(MediaMetadataCompat arg0, PlaybackStateCompat arg1, MediaSessionCompat.Token arg2) {
        return null;
    }
}
