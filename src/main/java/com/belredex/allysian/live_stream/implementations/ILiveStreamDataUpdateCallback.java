package com.belredex.allysian.live_stream.implementations;

import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;

/**
 * Written from its callers.
 */
public interface ILiveStreamDataUpdateCallback {
    void onDataUpdated();

    void onDataUpdateFailure(Object arg0);

    void onSuccess(String arg0);

    void onFailure(String arg0);

    void onComplete(LiveConfigResponse arg0, FetchLiveStreamResponse arg1, String arg2);

    void onComplete(LiveConfigResponse arg0, FetchLiveStreamResponse arg1);
}
