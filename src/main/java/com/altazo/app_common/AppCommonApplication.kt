/*
 * Application base class that wires up the Altazo SDK, batched analytics upload, Coil image
 * loading and shared settings and property state for the apps built on it. onCreate sets the
 * companion instance, initializes the SDK with one server entry, configures the batch manager,
 * queues a launch analytic and starts a timer that flushes the batch every minute. Analytics
 * raised by the SDK (onInternalAnalyticGenerated) and by app code (addAnalytic) go into the same
 * batch manager, stamped with the last known location. Settings writes are serialized by a mutex
 * around the proto DataStore. The property, category and filter helpers read that store and a
 * cached property list to build ID lists. Companion members that touch instance or
 * batchAnalyticsManager need onCreate to have run first, because both are lateinit.
 */
package com.altazo.app_common

import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import androidx.core.content.res.ResourcesCompat
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.VideoFrameDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.app.protoc_model.Settings
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.datamodel.appconfig.TimeZoneOverrideConfig
import com.altazo.app_common.di.IFamilyFetcher
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.analytic.AnalyticRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.onboarding.locationselection.PropertyItem
import com.altazo.app_common.ui.onboarding.locationselection.PropertyModel
import com.altazo.common.barcode.Barcode
import com.altazo.common.compose.ComposeApplication
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.image.loader.BarcodeFetcher
import com.altazo.common.help.AccountHelp
import com.altazo.common.help.BundleHelp
import com.altazo.common.help.ImageHelp
import com.altazo.common.services.AnalyticBatchService
import com.altazo.common.services.BatchAnalyticsManager
import com.altazo.sdk.ServerInfo
import com.altazo.sdk.Altazo
import com.altazo.sdk.api.AltazoApiCall.Status
import com.altazo.sdk.data.AnalyticListResponse
import com.altazo.sdk.data.AnalyticShortResponse
import com.altazo.sdk.exceptions.AltazoException
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.interfaces.IAltazo
import com.altazo.sdk.interfaces.IAltazoListener
import com.altazo.sdk.responses.AnalyticSummaryResponse
import com.altazo.sdk.services.location.LocationStatus
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

