/*
 * Runs a live stream screen in one of two modes read from saved state: WATCH loads an existing
 * stream and plays it through a YouTube player view model, and CREATE provisions and starts a
 * broadcast from the device camera. Construction launches refresh, which fetches stream data by id
 * and then branches on mode; in CREATE mode it runs the start sequence of config, live event,
 * start, config update, notification, reload and activity post. Closing in CREATE mode joins the
 * latest refresh job before ending the stream, because startEventSuccess and liveEventData,
 * written during setup, decide whether teardown runs. Pull-to-refresh UI and its state are
 * forwarded to a DefaultRefreshable delegate.
 */
package com.altazo.views.ui.livestream

import android.app.Application
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pedro.encoder.input.video.CameraHelper
import com.altazo.app_common.datamodel.appconfig.LiveStreamConfigResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.livestream.EventData
import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.common.compose.ui.video.youtube.DefaultYouTubePlayerViewModel
import com.altazo.common.compose.ui.video.youtube.IYouTubePlayerViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.views.R
import com.altazo.views.ui.chat.ConversationViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every dependency is nullable, but the methods dereference them with !!, so each one a code path
 * uses must be non-null or that path throws a NullPointerException.
 */
open class BaseLiveStreamViewModel(
    val liveStreamRepository: LiveStreamRepository?,
    val applicationRepository: ApplicationRepository?,
    val activityRepository: ActivityRepository?,
    val loggedInUserProvider: ILoggedInUserProvider?,
    val application: Application?,
    savedStateHandle: SavedStateHandle?,
    val accountRepository: AccountRepository?
) :

    ViewModel(),
    IViewModelScope,
    IViewModelRefreshable {
    /**
     * get the scope from the view model
     */
    final override val scope: CoroutineScope
        get() = viewModelScope

    companion object {
        /**
         * Tag passed to every LogCat call in this class.
         */
        val TAG: String = BaseLiveStreamViewModel::class.java.simpleName
    }

    /**
     * Must be assigned before onBack is read, otherwise an UninitializedPropertyAccessException is
     * thrown; onBack reads it on each access, so reassigning the settings changes where back goes.
     */
    lateinit var masterNavigationSettings: MasterNavigationSettings
    val onBack: () -> Unit
        get() = masterNavigationSettings.onBack
    lateinit var chatViewModel: ConversationViewModel

    /**
     * Compose state set at the start of startLiveStream and cleared on each of its return paths
     * shown below.
     */
    var isSettingUpLiveStream by mutableStateOf(false)
    /**
     * True only between passing the guard in endLiveStream and the end of its remote calls.
     */
    var isEndingLiveStream by mutableStateOf(false)
    /**
     * All the refreshable overrides at the bottom forward here, so indicator state lives in one
     * place.
     */
    private val refreshableDelegate = DefaultRefreshable()

    /**
     * Stays an empty Content unless refreshLiveStreamData fetches by id; createActivityFeedPost
     * casts it to Content, so any other ILiveStream implementation would fail there.
     */
    var liveStreamData: ILiveStream = Content()
    var liveStreamConfigResponse: LiveStreamConfigResponse = LiveStreamConfigResponse()
    var liveEventData: EventData = EventData()
    /**
     * Written only by startLiveStream; endLiveStream does nothing unless this is true and
     * liveEventData is valid.
     */
    private var startEventSuccess: Boolean = false
    private var updateLiveStreamSuccess: Boolean = false
    /**
     * Holds the most recent refresh coroutine; each refresh call replaces it without cancelling
     * the old one, so onClickedClose waits only for the latest.
     */
    private var refreshJob: Job? = null
    /**
     * The saved Int is an ordinal into LiveStreamOrientation.values(); a missing key falls back to
     * PORTRAIT.ordinal and so PORTRAIT, while an out-of-range value throws
     * ArrayIndexOutOfBoundsException.
     */
    var liveStreamOrientation by mutableStateOf(
        (
            savedStateHandle?.get<Int>("live_stream_orientation")
                ?: LiveStreamOrientation.PORTRAIT.ordinal
            ).let {
            LiveStreamOrientation.values()[it]
        }
    )

    /**
     * -1 means no stream id was passed, which makes refreshLiveStreamData skip the fetch.
     */
    val liveStreamId: Long =
        savedStateHandle?.get<Long>("live_stream_id") ?: -1
    val liveStreamTitle: String =
        savedStateHandle?.get<String>("live_stream_title") ?: ""
    val liveStreamIsPrivate: Boolean =
        savedStateHandle?.get<Boolean>("live_stream_is_private") ?: false
    /**
     * Starts from saved state; WATCH refresh overwrites it with the server's metadata, and CREATE
     * sends it to the server when marking the stream live or ended.
     */
    var liveStreamChatEnabled by mutableStateOf(
        savedStateHandle?.get<Boolean>("live_stream_chat_enabled") ?: false
    )

    /**
     * Filled from the created live event once setup succeeds and emptied again when the stream is
     * ended.
     */
    var ingestionAddress by mutableStateOf("")
    var cameraFacing by mutableStateOf(CameraHelper.Facing.FRONT)
    /**
     * Same ordinal scheme as orientation; a missing key means WATCH, an out-of-range value throws.
     */
    val liveStreamMode: LiveStreamMode =
        savedStateHandle?.get<Int>("live_stream_mode")
            ?.let { LiveStreamMode.values()[it] }
            ?: LiveStreamMode.WATCH


    /**
     * Starts with an empty video id; WATCH refresh assigns the stream's id later.
     */
    val youTubePlayerViewModel: IYouTubePlayerViewModel = DefaultYouTubePlayerViewModel(
        videoId = "",
        isLiveStream = true
    )

    /**
     * refresh launches its own job, so this outer coroutine only calls it and completes at once;
     * refreshJob tracks the inner job.
     */
    init
    {
        // load the stream data as soon as the view model is created
        scope.launch {
            refresh()
        }
    }


    /**
     * FRONT becomes BACK; any other value becomes FRONT.
     */
    fun switchCamera()
    {
        cameraFacing = if (cameraFacing == CameraHelper.Facing.FRONT)
        {
            CameraHelper.Facing.BACK
        }
        else
        {
            CameraHelper.Facing.FRONT
        }
    }


    /**
     * refreshes the object
     */
    override fun refresh()
    {
        // Set before launching so the indicator shows immediately; each branch below clears it on
        // its way out.
        isRefreshing = true
        // Data is fetched first, so the mode branches read the latest liveStreamData.
        refreshJob = viewModelScope.launch {
            refreshLiveStreamData()

            var content: Content? = null

            when (liveStreamMode)
            {
                LiveStreamMode.WATCH ->
                {
                    // WATCH takes chat and orientation from the server's metadata, overriding the
                    // saved-state values, and a null video id becomes an empty string.
                    liveStreamChatEnabled = liveStreamData.streamingMetaData().isChatEnabled
                    liveStreamOrientation = liveStreamData.streamingMetaData().liveStreamOrientation()
                    youTubePlayerViewModel.videoId =
                        liveStreamData.liveStreamVideoId.orEmpty()

                    // The activity for this album is fetched only to build the viewed analytic
                    // below; a null result skips the analytic.
                    content = activityRepository?.fetchActivity(activityAlbumId = liveStreamData.id)?.selfAsContent

                }

                LiveStreamMode.CREATE ->
                {
                    // CREATE runs the whole start sequence inside the refresh job and returns
                    // without sending a viewed analytic.
                    startLiveStream()
                    isRefreshing = false
                    return@launch
                }

                else ->
                {
                    // Any other mode does nothing beyond clearing the refresh indicator.
                    isRefreshing = false
                    return@launch
                }
            }

            content?.let {
                // The content's original data is parsed as an AlbumFullResponse; if it is absent,
                // or the parse throws, the analytic is skipped instead of failing the refresh.
                val data = Content.CREATOR_2.getOriginalData(it)

                data?.let {

                    var albumFullResponse: AlbumFullResponse? = null
                    try {
                        albumFullResponse = Altazo.getInstance().gson.fromJson(
                            data,
                            AlbumFullResponse::class.java
                        )
                    } catch (e: Throwable)
                    {
                        //no valid album full response
                    }

                    albumFullResponse?.let {
                        liveStreamRepository?.sendViewedAnalytic(it)
                    }
                }
            }

            // Reached only on the WATCH path.
            isRefreshing = false
        }

    }

    /**
     * reloads the content, refreshing it to the latest non-cached data
     */
    suspend fun refreshLiveStreamData(
    )
    {
        //if passed in new content after generation, do nothing
        //if content ID was passed into view model, we need to lookup the content data
        if (liveStreamId != -1L)
        {
            // forceRefresh asks for non-cached data; with no id, liveStreamData keeps its current
            // value.
            liveStreamData = liveStreamRepository!!.fetchLiveStreamData(
                user = loggedInUserProvider!!.getLoggedInUser(),
                liveStreamId = liveStreamId,
                forceRefresh = true
            )
        }
    }

    fun onClickedClose()
    {
        // WATCH closes immediately; other modes besides CREATE ignore the close.
        when (liveStreamMode)
        {
            LiveStreamMode.WATCH ->
            {
                onBack()
            }
            LiveStreamMode.CREATE ->
            {
                // Joining the refresh job lets startLiveStream finish and set startEventSuccess
                // and liveEventData before endLiveStream reads them; onBack runs only after
                // teardown. With no job yet, join is skipped.
                viewModelScope.launch {
                    refreshJob?.join()
                    endLiveStream()
                    onBack()
                }
            }
            else ->
            {
                //nothing
            }
        }
    }


    /**
     * start a live stream by updating config, then calling remote script to start YouTube stream
     */
    private suspend fun startLiveStream()
    {
        // Flags are reset so a rerun that fails cannot leave an earlier success standing.
        isSettingUpLiveStream = true
        startEventSuccess = false
        updateLiveStreamSuccess = false

        // The config is generated from whatever liveStreamData holds after the refresh fetch.
        liveStreamConfigResponse = liveStreamRepository!!.generateLiveStreamConfig(
            user = loggedInUserProvider!!.getLoggedInUser(),
            liveStreamData = liveStreamData
        )

        // On an invalid config createLiveEvent is skipped and liveEventData keeps its prior value,
        // which the validity check below then decides on.
        if (!liveStreamConfigResponse.isValid)
        {
            LogCat.e(TAG, "Failed to generate live stream config response")
        }
        else
        {
            // The event uses the saved title and privacy flag, an empty description, and the
            // broadcast and stream objects from the config's metadata.
            liveEventData = liveStreamRepository.createLiveEvent(
                description = "",
                name = liveStreamTitle,
                isPrivate = liveStreamIsPrivate,
                liveBroadcast = liveStreamConfigResponse.liveStreamData.streamingMetaData()
                    .liveBroadcast,
                liveStream = liveStreamConfigResponse.liveStreamData.streamingMetaData().liveStream
            )
        }


        if (liveEventData.isValid())
        {
            // Published as Compose state so the streaming UI can pick up the address.
            ingestionAddress = liveEventData.ingestionAddress

            LogCat.d(TAG, "successfully updated live stream")
            // A failed start ends setup here, leaving startEventSuccess false so closing skips
            // teardown.
            startEventSuccess = liveStreamRepository.startLiveEvent(
                liveEventData
            )

            if (!startEventSuccess)
            {
                LogCat.e(TAG, "failed calling startLiveEvent")
                isSettingUpLiveStream = false
                return
            }
            else
            {
                LogCat.d(TAG, "successfully called startLiveEvent")

                // Marks the stream live with the event's broadcast and stream ids and the
                // logged-in user's details; a failure is only logged and the sequence continues.
                updateLiveStreamSuccess = liveStreamRepository.updateLiveStreamForStreaming(
                    liveStreamConfigResponse = liveStreamConfigResponse,
                    isStreaming = true,
                    broadcastId = liveEventData.getId(),
                    streamId = liveEventData.liveStream.id,
                    isChatEnabled = liveStreamChatEnabled,
                    orientation = liveStreamOrientation,
                    streamerAccountId = loggedInUserProvider.getLoggedInUser().id,
                    streamerDisplayName = loggedInUserProvider.getLoggedInUser().fullname(),
                    streamerIconUrl = loggedInUserProvider.getLoggedInUser().photoUrl,
                    streamTitle = liveStreamTitle
                )
                if (!updateLiveStreamSuccess)
                {
                    LogCat.e(
                        TAG,
                        "Failed to update live stream"
                    )
                }

                // Order matters: the data is reloaded after the update and notification, so the
                // activity post below uses the refreshed liveStreamData.
                notifyUsersOfStreamStart()
                refreshLiveStreamData()
                createActivityFeedPost()
                isSettingUpLiveStream = false
            }
        }
        else
        {
            LogCat.e(TAG, "Failed to create live event")
            isSettingUpLiveStream = false
        }

    }

    /**
     * call the executive update service to send push notification to users that our stream went live
     */
    private suspend fun notifyUsersOfStreamStart()
    {
        // Sent under the account returned by getExecutiveId, with a message formatted from a
        // string resource using the user's full name and the stream title.
        val notifyResult = liveStreamRepository!!.notifyUsersOfStreamStart(
            accountId = applicationRepository!!.getExecutiveId(),
            customMessage = application!!.getString(
                R.string.user_is_going_live_title,

                loggedInUserProvider!!.getLoggedInUser().fullname(),
                liveStreamTitle
            ),
            liveStreamId = liveStreamId
        )

        if (notifyResult)
        {
            LogCat.d(
                TAG,
                "Successfully notified users of LiveStream start"
            )


        }
        else
        {
            LogCat.e(
                TAG,
                "Failed to notify users of LiveStream start"
            )

        }

    }

    /**
     * creates an activity card
     */
    private suspend fun createActivityFeedPost()
    {
        // Posts a WentLive activity; the cast throws ClassCastException if liveStreamData is not a
        // Content.
        val result = activityRepository!!.createActivity(
            activityType = ActivityType.WentLive,
            content = liveStreamData as Content
        )

        // Failure is only logged; setup still completes.
        if (result.isValid)
        {
            LogCat.d(
                TAG,
                "successfully created LiveStream activity post"
            )

        }
        else
        {
            LogCat.e(
                TAG,
                "Failed to create LiveStream activity post"
            )
        }
    }

    /**
     * sends request to end live stream
     */
    private suspend fun endLiveStream()
    {
        //if did not successfully start live stream, do nothing here
        if (!startEventSuccess || !liveEventData.isValid())
        {
            // Nothing was started, so there is nothing to end.
            isEndingLiveStream = false
            return
        }
        else
        {
            isEndingLiveStream = true
        }

        // Cleared before the remote calls so the address is gone even while they run.
        ingestionAddress = ""

        // Same call used when starting, with isStreaming false and the same event ids.
        val updatedConfig = liveStreamRepository!!.updateLiveStreamForStreaming(
            liveStreamConfigResponse = liveStreamConfigResponse,
            isStreaming = false,
            broadcastId = liveEventData.getId(),
            streamId = liveEventData.liveStream.id,
            isChatEnabled = liveStreamChatEnabled,
            orientation = liveStreamOrientation,
            streamerAccountId = loggedInUserProvider!!.getLoggedInUser().id,
            streamerDisplayName = loggedInUserProvider.getLoggedInUser().fullname(),
            streamerIconUrl = loggedInUserProvider.getLoggedInUser().photoUrl,
            streamTitle = liveStreamTitle
        )
        if (!updatedConfig)
        {
            LogCat.e(
                TAG,
                "Failed to update config that user ended live stream"
            )
        }
        else
        {
            LogCat.d(
                TAG,
                "successfully updated config that user ended live stream"
            )
        }


        // Runs whether or not the config update above succeeded.
        val endedEvent = liveStreamRepository!!.endLiveEvent(broadcastId = liveEventData.getId())
        if (endedEvent)
        {
            LogCat.d(TAG, "successfully called endLiveEvent")
        }
        else
        {

            LogCat.e(TAG, "failed calling endLiveEvent")
        }

        isEndingLiveStream = false
    }


    /**
     * chunk of UI to show refresh indicator
     */
    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    )
    {
        // Forwards to the delegate so the view model reuses its pull-refresh layout.
        refreshableDelegate.DefaultPullRefreshBox(
            modifier,
            viewModel,
            content
        )
    }


    /**
     * chunk of UI to show refresh indicator
     */
    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        scale: Boolean

    )
    {
        // with brings the delegate's BoxScope extension into scope, and the labelled this passes
        // on the BoxScope this method was called on.
        with(refreshableDelegate) {
            this@DefaultPullRefreshIndicator.DefaultPullRefreshIndicator(
                modifier,
                pullRefreshState,
                backgroundColor,
                contentColor,
                scale
            )
        }
    }

    /**
     * Indicator offset, enabled flag and refreshing flag all read and write the delegate, so
     * setting isRefreshing here drives its indicator.
     */
    override var refreshIndicatorYOffset: Dp
        get() = refreshableDelegate.refreshIndicatorYOffset
        set(value)
        {
            refreshableDelegate.refreshIndicatorYOffset = value
        }

    override var isRefreshEnabled: Boolean
        get() = refreshableDelegate.isRefreshEnabled
        set(value)
        {
            refreshableDelegate.isRefreshEnabled = value
        }

    override var isRefreshing: Boolean
        get() = refreshableDelegate.isRefreshing
        set(value)
        {
            refreshableDelegate.isRefreshing = value
        }

    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState
    {
        // Builds the pull-refresh state through the delegate with the caller's refresh callback.
        return refreshableDelegate.pullRefreshState(onRefresh)
    }

}
