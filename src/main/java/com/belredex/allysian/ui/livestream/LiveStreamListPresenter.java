package com.belredex.allysian.ui.livestream;

import android.text.TextUtils;
import android.util.Log;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.ui.base.INotifyPropertyChanged;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.layout.LiveStreamContentSettings;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.AlbumLiveStreamMetaData;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import kotlin.NotImplementedError;

public class LiveStreamListPresenter extends Presenter<ILiveStreamListContract.View>
        implements ILiveStreamListContract.Presenter {

    private static final String TAG = LiveStreamListPresenter.class.getSimpleName();

    /**
     * property name notified to listeners when the start live stream button state is updated
     */
    public static final String DATA_SHOW_START_LIVE_STREAM = "DATA_SHOW_START_LIVE_STREAM";

    /**
     * current user info: passed in when presenter is initialized
     */
    private UserDBEntity user;

    /**
     * object that holds, stores and manages all live stream data available
     */
    private ILiveStreamDataManager liveStreamDataManager;

    /**
     * the most up to date list of live streams to display in adapter data form
     */
    private List<LiveStreamListItemAdapterModel> currentList = new LinkedList<>();

    /**
     * indicates if the button should be displayed that allows the user to start a live stream
     */
    private boolean showStartLiveStreamButton = false;


    /**
     * set of listeners for notifying property change events for this view model
     */
    private Set<INotifyPropertyChanged> notifyPropertyChangedListeners;

    /**
     * the view most recently registered as a property-change listener through bindView
     */
    private ILiveStreamListContract.View listenerView;

    public LiveStreamListPresenter(UserDBEntity loggedInUser,
                                   ILiveStreamDataManager liveStreamDataManager) {
        notifyPropertyChangedListeners = new HashSet<>();
        user = loggedInUser;
        this.liveStreamDataManager = liveStreamDataManager;
    }

    // region Presenter overrides

    @Override
    public void bindView(ILiveStreamListContract.View view) {
        super.bindView(view);
        // The bound view also becomes a property-change listener. Because the listeners are kept
        // in a set, binding the same view twice does not double its notifications. A previously
        // bound view is removed so it is no longer notified.
        if (listenerView != null) {
            notifyPropertyChangedListeners.remove(listenerView);
        }
        listenerView = view;
        notifyPropertyChangedListeners.add(view);
    }

    // endregion Presenter overrides

    // region ILiveStreamListContract.Presenter implementations

    @Override
    public boolean shouldShowStartLiveStreamButton() {
        return showStartLiveStreamButton;
    }

    //region Live Stream List Adapter

    /**
     * updates the state of the start live stream button and
     * notifies the listeners of the property change
     *
     * @param show      whether the start live stream button should be shown
     */
    private void setShowStartLiveStreamButton(boolean show) {
        showStartLiveStreamButton = show;

        // The change is broadcast to every listener, including the bound view, which then
        // re-queries shouldShowStartLiveStreamButton.
        NotifyPropertyChanged(DATA_SHOW_START_LIVE_STREAM);
    }

    @Override
    public void addNotifyPropertyChangedListener(INotifyPropertyChanged listener) {
        notifyPropertyChangedListeners.add(listener);
    }

    /**
     * Listeners are notified in HashSet iteration order, which is not the order they were added.
     */
    private void NotifyPropertyChanged(String propName) {
        if (notifyPropertyChangedListeners != null) {
            for (INotifyPropertyChanged listener : notifyPropertyChangedListeners) {
                listener.notifyPropertyChanged(propName);
            }
        }
    }

    @Override
    public void fetchLiveStreamsForDisplay() {
        // The view is captured once, so the callbacks use this instance even if the view is
        // rebound before the response arrives.
        final ILiveStreamListContract.View view = view();
        if (view == null) {
            return;
        }


        // A user id that is missing from parsing or not numeric makes the fetch silently stop
        // before any loading UI appears. A null user_id would throw NumberFormatException here and
        // end the same way.
        Long userId = null;
        try {
            userId = Long.parseLong(user.user_id);
        }
        catch (NumberFormatException e) {
            // do nothing
        }
        if (userId == null) {
            return;
        }

        // Without a data manager no request is made and the loading UI is never shown, so there is
        // nothing to hide.
        if (liveStreamDataManager != null) {
            view.showLoadingUi();

            liveStreamDataManager.requestUpdate(user, "List", new ILiveStreamDataManager.ILiveStreamDataUpdateCallback() {
                @Override
                public void onComplete() {
                    // hide loading UI and move on
                    //
                    view.hideLoadingUi();
                }

                @Override
                public void onDataUpdated() {

                    // update internal list of live streams and sort the list based on logical ordering
                    //
                    generateAndStoreCurrentListOfLiveStreams(self().liveStreamDataManager);

                    // notify view to update its list now
                    //
                    view.updateLiveStreamsForDisplay(self().currentList);

                    // A successful update finishes through the same path as completion, so the
                    // loading UI is hidden exactly once per outcome on this side.
                    onComplete();
                }

                @Override
                public void onDataUpdateFailure(String reason) {
                    Log.e(TAG, reason);

                    ToastHelp.textError(reason);

                    // On failure the current list is left untouched and only the loading UI is
                    // hidden, so the previous streams stay visible.
                    onComplete();
                }
            });
        }
    }

    private void generateAndStoreCurrentListOfLiveStreams(ILiveStreamDataManager liveStreamDataManager) {
        List<LiveStreamListItemAdapterModel> updatedList = new LinkedList<>();

        if (liveStreamDataManager != null) {
            List<ILiveStreamDataManager.LiveStreamData> liveStreamDataList = liveStreamDataManager.getAllActiveLiveStreamsData();
            if (liveStreamDataList != null) {
                for(ILiveStreamDataManager.LiveStreamData liveStreamData : liveStreamDataList) {

                    // Entries missing data or metaData are dropped here, so the comparator can
                    // dereference metaData without null checks. It still assumes
                    // metaData.streaming is non-null.
                    if (liveStreamData != null && liveStreamData.data != null
                        && liveStreamData.metaData != null) {

                        LiveStreamListItemAdapterModel adapterItem = convertLiveStreamDataToAdapterModel(liveStreamData);

                        if (adapterItem != null) {
                            updatedList.add(adapterItem);
                        }
                    }
                }
            }

            // refresh application provided live stream info if able
            //
            updateStartLiveStreamButton();
        }

        // clear current list
        //
        currentList.clear();

        // sort list for proper display
        //
        sortLiveStreamDataList(updatedList);

        // add refreshed live stream adapter items
        //
        currentList.addAll(updatedList);
    }

    /**
     * sorts the passed in adapter data model list based on criteria that allows ensures
     * live stream adapter items displays the most relevant items and in the most organized
     * fashion
     *
     * @param updatedList   list of currently available live streams
     */
    private void sortLiveStreamDataList(List<LiveStreamListItemAdapterModel> updatedList) {
        if (updatedList != null) {
            Collections.sort(updatedList, new Comparator<LiveStreamListItemAdapterModel>() {
                @Override
                public int compare(LiveStreamListItemAdapterModel o1, LiveStreamListItemAdapterModel o2) {
                    // if both are null, they are equal
                    if ((o1 == null) && o2 == null) {
                        return 0;
                    }
                    // items with a non null value, come before null items
                    else if (o1 != null && o2 == null) {
                        // this means that o1 comes before o2
                        return -1;
                    }
                    else if (o2 != null && o1 == null) {
                        // this means that o2 comes before o1
                        return 1;
                    }

                    // sort on basis of start time in descending order (i.e. most recent at top)
                    //
                    if (o1.metaData.streaming.timeStamp != null
                            && o2.metaData.streaming.timeStamp == null) {
                        return -1;
                    }
                    else if (o2.metaData.streaming.timeStamp != null
                            && o1.metaData.streaming.timeStamp == null) {
                        return 1;
                    }
                    else if (o1.metaData.streaming.timeStamp == null) {
                        // neither has a time stamp: sort based on streamer's name
                        return compareStreamerNames(o1, o2);
                    }

                    // NOTE: we only get here if both time stamp values are not null
                    long diff = o2.metaData.streaming.timeStamp - o1.metaData.streaming.timeStamp;

                    // if time stamps are the same, sort based on streamer's name
                    // in alphabetical order
                    //
                    if (diff == 0) {
                        return compareStreamerNames(o1, o2);
                    }

                    // Positive diff means o2 started later, so o2 sorts first and the newest
                    // stream ends up on top. Taking the sign instead of casting diff to int avoids
                    // overflow on large millisecond gaps, e.g. a diff of 3,000,000,000 would wrap
                    // negative as an int.
                    return diff > 0 ? 1 : -1;
                }

                public int compareStreamerNames(LiveStreamListItemAdapterModel o1, LiveStreamListItemAdapterModel o2) {
                    // if both are null, they are equal
                    if ((o1 == null) && o2 == null) {
                        return 0;
                    }
                    // items with a non null value, come before null items
                    else if (o1 != null && o2 == null) {
                        // this means that o1 comes before o2
                        return -1;
                    }
                    else if (o1 == null && o2 != null) {
                        // this means that o2 comes before o1
                        return 1;
                    }

                    // sort on basis of streamer's name in ascending (i.e. alphabetical) order
                    //
                    if (TextUtils.isEmpty(o1.getStreamerProfileName())
                            && TextUtils.isEmpty(o2.getStreamerProfileName())) {
                        return 0;
                    }
                    else if (!TextUtils.isEmpty(o1.getStreamerProfileName())
                            && TextUtils.isEmpty(o2.getStreamerProfileName())) {
                        return -1;
                    }
                    else if (TextUtils.isEmpty(o1.getStreamerProfileName())
                            && !TextUtils.isEmpty(o2.getStreamerProfileName())) {
                        return 1;
                    }

                    // NOTE: we only get here if both streamer names are not empty
                    return o1.getStreamerProfileName().compareTo(o2.getStreamerProfileName());
                }
            });
        }
    }

    /**
     * converts a live stream data object to an adapter data object for consumption by the adapter
     *
     * @param liveStreamData    live stream data object
     * @return                  adapter data model of live stream item info
     */
    private LiveStreamListItemAdapterModel convertLiveStreamDataToAdapterModel(ILiveStreamDataManager.LiveStreamData liveStreamData) {
        if (liveStreamData != null) {
            return new LiveStreamListItemAdapterModel(liveStreamData.data, liveStreamData.metaData);
        }
        return null;
    }

    void updateStartLiveStreamButton() {

        ILiveStreamDataManager.LiveStreamData applicationLiveStreamData = liveStreamDataManager.getApplicationLiveStreamData();
        setShowStartLiveStreamButton(checkStartLiveStreamStatus(user, applicationLiveStreamData));
    }

    //endregion Live Stream List Adapter

    //region Live Stream List Presenter

    /**
     * indicates if the screen should transition to the live stream list view
     *
     * @param user      logged in user
     *
     * @return          always false for the list presenter
     */
    @Override
    public Boolean shouldTransitionToLiveStreamListView(UserDBEntity user) {
        return false;
    }

    /**
     * indicates if there are any live streams available
     *
     * @return always null: not determined by the list presenter
     */
    @Override
    public Boolean areLiveStreamsAvailable() {
        // Null means unknown here, as distinct from false.
        return null;
    }

    /**
     * not supported by the list presenter
     *
     * @param allowedContentId      the allowed content flag that we are checking
     */
    @Override
    public void setLimitedContent(Long allowedContentId) {
        // This presenter does not support limited content and throws if it is called.
        throw new NotImplementedError();
    }

    /**
     * given a live stream data object, check to see if the logged in user has privileges to start
     * the live stream. An already active live stream can't be started.
     *
     * @param potentialAllowedStreamer        logged in user
     * @param liveStreamData        live stream data that we are checking
     *
     * @return                      logged in user is allowed to start this live stream
     */
    boolean checkStartLiveStreamStatus(UserDBEntity potentialAllowedStreamer, ILiveStreamDataManager.LiveStreamData liveStreamData) {
        if (liveStreamData == null
                || liveStreamData.data == null
                || liveStreamData.metaData == null) {
            return false;
        }

        // if there is a live stream already active, we can't start this live stream
        //
        if (liveStreamData.metaData.streaming.isLiveStreamActive()) {
            return false;
        }

        return isStreamerAllowedToStartStream(potentialAllowedStreamer, liveStreamData);
    }

    /**
     * checks if the potential streamer is allowed to start the specified live stream
     *
     * @param potentialAllowedStreamer        logged in user
     * @param liveStreamData        live stream data that we are checking
     *
     * @return                      logged in user is allowed to start this live stream
     */
    @Override
    public boolean isStreamerAllowedToStartStream(UserDBEntity potentialAllowedStreamer, ILiveStreamDataManager.LiveStreamData liveStreamData) {
        boolean result = false;

        if (liveStreamData != null) {
            if (liveStreamData.data == null) {
                return false;
            }

            // we allow four types of streamers to start the live stream:
            //
            //  1. admin
            //  2. creator of album
            //  3. admin member of album
            //  4. member of application live stream
            //
            if (potentialAllowedStreamer.isAdmin()
                || potentialAllowedStreamer.user_id.equals(liveStreamData.data.getOwnerId().toString())
                || liveStreamData.data.isAlbumAdmin()
                || (isLiveStreamTheApplicationLiveStream(liveStreamDataManager, liveStreamData)
                    && liveStreamData.data.isAlbumMember())) {
                result = true;
            }
        }

        return result;
    }

    /**
     * given the specified state of the live stream data manager and a live stream data object, determine
     * if the live stream data object is the application provided live stream
     *
     * @param liveStreamDataManager     real time live stream data object
     * @param liveStreamData            live stream data object
     *
     * @return                          live stream data object is the application provided live stream
     */
    @Override
    public boolean isLiveStreamTheApplicationLiveStream(ILiveStreamDataManager liveStreamDataManager, ILiveStreamDataManager.LiveStreamData liveStreamData) {
        if (liveStreamDataManager == null) {
            return false;
        }

        if (liveStreamData == null) {
            return false;
        }

        ILiveStreamDataManager.LiveStreamData appLiveStreamData = liveStreamDataManager.getApplicationLiveStreamData();

        if (appLiveStreamData == null) {
            return false;
        }

        // Streams are matched by album id, so two data objects for the same album count as the
        // application stream. Both data fields must be non-null here, and so must the application
        // album id.
        return appLiveStreamData.data.getAlbumId().equals(liveStreamData.data.getAlbumId());
    }

    /**
     * not supported by the list presenter
     */
    @Override
    public void refreshData() {
        throw new NotImplementedError();
    }

    /**
     * not supported by the list presenter
     */
    @Override
    public void startFirstActiveLiveStreamAvailableIfAble() {
        throw new NotImplementedError();
    }

    /**
     * starts the application provided live stream if able
     */
    @Override
    public void startAppropriateLiveStreamIfAble() {
        // In the list screen the appropriate stream is always the application live stream.
        startApplicationLiveStreamIfAble();
    }

    /**
     * not supported by the list presenter
     *
     * @param liveStreamContentSettings     livestream content summaries to display
     */
    @Override
    public void setLiveStreamContentSettings(LiveStreamContentSettings liveStreamContentSettings) {
        throw new NotImplementedError();
    }

    /**
     * if possible, starts the application provided live stream
     */
    @Override
    public void startApplicationLiveStreamIfAble() {
        if (liveStreamDataManager == null) {
            return;
        }

        startStreamIfAble(liveStreamDataManager.getApplicationLiveStreamData());
    }

    /**
     * given a live stream data object, start the live stream if possible
     *
     * @param liveStreamData    livestream data object containing stream info
     */
    @Override
    public void startStreamIfAble(ILiveStreamDataManager.LiveStreamData liveStreamData) {
        if (liveStreamDataManager != null) {
            liveStreamDataManager.prepareLiveStreamDataForStartingStream(
                    user,
                    liveStreamData,
                    new ILiveStreamDataManager.IStartLiveStreamCallback()
            {
                @Override
                public void onFailure(String reason) {
                    ToastHelp.textError(reason);
                }

                @Override
                public void onReady(UserDBEntity user, ILiveStreamDataManager.LiveStreamData liveStreamData, LiveConfigResponse liveConfig, FetchLiveStreamResponse fetchLiveStream) {
                    // view() is read when the callback fires rather than captured beforehand, so
                    // nothing is started if no view is bound at that moment.
                    ILiveStreamListContract.View view = view();
                    if (view == null) {
                        return;
                    }
                    view.startLiveStream(user, liveStreamData, liveConfig, fetchLiveStream);
                }
            });
        }
    }

    /**
     * given a live stream data object, join the live stream if possible
     *
     * @param liveStreamData    livestream data object containing stream info
     */
    @Override
    public void viewStreamIfAble(final ILiveStreamDataManager.LiveStreamData liveStreamData) {
        if (liveStreamDataManager != null) {
            liveStreamDataManager.prepareLiveStreamDataForViewingStream(
                user,
                liveStreamData,
                new ILiveStreamDataManager.IViewLiveStreamCallback()
            {
                @Override
                public void onReady(UserDBEntity user, ILiveStreamDataManager.LiveStreamData liveStreamData, LiveConfigResponse liveConfig, FetchLiveStreamResponse fetchLiveStream, String message) {
                    ILiveStreamListContract.View view = view();
                    if (view == null) {
                        return;
                    }
                    view.viewLiveStream(user, liveStreamData, liveConfig, fetchLiveStream);
                }

                @Override
                public void onFailure(String reason) {
                    ToastHelp.textError(reason);
                }
            });
        }
    }

    /**
     * given a live stream data object, stop the live stream if possible
     *
     * @param liveStreamData    livestream data object containing stream info
     */
    @Override
    public void stopStreamIfAble(final ILiveStreamDataManager.LiveStreamData liveStreamData) {
        if (liveStreamDataManager != null) {
            // The loading UI is shown before the stop request, and each callback below hides it
            // before doing anything else.
            view().showLoadingUi();

            liveStreamDataManager.stopLiveStream(
                user,
                liveStreamData,
                new ILiveStreamDataManager.IStopLiveStreamCallback()
            {
                @Override
                public void onSuccess(String streamId) {
                    ILiveStreamListContract.View view = view();
                    if (view == null) {
                        return;
                    }
                    view.hideLoadingUi();

                    // streamId comes from the stop result, while liveStreamData is the object
                    // passed into stopStreamIfAble.
                    view.stopLiveStream(streamId, user, liveStreamData);
                }

                @Override
                public void onFailure(String reason) {
                    ILiveStreamListContract.View view = view();
                    if (view != null) {
                        view.hideLoadingUi();
                    }

                    ToastHelp.textError(reason);
                }
            });
        }
    }

    //endregion Live Stream List Presenter

    // endregion ILiveStreamListContract.Presenter implementations

    public LiveStreamListPresenter self() {
        return this;
    }

}
