package com.belredex.allysian.ui.livestream;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;

import java.util.List;

/**
 * The list of live streams. A tap starts the stream for its owner and opens the viewer for
 * everyone else; the presenter decides whether that is allowed and answers through the view,
 * and the screen that hosts the list (the StreamStateListener) opens the streaming screens.
 */
public class LiveStreamListFragment extends Fragment implements ILiveStreamListContract.View,
        LiveStreamListAdapter.OnItemClickListener {

    public interface StreamStateListener {
        void startStream(UserDBEntity user, ILiveStreamDataManager.LiveStreamData liveStreamData,
                         LiveConfigResponse liveConfigResponse, FetchLiveStreamResponse fetchLiveStreamResponse);

        void viewStream(UserDBEntity user, ILiveStreamDataManager.LiveStreamData liveStreamData,
                        LiveConfigResponse liveConfigResponse, FetchLiveStreamResponse fetchLiveStreamResponse);

        void stopStreamResults(UserDBEntity user, ILiveStreamDataManager.LiveStreamData liveStreamData, String streamIdentifier);

        void viewLiveStreamList();
    }

    private ILiveStreamListContract.Presenter presenter;
    private StreamStateListener streamStateListener;
    private LiveStreamListAdapter adapter;
    private ProgressBar progressBar;

    public static LiveStreamListFragment newInstance(Context context, ILiveStreamListContract.Presenter presenter) {
        LiveStreamListFragment fragment = new LiveStreamListFragment();
        fragment.presenter = presenter;
        return fragment;
    }

    public void setStreamStateListener(StreamStateListener streamStateListener) {
        this.streamStateListener = streamStateListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_stream_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rvLiveStreamList);
        progressBar = view.findViewById(R.id.pbLiveStreamList);
        adapter = new LiveStreamListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.bindView(this);
            presenter.fetchLiveStreamsForDisplay();
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.unbindView();
        }
        super.onDestroyView();
    }

    private static ILiveStreamDataManager.LiveStreamData toStreamData(LiveStreamListItemAdapterModel item) {
        return new ILiveStreamDataManager.LiveStreamData(item.data, item.metaData, null);
    }

    @Override
    public void onItemClick(LiveStreamListItemAdapterModel item) {
        if (presenter == null || item == null) return;
        if (item.isUserTheStreamOwner(UserDBEntity.loggedInId())) {
            presenter.startStreamIfAble(toStreamData(item));
        } else {
            presenter.viewStreamIfAble(toStreamData(item));
        }
    }

    @Override
    public void stopStream(LiveStreamListItemAdapterModel item) {
        if (presenter != null && item != null) {
            presenter.stopStreamIfAble(toStreamData(item));
        }
    }

    @Override
    public void updateLiveStreamsForDisplay(List<LiveStreamListItemAdapterModel> presenterList) {
        if (adapter != null) {
            adapter.setItems(presenterList);
        }
    }

    @Override
    public void liveStreamDataHasChanged(List<ILiveStreamDataManager.LiveStreamData> liveStreamList) {
        if (presenter != null) {
            presenter.fetchLiveStreamsForDisplay();
        }
    }

    @Override
    public void startLiveStream(UserDBEntity user, ILiveStreamDataManager.LiveStreamData streamData,
                                LiveConfigResponse liveConfiguration, FetchLiveStreamResponse currentLiveStream) {
        if (streamStateListener != null) {
            streamStateListener.startStream(user, streamData, liveConfiguration, currentLiveStream);
        }
    }

    @Override
    public void viewLiveStream(UserDBEntity user, ILiveStreamDataManager.LiveStreamData streamData,
                               LiveConfigResponse liveConfiguration, FetchLiveStreamResponse currentLiveStream) {
        if (streamStateListener != null) {
            streamStateListener.viewStream(user, streamData, liveConfiguration, currentLiveStream);
        }
    }

    @Override
    public void stopLiveStream(String streamId, UserDBEntity user, ILiveStreamDataManager.LiveStreamData streamData) {
        refreshView();
        if (streamStateListener != null) {
            streamStateListener.stopStreamResults(user, streamData, streamId);
        }
    }

    @Override
    public void showLoadingUi() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingUi() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    @Override
    public void refreshView() {
        if (presenter != null) {
            presenter.fetchLiveStreamsForDisplay();
        }
    }

    @Override
    public void notifyPropertyChanged(String propertyName) {
        // The list follows the presenter through updateLiveStreamsForDisplay.
    }
}
