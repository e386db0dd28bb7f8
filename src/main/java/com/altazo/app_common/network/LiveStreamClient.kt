/*
 * Connects the app's live-stream albums to the YouTube Data API. On the app side it loads
 * live-stream albums and turns them into Content items, finds the album owner's stored refresh
 * token, keeps a metrics asset up to date, and writes streaming state into the album's metadata.
 * On the YouTube side it trades the stored refresh token for an access token, then creates, binds,
 * starts and ends broadcasts. The config overload of fillOutOAuthTokenFromOwner stores the client
 * id, client secret and refresh token in fields and clears the cached credentials. Every later
 * YouTube call goes through httpRequestInitializer, which reuses an unexpired token or runs a new
 * exchange, so that overload must run before any YouTube call has the values it needs.
 */
package com.altazo.app_common.network

import android.app.Application
import android.text.TextUtils
import android.util.Base64
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.http.HttpTransport
import com.google.api.client.json.JsonFactory
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.util.DateTime
import com.google.api.services.youtube.YouTube
import com.google.api.services.youtube.model.CdnSettings
import com.google.api.services.youtube.model.IngestionInfo
import com.google.api.services.youtube.model.LiveBroadcast
import com.google.api.services.youtube.model.LiveBroadcastContentDetails
import com.google.api.services.youtube.model.LiveBroadcastSnippet
import com.google.api.services.youtube.model.LiveBroadcastStatus
import com.google.api.services.youtube.model.LiveStream
import com.google.api.services.youtube.model.LiveStreamSnippet
import com.google.api.services.youtube.model.MonitorStreamInfo
import com.google.auth.http.HttpCredentialsAdapter
import com.google.auth.oauth2.AccessToken
import com.google.auth.oauth2.GoogleCredentials
import com.google.gson.GsonBuilder
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.appconfig.LiveStreamConfigResponse
import com.altazo.app_common.datamodel.appconfig.LiveStreamInfo
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAssetClient
import com.altazo.common.api.INotificationClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IThirdPartyClient
import com.altazo.common.compose.datamodel.livestream.EventData
import com.altazo.common.compose.datamodel.livestream.LiveStreamMetaDataWrapper
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.common.compose.datamodel.livestream.Streamer
import com.altazo.common.compose.datamodel.livestream.StreamingMetaData
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.ThirdPartyCredentialResponse
import com.altazo.sdk.responses.ThirdPartyCredentialSearchResponse
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Shares one Altazo instance across the album, asset, third-party and notification client
 * interfaces. It also caches the Google credentials used for the YouTube Data API calls below.
 */