abstract class AppCommonApplication: ComposeApplication(), AnalyticBatchService.IAnalyticBatchService,
    IAltazoListener, ImageLoaderFactory {

    /**
     * Joined with versionCode into the "App_Version" init value. For example, name "2.1" and code
     * 45 give "2.1 (45)".
     */
    abstract fun versionName(): String

    abstract fun versionCode(): Int

    @Inject
    lateinit var anaylticRepository: AnalyticRepository

    @Inject
    lateinit var familyFetcher: IFamilyFetcher

    /**
     * java.util.Timer runs its tasks one after another on a single background thread, so
     * sendAnalytics is never called on the main thread from here.
     */
    private val batchAnalyticsManagerTimer = Timer()

    /**
     * Makes the read-modify-write actions passed to updateSettingsDataStore run one at a time, in
     * lock order, within this process.
     */
    private val settingsMutex = Mutex()


    override fun onCreate() {
        super.onCreate()

        // The companion's instance must be set before initAltazo and the analytic helpers run,
        // since addAnalytic and the settings helpers read it.
        instance = this

        // The SDK is initialized before the batch manager is configured and before the launch
        // analytic is queued.
        initAltazo()

        // Set up image loader
        adImageLoader = ImageLoader(instance)

        //Set up shared module analytics
        batchAnalyticsManager = initBatchAnalyticsManager()

        // Must come after batchAnalyticsManager is assigned, because addAnalytic writes into it
        // and reading the lateinit field earlier would throw.
        addAnalytic(Analytic.ANALYTIC_LAUNCH_APP)

        // The initial delay is 0, so the first send attempt runs right away, then every 60,000 ms.
        // With fixed-rate scheduling, late runs are followed by catch-up runs.
        batchAnalyticsManagerTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                batchAnalyticsManager.sendAnalytics()
            }
        }, 0, BATCH_ANALYTICS_ROTATION_MILLISECONDS)
    }

    override fun onTerminate() {
        super.onTerminate()

        // Stops future sends. A send already running on the timer thread still finishes.
        batchAnalyticsManagerTimer.cancel()
    }

    private fun initAltazo() {
        // Altazo is registered as listener before initialize so that callbacks raised during
        // initialization reach this application.
        LogCat.setMaxRecursions(0)

        Altazo.getInstance().setAltazoListener(this)

        // The server name "DefaultServer" must match the "Current_Server_Name" value below, which
        // selects it.
        val serverList = ArrayList<ServerInfo>()
        serverList.add(
            ServerInfo(
                "DefaultServer",
                getString(R.string.altazo_host),
                getString(R.string.altazo_app_key),
                getString(R.string.altazo_private_key)
            )
        )

        // Timeouts are in milliseconds: 30 s for connect and read, 60 s for write.
        val init =
            BundleHelp.build().putParcelableArrayList("Server_List", serverList)
                .putString("Current_Server_Name", "DefaultServer").putBoolean("Log_Enabled", false)
                .putLong("Connect_Timeout", 30000).putLong("Read_Timeout", 30000)
                .putLong("Write_Timeout", 60000).putFloat("Api_Version", 3.18f)
                .putString("App_Version", "${versionName()} (${versionCode()})")
                .bundle
        Altazo.getInstance().initialize(this, init)

        ImageHelp.setQrCodeImplementation(Barcode())
    }

    override fun onOkHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Allow cleartext HTTP when the host doesn't use HTTPS
        val altazoHost = getString(R.string.altazo_host)
        if (!altazoHost.startsWith("https://")) {
            builder.connectionSpecs(
                listOf(
                    ConnectionSpec.CLEARTEXT,
                    ConnectionSpec.MODERN_TLS,
                    ConnectionSpec.COMPATIBLE_TLS
                )
            )
        }
        return builder
    }

    /**
     * The same deserializer is registered for the primitive boolean and for java.lang.Boolean, so
     * fields declared either way accept the loose formats.
     */
    override fun onGsonBuilder(builder: GsonBuilder): GsonBuilder {
        // Accepts booleans sent as JSON booleans, "true"/"false" strings or 0/1 numbers
        val booleanDeserializer = JsonDeserializer<Boolean> { json, _, _ ->
            val primitive = json as JsonPrimitive

            if (primitive.isBoolean) return@JsonDeserializer primitive.asBoolean

            // Case is ignored, so "TRUE" and "False" are accepted. Any other string, such as
            // "yes", yields null, and the numeric branch is not reached.
            if (primitive.isString) return@JsonDeserializer when {
                primitive.asString.equals("true", ignoreCase = true) -> true
                primitive.asString.equals("false", ignoreCase = true) -> false
                else -> null
            }

            // asInt truncates decimals. For example, 0 gives false, 1 and 1.7 give true, and 2 or
            // -1 give null.
            return@JsonDeserializer when (primitive.asInt) {
                0 -> false
                1 -> true
                else -> null
            }
        }

        builder.registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanDeserializer)
        builder.registerTypeAdapter(Boolean::class.javaObjectType, booleanDeserializer)

        return builder
    }

    /**
     * Every account gets null here, so this application adds nothing of its own to a batch.
     */
    override fun onIncludeAnalyticsInBatch(accountId: Long): ArrayList<AnalyticShortResponse>? {
        return null
    }

    /**
     * Configures the shared singleton on each call. The size limit is 25 × 1024 × 1024 =
     * 26,214,400 bytes, and the minimum usable size is 1,048,576 bytes (1 MB).
     */
    private fun initBatchAnalyticsManager(): BatchAnalyticsManager {
        val batchAnalyticsManager: BatchAnalyticsManager = BatchAnalyticsManager.get()
        batchAnalyticsManager.setReturnSummaryResponse(true)
        batchAnalyticsManager.setForceSendOnInvalidAccountId(true)
        batchAnalyticsManager.setMaxDataStringLength(200_000)

        // Max HTTP request length of 25MB
        val sizeLimitBytes = 25 * 1024 * 1024L;
        batchAnalyticsManager.setSizeLimitBytes(sizeLimitBytes)
        batchAnalyticsManager.setMinimumUsableBytes(1024 * 1024L)

        // Up to 200 analytics per batch
        val maxBatchAnalyticsCount = 200
        batchAnalyticsManager.setMaxBatchAnalyticsCount(maxBatchAnalyticsCount)
        batchAnalyticsManager.resetFilters()
        batchAnalyticsManager.setAltazoInstance(0)

        batchAnalyticsManager.setUseExperimentalMultipart(false)

        // The listener key is TAG, so running this again on the same singleton does not register
        // this application a second time.
        if (!batchAnalyticsManager.hasListener(TAG)) {
            batchAnalyticsManager.registerListener(TAG, this)
        }

        batchAnalyticsManager.updateAccountId(AccountHelp.accountId())

        return batchAnalyticsManager
    }

    /**
     * SDK-generated analytics get the last known coordinates and are added under the current
     * account. Every call returns true. If the response is null, the safe calls skip the stamping
     * and null is passed on to addAnalyticToBatch.
     */
    override fun onInternalAnalyticGenerated(
        altazo: IAltazo?,
        analyticId: Long?,
        analyticShortResponse: AnalyticShortResponse?
    ): Boolean {
        // If no location is known, any coordinates already on the response are overwritten with
        // null.
        analyticShortResponse?.latitude = lastLocation?.latitude
        analyticShortResponse?.longitude = lastLocation?.longitude
        analyticShortResponse?.altitude = lastLocation?.altitude

        batchAnalyticsManager.addAnalyticToBatch(AccountHelp.accountId(), analyticShortResponse)

        return true
    }

    override fun onAnalyticsUploadFinished(
        analyticStatus: Status?,
        analyticList: AnalyticSummaryResponse?,
        exception: AltazoException?
    ) {
        LogCat.d(TAG, "Sent batch analytics. Status: $analyticStatus")

        onCreateBadgeActivities(analyticStatus, analyticList, exception)
    }

    override fun onAnalyticsUploadStarted(analyticBatchList: AnalyticListResponse?) {
        // The !! throws a NullPointerException if the SDK reports a null batch list.
        LogCat.d(TAG, "Sending batch analytics: ${analyticBatchList!!.itemCount}")
    }

    /**
     * Does nothing by default. Subclasses override it to react to each finished upload, including
     * failed ones, through the status and exception.
     */
    open fun onCreateBadgeActivities(
        analyticStatus: Status?,
        analyticList: AnalyticSummaryResponse?,
        exception: AltazoException?
    ) {
    }

    /**
     * The action gets the current Settings and returns the replacement. If it throws, updateData
     * stores nothing and withLock still releases the mutex.
     */
    suspend fun updateSettingsDataStore(action: (Settings) -> Settings) {
        settingsMutex.withLock {
            SettingsProtocImpl.getSettingsDataStore(instance).updateData { action(it) }
        }
    }

    /**
     * Copies the current settings through a builder and changes only the signing-in flag.
     */
    open suspend fun setUserIsSigningIn(value: Boolean) {
        updateSettingsDataStore { currentSettings ->
            currentSettings.toBuilder().apply {
                setUserIsSigningIn(value)
            }.build()
        }
    }

    /**
     * For callers that cannot suspend. The callback runs in the scope after the write completes.
     * It does not run if the write throws or the scope is cancelled. Unlike the companion version,
     * this does not reload defaults.
     */
    fun setUserIsSigningIn(scope: CoroutineScope, value: Boolean, callback: () -> Unit = {}) {
        scope.launch {
            setUserIsSigningIn(value)
            callback()
        }
    }

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    /**
     * Load defaults into settings
     *
     */
    open suspend fun loadDefaultsIntoSettings() {
        val response = applicationRepository.getAppConfigResponse()
    }

    /**
     * Custom image loader
     *
     * @return ImageLoader
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this)
                    .maxSizePercent(0.25)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.02)
                    .build()
            }
            .okHttpClient(
                OkHttpClient.Builder().build()
            )
            .crossfade(true)
            .placeholder(
                ColorDrawable(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.gray_50,
                        theme)
                )
            )
            .components {
                // From API 28, the platform ImageDecoder handles animated images. Older versions
                // fall back to Coil's GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
                add(VideoFrameDecoder.Factory())
                // Registered for Uri data, so Uri image requests are offered to this fetcher.
                add(BarcodeFetcher.Factory(), Uri::class.java)
            }
            .build()
    }

    companion object {
        /**
         * Serves as the log tag and as the listener key for the batch manager.
         */
        var TAG = AppCommonApplication::class.simpleName
        /**
         * Assigned only in onCreate. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: AppCommonApplication
            private set

        lateinit var adImageLoader: ImageLoader
        lateinit var batchAnalyticsManager: BatchAnalyticsManager
            private set

        /**
         * 60 s × 1000 = 60,000 ms between timer runs.
         */
        private const val BATCH_ANALYTICS_ROTATION_SECONDS = 60
        const val BATCH_ANALYTICS_ROTATION_MILLISECONDS =
            (BATCH_ANALYTICS_ROTATION_SECONDS * 1000).toLong()

        /** The locale we want to override the current device's default locale */
        var localeOverride: Locale? = null

        /** The time zone we want to override the current device's default time zone */
        var timeZoneOverride: TimeZoneOverrideConfig? = null

        // The Java analytic handlers call it with the first 26 arguments.
        @JvmOverloads
        fun addAnalytic(
            analytic: Analytic? = null,
            tag: String = analytic?.toString() ?: "",
            accountId: Long? = AccountHelp.accountId() ?: -1L,
            customId: Long? = null,
            customType: String? = null,
            customMessage: String? = null,
            customMessage2: String? = null,
            customLong: Long? = null,
            customLong2: Long? = null,
            customValue: Double? = null,
            customValue2: Double? = null,
            clientTime: Long = System.currentTimeMillis(),
            latitude: Double? = lastLocation?.latitude,
            longitude: Double? = lastLocation?.longitude,
            altitude: Double? = lastLocation?.altitude,
            backgroundEvent: Boolean? = null,
            updateRanking: Boolean? = null,
            achievementIncrement: Long? = null,
            city: String? = null,
            state: String? = null,
            zip: String? = null,
            country: String? = null,
            locationDescription: String? = null,
            token: String? = null,
            aggregate: Aggregate? = null,
            aggregateText: String? = null,
            shareType: String? = null,
            shareSlug: String? = null,
            shareId: Long? = null,
            aggregateType: Aggregate? = null,
            // The names screens give the same values: the analytic, the content (or target) id,
            // type and title, which fill customId, customType and customMessage when those are unset.
            analytics: Analytic? = null,
            contentId: Long? = null,
            id: Long? = null,
            targetId: Long? = null,
            targetContentId: Long? = null,
            contentType: String? = null,
            targetContentType: String? = null,
            title: String? = null,
            contentName: String? = null,
            targetContentTitle: String? = null,
            targetName: String? = null,
        ) {
            // If tag is empty, it falls back to the analytics argument's name. For example,
            // addAnalytic(analytics = X) leaves analytic null, so the default tag is "", and
            // X.toString() becomes the tag.
            val tag = if (tag.isEmpty()) analytics?.toString() ?: tag else tag
            // The first non-null value wins. For example, contentId = 5 and id = 7 give customId
            // 5.
            val customId = customId ?: contentId ?: id ?: targetId ?: targetContentId
            val customType = customType ?: contentType ?: targetContentType
            val customMessage = customMessage ?: title ?: contentName ?: targetContentTitle ?: targetName
            LogCat.v(TAG, "Adding analytic. Tag = {0}", tag)

            // Adds our custom analytic to the batch
            batchAnalyticsManager.addAnalyticToBatch(
                accountId,
                AnalyticShortResponse().also {
                    it.tag = tag
                    // By default this is -1 when AccountHelp yields null. A caller that passes
                    // null explicitly keeps null.
                    it.accountId = accountId
                    // The share fields are used only when the custom field and all of its
                    // alternates are null.
                    it.customId = customId ?: shareId
                    it.customType = customType ?: shareType
                    it.customMessage = customMessage ?: shareSlug
                    it.customMessage2 = customMessage2
                    it.customLong = customLong
                    it.customLong2 = customLong2
                    it.customValue = customValue
                    it.customValue2 = customValue2
                    it.clientTime = clientTime
                    it.latitude = latitude
                    it.longitude = longitude
                    it.altitude = altitude
                    it.setBackgroundEvent(backgroundEvent)
                    it.setUpdateRanking(updateRanking)
                    it.achievementIncrement = achievementIncrement
                    it.city = city
                    it.state = state
                    it.zip = zip
                    it.country = country
                    it.locationDescription = locationDescription
                    it.token = token
                    // aggregate takes priority over aggregateType, which takes priority over the
                    // raw aggregateText.
                    it.aggregateColumn = (aggregate ?: aggregateType)?.toString() ?: aggregateText
                }
            )
        }

        /**
         * Unlike the instance method, this also reloads defaults after the flag is written, then
         * runs the callback.
         */
        fun setUserIsSigningIn(
            scope: CoroutineScope,
            value: Boolean,
            callback: () -> Unit = {}
        ) {
            scope.launch {
                instance.setUserIsSigningIn(value)
                instance.loadDefaultsIntoSettings()
                callback()
            }
        }

        fun loadDefaultsIntoSettings(scope: CoroutineScope) {
            scope.launch {
                instance.loadDefaultsIntoSettings()
            }
        }

        /**
         * The JvmName avoids a JVM signature clash with the getter Kotlin generates for the
         * instance property. Java callers use instanceOf().
         */
        @JvmName("instanceOf")
        fun getInstance(): AppCommonApplication = instance

        /**
         * Renamed for the same reason: the lastLocation property below already generates
         * getLastLocation().
         */
        @JvmName("lastLocationOrNull")
        fun getLastLocation(): Location? = lastLocation

        /**
         * Delegates to ComposeApplication's storage, so both classes read and write one shared
         * value.
         */
        var lastLocation: Location?
            get() = ComposeApplication.lastLocation
            set(value) { ComposeApplication.lastLocation = value }

        var locationStatus: LocationStatus?
            get() = ComposeApplication.locationStatus
            set(value) { ComposeApplication.locationStatus = value }

        /**
         * Cache filled by getProperties. Any non-null value is returned as-is, including the empty
         * list stored after a failed load, until properties is set back to null.
         */
        var properties: List<PropertyItem>? = null
        var currentProperty: PropertyItem? = null

        suspend fun getProperties(): List<PropertyItem>? {
            if(properties != null) return properties

            // Takes the current settings snapshot. The properties URL comes from there.
            val appSettings = SettingsProtocImpl.getSettingsDataStore(instance).data.first()
            val propertiesAssetUrl = appSettings.propertiesAssetUrl
            // Reads the URL on the IO dispatcher. Two concurrent callers that both see an empty
            // cache each fetch.
            val json = withContext(Dispatchers.IO) { Utility.readUrl(propertiesAssetUrl) }
            val listType = object : TypeToken<PropertyModel?>() {}.type
            // Any Throwable while parsing or reading .properties is turned into an empty list
            // instead of propagating.
            properties = try {
                Altazo.getInstance().gson.fromJson(json, PropertyModel::class.java).properties
            }
            catch (e: Throwable) { emptyList() }

            return properties
        }

        /**
         * A null or -1 id clears the selection without loading anything. Otherwise the selection
         * is the first property whose retailerLocationId matches, or null if none matches.
         */
        suspend fun updateCurrentProperty(propertyId: Long?) {
            if(propertyId == null || propertyId == -1L) {
                currentProperty = null
                return
            }

            currentProperty = getProperties()?.firstOrNull { it.retailerLocationId == propertyId }
        }

        /**
         * Copies the input and appends the current property's filterId when there is one. This
         * method has no -1 check, so a filterId of -1 is appended as well.
         */
        suspend fun mergeWithCurrentPropertyFilter(categoryFilterList: List<Long>): List<Long> {
            val newFilterList = mutableListOf<Long>().apply {
                addAll(categoryFilterList)
            }
            currentProperty?.filterId?.let { newFilterList += it }
            return newFilterList
        }

        /**
         * -1 marks an unset category. The result holds zero or one id.
         */
        suspend fun getApplicationCategories(): List<Long> {
            val resultCategoryList = ArrayList<Long>()

            val appSettings = SettingsProtocImpl.getSettingsDataStore(instance).data.first()
            val appContentCategoryId = appSettings.appContentCategoryId
            if(appContentCategoryId != -1L)
                resultCategoryList.add(appContentCategoryId)

            return resultCategoryList
        }

        /**
         * Application categories come first, then the caller's, with duplicates kept. For example,
         * app id 10 and input [3, 10] give [10, 3, 10].
         */
        suspend fun mergeWithApplicationCategories(categoriesList: List<Long>): List<Long> {
            val newCategoryList = mutableListOf<Long>().apply {
                addAll(getApplicationCategories())
                addAll(categoriesList)
            }

            return newCategoryList
        }

        /**
         * Holds at most two ids, in order: the app filter, then the current property's filter.
         * Each is skipped when it is -1 or absent.
         */
        suspend fun getApplicationFilters(): List<Long> {
            val resultCategoryList = ArrayList<Long>()

            val appSettings = SettingsProtocImpl.getSettingsDataStore(instance).data.first()
            val appContentFilterId = appSettings.appContentFilterId
            if(appContentFilterId != -1L)
                resultCategoryList.add(appContentFilterId)

            currentProperty?.filterId?.let {
                if(it != -1L)
                    resultCategoryList.add(it)
            }

            return resultCategoryList
        }

        /**
         * Application filters come first, then the caller's list, with no deduplication.
         */
        suspend fun mergeWithApplicationFilters(filterList: List<Long>): List<Long> {
            val newFilterList = mutableListOf<Long>().apply {
                addAll(getApplicationFilters())
                addAll(filterList)
            }

            return newFilterList
        }
    }
}
