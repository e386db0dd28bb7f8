package com.belredex.allysian.ui.main;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.ui.base.INotifyPropertyChanged;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.layout.LiveStreamContentSettings;

/**
 * The live-stream side of the main screen: the live icon and its blinking, the app's live-stream
 * configuration, and starting or viewing a stream when the user may.
 */
public interface IMainLiveStreamPresenter {

    interface View extends MvpView, INotifyPropertyChanged {
        void goToViewLiveStream(FetchLiveStreamResponse mfetchLiveStreamResponse);

        void showLoadingLoginUi();

        void hideLoadingLoginUi();

        void lifeStreamConfigResponse(LiveConfigResponse liveConfigResponse);

        void lifeStreamConfigResponseForLiveStatus(LiveConfigResponse liveConfigResponse);

        void liveStreamIsLive(LiveStreamAcrossResponse liveStreamAcrossResponse);

        void liveStreamIsLiveBlink(LiveStreamAcrossResponse liveStreamAcrossResponse);

        void liveStreamStatus(FetchLiveStreamResponse mfetchLiveStreamResponse);

        void startLiveStream(UserDBEntity userDBEntity, ILiveStreamDataManager.LiveStreamData liveStreamData,
                             LiveConfigResponse liveConfigResponse, FetchLiveStreamResponse fetchLiveStreamResponse);

        void viewLiveStream(UserDBEntity userDBEntity, ILiveStreamDataManager.LiveStreamData liveStreamData,
                            LiveConfigResponse liveConfigResponse, FetchLiveStreamResponse fetchLiveStreamResponse);
    }

    void refreshData();

    Integer getLiveStreamIconId();

    Boolean shouldShowLiveStreamIcon();

    Boolean canLoggedInUserStartLiveStream();

    LiveConfigResponse getLiveStreamConfig();

    void requestLiveStreamConfig(boolean startLiveStreamOnCompletion);

    void fetchLiveStatus();

    void fetchLiveStatusforBlink();

    void startAppropriateLiveStreamIfAble();

    void setLiveStreamContentSettings(LiveStreamContentSettings settings);

    boolean isLiveStreamTheApplicationLiveStream(ILiveStreamDataManager liveStreamDataManager,
                                                 ILiveStreamDataManager.LiveStreamData liveStreamData);

    void startApplicationLiveStreamIfAble();

    void startFirstActiveLiveStreamAvailableIfAble();

    void startStreamIfAble(ILiveStreamDataManager.LiveStreamData liveStreamData);

    void viewStreamIfAble(ILiveStreamDataManager.LiveStreamData liveStreamData);

    void stopStreamIfAble(ILiveStreamDataManager.LiveStreamData liveStreamData);
}
