/*
 * Sets up process-wide services when the app starts, gives WorkManager a Hilt-backed worker
 * factory, and adjusts the shared Gson and OkHttp builders that the base class hands in. The
 * lateinit fields are filled by Hilt during super.onCreate, so nothing that reads them may run
 * before that call. The Gson hook registers number adapters that turn blank strings into -1, and a
 * date adapter that tries two UTC patterns in turn. When an analytics summary reports triggered
 * badge achievements, onCreateBadgeActivities fetches each tier on an IO thread and records an
 * Earned activity through the injected repositories.
 */
package com.altazo.app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.facebook.FacebookSdk
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.app_common.repository.achievement.AchievementRepository
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.bugsnag.configureBugSnagOkHttp
import com.altazo.common.branch.loadBranch
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.exceptions.AltazoException
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AnalyticSummaryResponse
import com.altazo.views.utility.deeplink.IDeepLinkDefinitionProvider
import dagger.hilt.android.HiltAndroidApp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

@HiltAndroidApp
class AppApplication : Hilt_AppApplication(), Configuration.Provider {

    companion object {
        /**
         * Stays null until onCreate runs and can only be assigned inside this class, so code
         * elsewhere must handle null.
         */
        var instance: AppApplication? = null
            private set
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var deepLinkClient: DeepLinkClient

    @Inject
    lateinit var deepLinkDefinitionProvider: IDeepLinkDefinitionProvider

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var achievementRepository: AchievementRepository

    /**
     * A new Configuration is built on each access, and it reads workerFactory, so it must not be
     * read before injection.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * Both version values are fixed literals, so a release that changes the version must edit this
     * method and versionCode together.
     */
    override fun versionName(): String {
        return "1.0.24"
    }

    override fun versionCode(): Int {
        return 7000067
    }

    override fun onCreate() {
        super.onCreate()

        // Set after super.onCreate, so code that reaches the app through instance already sees the
        // injected fields.
        instance = this

        FacebookSdk.sdkInitialize(this)

        loadBranch(this, true)
    }

    /**
     * Float::class.java and the other Kotlin numeric class literals here are the primitive Java
     * types, so these adapters match fields declared with non-null Kotlin numbers.
     */
    override fun onGsonBuilder(builder: GsonBuilder): GsonBuilder =
        super.onGsonBuilder(builder)
            .let { b ->
                // Float
                b.registerTypeAdapter(Float::class.java,
                    JsonDeserializer<Float> { json, typeOfT, context ->
                        return@JsonDeserializer if (json !is JsonPrimitive)
                            // Objects and arrays are rejected with a parse error, which Gson
                            // passes back to the caller.
                            throw JsonParseException("The value should be a string value")
                        else {
                            try {
                                // A blank value such as "" or "  " becomes the sentinel -1f, which
                                // cannot be told apart from a real -1.
                                if (json.asString.isBlank()) {
                                    -1f
                                } else {
                                    // asString also accepts JSON numbers: 3.5 becomes "3.5" and
                                    // then 3.5f, while true becomes "true" and fails.
                                    json.asString.toFloat()
                                }
                            } catch (e: Throwable) {
                                LogCat.v(TAG, "Failed to parse Float", e)
                                // An unparsable value such as "abc" is logged only at verbose
                                // level and deserializes as null instead of throwing.
                                null
                            }
                        }
                    }
                )

                // Double
                b.registerTypeAdapter(Double::class.java,
                    JsonDeserializer<Double> { json, typeOfT, context ->
                        if (json !is JsonPrimitive) {
                            throw JsonParseException("The value should be a string value")
                        } else {
                            try {
                                // Same rules as Float: blank gives -1.0, and unparsable text gives
                                // null.
                                if (json.asString.isBlank()) {
                                    -1.0
                                } else {
                                    json.asString.toDouble()
                                }
                            } catch (e: Throwable) {
                                LogCat.v(TAG, "Failed to parse Double", e)
                                null
                            }
                        }
                    }
                )

                // Int
                b.registerTypeAdapter(Int::class.java,
                    JsonDeserializer<Int> { json, typeOfT, context ->
                        if (json !is JsonPrimitive) {
                            throw JsonParseException("The value should be a string value")
                        } else {
                            try {
                                if (json.asString.isBlank()) {
                                    -1
                                } else {
                                    // toInt rejects decimals and values outside Int range, so
                                    // "12.0" or "9999999999" is caught and yields null.
                                    json.asString.toInt()
                                }
                            } catch (e: Throwable) {
                                LogCat.v(TAG, "Failed to parse Int", e)
                                null
                            }
                        }
                    }
                )

                // Long
                b.registerTypeAdapter(Long::class.java,
                    JsonDeserializer<Long> { json, typeOfT, context ->
                        if (json !is JsonPrimitive) {
                            throw JsonParseException("The value should be a string value")
                        } else {
                            try {
                                if (json.asString.isBlank()) {
                                    -1L
                                } else {
                                    // "9999999999" parses here although it fails the Int adapter,
                                    // while "1.5" still yields null.
                                    json.asString.toLong()
                                }
                            } catch (e: Throwable) {
                                LogCat.v(TAG, "Failed to parse Long", e)
                                null
                            }
                        }
                    }
                )

                // Date
                b.registerTypeAdapter(Date::class.java,
                    JsonDeserializer<Date?> { json, typeOfT, context ->
                        val df1 = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault()
                        ).apply {
                            // In lenient mode, out-of-range fields roll over instead of failing;
                            // for example, month 13 becomes January of the next year.
                            isLenient = true
                            // The 'Z' in the pattern is a literal, so the UTC time zone set here
                            // is what makes the text read as UTC.
                            timeZone = TimeZone.getTimeZone("UTC")
                        }
                        // Fallback pattern without fractional seconds. Both formatters are built
                        // on every call, so no SimpleDateFormat is shared between threads.
                        val df2 = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss'Z'",
                            Locale.getDefault()
                        ).apply {
                            isLenient = true
                            timeZone = TimeZone.getTimeZone("UTC")
                        }

                        return@JsonDeserializer if (json !is JsonPrimitive)
                            throw JsonParseException("The date should be a string value")
                        else {
                            try {
                                // A value that has no ".SSS" part fails at the missing dot and
                                // moves on to df2.
                                df1.parse(json.asString)
                            } catch (e: ParseException) {
                                try {
                                    df2.parse(json.asString)
                                } catch (e: ParseException) {
                                    // If both patterns fail, the error is thrown, unlike the
                                    // number adapters, so a bad date fails the whole parse.
                                    throw JsonParseException(e)
                                }
                            }
                        }
                    }
                )

