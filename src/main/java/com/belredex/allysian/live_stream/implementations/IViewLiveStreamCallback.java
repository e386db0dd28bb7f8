package com.belredex.allysian.live_stream.implementations;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;

/**
 * Written from its callers.
 */
public interface IViewLiveStreamCallback {
    void onReady(UserDBEntity arg0, Object arg1, LiveConfigResponse arg2, FetchLiveStreamResponse arg3, String arg4);

    void onFailure(String arg0);
}
