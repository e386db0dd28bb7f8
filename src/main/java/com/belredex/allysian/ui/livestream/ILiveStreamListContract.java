package com.belredex.allysian.ui.livestream;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.ui.base.INotifyPropertyChanged;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.layout.LiveStreamContentSettings;

import java.util.List;

/**
 * The live stream list (the list screen and the home's live stream block): the presenter keeps the
 * streams and decides who may start, view or stop one; the view shows them and opens the stream
 * screens. The view is also told when a presenter property changes.
 */
public interface ILiveStreamListContract {

    interface View extends MvpView, INotifyPropertyChanged {
        void updateLiveStreamsForDisplay(List<LiveStreamListItemAdapterModel> presenterList);

        void liveStreamDataHasChanged(List<ILiveStreamDataManager.LiveStreamData> liveStreamList);

        void startLiveStream(UserDBEntity user, ILiveStreamDataManager.LiveStreamData streamData,
                             LiveConfigResponse liveConfiguration, FetchLiveStreamResponse currentLiveStream);

        void viewLiveStream(UserDBEntity user, ILiveStreamDataManager.LiveStreamData streamData,
                            LiveConfigResponse liveConfiguration, FetchLiveStreamResponse currentLiveStream);

        void stopLiveStream(String streamId, UserDBEntity user, ILiveStreamDataManager.LiveStreamData streamData);

        void showLoadingUi();

        void hideLoadingUi();

        void refreshView();
    }

    interface Presenter {
        void bindView(View view);

        void unbindView();

        boolean shouldShowStartLiveStreamButton();

        void addNotifyPropertyChangedListener(INotifyPropertyChanged listener);

        void fetchLiveStreamsForDisplay();

        Boolean shouldTransitionToLiveStreamListView(UserDBEntity user);

        Boolean areLiveStreamsAvailable();

        void setLimitedContent(Long allowedContentId);

        boolean isStreamerAllowedToStartStream(UserDBEntity potentialAllowedStreamer, ILiveStreamDataManager.LiveStreamData liveStreamData);

        boolean isLiveStreamTheApplicationLiveStream(ILiveStreamDataManager liveStreamDataManager, ILiveStreamDataManager.LiveStreamData liveStreamData);

        void refreshData();

        void startFirstActiveLiveStreamAvailableIfAble();

        void startAppropriateLiveStreamIfAble();

        void setLiveStreamContentSettings(LiveStreamContentSettings liveStreamContentSettings);

        void startApplicationLiveStreamIfAble();

        void startStreamIfAble(ILiveStreamDataManager.LiveStreamData liveStreamData);

        void viewStreamIfAble(ILiveStreamDataManager.LiveStreamData liveStreamData);

        void stopStreamIfAble(ILiveStreamDataManager.LiveStreamData liveStreamData);
    }
}
