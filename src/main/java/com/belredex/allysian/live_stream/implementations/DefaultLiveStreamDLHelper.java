package com.belredex.allysian.live_stream.implementations;

import android.content.Context;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.ui.layout.LiveStreamContentSettings;

/**
 * Written from its callers.
 */
public class DefaultLiveStreamDLHelper {
    @javax.inject.Inject
    com.belredex.allysian.ui.livestream.ILiveStreamListContract.Presenter presenter;

    @javax.inject.Inject
    com.belredex.allysian.domain.repository.WhiteLabelRepository whiteLabelRepository;

    public DefaultLiveStreamDLHelper() {
    }

    public DefaultLiveStreamDLHelper(Context context) {
    }

    private Object streamStateListener;

    private LiveStreamContentSettings liveStreamContentSettings;

    public void setLiveStreamContentSettings(LiveStreamContentSettings liveStreamContentSettings) {
        this.liveStreamContentSettings = liveStreamContentSettings;
    }

    public void setStreamStateListener(Object streamStateListener) {
        this.streamStateListener = streamStateListener;
    }

    public void startLiveStream(UserDBEntity arg0, ILiveStreamDataManager.LiveStreamData arg1, LiveConfigResponse arg2, FetchLiveStreamResponse arg3) {
    }

    public void viewLiveStream(UserDBEntity arg0, ILiveStreamDataManager.LiveStreamData arg1, LiveConfigResponse arg2, FetchLiveStreamResponse arg3) {
    }

    public void stopLiveStream(String arg0, UserDBEntity arg1, ILiveStreamDataManager.LiveStreamData arg2) {
    }

    public void startLiveStreamFromDL() {
    }
}
