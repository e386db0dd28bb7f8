package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.UpdateOpenStatusResponse;
import com.belredex.allysian.domain.repository.ChannelRepository;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * ChannelRepository over the REST API: each call goes to the ServerAPI call of the same name.
 */
public class ChannelDataRepository implements ChannelRepository {

    private final ServerAPI serverAPI;

    public ChannelDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<ResponseBody> channelUnsubscribed(String channelId, String albumId, String userEnvId) {
        return serverAPI.channelUnsubscribed(channelId, albumId, userEnvId);
    }

    @Override
    public Observable<UpdateOpenStatusResponse> updateOpenStatusChannel(String channelId) {
        return serverAPI.updateOpenStatusChannel(channelId);
    }
}
