package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.UpdateOpenStatusResponse;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Data access for the screens; implemented by ChannelDataRepository over the ServerAPI.
 */
public interface ChannelRepository {

    Observable<ResponseBody> channelUnsubscribed(String channelId, String albumId, String userEnvId);

    Observable<UpdateOpenStatusResponse> updateOpenStatusChannel(String channelId);
}
