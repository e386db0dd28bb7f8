package com.altazo.white_label.repository

import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import com.google.gson.JsonParser
import com.altazo.app_common.network.gson
import com.altazo.white_label.data_model.SkylabCategory.Companion.toSkylabCategory
import com.altazo.white_label.data_model.SkylabCategoryTask.Companion.toSkylabCategoryTask
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ktx.sha256
import com.altazo.sdk.ServerInfo
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.white_label.readFileFromAssets
import com.altazo.white_label.data_model.ActionsDashboardButtons
import com.altazo.white_label.data_model.SkylabCategory
import com.altazo.white_label.data_model.SkylabCategoryTask
import com.altazo.white_label.data_model.TransformationPortalCodes
import com.altazo.white_label.data_model.WhiteLabelParser
import com.altazo.white_label.data_model.WhiteLabelSettingUserEnvResponse
import com.altazo.white_label.network.WhiteLabelClient
import com.altazo.white_label.persistence.protoc.WhiteLabelSettingsProtocImpl
import java.util.regex.Pattern
import com.altazo.sdk.responses.AltazoResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class WhiteLabelRepository @Inject constructor(
    private val whiteLabelClient: WhiteLabelClient,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val application: Application,
) {

    companion object {
        val TAG = "WhiteLabelRepository"
    }

    /**
     * State-backed so Compose readers recompose when the applied settings change. It starts as an
     * empty, invalid default until a JSON has been applied.
     */
    private var currentWL by mutableStateOf(WhiteLabelSettingUserEnvResponse())

    /*
     * When an override is applied, the 'core' WL Settings (not the override) are stored here.
     */
    private var coreWL by mutableStateOf(WhiteLabelSettingUserEnvResponse())


    internal val currentVersionCode: Long
        @Suppress("DEPRECATION")
        get() {
            // longVersionCode exists from API 28. Older devices fall back to the deprecated Int
            // versionCode, widened to Long.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                application.packageManager.getPackageInfo(application.packageName, 0).longVersionCode
            } else {
                application.packageManager.getPackageInfo(application.packageName, 0).versionCode
                    .toLong()
            }
        }


    /*
     * Startup procedure: checks the app's version code, then applies the cached WL settings,
     * falling back to the built-in asset file when the cached settings are invalid.
     */
    suspend fun startupProcedure() {

        LogCat.d(TAG, "Running startupProcedure")

        /*
         * Check the Application Version Code; the WL Settings (PROTOC) are updated if the version code has changed.
         */
        checkApplicationVersionCode()

        val applicationId = SettingsProtocImpl.getSettingsDataStore(application).data.first().applicationId

        val whiteLabelSettingsInProtoc = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(application).data.first()
        val cachedWhiteLabelSettings = asWhiteLabel(whiteLabelSettingsInProtoc.whiteLabelJson, applicationId)
        // Parsed only for its side effect: a malformed override JSON is logged and, when an
        // application id exists, reported as an analytic. The result is discarded.
        asWhiteLabel(whiteLabelSettingsInProtoc.whiteLabelOverrideJson, applicationId)

        // A cached override is not considered here. When the core JSON is invalid, the built-in
        // asset replaces it and any stored override stays unapplied until the next
        // applyCachedSettings.
        if (!cachedWhiteLabelSettings.isValid()) {
            LogCat.d(TAG, "Cached WL Settings were invalid...")
            val wl = loadWhiteLabelJsonFromAssets()
            if (wl == null) {
                LogCat.e(
                    TAG,
                    "This should never happen, please check built-in WhiteLabel is valid."
                )
                // Returning leaves currentWL as the empty default, and the Altazo client is not
                // initialised by this method.
                return
            }

            LogCat.d(TAG, "Successfully loaded white label JSON from built-in asset file.")
            // updateCachedJson is true, so the asset's keys, host URL and load-completed flag are
            // persisted before applyAltazoSettings reads them.
            applyWhiteLabelJson(wl, true,false)
        } else {
            LogCat.d(
                TAG,
                "Attempting to load the cached WL settings"
            )
            applyCachedSettings()
        }
    }

    suspend fun syncWithServer() {
        val applicationId = SettingsProtocImpl.getSettingsDataStore(application).data.first().applicationId

        val whiteLabelSettingsInProtoc = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(application).data.first()

        val localFileString = whiteLabelSettingsInProtoc.whiteLabelJson
        val localFileWhiteLabelSettings = asWhiteLabel(localFileString, applicationId)
        val localFileCheckSumCurrent = whiteLabelSettingsInProtoc.whiteLabelCheckSum

        val overrideString = whiteLabelSettingsInProtoc.whiteLabelOverrideJson
        val overrideWhiteLabelSettings = asWhiteLabel(overrideString, applicationId)
        val overrideCheckSumCurrent = whiteLabelSettingsInProtoc.whiteLabelOverrideCheckSum

        // Each stored JSON is only refreshed when it currently parses as valid. If the cached core
        // JSON is invalid, the server is never asked for a replacement here.
        if (localFileWhiteLabelSettings.isValid()) {
            val appKey = localFileWhiteLabelSettings.wl_items?.altazo_app_key ?: ""
            // The app key comes from the cached JSON itself, so the refresh is requested with the
            // key the settings already carry. If wl_items is missing, an empty key is sent.
            remoteUpdate(appKey, localFileCheckSumCurrent, false)
        }

        if (overrideWhiteLabelSettings.isValid()) {
            val appKey = overrideWhiteLabelSettings.wl_items?.altazo_app_key ?: ""
            remoteUpdate(appKey, overrideCheckSumCurrent, true)
        }

        // Re-applied even when neither remoteUpdate changed anything, so currentWL and the Altazo
        // client are rebuilt on every sync.
        applyCachedSettings()
    }

    fun getWhiteLabelParser(): WhiteLabelParser {
        return WhiteLabelParser(currentWL)
    }

    /**
     * The same parser as getWhiteLabelParser(), for callers that read it as a property.
     */
    @get:JvmName("whiteLabelParserValue")
    val whiteLabelParser: WhiteLabelParser
        get() = getWhiteLabelParser()

    @Deprecated("Consider adding getters in WhiteLabelParser for your needs vs directly parsing wl_items, etc in caller code")
    fun getWhiteLabelSettings(): WhiteLabelSettingUserEnvResponse {
        return currentWL
    }

    /**
     * The same settings as getWhiteLabelSettings(), for callers that read them as a property.
     */
    @get:JvmName("whiteLabelSettingsValue")
    val whiteLabelSettings: WhiteLabelSettingUserEnvResponse
        get() = currentWL


    suspend fun getCategoryById(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        categoryId: Long,
        omitUnpublished: Boolean = true
    ): SkylabCategory {
        // A null result from the client maps to an empty SkylabCategory rather than null. Callers
        // cannot tell "not found" from "empty".
        return whiteLabelClient.getAchievementById(
            accountId,
            categoryId,
            getWhiteLabelParser().getAchievementFlatFileUrl()
        )?.let { achievement ->
            achievement.toSkylabCategory(omitUnpublished = omitUnpublished)
        } ?: SkylabCategory()
    }

    suspend fun getCategoryContainingTaskId(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        taskId: Long,
        omitUnpublished: Boolean = true
    ): SkylabCategory {
        return whiteLabelClient.getAchievementWithTierId(
            accountId,
            taskId,
            getWhiteLabelParser().getAchievementFlatFileUrl()
        )?.let { achievement ->
            achievement.toSkylabCategory(omitUnpublished)
        } ?: SkylabCategory()
    }

    suspend fun getTaskById(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        taskId: Long,
    ): SkylabCategoryTask {
        var task: SkylabCategoryTask? = null;
        val achievement = whiteLabelClient.getAchievementWithTierId(
            accountId,
            taskId,
            getWhiteLabelParser().getAchievementFlatFileUrl()
        )

        achievement?.let { achievement ->
            val tier = achievement.tiers?.find { tier -> tier.achievementTierId == taskId }
            tier?.let {
                 task = it.toSkylabCategoryTask(achievement.title, achievement.rankType)
            }
        }

        return task ?: SkylabCategoryTask()
    }

    suspend fun getTasksByHashKey(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        hashKey: String,
    ): List<SkylabCategoryTask> {
        val tasks = mutableListOf<SkylabCategoryTask>()
        whiteLabelClient.getAchievementFlatFile(
            getWhiteLabelParser().getAchievementFlatFileUrl()
        )?.let {
            // Converts every tier of every achievement before comparing hash keys, so the cost
            // grows with the whole flat file. The result is empty when the file is unavailable.
            it.items?.forEach { parent ->
                parent.tiers.forEach { tier ->
                    val task =
                        tier.toSkylabCategoryTask(parent.title, parent.rankType)
                    if (task.hashkey == hashKey) {
                        tasks.add(task)
                    }
                }
            }
        }

        return tasks
    }

    /**
     * Applies the white label override whose transformation portal code matches the given code
     * (compared case-insensitively after trimming).
     * @param portalCode The transformation portal code entered by the user.
     * @return `true` if the override was fetched and applied, otherwise `false`.
     */
    suspend fun applyWhiteLabelOverride(portalCode: String): Boolean {
        val applicationId = SettingsProtocImpl.getSettingsDataStore(application).data.first().applicationId
        val whiteLabelSettingsDataStore = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(application)
        val whiteLabelSettingsValue = whiteLabelSettingsDataStore.data.first()

        val localFileString = whiteLabelSettingsValue.whiteLabelJson
        val wl = asWhiteLabel(localFileString, applicationId)
        val transformationPortalCodesMap = wl.wl_items?.transformation_portal_codes ?: emptyMap()
        // toUpperCase with Locale.current makes the comparison depend on the device locale. Both
        // sides use the same locale, so for example " abc1 " matches a key "AbC1".
        val requestedCode = portalCode.trim().toUpperCase(Locale.current)
        // Keys are upper-cased but not trimmed, so a map key with surrounding spaces never
        // matches. If several keys collide after case folding, the first in map iteration order
        // wins.
        val filteredTransformationPortals = transformationPortalCodesMap.filter {
            it.key.toUpperCase(Locale.current) == requestedCode
        }

        // False when the code is unknown or no portal codes exist. In that case nothing is fetched
        // and the cached settings are left untouched.
        if (filteredTransformationPortals.values.size == 0) {
            return false
        }

        val transformationPortal = filteredTransformationPortals.values.first()
        val appKey = transformationPortal.appkey ?: ""
        val prefix = transformationPortal.slug ?: ""
        // A portal entry without an app key cannot be fetched, so it is rejected before any
        // network call.
        if (appKey.isBlank()) {
            return false
        }


        // The portal's slug is stored as the analytic prefix together with the override.
        // applyCachedSettings then installs it as the analytic tag prefix.
        if (remoteUpdate(appKey, "", true, prefix)) {
            applyCachedSettings()
            return true
        }

        return false
    }

    private suspend fun applyCachedSettings() {
        val whiteLabelSettingsDataStore = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(application)
        val whiteLabelSettingsValue = whiteLabelSettingsDataStore.data.first()

        val localFileString = whiteLabelSettingsValue.whiteLabelJson

        val overrideString = whiteLabelSettingsValue.whiteLabelOverrideJson

        val analyticPrefix = whiteLabelSettingsValue.analyticPrefixOverride ?: ""
        LogCat.d(TAG, "Setting analytic prefix")
        if (analyticPrefix.isNotBlank()) {
            LogCat.d(TAG, "Analytic Prefix: $analyticPrefix")
            Analytic.analyticTagPrefix = analyticPrefix
        } else {
            LogCat.d(TAG, "Reseting analytic prefix")
            Analytic.resetAnalyticTagPrefix()
        }

        if (overrideString.isBlank()) {
            LogCat.d(
                TAG,
                "Applying the cached JSON as the app's JSON"
            )
            applyWhiteLabelJson(localFileString, false,false)
        } else {
            /*
             * We have an override present; get the override as the 'core'/local app WL Settings;
             */
            LogCat.d(
                TAG,
                "A cached override JSON was found."
            )
            val applicationId = SettingsProtocImpl.getSettingsDataStore(application).data.first().applicationId
            LogCat.d(
                TAG,
                "Setting the cached JSON (not the override) as the 'core' WL Settings"
            )
            // coreWL is only assigned in this branch and is never reset to empty. After an
            // override has been applied once, isPortalApp and getTransformationPortalCodes keep
            // answering from this core copy.
            coreWL = asWhiteLabel(localFileString, applicationId)

            LogCat.d(
                TAG,
                "Applying the cached override JSON as the app's JSON"
            )
            // updateCachedJson is false here, so the app keys and host URL stored in the proto
            // stay those of the core JSON. The Altazo client keeps using them even while the
            // override drives currentWL.
            applyWhiteLabelJson(overrideString, updateCachedJson = false, applyToOverride = true)
        }
    }


    private suspend fun remoteUpdate(
        appKey: String,
        currentCheckSum: String,
        applyToOverride: Boolean,
        analyticPrefixOverride: String = ""
    ): Boolean {
        val applicationId = SettingsProtocImpl.getSettingsDataStore(application).data.first().applicationId

        val remoteJson = whiteLabelClient.getWhiteLabelSettingJson(appKey = appKey)

        if (remoteJson.isBlank()) {
            LogCat.e(TAG, "Remote white label settings json is blank!")
            return false
        }

        val remoteWhiteLabelSettings  = asWhiteLabel(remoteJson, applicationId)

        if (remoteWhiteLabelSettings.isValid()) {

            // The checksum is the SHA-256 of the raw remote text, not of the parsed object. Any
            // byte difference, such as whitespace or key order, counts as a change and is
            // persisted.
            val checkSum = remoteJson.sha256()
            // An empty currentCheckSum never equals a hash, so a caller passing "" always stores
            // the fetched JSON. applyWhiteLabelOverride relies on this.
            if (currentCheckSum == checkSum) {
                LogCat.d(TAG, "Checksum matched, not applying remote white label settings json.")
            } else {

                val whiteLabelSettingsDataStore = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(application)
                whiteLabelSettingsDataStore.updateData { whiteLabelSettingsProto ->
                    whiteLabelSettingsProto.toBuilder().apply {
                        when(applyToOverride) {
                            true -> {
                                setAnalyticPrefixOverride(analyticPrefixOverride)
                                setWhiteLabelOverrideJson(remoteJson)
                                setWhiteLabelOverrideLastCheckedDateTime(System.currentTimeMillis())
                                setWhiteLabelOverrideCheckSum(checkSum)
                            }
                            false -> {
                                setWhiteLabelJson(remoteJson)
                                setWhiteLabelLastCheckedDateTime(System.currentTimeMillis())
                                setWhiteLabelCheckSum(checkSum)
                            }
                        }
                    }.build()
                }



            }
        } else {
            LogCat.e(TAG, "Remote white label settings json is blank!")
            return false
        }

        // True also when the checksum matched and nothing was written. "Success" here means the
        // remote JSON was valid, not that it changed.
        return true
    }

    /*
     * Responsible for applying the given JSON as the app's JSON.For all cases, the given JSON is used.
     * However, the cached JSON may be updated, depending on parameters provided.
     */
    private suspend fun applyWhiteLabelJson(
        whiteLabelJson: String,
        updateCachedJson: Boolean,
        applyToOverride: Boolean
    ) {
        LogCat.d(TAG, "Applying JSON as the app's JSON")
        /*
         * Apply the JSON as the app's JSON;
         * This means that the provided JSON will now be the 'current' WL Settings; the white label settings that
         * are used/applied throughout the app.
         */
        val applicationId = SettingsProtocImpl.getSettingsDataStore(application).data.first().applicationId

        LogCat.d(TAG, "Converting the JSON to a WL Settings object")
        val wlSettings = asWhiteLabel(whiteLabelJson, applicationId)

        // Invalid JSON is rejected before anything is written, so currentWL, the settings store
        // and the Altazo client keep their previous state.
        if (wlSettings.isValid() == false) {
            LogCat.e(TAG, "Attempted to apply invalid white label")
            return
        }

        LogCat.d(
            TAG,
            "Applying the parsed WL Settings as the current WL Settings"
        )
        // currentWL must be assigned before processManualItems and getWhiteLabelParser are called.
        // Both read it to add dashboard buttons and to take the flat file URL.
        currentWL = wlSettings

        /*
         * Get the white label settings from the JSON parsed as WhiteLabelSettings.
         * This will be the latest/most-current WL settings; the settings that will be used throughout the app.
         * Using these settings, update the white label settings PROTOC and other components.
         */
        val currentAltazoAppKey = currentWL.wl_items?.altazo_app_key
        val currentAltazoAppPrivateKey =
            currentWL.wl_items?.altazo_app_private_token
        val currentAltazoHostUrl = currentWL.wl_items?.altazo_host_url
        val currentAltazoPasswordResetReferrerUrl =
            currentWL.wl_items?.altazo_password_reset_referrer_url
        val curatedTagsURL = currentWL.wl_items?.curated_tags ?: ""

        /* Update the Protoc with the interest tags */
        LogCat.d(
            TAG,
            "Updating the application's settings (PROTOC) with the WL Settings' interest tags URL"
        )

        LogCat.d("SettingsDataStore", "(WLRepo) Updating the settings data store...")
        AppCommonApplication.getInstance().updateSettingsDataStore { currentSettings ->
            LogCat.d("SettingsDataStore", "Update Started")
            val settingsBuilder = currentSettings.toBuilder()
                .setUserProfileInterestsAssetUrl(
                    curatedTagsURL
                )
            LogCat.d("SettingsDataStore", "Calling build...")
            settingsBuilder.build()
        }

        LogCat.d(TAG, "Updating the application's WL Setting (PROTOC)")

        val whiteLabelSettingsDataStore = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(application)
        // The builder is chosen by applyToOverride. With updateCachedJson the core timestamp,
        // checksum and keys are stamped; otherwise the timestamp and checksum of the JSON that
        // was written are stamped.
        whiteLabelSettingsDataStore.updateData { whiteLabelSettingsProto ->
            when(applyToOverride) {
                true -> {
                    whiteLabelSettingsProto.toBuilder().setWhiteLabelOverrideJson(whiteLabelJson)
                }
                false -> {
                    whiteLabelSettingsProto.toBuilder().setWhiteLabelJson(whiteLabelJson)
                }
            }.apply {
                // The public and private keys, the host URL and the load-completed flag are only
                // persisted here. If this branch is skipped, applyAltazoSettings reads the values
                // stored by an earlier run.
                if (updateCachedJson) {
                    setWhiteLabelLastCheckedDateTime(System.currentTimeMillis())
                    setWhiteLabelCheckSum(whiteLabelJson.sha256())
                    setAppPublicKey(currentAltazoAppKey ?: "")
                    setAppPrivateKey(currentAltazoAppPrivateKey ?: "")
                    setAppHostUrl(currentAltazoHostUrl ?: "")
                    setIsWhiteLabelLoadCompleted(true)
                } else if (applyToOverride) {
                    setWhiteLabelOverrideLastCheckedDateTime(System.currentTimeMillis())
                    setWhiteLabelOverrideCheckSum(whiteLabelJson.sha256())
                } else {
                    setWhiteLabelLastCheckedDateTime(System.currentTimeMillis())
                    setWhiteLabelCheckSum(whiteLabelJson.sha256())
                }
            }.build()
        }

        /*
         * Apply the Settings (protoc) information; set the Altazo Library's host URL and keys.
         */

        applyAltazoSettings()

        /*
		 * Parse items/buttons in the passed WL json; skylab categories are not parsed in this step
		 * as they use a flat file configuration, and as such those are loaded in the next step.
		 */

        processManualItems(whiteLabelJson)

        LogCat.d(
            TAG,
            "Loading the Achievement Flat file from the WL Settings achievementFlatFileUrl"
        )

        // The returned flat file is discarded. The call only warms whatever state WhiteLabelClient
        // keeps for later lookups.
        whiteLabelClient.getAchievementFlatFile(getWhiteLabelParser().getAchievementFlatFileUrl())

    }


    /*
     * Processes the buttons/items defined in the given JSON
     * which is stored in the application's WL settings proto as json.
     * @param wlJson The white label JSON that will be processed.
     */
    private fun processManualItems(wlJson: String) {
        LogCat.d(
            TAG,
            "Processing Action Dashboard items defined in the WL Settings"
        )
        /*
		 * Get any and all actions_dashboard buttons defined in the white label JSON.
		 */
        val jp = JsonParser()
        val rootElement =
            jp.parse(wlJson)
        val rootObj = rootElement.asJsonObject
        val wlItems = rootObj.getAsJsonObject("wl_items")
        wlItems?.let { items ->
            val p = Pattern.compile("^actions_dashboard_buttons_(\\d+)\$")
            for ((key, value) in items.entrySet()) {

                val m = p.matcher(key)
                if (m.matches()) {
                    // toInt throws for a digit run beyond Int range, such as eleven nines. That
                    // exception is not caught here, so it propagates out of applyWhiteLabelJson.
                    val id = m.group(1)?.toInt()
                    var buttons: ActionsDashboardButtons? = null
                    // asJsonObject throws outside the try below, so a button entry that is not a
                    // JSON object aborts processing.
                    val linkObj = value.asJsonObject
                    try {
                        buttons = Altazo.getInstance().gson.fromJson(
                            linkObj, ActionsDashboardButtons::class.java
                        )
                    } catch (ex: Exception) {
                        LogCat.e(
                            TAG,
                            "Failed to parse actions_dashboard_buttons_$id from WL",
                            ex
                        )
                    }

                    // If parsing failed, buttons is null and nothing is added. The 0 fallback only
                    // applies when the group is absent, which the pattern rules out.
                    buttons?.index = id ?: 0

                    if (buttons != null && buttons.active) {
                        // Buttons are appended to the list already present in currentWL. If that
                        // list is null after Gson parsing, matching buttons are silently dropped.
                        currentWL.wl_items?.actions_dashboard_buttons?.add(buttons)
                    }
                }
            }
        }

        LogCat.d(
            TAG,
            "Parsed " + (currentWL.wl_items?.actions_dashboard_buttons?.size
                ?: 0) + " action dashboard items from WL"
        )
    }

    /*
     * Checks the application's current version code;
     * If the version code has changed, the WL Settings (PROTOC)'s lastKnownAppVersionCode will be updated.
     * Otherwise, nothing will occur.
     */
    private suspend fun checkApplicationVersionCode() {
        val whiteLabelSettingsDataStore = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(application)
        val whiteLabelSettingsValue = whiteLabelSettingsDataStore.data.first()

        // A stored code of 0 means no version has been recorded yet. It is treated as a change, so
        // the first launch also writes the current code.
        if (whiteLabelSettingsValue.lastKnownAppVersionCode == 0L || whiteLabelSettingsValue.lastKnownAppVersionCode != currentVersionCode) {
            /*
             * The last known version code has changed (if it is not blank and existing already). Log the value change;
             */
            if (whiteLabelSettingsValue.lastKnownAppVersionCode == 0L) {
                LogCat.d(
                    TAG,
                    "App versionCode has not yet been set. Initial versionCode is $currentVersionCode"
                )
            } else {
                LogCat.d(
                    TAG,
                    "App versionCode has changed: " + whiteLabelSettingsValue.lastKnownAppVersionCode + " -> " + currentVersionCode
                )
            }

            /*
             * Update the version code in the Protoc; make sure to not affect any other WL Settings proto data.
             */
            whiteLabelSettingsDataStore
                .updateData { currentWhiteLabel ->
                    currentWhiteLabel.toBuilder()
                        .setLastKnownAppVersionCode(currentVersionCode)
                        .build()
                }
        } else {
            LogCat.d(TAG, "App versionCode has not changed")
        }
    }

    private fun loadWhiteLabelJsonFromAssets(): String? {
        return application.readFileFromAssets("whitelabel/whitelabel.json")
    }

    private suspend fun applyAltazoSettings() {
        LogCat.d(
            TAG,
            "Applying settings to the Altazo singleton from the WL Settings (PROTOC)"
        )

        val appKey = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(application).data.first().appPublicKey
        val appPrivateKey = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(application).data.first().appPrivateKey
        val appHostUrl = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(application).data.first().appHostUrl

        val bundle = Bundle()

        // The current server name is kept, but the server list is replaced with one entry built
        // from the stored host URL and keys. Timeouts and the other flags are copied from the
        // running instance, so re-initialising keeps them.
        val currentServerInfoName = Altazo.getInstance().currentServerInfo.name

        bundle.putString("Current_Server_Name", currentServerInfoName)
        bundle.putBoolean("Log_Enabled", Altazo.getInstance().isLogEnabled)
        bundle.putLong("Connect_Timeout", Altazo.getInstance().connectTimeout)
        bundle.putLong("Read_Timeout", Altazo.getInstance().readTimeout)
        bundle.putLong("Write_Timeout", Altazo.getInstance().writeTimeout)
        bundle.putLong("Call_Timeout", Altazo.getInstance().callTimeout)
        // apiVersion is narrowed to Float for the bundle, so precision beyond Float range is lost.
        bundle.putFloat("Api_Version", Altazo.getInstance().apiVersion.toFloat())
        bundle.putString("App_Version", Altazo.getInstance().appVersion)


        val serverInfo = ServerInfo(currentServerInfoName, appHostUrl, appKey, appPrivateKey)

        bundle.putParcelableArrayList("Server_List", arrayListOf(serverInfo))

        // Initialize the altazoClient with the bundle data
        Altazo.getInstance().initialize(application, bundle)
    }

    private fun asWhiteLabel(whiteLabelJson: String, applicationId: Long?): WhiteLabelSettingUserEnvResponse {

        // Any exception from Gson (malformed JSON) is reported and mapped to an empty, invalid
        // settings object. Callers therefore test isValid() instead of catching.
        return runCatching {
            val whiteLabelSettings =
                whiteLabelClient.gson.fromJson(
                    whiteLabelJson,
                    WhiteLabelSettingUserEnvResponse::class.java
                )

            if (whiteLabelSettings == null) {
                LogCat.e(
                    TAG,
                    "FAILURE to parse White Label json.\n$whiteLabelJson"
                )
                // Non-local return out of asWhiteLabel. Gson yields null for empty input, so a
                // blank string logs a failure here but sends no analytic.
                return WhiteLabelSettingUserEnvResponse()
            } else {
                whiteLabelSettings
            }
        }.onFailure { exception ->
            applicationId?.let {
                AltazoManager.sendAnalytic(
                    AltazoManager.TAG,
                    it,
                    "ERROR",
                    "Failed to parse WL settings from server. " + exception.message
                )
            }

            LogCat.e(TAG, "FAILURE to parse White Label json. " + exception.message)

        }.getOrElse {
            WhiteLabelSettingUserEnvResponse()
        }
    }

    fun isPortalApp() : Boolean {
        // When an override is active, answers from the core settings, so the portal entry stays
        // available even if the override JSON lacks portal codes.
        return if (coreWL.isValid()) {
            (coreWL.wl_items?.transformation_portal_codes?.size ?: 0) > 0
        } else {
            (currentWL.wl_items?.transformation_portal_codes?.size ?: 0) > 0
        }
    }

    suspend fun isOverrideApplied(): Boolean {
        val applicationId = SettingsProtocImpl.getSettingsDataStore(application).data.first().applicationId
        val whiteLabelSettingsDataStore = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(application)
        val whiteLabelSettingsValue = whiteLabelSettingsDataStore.data.first()
        val overrideString = whiteLabelSettingsValue.whiteLabelOverrideJson
        // An override only counts as applied when its stored JSON parses as valid. A blank string
        // yields an invalid default.
        return asWhiteLabel(overrideString, applicationId).isValid()
    }

    suspend fun getTransformationPortalCodes() : Map<String, TransformationPortalCodes> {
        if (coreWL.isValid()) {
            return coreWL.wl_items?.transformation_portal_codes ?: emptyMap()
        } else {
            return currentWL.wl_items?.transformation_portal_codes ?: emptyMap()
        }
    }

    fun clearAchievementFlatFile() {
        whiteLabelClient.clearAchievementFlatFile()
    }

    /**
     * Shares an album with a group: the group's members (the connection group [groupId]) may read
     * album [albumId], on behalf of [accountId].
     */
    suspend fun addUserToGroupAlbum(accountId: Long, albumId: Long, groupId: Long): AltazoResponse =
        whiteLabelClient.addConnectionsToAlbum(
            accountId = accountId,
            albumId = albumId,
            read = true,
            connectionGroups = listOf(groupId)
        )
}
