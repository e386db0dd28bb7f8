/*
 * Holds the metadata of one live streaming session and builds it from JSON. It bundles a YouTube
 * LiveBroadcast and LiveStream model and a Streamer with flat fields for bound album ids, account
 * id, timestamp, chat flag, chat platform and orientation. A JSON string is decoded by Gson
 * reflection, while a JsonObject has its "streaming" child walked by hand through the companion's
 * parse functions. Each parse function takes a possibly null JsonObject and returns a filled
 * model, or an empty one when the object is null. On the hand-walked path, every key read that is
 * absent gets a fixed default such as an empty string, false, -1, zero or a fixed RFC 3339 time.
 */
package com.altazo.common.compose.datamodel.livestream

import com.google.api.client.util.DateTime
import com.google.api.services.youtube.model.CdnSettings
import com.google.api.services.youtube.model.IngestionInfo
import com.google.api.services.youtube.model.LiveBroadcast
import com.google.api.services.youtube.model.LiveBroadcastContentDetails
import com.google.api.services.youtube.model.LiveBroadcastSnippet
import com.google.api.services.youtube.model.LiveBroadcastStatistics
import com.google.api.services.youtube.model.LiveBroadcastStatus
import com.google.api.services.youtube.model.LiveStream
import com.google.api.services.youtube.model.LiveStreamConfigurationIssue
import com.google.api.services.youtube.model.LiveStreamContentDetails
import com.google.api.services.youtube.model.LiveStreamHealthStatus
import com.google.api.services.youtube.model.LiveStreamSnippet
import com.google.api.services.youtube.model.LiveStreamStatus
import com.google.api.services.youtube.model.MonitorStreamInfo
import com.google.api.services.youtube.model.Thumbnail
import com.google.api.services.youtube.model.ThumbnailDetails
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.altazo.sdk.Altazo
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every property has a default, so StreamingMetaData() is the empty value both constructors and
 * parse fall back to. The SerializedName names match the keys parse reads by hand ("timeStamp",
 * "isChat"), so both JSON paths accept the same input.
 */
