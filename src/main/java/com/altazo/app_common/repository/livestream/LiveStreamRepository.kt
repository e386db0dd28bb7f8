/*
 * Decides who may start a live stream, builds the config needed to go live, and passes YouTube
 * event, streaming-state, token and notification calls on to LiveStreamClient. Stream listings
 * come from one refresh path: refreshLiveStreamData takes the valid stream info from the app
 * config and fetches the streams. updateCache then sorts them into three in-memory caches, which
 * the fetch methods fill only when empty or forced. generateLiveStreamConfig runs its checks in a
 * fixed order and stops at the first one that fails. Only after every check passes does it fill in
 * OAuth data, build the fetch response and update the stream count.
 */
package com.altazo.app_common.repository.livestream

import com.google.api.services.youtube.model.LiveBroadcast
import com.google.api.services.youtube.model.LiveStream
import com.altazo.app_common.datamodel.appconfig.FetchLiveStreamResponse
import com.altazo.app_common.datamodel.appconfig.LiveStreamConfigResponse
import com.altazo.app_common.datamodel.appconfig.LiveStreamInfo
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.LiveStreamClient
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.datamodel.livestream.EventData
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumResponse
import javax.inject.Inject

/**
 * Each fetch method refreshes all three caches together, so a forced refresh through one method
 * also replaces what the other fetch methods return.
 */
