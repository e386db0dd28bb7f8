package com.belredex.allysian.services.audio;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;

/**
 * The notification that AudioPlayerService shows while it plays in the foreground: the track's
 * title and artist from its metadata, on the app's default channel.
 */
public class MediaNotificationManager {
    private Context context;

    public MediaNotificationManager() {
    }

    public MediaNotificationManager(Object context) {
        this.context = (Context) context;
    }

    public Notification getNotification(MediaMetadataCompat metadata, PlaybackStateCompat playbackState, MediaSessionCompat.Token sessionToken) {
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(playbackState != null && playbackState.getState() == PlaybackStateCompat.STATE_PLAYING);
        if (metadata != null) {
            builder.setContentTitle(metadata.getText(MediaMetadataCompat.METADATA_KEY_TITLE))
                    .setContentText(metadata.getText(MediaMetadataCompat.METADATA_KEY_ARTIST));
        }
        // From Android O on, a notification without a channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SkylabApplication.getInstance().initPushChannels();
            builder.setChannelId(Constants.NOTIFICATION_CHANNEL_DEFAULT);
        }
        return builder.build();
    }
}