class LiveStreamClient @Inject constructor(
    override val altazo: Altazo,
    private val application: Application
) : IAltazoClient, IAlbumClient, IAssetClient,
    IThirdPartyClient, INotificationClient {

    /**
     * The HTTP transport and JSON factory are built once and shared by every YouTube.Builder this
     * class creates.
     */
    private val mTransport: HttpTransport = AndroidHttp.newCompatibleTransport()
    private val mJsonFactory: JsonFactory = GsonFactory()
    /**
     * Cached initializer and credentials. resetCredentials clears them, and httpRequestInitializer
     * rebuilds them when the cached access token is empty or expired.
     */
    private var requestInitializer: HttpRequestInitializer? = null
    private var credentials: GoogleCredentials? = null

    /**
     * Only the config overload of fillOutOAuthTokenFromOwner sets these. The refresh token is kept
     * as stored and is Base64-decoded only when it is sent in getTokenForGoogleOAuth.
     */
    private var _clientId : String? = null
    private var _refreshToken: String? = null
    private var _clientSecret : String? = null

    /**
     * Clears only the cached token objects and keeps the three OAuth strings, so the next YouTube
     * call runs a new exchange with the same values.
     */
    fun resetCredentials() {
        requestInitializer = null
        credentials = null
    }

    /**
     * Each LiveStreamInfo.value is used as an album id. Returns null when the search response is
     * invalid.
     */
    suspend fun fetchLiveStreams(accountId: Long, liveStreamInfoList: List<LiveStreamInfo>): List<ILiveStream>? {
        val albumIds = liveStreamInfoList.map { it.value }
        val accessType = listOf(Ownership.ALL)
        // The limit equals the number of ids, so every requested album can come back in a single
        // page. An empty info list gives a limit of 0.
        val response = searchAlbums(
            accountId = accountId,
            albumIds = albumIds,
            filter = accessType,
            descending = false,
            start = 0,
            limit = albumIds.size,
            likePreviewSize = 0,
            assetPreviewSize = 1,
            notePreviewSize = 0,
            connectionPreviewSize = 0,
            searchMode = SearchIndexMode.RDS
        )
        if(response.isValid){
            return response.items.map {
                // Each returned album is paired with the info whose value equals its albumId. An
                // album with a null albumId or no match gets a default LiveStreamInfo(). For
                // example, infos 7 and 9 with albums returned as 9 then 7 give Content(info9,
                // album9) then Content(info7, album7), so the output follows the response order.
                Content(liveStreamInfoList.firstOrNull { alIds -> (it.albumId != null).let { bool -> bool && alIds.value == it.albumId } } ?: LiveStreamInfo(), it)
            }
        }
        return null
    }

    /**
     * Runs two lookups: the album gives its owner's account id, and the owner's credentials give
     * the token. Returns "" when the album lookup is invalid.
     */
    suspend fun fetchOAuthTokenForLiveStream(accountId: Long, liveStreamId: Long): String {
        // the token belongs to the owner of the live stream album
        val response = getAlbum(accountId = accountId, albumId = liveStreamId)
        if(!response.isValid){
            return ""
        }
        return fillOutOAuthTokenFromOwner(response.owner.accountId)
    }

    /**
     * Returns the refresh token of the first credential found for the owner and network. Returns
     * "" when the search is invalid or finds nothing. With the default limit of 1, only one
     * credential is fetched.
     */
    suspend fun fillOutOAuthTokenFromOwner(ownerId: Long, networkUID: String = "GOOGLE", start: Int = 0, limit: Int = 1): String {
        val response: ThirdPartyCredentialSearchResponse = searchCredentials(accountId = ownerId, networkUID = networkUID, start = start, limit = limit)
        return if(response.isValid && response.items.size>0){
            (response.items[0] as ThirdPartyCredentialResponse).thirdPartyRefreshToken
        } else ""
    }
    /**
     * Copies the first credential's access token and refresh token into the config, then keeps the
     * refresh token, client id and client secret for the YouTube calls. If nothing is found, the
     * config comes back unchanged and the fields keep their old values.
     */
    suspend fun fillOutOAuthTokenFromOwner(liveStreamConfigResponse: LiveStreamConfigResponse, ownerId: Long, networkUID: String = "GOOGLE", start: Int = 0, limit: Int = 1): LiveStreamConfigResponse {
        val response: ThirdPartyCredentialSearchResponse = searchCredentials(accountId = ownerId, networkUID = networkUID, start = start, limit = limit)
        if(response.isValid && response.items.size>0){
            liveStreamConfigResponse.oAuthToken = (response.items[0] as ThirdPartyCredentialResponse).thirdPartyToken
            liveStreamConfigResponse.refreshToken = (response.items[0] as ThirdPartyCredentialResponse).thirdPartyRefreshToken
            _refreshToken = liveStreamConfigResponse.refreshToken
            _clientId = liveStreamConfigResponse.clientId
            _clientSecret = liveStreamConfigResponse.clientSecret
            // Dropping the cached token makes the next YouTube call exchange the newly stored
            // refresh token instead of reusing a token issued for the earlier values.
            resetCredentials()
        }
        return liveStreamConfigResponse
    }

    /**
     * Serializes liveStreamMetrics to JSON. It updates the existing metrics asset when there is
     * one, or else creates one in the live-stream album. Returns false at once if liveStreamData
     * is invalid.
     */
    suspend fun updateLiveStreamCount(accountId: Long, liveStreamConfigResponse: LiveStreamConfigResponse): Boolean {
        if(!liveStreamConfigResponse.liveStreamData.isValid) return false
        val metricsString = altazo.gson.toJson(liveStreamConfigResponse.liveStreamMetrics)

        val lastLiveStreamMetricAssetResponse = liveStreamConfigResponse.liveStreamData.liveStreamMetricAsset()
        if(lastLiveStreamMetricAssetResponse.isValid){
            // The update runs under the account that uploaded the asset, not the accountId
            // argument.
            val response = updateAsset(
                accountId = lastLiveStreamMetricAssetResponse.uploader.accountId,
                assetId = lastLiveStreamMetricAssetResponse.assetId,
                caption = LIVE_STREAM_METRIC_CAPTION,
                metaData = metricsString,
                mediaFileNameOverride = LIVE_STREAM_METRIC_FILE_NAME,
                mediaContentType = LIVE_STREAM_METRIC_MIME_TYPE
            )
            return response.isValid
        } else {
            val response = createAsset(
                accountId = accountId,
                albumId = liveStreamConfigResponse.liveStreamData.id,
                caption = LIVE_STREAM_METRIC_CAPTION,
                metaData = metricsString,
                mediaFileNameOverride = LIVE_STREAM_METRIC_FILE_NAME,
                mediaContentType = LIVE_STREAM_METRIC_MIME_TYPE
            )
            // Caching the new asset means the next call takes the update branch instead of
            // creating a second metrics asset.
            if(response.isValid) liveStreamConfigResponse.liveStreamData.setMetricAsset(response)
            return response.isValid
        }
    }

    /* YouTube Specific Code. */

    private suspend fun httpRequestInitializer(): HttpRequestInitializer? {

        // A cached initializer is reused while its access token is non-empty and unexpired.
        // Otherwise, or after resetCredentials() clears it, the next call runs a fresh token exchange.
        requestInitializer?.run {
            // A token with no expiration time counts as never expiring, because Long.MAX_VALUE is
            // used. A token that expires at 10:00:05, checked at 10:00:00, is reused.
            val token = credentials?.accessToken
            if (token != null && !token.tokenValue.isNullOrEmpty() &&
                (token.expirationTime?.time ?: Long.MAX_VALUE) > System.currentTimeMillis()) {
                return this
            }
        }

        // (GOOGLE) Access credentials
        if (_refreshToken != null && _clientId != null && _clientSecret != null) {
            // If any of the three values is missing, no exchange happens and the adapter below
            // wraps whatever credentials are already held.
            credentials = getTokenForGoogleOAuth()
        }

        // Runs on every cache miss, so each new token gets a new adapter.
        requestInitializer = HttpCredentialsAdapter(credentials)
        return requestInitializer
    }

    /**
     * Posts a refresh-token grant as JSON to the google_apis_host resource plus
     * "/oauth2/v4/token". The call blocks, so it runs on the IO dispatcher. The result is stored
     * in the credentials field and also returned.
     */
    private suspend fun getTokenForGoogleOAuth(): GoogleCredentials {
        LogCat.v(TAG, "called getTokenForGoogleOAuth")

        return withContext(Dispatchers.IO) {
            val client = OkHttpClient()
            val jsonType = "application/json".toMediaTypeOrNull()
            val jsonBody = JSONObject()
            try {
                // The stored refresh token is Base64 text, decoded to UTF-8 before it is sent.
                jsonBody.put("refresh_token", String(Base64.decode(_refreshToken, Base64.DEFAULT),
                    StandardCharsets.UTF_8))
                jsonBody.put("client_id", _clientId)
                jsonBody.put("client_secret", _clientSecret)
                jsonBody.put("grant_type", "refresh_token")
            } catch (t: Throwable){
                LogCat.e(TAG, "Error thrown when Base64 decoding", t)
            }

            val body = jsonBody.toString().toRequestBody(jsonType)
            val request = Request.Builder()
                .url(application.getString(R.string.google_apis_host) + "/oauth2/v4/token")
                .header("Content-Type", "application/json")
                .post(body)
                .build()

            val response = client.newCall(request).execute()
            try {
                val jsonResponse = JSONObject(response.body!!.string())

                // A response that carries an "error" key skips this block and falls through to the
                // empty-token result below.
                if(!jsonResponse.has("error")) {
                    val access_token = jsonResponse["access_token"].toString()
                    val expires_in = jsonResponse.getLong("expires_in") // token expires in this many seconds
                    val expiry_time = Date()
                    // expires_in is in seconds, so it is scaled to milliseconds. For example,
                    // expires_in 3599 gives now + 3,599,000 ms.
                    expiry_time.time = System.currentTimeMillis() + expires_in * 1000

                    credentials = GoogleCredentials.create(
                        AccessToken(
                            access_token,
                            expiry_time
                        )
                    )

                    credentials?.createScoped("https://www.googleapis.com/auth/youtube")
                    return@withContext credentials as GoogleCredentials
                }
            } catch(t: Throwable){
                LogCat.e(TAG, "Error thrown when creating GoogleCredentials.", t)
            }
            // Fallback credentials with an empty token value. httpRequestInitializer stores them,
            // and because the value is empty its reuse check fails, so the next call tries the
            // exchange again.
            GoogleCredentials(AccessToken("", Date()))
        }
    }

    /**
     * Waits until the stream bound to the broadcast is active, then moves the broadcast to "live".
     * Returns true on success or on a redundant transition. Returns false for an empty broadcast
     * id or any other error.
     */
    suspend fun startLiveEvent(eventData: EventData): Boolean {

        LogCat.v(TAG, "calling startLiveEvent with broadcastId: ${eventData.event.id}")

        return withContext(Dispatchers.IO) {
            // The initializer is fetched inside the IO context, so a token exchange, if one is
            // needed, also runs there.
            val youTube = YouTube.Builder(mTransport, mJsonFactory, httpRequestInitializer())
                .setApplicationName(application.getString(R.string.app_name)).setRootUrl(application.getString(R.string.google_apis_host) + "/").build()

            LogCat.d(TAG, "Waiting until LiveStream is in \"active\" streamStatus")

            if (eventData.event.id.isNotEmpty()) {
                // The request is built once with the "id" and "status" parts for the bound
                // stream's id, then executed again on each poll.
                val liveStreamRequest = youTube.liveStreams()
                    .list(listOf("id", "status"))
                    .apply { id = listOf(eventData.liveStream.id) }
                var liveStream = liveStreamRequest.execute().items.firstOrNull()
                // Polls once per second until the bound stream reports "active". There is no limit
                // on attempts; the loop ends early only if the stream disappears (null), or when the
                // caller's coroutine is cancelled, as the wait between polls is a cancellable delay.
                while (liveStream != null && liveStream.status.streamStatus != "active") {

                    LogCat.d(TAG, "Still not LiveStream is in \"active\" streamStatus")

                    delay(1_000)
                    liveStream = liveStreamRequest.execute().items.firstOrNull()
                }

                LogCat.d(
                    TAG,
                    "LiveStream is either null (${liveStream == null}) or streamStatus == \"active\" (${liveStream?.status?.streamStatus == "active"}"
                )

                // The transition is still attempted when the stream has disappeared. Only the log
                // records the null case.
                if (liveStream == null) {
                    LogCat.e(TAG, "LiveStream was null before transition call in startLiveEvent")
                }

                try {
                    youTube.liveBroadcasts().transition(
                        "live",
                        eventData.event.id,
                        listOf("status")
                    ).execute()
                    return@withContext true
                } catch (e: GoogleJsonResponseException) {
                    // A redundantTransition error means the broadcast is already in the requested
                    // state, so it counts as success. Any other JSON error falls through to return
                    // false.
                    if (e.message?.contains("redundantTransition") == true) {
                        LogCat.w(TAG, "Received a 403 that this transition request was redundant.")
                        return@withContext true
                    }
                } catch (e: UserRecoverableAuthIOException) {
                    LogCat.e(TAG, "UserRecoverableAuthIOException thrown in startLiveEvent", e)
                } catch (t: Throwable) {
                    LogCat.e(TAG, "Unknown error thrown in startLiveEvent", t)
                }
            } else {
                LogCat.e(TAG, "broadcastId is empty in startLiveEvent")
            }
            return@withContext false
        }
    }

    /**
     * Moves the broadcast to "complete" without polling. The success and failure rules are the
     * same as in startLiveEvent.
     */
    suspend fun endLiveEvent(broadcastId: String): Boolean {

        LogCat.v(TAG, "calling endLiveEvent with broadcastId: $broadcastId")

        return withContext(Dispatchers.IO) {
            val youTube = YouTube.Builder(mTransport, mJsonFactory, httpRequestInitializer())
                .setApplicationName(application.getString(R.string.app_name)).setRootUrl(application.getString(R.string.google_apis_host) + "/").build()

            if (broadcastId.isNotEmpty()) {
                try {
                    youTube.liveBroadcasts()
                        .transition("complete", broadcastId, listOf("status"))
                        .execute()
                    return@withContext true
                } catch (e: GoogleJsonResponseException) {
                    if (e.message?.contains("redundantTransition") == true) {
                        LogCat.w(TAG, "Received a 403 that this transition request was redundant.")
                        return@withContext true
                    }
                } catch (e: UserRecoverableAuthIOException) {
                    LogCat.e(TAG, "UserRecoverableAuthIOException thrown in endLiveEvent", e)
                } catch (t: Throwable) {
                    LogCat.e(TAG, "Unknown error thrown in endLiveEvent", t)
                }
            } else {
                LogCat.e(TAG, "broadcastId is empty in endLiveEvent")
            }
            return@withContext false
        }
    }

    /**
     * Calls the API in a fixed order: insert the broadcast, insert the stream, bind the stream to
     * the broadcast, then read the stream's ingestion address. The bind needs both returned ids.
     * Any exception is logged and an empty EventData() is returned.
     */
    suspend fun createLiveEvent(
        description: String = "",
        name: String,
        isPrivate: Boolean,
        liveBroadcast: LiveBroadcast,
        liveStream: LiveStream
    ): EventData {
        return withContext(Dispatchers.IO) {
            val youTube = YouTube.Builder(mTransport, mJsonFactory, httpRequestInitializer())
                .setApplicationName(application.getString(R.string.app_name)).setRootUrl(application.getString(R.string.google_apis_host) + "/").build()

            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)

            // Schedule the live event slightly in the future.
            val runInFuture = System.currentTimeMillis() + FUTURE_DATE_OFFSET_MILLIS

            // Start time is now plus FUTURE_DATE_OFFSET_MILLIS. With the default 5000, a call at
            // 12:00:00.000 schedules 12:00:05.000.
            val nowPlusSomeTime = Date().apply { time = runInFuture }
            // This formatted string is used only in the log line below. The snippet gets the Date
            // itself through DateTime.
            val nowPlusTime = formatter.format(nowPlusSomeTime)

            val nowPlusOneDay = Calendar.getInstance().apply {
                time = nowPlusSomeTime
                add(Calendar.DAY_OF_MONTH, 1)
            }
            formatter.format(nowPlusOneDay.time) // this line does nothing

            LogCat.d(TAG, "Creating event: name=$name, description=$description, date=$nowPlusTime")

            try {
                // 1. Create a broadcast and set parameters

                // 1.1 Set type of event and stuff
                val broadcastSnippet = LiveBroadcastSnippet()
                broadcastSnippet.title = name
                broadcastSnippet.scheduledStartTime = DateTime(nowPlusSomeTime)

                // 1.2 Set options for the mobile broadcaster using the contentDetails details
                val monitorStream = MonitorStreamInfo()
                monitorStream.enableMonitorStream = false
                val broadcastContentDetails = LiveBroadcastContentDetails()
                broadcastContentDetails.monitorStream = monitorStream
                broadcastContentDetails.enableEmbed = true
                broadcastContentDetails.enableDvr = false
                broadcastContentDetails.enableLowLatency = false
                broadcastContentDetails.latencyPreference = "ultraLow"
                broadcastContentDetails.closedCaptionsType = "closedCaptionsDisabled"
                broadcastContentDetails.stereoLayout = "mono"
                broadcastContentDetails.projection = "rectangular"
                broadcastContentDetails.enableAutoStart = true

                // 1.3 Create a status with privacy status
                val status = LiveBroadcastStatus()
                // When isPrivate is set, the broadcast is "unlisted", not "private".
                status.privacyStatus = if(isPrivate) "unlisted" else "public"

                // 1.4 Create the actual broadcast and assign it the snippet, status and contentDetails
                val broadcast = LiveBroadcast()
                broadcast.kind = "youtube#liveBroadcast"
                broadcast.snippet = broadcastSnippet
                broadcast.status = status
                broadcast.contentDetails = broadcastContentDetails

                // 1.5 Create an insert (a command) that will insert the broadcast into the users live broadcast
                val broadcastInsert: YouTube.LiveBroadcasts.Insert =
                    youTube.liveBroadcasts().insert(listOf("snippet", "status", "contentDetails"), broadcast)

                // 1.6 Finally, execute the insert and return the response
                val returnedBroadcast = broadcastInsert.execute()

                // 2. Create a stream

                // 2.1 Create liveStream snippet which has name and description
                val streamSnippet = LiveStreamSnippet()
                streamSnippet.title = name
                streamSnippet.description = description

                // 2.2 Create CdnSettings
                val cdnSettings = CdnSettings()
                cdnSettings.format = SET_CDN_FORMAT
                cdnSettings.ingestionType = "rtmp" // NOTE: DO NOT SET TO RTMPS
                // Resolution and frame rate come from the liveStream argument's cdn, so that
                // object must have its cdn set.
                cdnSettings.resolution = liveStream.cdn.resolution
                cdnSettings.frameRate = liveStream.cdn.frameRate

                // 2.3 Create an ingestion info with the stream name
                val ingestionInfo = IngestionInfo()
                // The stream name sent here is the app name. getIngestionAddress reads the name
                // back from the stream the server returns.
                ingestionInfo.streamName = application.getString(R.string.app_name)
                cdnSettings.ingestionInfo = ingestionInfo

                // 2.4 Create liveStream and add stuff to it.
                val stream = LiveStream()
                stream.kind = "youtube#liveStream"
                stream.snippet = streamSnippet
                stream.cdn = cdnSettings

                // 2.5 Insert the stream (its more like a command really)
                val streamInsert: YouTube.LiveStreams.Insert = youTube.liveStreams()
                    .insert(listOf("id", "snippet", "cdn", "status"), stream)

                // 2.6 Execute the insert command
                val returnedStream = streamInsert.execute()

                //  3. Bind the broadcast and liveStream
                val liveBroadcastBind: YouTube.LiveBroadcasts.Bind =
                    youTube.liveBroadcasts().bind(returnedBroadcast.id, listOf("id", "snippet", "contentDetails", "status"))
                // Links the new stream to the new broadcast, so a later transition to "live" uses
                // this stream's feed.
                liveBroadcastBind.streamId = returnedStream.id
                liveBroadcastBind.execute()

                // 4 adding the youtube ingestion address to the eventInfo
                val youTubeIngestionAddress = if (!returnedStream.id.isNullOrBlank()) getIngestionAddress(
                    youTube = youTube,
                    streamId = returnedStream.id
                ) else ""

                return@withContext EventData(returnedBroadcast, returnedStream, youTubeIngestionAddress)

            } catch (t: GoogleJsonResponseException) {
                LogCat.e(TAG, "GoogleJsonResponseException: ${t.details.message}", t)
            } catch (t: UserRecoverableAuthIOException) {
                LogCat.e(TAG, "UserRecoverableAuthIOException: ${t.message}", t)
            } catch (t: IOException) {
                LogCat.e(TAG, "IOException: ${t.message} ${t.localizedMessage}", t)
            } catch (t: Throwable) {
                LogCat.e(TAG, "Throwable: ${t.message}", t)
            }
            return@withContext EventData()
        }
    }

    /**
     * Writes the current streaming state into the live stream album's metadata
     * and sends the started/ended analytic.
     */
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
        streamTitle: String
    ): Boolean {
        // Returns false without writing anything when the config or its stored metadata is
        // invalid.
        if(!liveStreamConfigResponse.isValid) {
            LogCat.w(TAG, "liveStreamData is invalid in updateLiveStreamForStreaming")
            return false
        }
        val liveStreamData = liveStreamConfigResponse.liveStreamData

        val metaData = liveStreamData.liveStreamMetaData
        if(!metaData.isValid()) return false

        // make this Json object allow for multiple types of platforms other than YouTube... but for now the only is YouTube.
        val finalJson = LiveStreamMetaDataWrapper(streaming = StreamingMetaData(
            liveBroadcast = metaData.streaming.liveBroadcast,
            liveStream = metaData.streaming.liveStream,
            streamer = Streamer(
                streamerId = streamerAccountId,
                streamerDisplayName =  streamerDisplayName,
                streamTitle = streamTitle,
                streamerIconUrl = streamerIconUrl
            ),
            boundAlbumIds = metaData.streaming.boundAlbumIds,
            liveStreamAccountId = metaData.streaming.liveStreamAccountId,
            timestamp = if(isStreaming) System.currentTimeMillis() else metaData.streaming.timestamp,
            isChatEnabled = isChatEnabled,
            chatPlatform = metaData.streaming.chatPlatform,
            orientation = if(orientation == LiveStreamOrientation.PORTRAIT) "portrait" else "landscape"
        ))
        finalJson.streaming.liveBroadcast.id = broadcastId
        finalJson.streaming.liveStream.id = streamId
        finalJson.streaming.liveStream.snippet.title = streamTitle
        // Stream status is written as "started" while streaming and "ready" otherwise.
        finalJson.streaming.liveStream.status.streamStatus = if(isStreaming) "started" else "ready"
        // Registers type adapters so DateTime and Date fields are serialized by
        // DateTimeTypeAdapter and DateTypeAdapter, not by default reflection.
        val gson = GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter())
            .registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .create()
        val jsonMetaData = gson.toJson(finalJson)

        LogCat.d(TAG, "New live stream metaData:\n${jsonMetaData}")
        // The album is updated under the live-stream owner's account, not the streamer's.
        val response = updateAlbum(
            accountId = liveStreamConfigResponse.liveStreamData.liveStreamOwnerId,
            albumId = liveStreamConfigResponse.liveStreamData.id,
            metaData = jsonMetaData
        )
        // The start or end analytic is sent whatever the outcome of the update, using whatever
        // album response came back.
        if(isStreaming) {
            sendStreamStartedAnalytic(curatedLiveStreamAlbum = response)
        } else {
            sendStreamEndAnalytic(curatedLiveStreamAlbum = response)
        }
        return if(response.isValid) {
            // The local metadata is replaced with the server's returned metadata only when the
            // update succeeds.
            liveStreamConfigResponse.liveStreamData.updateLiveStreamMetaDataJson(response.metaData)
            true
        } else false
    }

    @Throws(IOException::class)
    private fun getIngestionAddress(youTube: YouTube, streamId: String): String {
        val liveStreamRequest = youTube.liveStreams().list(listOf("cdn")).apply { id = listOf(streamId) }
        val returnedListStream = liveStreamRequest.execute()
        return if (returnedListStream.items.isEmpty()) "" else {
            val returnedStream = returnedListStream.items[0]
            val cdnSettings = returnedStream.cdn
            val ingestionInfo = cdnSettings.ingestionInfo
            ingestionInfo.ingestionAddress + "/" + ingestionInfo.streamName
        }
    }

    /**
     * These notification call must have [deepLinkUri]
     */
    suspend fun notifyUsersOfStreamStart(
        accountId: Long,
        customMessage: String,
        deepLinkUri: String?,
        liveStreamId: Long? = null
    ): Boolean {
        // Sends mobile notifications scoped to the album permissionable liveStreamId, which may be
        // null. Only the response's validity is returned.
        val notificationResponse = sendBatchNotifications(
            accountId = accountId,
            appKey = altazo.appKey,
            conduit = Conduits.MOBILE_NOTIFICATION,
            customMessage = customMessage,
            deepLinkURI = deepLinkUri,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = liveStreamId
        )

        return notificationResponse.isValid
    }

    /**
     * A group album gives category "Group" with its album id as the section. Any other album gives
     * "Home" with no section. For example, group album 42 gives "Group", "42", "Started". The
     * analytic is sent only when the built tag is not empty.
     */
    fun sendStreamStartedAnalytic(curatedLiveStreamAlbum: AlbumResponse) {
        val isGroupStream = isGroupStream(curatedLiveStreamAlbum)
        val subCategory = if (isGroupStream) curatedLiveStreamAlbum.albumId.toString() else null
        val category = if (isGroupStream) "Group" else "Home"
        val tag = AltazoManager.createAnalyticsTag(categories = category, section = subCategory, custom = "Started", action = "Livestream")
        if (!TextUtils.isEmpty(tag)) {
            AltazoManager.sendAnalytic(tag, curatedLiveStreamAlbum.albumId)
        }
    }

    /**
     * Builds and sends the tag the same way as sendStreamStartedAnalytic, but with "Ended".
     */
    fun sendStreamEndAnalytic(curatedLiveStreamAlbum: AlbumResponse) {
        val isGroupStream = isGroupStream(curatedLiveStreamAlbum)
        val subCategory = if (isGroupStream) curatedLiveStreamAlbum.albumId.toString() else null
        val category = if (isGroupStream) "Group" else "Home"
        val tag = AltazoManager.createAnalyticsTag(categories = category, section = subCategory, custom = "Ended", action = "Livestream")
        if (!TextUtils.isEmpty(tag)) {
            AltazoManager.sendAnalytic(tag, curatedLiveStreamAlbum.albumId)
        }
    }

    /**
     * Builds and sends the tag the same way as sendStreamStartedAnalytic, but with "Viewed".
     */
    fun sendStreamViewedAnalytic(curatedLiveStreamAlbum: AlbumResponse) {
        val isGroupStream = isGroupStream(curatedLiveStreamAlbum)
        val subCategory = if (isGroupStream) curatedLiveStreamAlbum.albumId.toString() else null
        val category = if (isGroupStream) "Group" else "Home"
        val tag = AltazoManager.createAnalyticsTag(categories = category, section = subCategory, custom = "Viewed", action = "Livestream")
        if (!TextUtils.isEmpty(tag)) {
            AltazoManager.sendAnalytic(tag, curatedLiveStreamAlbum.albumId)
        }
    }
    /**
     * An album counts as a group if its albumType matches either group constant, ignoring case.
     */
    fun isGroupStream(curatedLiveStreamAlbum: AlbumResponse) =
        Constants.LIST_CONTENT_TYPE_GROUPS.equals(curatedLiveStreamAlbum.albumType, ignoreCase = true) || Constants.LIST_CONTENT_TYPE_GROUPS_OLD.equals(
            curatedLiveStreamAlbum.albumType,
            ignoreCase = true
        )

    /**
     * These values are mutable vars in the companion, so any change affects every instance.
     */
    companion object {
        val TAG = LiveStreamClient::class.simpleName
        /** How far in the future to set the Youtube event, 5 seconds. */
        var FUTURE_DATE_OFFSET_MILLIS = 5000

        // This CDN format is sent on every stream that createLiveEvent inserts.
        var SET_CDN_FORMAT = "1080p_hfr"

        // The create and update paths use the same caption, file name and MIME type, so the
        // metrics asset looks the same whichever path wrote it.
        var LIVE_STREAM_METRIC_CAPTION = "live_stream_metrics"
        var LIVE_STREAM_METRIC_FILE_NAME = "live-stream.json"
        var LIVE_STREAM_METRIC_MIME_TYPE = "application/json"
    }
}