class LiveStreamRepository @Inject constructor(
    private val liveStreamClient: LiveStreamClient,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val applicationRepository: ApplicationRepository,
) : IRepository {

    //
    // Static
    //

    companion object {
        val TAG = "LiveStreamRepository"
    }

    //
    // Cache
    //

    private var allLiveStreamData : List<ILiveStream>? = null
    /**
     * Holds streams that are both active and accessible to the user of the last refresh. Like the
     * other two caches, it is written only by updateCache and reset only by clearCache, so null
     * means not loaded yet or cleared.
     */
    private var allActiveLiveStreamData : List<ILiveStream>? = null
    /**
     * Set after every successful refresh, falling back to an empty Content() when no stream
     * matches the application account, so after a refresh it is non-null even without a match.
     */
    private var applicationLiveStreamData : ILiveStream? = null

    override fun <T> addFromCache(
        result: Map<String, ArrayList<T>>,
        key: String,
        from: Int,
        to: Int,
        temp: MutableList<T>
    ) {
        super.addFromCache(result, key, from, to, temp)
    }

    override fun clearCache() {
        super.clearCache()

        // Resetting all three to null makes the next fetch of any kind trigger a refresh;
        // updateCache also calls this right before writing new values.
        allLiveStreamData = null
        allActiveLiveStreamData = null
        applicationLiveStreamData = null
    }

    //
    // App Behavior
    //

    suspend fun appIsAbleToStartLiveStream() : Boolean {
        // Returns true unconditionally, so the first gate in generateLiveStreamConfig never stops
        // it.
        return true
    }

    //
    // App Functionality
    //

    // User Should be an LS Admin, an LS Member, or the LS Owner
    fun userIsAbleToStartLiveStream(user: User, liveStreamData: ILiveStream) : Boolean {
        LogCat.v(TAG, "Called userIsAbleToStartLiveStream")
        // An invalid user always gets false. Admins and the owner pass without any check on the
        // stream itself. Any other user needs a valid stream, membership and valid streaming
        // metadata, so a non-admin member whose metadata is invalid gets false.
        if (user.isValidUser()) {
            if (user.isAdmin) {
                return true
            } else if (user.id == liveStreamData.liveStreamOwnerId) {
                return true
            } else {
                if (liveStreamData.isValid) {
                    if (liveStreamData.isLiveStreamMember) {
                        val streamingMetaData = liveStreamData.streamingMetaData()

                        if (streamingMetaData.isValid) {
                            return true
                        }
                    }
                }
            }
        }

        return false
    }

    // Will also update the Live Stream Web Service if needed
    // Logic on what stream is selected resides outside of the repository
    suspend fun generateLiveStreamConfig(
        user : User = loggedInUserProvider.getLoggedInUser(),
        liveStreamData: ILiveStream,
    ) : LiveStreamConfigResponse {
        LogCat.v(TAG, "Called generateLiveStreamConfig")

        // 1) Is App able to start a Live Stream
        if (!appIsAbleToStartLiveStream()) {
            LogCat.d(TAG, "Attempting to start live stream when unable to by app settings")
            // Every failed gate returns an empty LiveStreamConfigResponse, so callers can learn
            // which gate failed only from the log.
            return LiveStreamConfigResponse()
        }

        // 2) Check the Live Stream Data is Valid
        if (!liveStreamData.isValid) {
            // This gate runs before the user check, so even an admin cannot get a config for an
            // invalid stream, although userIsAbleToStartLiveStream alone would accept one.
            LogCat.w(TAG, "Attempting to start live stream with invalid LiveStreamData")
            return LiveStreamConfigResponse()
        }

        // Get the AppConfig livestream Config response and check the Resolution
        // (CDN Resolution if it exists, defaulting to 1080p otherwise)
        val appConfig = applicationRepository.getAppConfigResponse()
        // The resolution is written onto the copy() result rather than onto
        // appConfig.liveStreamConfig. The validity check runs after that write, so isValid sees
        // the resolution taken from the stream.
        val liveStreamConfigResponse = appConfig.liveStreamConfig.copy()

        val resolution: String = liveStreamData.streamingMetaData().liveStream.cdn?.resolution ?: "1080p"

        liveStreamConfigResponse.resolution = resolution

        if (!liveStreamConfigResponse.isValid) {
            LogCat.w(TAG, "LiveStreamConfig is invalid")
            return LiveStreamConfigResponse()
        }

        // 3) Check User is Admin, Owner, or Member
        if (!userIsAbleToStartLiveStream(user = user, liveStreamData = liveStreamData)) {
            LogCat.w(TAG, "User is not able to start live stream with the selected live stream config response")
            return LiveStreamConfigResponse()
        }

        // OAuth details come from the stream owner's account, not from the user starting the
        // stream.
        val liveStreamConfig = liveStreamClient.fillOutOAuthTokenFromOwner(liveStreamConfigResponse = liveStreamConfigResponse, ownerId = liveStreamData.liveStreamOwnerId)

        // Update the live stream config response with the fetch live stream response
        val fetchLiveStreamResponse = FetchLiveStreamResponse(
            id = liveStreamConfig.id,
            videoId = liveStreamData.streamingMetaData().liveBroadcast.id,
            admin = liveStreamConfig.admin,
            config = Int.MIN_VALUE,
            title = liveStreamData.streamingMetaData().streamer.streamTitle,
            superchat = false,
            chat = liveStreamData.streamingMetaData().isChatEnabled,
            orientation = if (liveStreamData.streamingMetaData().orientation.equals("landscape", ignoreCase = true)) 2 else if (liveStreamData.streamingMetaData().orientation.equals("portrait", ignoreCase = true)) 1 else 0,
            experience = liveStreamConfig.experience,
            isLive = liveStreamData.readLiveStreamIsActive(),
            createdOn = liveStreamData.dateCreated,
            firstName = user.firstName,
            lastName = user.lastName,
        )

        liveStreamConfig.fetchLiveStreamResponse = fetchLiveStreamResponse

        liveStreamConfig.liveStreamData = liveStreamData

        val streamingMetaData = liveStreamData.streamingMetaData()

        if (streamingMetaData.isValid) {
            // Integer division by 1000 drops the last three digits, so a timestamp of 1234567
            // becomes 1234. When the metadata is invalid, streamStartDate keeps whatever value
            // liveStreamConfig already had.
            liveStreamConfig.streamStartDate = (streamingMetaData.timestamp / 1000L)
        }

        val response = liveStreamClient.updateLiveStreamCount(user.id, liveStreamConfig)

        // A failed count update is only logged; the filled-out config is still returned.
        if (!response) {
            LogCat.e(TAG, "Failed to update live stream metrics after LS creation")
        }

        return liveStreamConfig
    }

    // YouTube
    suspend fun createLiveEvent(
        description: String,
        name: String,
        isPrivate: Boolean,
        liveBroadcast: LiveBroadcast,
        liveStream: LiveStream,
    ) : EventData {
        LogCat.v(TAG, "Called createLiveEvent")
        // Passes straight through to the client, adding only a verbose log; the same holds for the
        // start and end calls below.
        val eventData = liveStreamClient.createLiveEvent(
            description = description,
            name = name,
            isPrivate = isPrivate,
            liveBroadcast = liveBroadcast,
            liveStream = liveStream,
        )
        return eventData
    }

    suspend fun startLiveEvent(
        eventData: EventData,
    ) : Boolean {
        LogCat.v(TAG, "Called startLiveEvent")
        return liveStreamClient.startLiveEvent(eventData)
    }

    suspend fun endLiveEvent(
        broadcastId: String,
    ) : Boolean {
        LogCat.v(TAG, "Called endLiveEvent")
        return liveStreamClient.endLiveEvent(broadcastId)
    }

    // UPDATE - should happen after we check User can Start a LiveStream and after the Stream has been created, and before the LS is sent to the websocket
    suspend fun updateLiveStreamForStreaming(
        liveStreamConfigResponse: LiveStreamConfigResponse,
        isStreaming: Boolean,
        broadcastId: String,
        streamId: String,
        isChatEnabled: Boolean,
        orientation: LiveStreamOrientation,
        streamerAccountId: Long,
        streamerDisplayName: String,
        streamerIconUrl: String,
        streamTitle: String,
    ) : Boolean {
        LogCat.v(TAG, "Called updateLiveStreamForStreaming")

        // Arguments are passed by position, so their order must match the client's parameter
        // order; the ordering rule above is left to the caller.
        val response = liveStreamClient.updateLiveStreamForStreaming(
            liveStreamConfigResponse,
            isStreaming,
            broadcastId,
            streamId,
            isChatEnabled,
            orientation,
            streamerAccountId,
            streamerDisplayName,
            streamerIconUrl,
            streamTitle)

        return response
    }

    suspend fun fetchOAuthTokenForLiveStream(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        liveStreamId: Long,
    ) : String {
        LogCat.v(TAG, "Called fetchOAuthTokenForLiveStream")
        // accountId defaults to the logged-in user's id, read at the time of each call.
        return liveStreamClient.fetchOAuthTokenForLiveStream(accountId, liveStreamId)
    }

    // Returns and updates the cache
    suspend fun fetchLiveStreamData(
        user: User = loggedInUserProvider.getLoggedInUser(),
        liveStreamId: Long,
        forceRefresh: Boolean = false,
    ) : ILiveStream {
        LogCat.v(TAG, "Called fetchLiveStreamData")

        // The cache is not keyed by user: without forceRefresh, a call for another user gets lists
        // built for whoever triggered the last refresh.
        if (forceRefresh || allLiveStreamData == null) {
            refreshLiveStreamData(user)
        }

        // Only streams whose streamer passed validation in updateCache are searched. An id
        // filtered out there, or an id such as 42 when the list is empty, yields an empty
        // Content().
        allLiveStreamData?.let { albumData ->
            return albumData.firstOrNull { it.id == liveStreamId } ?: Content()
        }

        // Reached when the cache is still null after the refresh, for example when the client
        // returned null.
        return Content()
    }

    // Populates and Returns the Cache
    suspend fun fetchAllLiveStreamData(user: User = loggedInUserProvider.getLoggedInUser(), forceRefresh: Boolean = false) : List<ILiveStream> {
        if (forceRefresh || allLiveStreamData == null) {
            refreshLiveStreamData(user)
        }

        return allLiveStreamData ?: listOf()
    }

    // Populates and Returns the Cache
    suspend fun fetchAllActiveLiveStreamData(user: User = loggedInUserProvider.getLoggedInUser(), forceRefresh: Boolean = false) : List<ILiveStream> {
        // Checks only its own cache, but the refresh it triggers rebuilds all three.
        if (forceRefresh || allActiveLiveStreamData == null) {
            refreshLiveStreamData(user)
        }

        return allActiveLiveStreamData ?: listOf()
    }

    // Populates and Returns the Cache
    suspend fun fetchApplicationLiveStreamData(user: User = loggedInUserProvider.getLoggedInUser(), forceRefresh: Boolean = false) : ILiveStream {
        if (forceRefresh || applicationLiveStreamData == null) {
            refreshLiveStreamData(user)
        }

        // The inner return fires only when this cache is still null after the refresh, since every
        // completed updateCache stores a non-null value here.
        return applicationLiveStreamData ?: return Content()
    }

    // Fetch All from API and Update Caches
    private suspend fun refreshLiveStreamData(user: User = loggedInUserProvider.getLoggedInUser()) {
        val appConfig = applicationRepository.getAppConfigResponse()

        var validLiveStreamInfoList = mutableListOf<LiveStreamInfo>()

        // Keeps only entries whose isValid is true, preserving their order.
        for (liveStreamInfo in appConfig.liveStreamInfoList) {
            when (liveStreamInfo.isValid) {
                true -> validLiveStreamInfoList.add(liveStreamInfo)
                false -> continue
            }
        }

        // A null result returns without touching the caches, so earlier data survives a failed
        // fetch, or stays null if it had been cleared.
        val liveStreamAlbums = liveStreamClient.fetchLiveStreams(user.id, validLiveStreamInfoList) ?: return

        updateCache(user = user, liveStreamAlbumList = liveStreamAlbums)
    }

    private suspend fun updateCache(
        user: User,
        liveStreamAlbumList: List<ILiveStream>,
    ) {
        // Sort into Active and All
        // Set Application Live Stream Data based on existing live stream info in app config

        var allLiveStreams = mutableListOf<ILiveStream>()
        var activeLiveStreams = mutableListOf<ILiveStream>()
        var applicationLiveStream: ILiveStream = Content()

        val appConfig = applicationRepository.getAppConfigResponse()
        // Uses the first entry whose type matches the application constant case-insensitively; -1L
        // marks no match and turns off the id comparison below.
        val applicationLiveStreamAccountId = appConfig.liveStreamInfoList.find { it.type.equals(Constants.LIVE_STREAM_TYPE_APPLICATION, ignoreCase = true) }?.value ?: -1L

        // Each stream is changed in place before sorting. The permission flag, active state and
        // button state are updated first, so the active check below reads the freshly updated
        // state.
        liveStreamAlbumList.forEach {
            it.canStartLiveStream = userIsAbleToStartLiveStream(user, it)
            it.updateLiveStreamActive()
            it.updateLiveStreamButtonState()

            // A stream with an invalid streamer is left out of both lists but can still become the
            // application stream, since that match is checked outside this block.
            if (it.streamingMetaData().streamer.isValid()) {
                allLiveStreams.add(it)

                // We check for access here when adding to All Active Live Streams
                if (it.readLiveStreamIsActive() && it.hasAccessToLiveStream(user.id)) {
                    activeLiveStreams.add(it)
                }
            }

            if (applicationLiveStreamAccountId != -1L) {
                // If several streams share the id, the last one in list order wins.
                if (it.id == applicationLiveStreamAccountId) {
                    applicationLiveStream = it
                }
            }
        }

        // Set the cache
        clearCache()

        // clearCache has just run, including super.clearCache, so the new lists never mix with old
        // entries; fresh lists mean later changes to the locals cannot reach the cache.
        allLiveStreamData = mutableListOf<ILiveStream>().apply {
            addAll(allLiveStreams) // Copy the list
        }

        allActiveLiveStreamData = mutableListOf<ILiveStream>().apply {
            addAll(activeLiveStreams) // Copy the list
        }

        applicationLiveStreamData = applicationLiveStream
    }

    suspend fun notifyUsersOfStreamStart(
        accountId: Long,
        customMessage: String,
        liveStreamId: Long,
        deepLinkUri: String = "surl://liveStream/$liveStreamId",
    ) : Boolean {
        LogCat.v(TAG, "Called notifyUsersOfStreamStart")
        // deepLinkUri defaults to a URI built from liveStreamId. It is passed to the client ahead
        // of liveStreamId, the reverse of this method's parameter order.
        val response = liveStreamClient.notifyUsersOfStreamStart(
            accountId,
            customMessage,
            deepLinkUri,
            liveStreamId,
        )

        return response
    }

    fun sendViewedAnalytic(curatedLiveStreamAlbum : AlbumResponse) {
        // Not a suspend function and returns nothing, so the caller gets no result from the client
        // call.
        liveStreamClient.sendStreamViewedAnalytic(curatedLiveStreamAlbum)
    }

}
