package com.belredex.allysian.live_stream.implementations;

import android.content.Context;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamNotifier;

import timber.log.Timber;

/**
 * Sends the stream-start notification as a batch notification whose deep link opens the stream
 * ("/liveStream/{id}", read by NavigationDLHelper). With an album id only that album's members are
 * notified.
 */
public class DefaultLiveStreamNotifier implements ILiveStreamNotifier {

    private final Context context;

    public DefaultLiveStreamNotifier(Context context) {
        this.context = context;
    }

    @Override
    public void notifyUsersOfStreamStart(StreamStartNotificationParameters parameters) {
        if (parameters == null) return;
        String deepLink = parameters.getLiveStreamId() != null ? "/liveStream/" + parameters.getLiveStreamId() : null;
        AltazoApiHelper.set(context)
                .notificationApi()
                .performSendBatchNotification(parameters.getCustomMessage(), deepLink, parameters.getAlbumId(),
                        (status, response, exception, args) -> {
                            if (!AltazoApiCall.Status.Valid.equals(status)) {
                                Timber.e("Live stream start notification was not sent: %s", status);
                            }
                        });
    }
}