data class StreamingMetaData(
    val liveBroadcast: LiveBroadcast = LiveBroadcast(),
    val liveStream: LiveStream = LiveStream(),
    val streamer: Streamer = Streamer(),
    val boundAlbumIds: String = "",
    val liveStreamAccountId: Long = -1L,
    @SerializedName(value = "timeStamp")
    val timestamp: Long = 0L,
    @SerializedName(value = "isChat")
    val isChatEnabled: Boolean = false,
    val chatPlatform: String = "",
    val orientation: String = ""
) {

    /**
     * Decodes a JSON string through Gson; the gson parameter defaults to the shared instance held
     * by Altazo. A thrown parse error turns into an all-default instance through getOrElse. The
     * elvis chain then covers a null result from fromJson and any property Gson set to null
     * despite its non-null Kotlin type.
     */
    constructor(
        gson: Gson = Altazo.getInstance().gson,
        jsonString: String,
        parsed: StreamingMetaData? = kotlin.runCatching {
            // Gson fills the object by reflection, so it does not go through the primary
            // constructor's null checks.
            gson.fromJson(jsonString, StreamingMetaData::class.java)
        }.getOrElse { StreamingMetaData() }
    ) : this(
        parsed?.liveBroadcast ?: LiveBroadcast(),
        parsed?.liveStream ?: LiveStream(),
        parsed?.streamer ?: Streamer(),
        parsed?.boundAlbumIds ?: "",
        parsed?.liveStreamAccountId ?: -1L,
        parsed?.timestamp ?: 0L,
        parsed?.isChatEnabled ?: false,
        parsed?.chatPlatform ?: "",
        parsed?.orientation ?: ""
    )
    /**
     * Reads the nested "streaming" object rather than the top level. If the member is absent,
     * getAsJsonObject returns null; if it is not an object, the runCatching turns the throw into
     * null. Either way parse(null) yields an all-default instance. Only the getAsJsonObject call
     * is guarded, so an exception thrown inside parse still propagates.
     */
    constructor(
        jsonObject: JsonObject,
        parsed: StreamingMetaData? = parse(kotlin.runCatching { jsonObject.getAsJsonObject("streaming") }.getOrNull())
    ) : this(
        parsed?.liveBroadcast ?: LiveBroadcast(),
        parsed?.liveStream ?: LiveStream(),
        parsed?.streamer ?: Streamer(),
        parsed?.boundAlbumIds ?: "",
        parsed?.liveStreamAccountId ?: -1L,
        parsed?.timestamp ?: 0L,
        parsed?.isChatEnabled ?: false,
        parsed?.chatPlatform ?: "",
        parsed?.orientation ?: ""
    )

    /**
     * Matching ignores case, so "Landscape" and "LANDSCAPE" both give LANDSCAPE. Every other
     * value, including the empty default, falls to PORTRAIT.
     */
    fun liveStreamOrientation(): LiveStreamOrientation {
        return run {
            val lowerCase = orientation.lowercase()
            when {
                lowerCase == "landscape" -> {
                    LiveStreamOrientation.LANDSCAPE
                }

                lowerCase == "portrait" -> {
                    LiveStreamOrientation.PORTRAIT
                }

                else -> {
                    // An unknown or empty orientation maps to PORTRAIT, the same result as an
                    // explicit "portrait".
                    LiveStreamOrientation.PORTRAIT
                }
            }
        }
    }

    /**
     * True once any of the five flat fields differs from its default. liveBroadcast, liveStream,
     * streamer and isChatEnabled are not checked.
     */
    val isValid: Boolean
        get() {
            return run {
                when {
                    // Example: an instance whose only non-default value is isChatEnabled = true
                    // still reports false. An instance with timestamp = 5 and everything else at
                    // defaults reports true.
                    chatPlatform != "" || orientation != "" || timestamp != 0L || liveStreamAccountId != -1L || boundAlbumIds != "" -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }

    companion object {
        val TAG = "StreamingMetaData"
        /**
         * Fallback time returned by parseDateString whenever a date is missing or unparsable.
         */
        val DEFAULT_TIME_RFC3339 = "2019-10-12T07:20:50.52Z"

        /**
         * Entry point for the hand-written path. It reads the flat fields and hands each nested
         * object to its own parse function.
         */
        fun parse(
            jsonObject: JsonObject?
        ): StreamingMetaData {
            // The return inside run exits parse directly, so the trailing elvis is reached only
            // when jsonObject is null.
            return jsonObject?.run {
                // get returns null for an absent key, which ?. turns into the default. A value of
                // the wrong JSON type makes asString, asLong or asBoolean throw instead.
                val boundAlbumIds = get("boundAlbumIds")?.asString ?: ""
                val chatPlatform = get("chatPlatform")?.asString ?: ""
                val orientation = get("orientation")?.asString ?: ""
                val liveStreamAccountId = get("liveStreamAccountId")?.asLong ?: -1L
                // The key is "timeStamp" with a capital S, matching the SerializedName on
                // timestamp.
                val timestamp = get("timeStamp")?.asLong ?: 0L
                val isChat = get("isChat")?.asBoolean ?: false
                val broadcast = parseLiveBroadcast(getAsJsonObject("liveBroadcast"))
                val liveStream = parseLiveStream(getAsJsonObject("liveStream"))
                // The possibly null "streamer" object is passed straight to Streamer's
                // constructor.
                val streamer = Streamer(getAsJsonObject("streamer"))
                return StreamingMetaData(
                    broadcast,
                    liveStream,
                    streamer,
                    boundAlbumIds,
                    liveStreamAccountId,
                    timestamp,
                    isChat,
                    chatPlatform,
                    orientation
                )
            } ?: StreamingMetaData()
        }

        /**
         * Reads every value into locals before building the model, then copies them in one apply
         * block.
         */
        fun parseLiveStream(jsonObject: JsonObject?): LiveStream {
            return jsonObject?.run {
                val cdn = parseLiveStreamCdn(getAsJsonObject("cdn"))
                val contentDetails = parseLiveStreamContentDetails(getAsJsonObject("contentDetails"))
                val etag = get("etag")?.asString ?: ""
                val id = get("id")?.asString ?: ""
                val kind = get("kind")?.asString ?: ""
                val snippet = parseLiveStreamSnippet(getAsJsonObject("snippet"))
                val status = parseLiveStreamStatus(getAsJsonObject("status"))
                return LiveStream().apply {
                    this.cdn = cdn
                    this.contentDetails = contentDetails
                    this.etag = etag
                    this.id = id
                    this.kind = kind
                    this.snippet = snippet
                    this.status = status
                }
            } ?: LiveStream()
        }

        fun parseLiveBroadcast(jsonObject: JsonObject?): LiveBroadcast {
            return jsonObject?.run {
                LiveBroadcast().apply {
                    contentDetails = parseContentDetails(getAsJsonObject("contentDetails"))
                    etag = this@run.get("etag")?.asString ?: ""
                    id = this@run.get("id")?.asString ?: ""
                    kind = this@run.get("kind")?.asString ?: ""
                    snippet = parseLiveBroadcastSnippet(getAsJsonObject("snippet"))
                    statistics = parseLiveBroadcastStatistics(getAsJsonObject("statistics"))
                    status = parseLiveBroadcastStatus(getAsJsonObject("status"))
                }
            } ?: LiveBroadcast()
        }

        /**
         * The same this@run pattern applies. Boolean flags default to false, text fields to an
         * empty string, and the stream update time goes through parseDateString.
         */
        fun parseContentDetails(jsonObject: JsonObject?): LiveBroadcastContentDetails {
            return jsonObject?.run {
                LiveBroadcastContentDetails().apply {
                    boundStreamId = this@run.get("boundStreamId")?.asString ?: ""
                    // The value goes through date parsing, so an absent or malformed value becomes
                    // the fixed default time rather than null.
                    boundStreamLastUpdateTimeMs = parseDateString(this@run, "boundStreamLastUpdateTimeMs")
                    closedCaptionsType = this@run.get("closedCaptionsType")?.asString ?: ""
                    enableAutoStart = this@run.get("enableAutoStart")?.asBoolean ?: false
                    enableAutoStop = this@run.get("enableAutoStop")?.asBoolean ?: false
                    enableClosedCaptions = this@run.get("enableClosedCaptions")?.asBoolean ?: false
                    enableContentEncryption = this@run.get("enableContentEncryption")?.asBoolean ?: false
                    enableDvr = this@run.get("enableDvr")?.asBoolean ?: false
                    enableEmbed = this@run.get("enableEmbed")?.asBoolean ?: false
                    enableLowLatency = this@run.get("enableLowLatency")?.asBoolean ?: false
                    latencyPreference = this@run.get("latencyPreference")?.asString ?: ""
                    mesh = this@run.get("mesh")?.asString ?: ""
                    monitorStream = parseMonitorStream(getAsJsonObject("monitorStream"))
                    projection = this@run.get("projection")?.asString ?: ""
                    recordFromStart = this@run.get("recordFromStart")?.asBoolean ?: false
                    startWithSlate = this@run.get("startWithSlate")?.asBoolean ?: false
                    stereoLayout = this@run.get("stereoLayout")?.asString ?: ""
                }
            } ?: LiveBroadcastContentDetails()
        }

        /**
         * An absent broadcastStreamDelayMs becomes -1.
         */
        fun parseMonitorStream(jsonObject: JsonObject?): MonitorStreamInfo {
            return jsonObject?.run {
                MonitorStreamInfo().apply {
                    broadcastStreamDelayMs = this@run.get("broadcastStreamDelayMs")?.asLong ?: -1L
                    embedHtml = this@run.get("embedHtml")?.asString ?: ""
                    enableMonitorStream = this@run.get("enableMonitorStream")?.asBoolean ?: false
                }
            } ?: MonitorStreamInfo()
        }

        /**
         * All five time fields go through parseDateString, so each one is a DateTime and never
         * null, even when the key is absent.
         */
        fun parseLiveBroadcastSnippet(jsonObject: JsonObject?): LiveBroadcastSnippet {
            return jsonObject?.run {
                LiveBroadcastSnippet().apply {
                    actualEndTime = parseDateString(this@run, "actualEndTime")
                    actualStartTime = parseDateString(this@run, "actualStartTime")
                    channelId = this@run.get("channelId")?.asString ?: ""
                    description = this@run.get("description")?.asString ?: ""
                    isDefaultBroadcast = this@run.get("isDefaultBroadcast")?.asBoolean ?: false
                    liveChatId = this@run.get("liveChatId")?.asString ?: ""
                    publishedAt = parseDateString(this@run, "publishedAt")
                    scheduledEndTime = parseDateString(this@run, "scheduledEndTime")
                    scheduledStartTime = parseDateString(this@run, "scheduledStartTime")
                    thumbnails = parseLiveBroadcastSnippetThumbnails(getAsJsonObject("thumbnails"))
                    title = this@run.get("title")?.asString ?: ""
                }
            } ?: LiveBroadcastSnippet()
        }

        /**
         * Each of the five sizes is parsed independently. A missing size yields an empty Thumbnail
         * from parseThumbnailDetail, not null.
         */
        fun parseLiveBroadcastSnippetThumbnails(jsonObject: JsonObject?): ThumbnailDetails {
            return jsonObject?.run {
                ThumbnailDetails().apply {
                    default = parseThumbnailDetail(getAsJsonObject("default"))
                    high = parseThumbnailDetail(getAsJsonObject("high"))
                    maxres = parseThumbnailDetail(getAsJsonObject("maxres"))
                    medium = parseThumbnailDetail(getAsJsonObject("medium"))
                    standard = parseThumbnailDetail(getAsJsonObject("standard"))
                }
            } ?: ThumbnailDetails()
        }

        fun parseThumbnailDetail(jsonObject: JsonObject?): Thumbnail {
            return jsonObject?.run {
                Thumbnail().apply {
                    // Missing dimensions become Long.MIN_VALUE, unlike the -1 used for the other
                    // numeric defaults in this file.
                    height = this@run.get("height")?.asLong ?: Long.MIN_VALUE
                    width = this@run.get("width")?.asLong ?: Long.MIN_VALUE
                    url = this@run.get("url")?.asString ?: ""
                }
            } ?: Thumbnail()
        }

        /**
         * Stores totalChatCount through the generic set under that key name, with zero when
         * absent. No other statistics key is read.
         */
        fun parseLiveBroadcastStatistics(jsonObject: JsonObject?): LiveBroadcastStatistics {
            return jsonObject?.run {
                LiveBroadcastStatistics().apply {
                    set("totalChatCount", this@run.get("totalChatCount")?.asBigInteger ?: BigInteger.ZERO)
                }
            } ?: LiveBroadcastStatistics()
        }

        /**
         * Status strings are copied as given, with no checking against allowed values. Missing
         * flags become false.
         */
        fun parseLiveBroadcastStatus(jsonObject: JsonObject?): LiveBroadcastStatus {
            return jsonObject?.run {
                LiveBroadcastStatus().apply {
                    lifeCycleStatus = this@run.get("lifeCycleStatus")?.asString ?: ""
                    liveBroadcastPriority = this@run.get("liveBroadcastPriority")?.asString ?: ""
                    madeForKids = this@run.get("madeForKids")?.asBoolean ?: false
                    privacyStatus = this@run.get("privacyStatus")?.asString ?: ""
                    recordingStatus = this@run.get("recordingStatus")?.asString ?: ""
                    selfDeclaredMadeForKids = this@run.get("selfDeclaredMadeForKids")?.asBoolean ?: false
                }
            } ?: LiveBroadcastStatus()
        }

        // Tries RFC 3339 first, then a zoned ISO pattern, and falls back to the default time.
        fun parseDateString(jsonObject: JsonObject?, key: String): DateTime {
            // A null object skips the block and returns the default time from the elvis at the
            // end.
            jsonObject?.let { json ->
                return runCatching {
                    // An absent key feeds the default string into parseRfc3339, so a missing key
                    // also yields the default time.
                    DateTime.parseRfc3339(json[key]?.asString ?: DEFAULT_TIME_RFC3339)
                }.getOrElse {
                    // Reached only when the RFC 3339 parse threw. The pattern's Z letters expect a
                    // numeric offset without a colon, such as +0100. A new formatter is built on
                    // each call, so no instance is shared between calls.
                    runCatching {
                        DateTime(
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ", Locale.ROOT).parse(
                                json[key]?.asString ?: ""
                            )
                        )
                    }.getOrElse {
                        // A ParseException or any other failure from the second attempt ends here.
                        DateTime.parseRfc3339(DEFAULT_TIME_RFC3339)
                    }
                }
            } ?: return DateTime.parseRfc3339(DEFAULT_TIME_RFC3339)
        }

        /**
         * Only these five snippet keys are read; the publish time goes through parseDateString.
         */
        fun parseLiveStreamSnippet(jsonObject: JsonObject?): LiveStreamSnippet {
            return jsonObject?.run {
                LiveStreamSnippet().apply {
                    publishedAt = parseDateString(this@run, "publishedAt")
                    channelId = this@run.get("channelId")?.asString ?: ""
                    description = this@run.get("description")?.asString ?: ""
                    title = this@run.get("title")?.asString ?: ""
                    isDefaultStream = this@run.get("isDefaultStream")?.asBoolean ?: false
                }
            } ?: LiveStreamSnippet()
        }

        /**
         * streamStatus is copied as text, while the nested health object is parsed in full.
         */
        fun parseLiveStreamStatus(jsonObject: JsonObject?): LiveStreamStatus {
            return jsonObject?.run {
                LiveStreamStatus().apply {
                    healthStatus = parseLiveStreamHealthStatus(getAsJsonObject("healthStatus"))
                    streamStatus = this@run.get("streamStatus")?.asString ?: ""
                }
            } ?: LiveStreamStatus()
        }

        /**
         * An absent lastUpdateTimeSeconds becomes zero, and a missing issues array becomes an
         * empty list.
         */
        fun parseLiveStreamHealthStatus(jsonObject: JsonObject?): LiveStreamHealthStatus {
            return jsonObject?.run {
                LiveStreamHealthStatus().apply {
                    configurationIssues = parseLiveStreamConfigurationIssuesArray(getAsJsonArray("configurationIssues"))
                    lastUpdateTimeSeconds = this@run.get("lastUpdateTimeSeconds")?.asBigInteger ?: BigInteger.ZERO
                    status = this@run.get("status")?.asString ?: ""
                }
            } ?: LiveStreamHealthStatus()
        }

        /**
         * Maps the elements in order. Every element must be a JSON object, because asJsonObject
         * throws on any other element. A null array gives an empty list.
         */
        fun parseLiveStreamConfigurationIssuesArray(jsonArray: JsonArray?): List<LiveStreamConfigurationIssue> {
            return jsonArray?.map { jsonElement ->
                parseLiveStreamConfigurationIssue(jsonElement.asJsonObject)
            } ?: listOf()
        }

        /**
         * Each of the four text fields defaults to an empty string.
         */
        fun parseLiveStreamConfigurationIssue(jsonObject: JsonObject?): LiveStreamConfigurationIssue {
            return jsonObject?.run {
                LiveStreamConfigurationIssue().apply {
                    description = this@run.get("description")?.asString ?: ""
                    reason = this@run.get("reason")?.asString ?: ""
                    severity = this@run.get("severity")?.asString ?: ""
                    type = this@run.get("type")?.asString ?: ""
                }
            } ?: LiveStreamConfigurationIssue()
        }

        /**
         * Only the captions URL and the reusable flag are read; the flag defaults to false.
         */
        fun parseLiveStreamContentDetails(jsonObject: JsonObject?): LiveStreamContentDetails {
            return jsonObject?.run {
                LiveStreamContentDetails().apply {
                    closedCaptionsIngestionUrl = this@run.get("closedCaptionsIngestionUrl")?.asString ?: ""
                    isReusable = this@run.get("isReusable")?.asBoolean ?: false
                }
            } ?: LiveStreamContentDetails()
        }

        /**
         * The nested ingestion info goes through parseIngestionInfo. The remaining CDN settings
         * are copied as text.
         */
        fun parseLiveStreamCdn(jsonObject: JsonObject?): CdnSettings {
            return jsonObject?.run {
                CdnSettings().apply {
                    format = this@run.get("format")?.asString ?: ""
                    frameRate = this@run.get("frameRate")?.asString ?: ""
                    ingestionInfo = parseIngestionInfo(getAsJsonObject("ingestionInfo"))
                    ingestionType = this@run.get("ingestionType")?.asString ?: ""
                    resolution = this@run.get("resolution")?.asString ?: ""
                }
            } ?: CdnSettings()
        }

        /**
         * Copies both primary and backup addresses for plain and RTMPS ingestion, plus the stream
         * name. Absent keys become empty strings.
         */
        fun parseIngestionInfo(jsonObject: JsonObject?): IngestionInfo {
            return jsonObject?.run {
                IngestionInfo().apply {
                    backupIngestionAddress = this@run.get("backupIngestionAddress")?.asString ?: ""
                    ingestionAddress = this@run.get("ingestionAddress")?.asString ?: ""
                    rtmpsBackupIngestionAddress = this@run.get("rtmpsBackupIngestionAddress")?.asString ?: ""
                    rtmpsIngestionAddress = this@run.get("rtmpsIngestionAddress")?.asString ?: ""
                    streamName = this@run.get("streamName")?.asString ?: ""
                }
            } ?: IngestionInfo()
        }
    }
}
