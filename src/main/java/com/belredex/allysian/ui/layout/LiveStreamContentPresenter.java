package com.belredex.allysian.ui.layout;

import android.text.TextUtils;
import android.util.Log;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager.LiveStreamData;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.ui.base.INotifyPropertyChanged;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.livestream.ILiveStreamListContract;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import kotlin.NotImplementedError;

public class LiveStreamContentPresenter extends Presenter<ILiveStreamListContract.View>
        implements ILiveStreamListContract.Presenter {
    private static final String TAG = "LiveStreamContentPresenter";
    // data manager
    private ILiveStreamDataManager liveStreamDataManager;

    // limited live stream content binding
    private Long limitedContentId = null;

    // settings
    LiveStreamContentSettings settings = null;

    // current list of live stream data (LiveStreamData)
    private final List<LiveStreamData> currentList = new LinkedList<>();

    // a reference to the current user logged into the application
    private UserDBEntity user;

    /**
     * Constructor for the LiveStreamContentPresenter
     * @param currentUser the current user logged into the application
     * @param liveStreamDataManager the ILiveStreamDataManager instance
     */
    public LiveStreamContentPresenter(UserDBEntity currentUser, ILiveStreamDataManager liveStreamDataManager) {
        user = currentUser;
        this.liveStreamDataManager = liveStreamDataManager;
    }

    /** {@inheritDoc} */
    @Override
    public void fetchLiveStreamsForDisplay() {
        final ILiveStreamListContract.View view = view();
        if (view == null) {
            return;
        }

        Long userId = null;
        try {
            // The stored user id is a string. When it does not parse as a long, the fetch is
            // abandoned silently, without loading UI or a message.
            long identifier = Long.parseLong(user.user_id);
            userId = identifier;
        } catch (NumberFormatException error) {}

        if (userId == null) {
            return;
        }

        if (liveStreamDataManager != null) {
            // The loading UI is shown only once the data manager is known to be present; every
            // callback path below ends by calling onComplete, which hides it again.
            view.showLoadingUi();
            liveStreamDataManager.requestUpdate(user, "Content", new ILiveStreamDataManager.ILiveStreamDataUpdateCallback() {
                @Override
                public void onComplete() {
                    view.hideLoadingUi();
                }

                @Override
                public void onDataUpdated() {
                    // The list is rebuilt before the view is notified, so the view always receives
                    // the filtered, sorted contents. A null limit means all content; otherwise the
                    // list holds only the one album id.
                    generateAndStoreCurrentListOfLiveStreams(self().liveStreamDataManager,
                            (limitedContentId == null) ? null : Arrays.asList(limitedContentId));
                    // The same currentList instance is always handed to the view; it is cleared
                    // and refilled in place rather than replaced.
                    view.liveStreamDataHasChanged(self().currentList);
                    onComplete();
                }

                @Override
                public void onDataUpdateFailure(String reason) {
                    Log.e(TAG, reason);
                    ToastHelp.textError(reason);
                    onComplete();
                }
            }); // end of request update call
        } // end of null reference check for the live stream data manager
    } // end of fetchLiveStreamsForDisplay method

    /**
     * @param view an implementation of the ILiveStreamListView contract
     */
    @Override
    public void bindView(ILiveStreamListContract.View view) {
        super.bindView(view);
    }

    @Override
    public boolean shouldShowStartLiveStreamButton() {
        // This dereferences the data manager without the null check the other methods use.
        return liveStreamDataManager.isApplicationAllowedToStartLiveStream();
    }

    /**
     * This method determines if the given user is allowed to start the LiveStreamData's streaming service.
     *
     * @param potentialAllowedStreamer the user to check
     * @param liveStreamData the live stream data to check against
     * @return true if the user may start the stream, false otherwise
     */
    @Override
    public boolean isStreamerAllowedToStartStream(UserDBEntity potentialAllowedStreamer,
                                                  LiveStreamData liveStreamData) {
        if (liveStreamData != null) {
            AlbumFullResponse data = liveStreamData.data;
            if (data == null) {
                // there's no data to reconcile
                return false;
            }

            // check if the user is an administrator
            return potentialAllowedStreamer.isAdmin()
                    // check if the user is the owner of the stream
                    || potentialAllowedStreamer.user_id.equals(data.getOwnerId().toString())
                    // check if the user is an administrator of the content
                    || data.isAlbumAdmin()
                    // check if this is the application's live stream and the user is a member of the content
                    || (isLiveStreamTheApplicationLiveStream(liveStreamDataManager,  liveStreamData) && data.isAlbumMember());
        } else
            return false;
    }

    /**
     * @return boolean true if the live stream data is the application's live stream, false otherwise
     */
    @Override
    public boolean isLiveStreamTheApplicationLiveStream(ILiveStreamDataManager liveStreamDataManager, LiveStreamData liveStreamData) {
        if (liveStreamDataManager == null)
            return false;
        if (liveStreamData == null)
            return false;
        LiveStreamData appLiveStream = liveStreamDataManager.getApplicationLiveStreamData();
        if (appLiveStream == null)
            return false;
        // Both data fields are dereferenced without null checks, so a LiveStreamData with null
        // data throws here rather than returning false.
        return appLiveStream.data.getAlbumId().equals(liveStreamData.data.getAlbumId());
    }

    /**
     * This method will start the application's live stream IF the current content settings are watching the application's live stream content
     * or the limited album content if limited to an album.
     */
    @Override
    public void startAppropriateLiveStreamIfAble() {
        // A limited presenter only starts the first stream the manager returns for that album; if
        // there is none, nothing happens, and the application stream is not used as a fallback.
        if (limitedContentId != null) {
            // we need to get the live stream for the limited album content id
            List<LiveStreamData> data = liveStreamDataManager.getLiveStreamData(Arrays.asList(limitedContentId));
            if (data != null && data.size() > 0) {
                startStreamIfAble(data.get(0));
            }
        } else {
            // start the application live stream content
            startApplicationLiveStreamIfAble();
        }
    }

    /**
     * This method will apply specific content settings to the presenter that will alter specific behaviors.
     *
     * @see LiveStreamContentSettings
     * @param settings the LiveStreamContentSettings
     */
    @Override
    public void setLiveStreamContentSettings(LiveStreamContentSettings settings) {
        this.settings = settings;
    }

    /**
     * Starts the application's live stream, assuming the live stream conditions are met.
     * When this method is called, the event handling will be forwarded to the
     * ILiveStreamListView.startLiveStream(user, liveStreamData, liveConfigResponse, fetchLiveStreamResponse) interface method
     */
    @Override
    public void startApplicationLiveStreamIfAble() {
        if (liveStreamDataManager != null) {
            startStreamIfAble(liveStreamDataManager.getApplicationLiveStreamData());
        }
    } // end of startApplicationLiveStreamIfAble method

    /**
     * This method will start the streaming service by acquiring the appropriate data from the data manager
     * and forwarding it to the view.
     *
     * @param liveStreamData LiveStreamData to request to start
     */
    @Override
    public void startStreamIfAble(LiveStreamData liveStreamData) {
        if (liveStreamDataManager != null) {
            liveStreamDataManager.prepareLiveStreamDataForStartingStream(user, liveStreamData, new ILiveStreamDataManager.IStartLiveStreamCallback() {
                @Override
                public void onReady(UserDBEntity user, LiveStreamData liveStreamData, LiveConfigResponse liveConfigResponse, FetchLiveStreamResponse fetchLiveStreamResponse) {
                    // The view may have been unbound before this callback arrives.
                    ILiveStreamListContract.View view = view();
                    if (view != null)
                        view.startLiveStream(user, liveStreamData, liveConfigResponse, fetchLiveStreamResponse);
                }

                @Override
                public void onFailure(String reason) {
                    ToastHelp.textError(reason);
                }
            });
        }
    } // end of startStreamIfAble for LiveStreamData param

    /**
     * This method will view the given liveStreamData in the view by acquiring the appropriate data and signaling the view to transition into the viewing of the live stream content.
     * On failure a message is shown that no live stream is available.
     *
     * @param liveStreamData the Live Stream Data
     */
    @Override
    public void viewStreamIfAble(final LiveStreamData liveStreamData) {
        if (liveStreamDataManager != null) {
            liveStreamDataManager.prepareLiveStreamDataForViewingStream(user, liveStreamData, new ILiveStreamDataManager.IViewLiveStreamCallback() {
                @Override
                public void onReady(UserDBEntity user, LiveStreamData liveStreamData, LiveConfigResponse liveConfigResponse, FetchLiveStreamResponse fetchLiveStreamResponse, String s) {
                    // The trailing String argument from the callback is ignored.
                    ILiveStreamListContract.View view = view();
                    if (view != null)
                        view.viewLiveStream(user, liveStreamData, liveConfigResponse, fetchLiveStreamResponse);
                }

                @Override
                public void onFailure(String errorDescription) {
                    Log.w(TAG, errorDescription);
                    // Any failure shows the same generic no-stream message; the specific reason is
                    // only logged. view() is also needed here for the context.
                    ILiveStreamListContract.View view = view();
                    if (view != null)
                        ToastHelp.textLong(view.getContext().getResources().getString(R.string.no_livestreamavailable));
                }
            });
        }
    } // end of viewStreamIfAble for LiveStreamData

    /**
     * Not implemented.
     *
     * @param liveStreamData LiveStreamData to request to stop
     */
    @Override
    public void stopStreamIfAble(LiveStreamData liveStreamData) {
        // Calling this always throws.
        throw new NotImplementedError();
    }

    /**
     * This method sets the presenter for limiting the content to the given album id; the presenter will
     * only watch that specific album content.
     *
     * @param allowedContentId the content id to allow live streaming from
     */
    @Override
    public void setLimitedContent(Long allowedContentId) {
        // This takes effect at the next fetch or start call; the current list is not refiltered.
        this.limitedContentId = allowedContentId;
    }

    /**
     * This method will determine if the view should/could/can be transitioned to the ILiveStreamListView given the current configuration of the given presenter and the data manager.
     * This method will return a Boolean value, which if null, should be taken as there is not adequate information to determine whether or not the view should transition.
     *
     * @param user the UserDBEntity for the method to check if the user is administrator, otherwise a general user or some condition where the user may be null
     * @return Boolean true if the view should transition, false if not and null if there is an inconclusive state.
     */
    @Override
    public Boolean shouldTransitionToLiveStreamListView(UserDBEntity user) {
        // general assertions
        if (settings == null)
            return null;

        // check for the live stream view request
        if (settings != null) {
            // An explicit prevent flag wins over every data-based check and yields a definite
            // false rather than null.
            if (settings.preventFromNavigatingToLiveStreamList)
                return false;
        }

        // check for the data manager and valid user
        if (liveStreamDataManager == null || user == null)
            return null;

        // check the user being either a admin or a user
        int allowedSize = 0;
        // Admins keep a threshold of 0; any other user starts at 1, and the check below can still
        // lower it to 0.
        if (!user.isAdmin())
            allowedSize = 1;

        // handle the nominal case (is the user allowed to start the live stream and thus bypass watching it?)
        int actualAllowedLiveStreamSize = allowedSize;
        // The application stream may be null here; isStreamerAllowedToStartStream then returns
        // false and the threshold stays unchanged.
        if (isStreamerAllowedToStartStream(user, liveStreamDataManager.getApplicationLiveStreamData()))
            actualAllowedLiveStreamSize = 0;

        // The current list must hold more streams than the threshold. A non-admin who cannot start
        // the app stream needs at least two streams (threshold 1), an admin needs at least one
        // (threshold 0), and anyone allowed to start the app stream also needs only one.
        return (currentList != null && currentList.size() > actualAllowedLiveStreamSize);
    }

    /**
     * This method will request a data update from the data manager without updating the current list or the view.
     */
    @Override
    public void refreshData() {
        if (liveStreamDataManager != null)
            liveStreamDataManager.requestUpdate(user, "Content", new ILiveStreamDataManager.ILiveStreamDataUpdateCallback() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onDataUpdated() {
                    onComplete();
                }

                @Override
                public void onDataUpdateFailure(String reason) {
                    Log.e(TAG, reason);
                    ToastHelp.textError(reason);
                    onComplete();
                }
            });
    }

    /**
     * This method will iterate through the data and see if there is a live stream event available and active
     * for this presenter (and content if limited) to view and will start attempting to view the stream.
     *
     * This is essentially a quick start method.
     */
    @Override
    public void startFirstActiveLiveStreamAvailableIfAble() {
        if (liveStreamDataManager != null) {
            // The list from the manager is iterated directly and may contain entries that
            // isLiveStreamActive rejects.
            List<LiveStreamData> liveStreamData = liveStreamDataManager.getAllActiveLiveStreamsData();
            if (liveStreamData != null)
                for (LiveStreamData liveData : liveStreamData) {
                    if (liveStreamDataManager.isLiveStreamActive(liveData)) {
                        // In limited mode, active streams for other albums are skipped; only the
                        // first matching active stream is opened.
                        if (limitedContentId != null && !limitedContentId.equals(liveData.data.getAlbumId())) {
                            continue;
                        }
                        viewStreamIfAble(liveData);
                        break;
                    }
                }
        }
    }

    /**
     * This method will determine if there are available live streams for view for an ILiveStreamListView, specifically.
     * The basic determination is comparing the currentList array to null and then comparing the size of the currentList
     * to 0. It is assumed the size will only be reflected if the ILiveStreamListView is watching all live streams as
     * limiting the content impacts the currentList by immediately filtering the content based on allowed album id.
     *
     * @return true if the live stream list view for this presenter in general has live streams available, otherwise false.
     */
    @Override
    public Boolean areLiveStreamsAvailable() {
        // In limited mode the list is already filtered, so this reports availability for the
        // limited album only.
        return currentList != null && currentList.size() != 0;
    }

    /**
     * This method generates and stores the current list of LiveStreamData objects for the current presenter,
     * filtered by the allowed content ids and sorted by timestamp and streamer name.
     *
     * @param liveStreamDataManager the data manager to read the active live streams from
     * @param allowedContentIds the allowed album ids, or null for all content
     */
    private void generateAndStoreCurrentListOfLiveStreams(ILiveStreamDataManager liveStreamDataManager, List<Long> allowedContentIds) {
        List<LiveStreamData> updatedList = new LinkedList<LiveStreamData>();

        if (liveStreamDataManager != null) {
            List<LiveStreamData> liveStreamData = liveStreamDataManager.getAllActiveLiveStreamsData();
            if (liveStreamData != null) {
                for (LiveStreamData liveData : liveStreamData) {
                    // Entries lacking album data or metadata are dropped so that the sort and the
                    // album-id checks never see them.
                    if (liveData != null && liveData.data != null && liveData.metaData != null) {
                        if (allowedContentIds == null)
                            // the client wants all the content so don't limit it
                            updatedList.add(liveData);
                        else if (allowedContentIds != null) {
                            // the client wants a specific content, check if there are limited allowed content and match against it
                            if (allowedContentIds.size() == 0)
                                // there aren't content requirements so allow it
                                updatedList.add(liveData);
                            else {
                                // there are content allowed so check against them and add to the list if contained in allowed content
                                if (allowedContentIds != null && allowedContentIds.contains(liveData.data.getAlbumId()))
                                    updatedList.add(liveData);
                            }
                        }
                    } // end of basic live data validation based on the album fullresponse and metadata
                } // end of start live stream data iteration
            } // end of null check for static stream data iteration
        } // end of null data manager reference check

        // clear out all items in the list, so we don't create another instance
        currentList.clear();

        // sort the list
        sortLiveStreamDataList(updatedList);

        // update the current list to allow the same instance as the current presenter
        currentList.addAll(updatedList);
    } // end of generateAndStoreCurrentListOfLiveStreams method

    /**
     * This method will sort the live stream data list based on the time stamps (newest first)
     * and then by streamer name when the time stamps are equal.
     *
     * @param updatedList the live stream data list to sort
     */
    private void sortLiveStreamDataList(List<LiveStreamData> updatedList) {
        if (updatedList != null) {
            Collections.sort(updatedList, new Comparator<LiveStreamData>() {
                @Override
                public int compare(LiveStreamData o1, LiveStreamData o2) {
                    // Null entries sort last. The filtering in
                    // generateAndStoreCurrentListOfLiveStreams already drops null entries, so this
                    // guard only matters for other callers.
                    if (o1 == null && o2 == null)
                        return 0;
                    else if (o1 != null && o2 == null)
                        return -1;
                    else if (o2 != null && o1 == null)
                        return 1;

                    // A stream that has a timestamp sorts before one without; when both lack one,
                    // the streamer names decide.
                    if (o1.metaData.streaming.timeStamp == null && o2.metaData.streaming.timeStamp == null)
                        return compareStreamerNames(o1, o2);
                    else if (o1.metaData.streaming.timeStamp != null && o2.metaData.streaming.timeStamp == null)
                        return -1;
                    else if (o2.metaData.streaming.timeStamp != null && o1.metaData.streaming.timeStamp == null)
                        return 1;

                    // Newest first: the timestamps are compared in reverse order, so the later
                    // stream sorts ahead. Both timestamps are non-null at this point.
                    long result = Long.compare(o2.metaData.streaming.timeStamp, o1.metaData.streaming.timeStamp);
                    if (result == 0)
                        result = compareStreamerNames(o1, o2);
                    return (int)result;
                }

                /**
                 * This nested method will compare two streamer names.
                 *
                 * @param o1 streamer name one from live stream data
                 * @param o2 streamer name two from live stream data
                 * @return integer from comparison
                 */
                public int compareStreamerNames(LiveStreamData o1, LiveStreamData o2) {
                    if (o1 == null && o2 == null)
                        return 0;
                    else if (o1 != null && o2 == null)
                        return -1;
                    else if (o1 == null && o2 != null)
                        return 1;

                    // Names that are empty or null sort after present names, so the compareTo
                    // below only runs when both names are non-empty. The streamer object itself is
                    // dereferenced without a null check.
                    if (TextUtils.isEmpty(o1.metaData.streaming.streamer.streamerDisplayName) &&
                            TextUtils.isEmpty(o2.metaData.streaming.streamer.streamerDisplayName))
                        return 0;
                    else if (!TextUtils.isEmpty(o1.metaData.streaming.streamer.streamerDisplayName) &&
                            TextUtils.isEmpty(o2.metaData.streaming.streamer.streamerDisplayName))
                        return -1;
                    else if (TextUtils.isEmpty(o1.metaData.streaming.streamer.streamerDisplayName) &&
                            !TextUtils.isEmpty(o2.metaData.streaming.streamer.streamerDisplayName))
                        return 1;

                    // Plain String.compareTo is case-sensitive, so every uppercase letter orders
                    // before every lowercase one.
                    return o1.metaData.streaming.streamer.streamerDisplayName.compareTo(
                            o2.metaData.streaming.streamer.streamerDisplayName);
                }
                // end of compare method for LiveStreamData
            });
        } // end of null check for updatedList
    } // end of sortLiveStreamDataList method

    @Override
    public void addNotifyPropertyChangedListener(INotifyPropertyChanged listener) {
        // no-op
    }

    // returns this presenter
    LiveStreamContentPresenter self() {
        // Lets anonymous callbacks reach the presenter's fields explicitly.
        return this;
    }
}