                b
            }

    /**
     * OkHttp holds one event listener per builder, so this replaces any listener set earlier on
     * the builder passed in.
     */
    override fun onOkHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        super.onOkHttpClientBuilder(builder)
            .eventListener(configureBugSnagOkHttp())

    /**
     * Only the response is used. Nothing happens unless it is valid and lists at least one
     * triggered achievement.
     */
    override fun onCreateBadgeActivities(
        status: AltazoApiCall.Status?,
        response: AnalyticSummaryResponse?,
        e: AltazoException?
    ) {
        response
            ?.takeIf { it.isValid }
            ?.triggeredAchievements
            ?.takeIf { it.isNotEmpty() }
            ?.let { triggered ->
                val achievementRepository = achievementRepository ?: return@let

                // Each call starts its own scope, not tied to any lifecycle. The handler logs any
                // failure from the block, including one thrown by !! below.
                CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, t ->
                    LogCat.v(TAG, "Failed to create badge activities", t)
                }) {
                    // Repository calls run on the IO dispatcher, while the launch itself starts on
                    // Main.
                    withContext(Dispatchers.IO) {
                        triggered.filterNotNull()
                            .forEach { triggeredAchievement ->
                                val accountId = AccountHelp.accountId() ?: -1L

                                // Only achievements whose type is "badge" create an activity; all
                                // others are skipped.
                                if (triggeredAchievement.achievementType == "badge") {
                                    // A null tier id throws here, which ends the loop for the rest
                                    // of the list; the handler above logs it.
                                    val tierId = triggeredAchievement.achievementTierId!!

                                    // A failed fetch or a missing response is skipped without
                                    // logging. Otherwise the achievement and its tier are wrapped
                                    // in Content and recorded as an Earned activity.
                                    achievementRepository.fetchAchievementTier(accountId, tierId)
                                        .takeIf { it.success }
                                        ?.response
                                        ?.let { response ->
                                            Content(triggeredAchievement, response)
                                        }
                                        ?.let { content ->
                                            this@AppApplication.activityRepository?.createActivity(
                                                ActivityType.Earned,
                                                content
                                            )
                                        }
                                }
                            }
                    }
                }
            }
    }
}
