/*
 * Fetches application identifiers and the remote app config, then stores what it gets in the proto
 * settings DataStore through AppCommonApplication.instance.updateSettingsDataStore. Each getter
 * reads the current settings once, gets a fresh value from ApplicationClient or a string resource,
 * stores it and returns it, so the caller gets the new value rather than the stored one.
 * getAppConfigResponse also sets process-wide overrides on AppCommonApplication and, after saving,
 * passes the user's selected property to it. Listing applications and the cache methods pass
 * straight through to the client or to the IRepository defaults.
 */
package com.altazo.app_common.repository.application

import android.app.Application
import com.app.protoc_model.Settings
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.network.ApplicationClient
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.ApplicationApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.ApplicationShortResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class ApplicationRepository @Inject constructor(
    private val applicationClient: ApplicationClient,
    private val environmentRepository: EnvironmentRepository,
    private val application: Application,
) : IRepository {
    /**
     * The value returned comes from applicationClient, not from the settings read just before it.
     */
    suspend fun getApplicationId(): Long {
        val settings =
            SettingsProtocImpl.getSettingsDataStore(application).data
                .first()
        settings.applicationId
        val applicationId =
            applicationClient.getApplicationId()
        // toBuilder copies every existing settings field, so only applicationId changes and all
        // other stored values are kept.
        AppCommonApplication.instance.updateSettingsDataStore { settingsProto ->
            settingsProto.toBuilder()
                .apply {
                    this.applicationId = applicationId
                }.build()
        }
        return applicationId
    }

    /**
     * Works like getApplicationId but for the app owner account id, taken from the client and
     * written to appOwnerAccountId.
     */
    suspend fun getAppOwnerAccountId(): Long {
        val settings =
            SettingsProtocImpl.getSettingsDataStore(application).data
                .first()
        settings.appOwnerAccountId
        val appOwnerAccountId =
            applicationClient.getAppOwnerAccountId()
        AppCommonApplication.instance.updateSettingsDataStore { settingsProto ->
            settingsProto.toBuilder()
                .apply {
                    this.appOwnerAccountId = appOwnerAccountId
                }.build()
        }
        return appOwnerAccountId
    }

    suspend fun getExecutiveId(): Long {
        val settings =
            SettingsProtocImpl.getSettingsDataStore(application).data
                .first()
        settings.executiveAccountId
        // Reads a string resource instead of calling the network; toLong throws
        // NumberFormatException if the resource is not a plain integer.
        val executiveAccountId = application.resources.getString(
            com.altazo.app_common.R.string.altazo_executive_account_id
        ).toLong()
        AppCommonApplication.instance.updateSettingsDataStore { settingsProto ->
            settingsProto.toBuilder()
                .apply {
                    this.executiveAccountId = executiveAccountId
                }.build()
        }
        return executiveAccountId
    }

    /**
     * The default arguments are evaluated on each call, so filterId is the first environment
     * filter, or null when that list is empty.
     */
    suspend fun getAppConfigResponse(
        configVersion: String = application.getString(R.string.app_config_version),
        filterId: Long? = environmentRepository.fetchEnvironmentFiltersList().firstOrNull(),
        applyInterestUrlFromAppConfig: Boolean = application.resources.getBoolean(R.bool.apply_interest_url_from_app_config),
    ): AppConfig {
        // Only one selector is sent: with filterId 7 the client gets (null, 7); with no filters it
        // gets (configVersion, null).
        val appConfigResponse = applicationClient.getAppConfigResponse(
            if (filterId != null) null else configVersion,
            filterId
        )
        // Sets these on AppCommonApplication before the DataStore write: the time zone override
        // comes from the config, and any locale override is cleared on every call.
        with(AppCommonApplication) {
            timeZoneOverride = appConfigResponse.timeZoneOverrideConfig
            localeOverride = null
        }

        LogCat.d("SettingsDataStore", "(ApplicationRepo) Updating the settings data store...")
        AppCommonApplication.instance.updateSettingsDataStore { settingsProto ->
            LogCat.d("SettingsDataStore", "Update Started")
            settingsProto.toBuilder().run {
                // Each repeated field is cleared before addAll, so the new config replaces the
                // stored list instead of adding to it.
                clearHideAudienceIdsSubtitle()
                addAllHideAudienceIdsSubtitle(appConfigResponse.hideAudienceIdsSubtitle)
                brandBackgroundImageAssetUrl = appConfigResponse.brandBackgroundImageAssetUrl
                charityBackgroundImageAssetUrl = appConfigResponse.charityBackgroundImageAssetUrl
                shareUrl = appConfigResponse.applicationInvitePageUrl
                clearQuizLevelAssets()
                addAllQuizLevelAssets(appConfigResponse.quizLevelAssets)

                clearBadgesDefaultAssets()
                addAllBadgesDefaultAssets(appConfigResponse.badgesDefaultImages)

                clearTextPostAssets()
                addAllTextPostAssets(appConfigResponse.textPostAssets)

                // The nested message starts from its stored copy, but active and the full items
                // list are replaced by the config's values.
                quizLevelAssetsClickable = quizLevelAssetsClickable.toBuilder().apply {
                    active = appConfigResponse.quizLevelAssetsClickable.active
                    clearItems()
                    addAllItems(
                        appConfigResponse.quizLevelAssetsClickable.items.map {
                            Settings.QuizLevelAssetsClickable.AssetsClickable
                                .newBuilder()
                                .setActive(false)
                                .setActive(it.active)
                                .setImage(it.image)
                                .setUrl(it.url)
                                .build()
                        }
                    )
                }.build()
                badgeFileUrl = appConfigResponse.badgeFileUrl
                appContentCategoryId = appConfigResponse.appContentCategoryId
                appContentFilterId = appConfigResponse.appContentFilterId
                homeTabItemName = appConfigResponse.homeTabItem
                hideStatCounts = appConfigResponse.hideStatCounts
                // Only applied when the resource flag is true; otherwise the stored interests URL
                // keeps its previous value.
                if (applyInterestUrlFromAppConfig)
                    userProfileInterestsAssetUrl =
                        appConfigResponse.userProfileInterestsAssetUrl
                propertiesAssetUrl = appConfigResponse.propertiesAssetUrl
                // Both delays are copied as given in milliseconds from the config's matching
                // fields.
                activityInjectionDelay = appConfigResponse.activityInjectionDelayMilliseconds
                commentInjectionDelay = appConfigResponse.commentInjectionDelayMilliseconds
                LogCat.d("SettingsDataStore", "Calling build...")
                build()
            }
        }
        // Runs after the settings update, taking the selected retailer location from the current
        // account profile.
        with(User.from(AccountHelp.profile())) {
            AppCommonApplication.updateCurrentProperty(
                appBlobObject.selectedRetailerLocationId
            )
        }
        return appConfigResponse
    }

    /**
     * Pages through the client; with the defaults it asks for the first 20 applications sorted by
     * creation, descending.
     */
    suspend fun getApplications(
        accountId: Long,
        keyword: String?,
        sortField: ApplicationApiMap = ApplicationApiMap.CREATED,
        descending: Boolean? = true,
        start: Int = 0,
        limit: Int = 20
    ): List<ApplicationShortResponse> {
        return applicationClient.getApplications(
            accountId,
            keyword,
            sortField,
            descending,
            start,
            limit
        )
    }

    /**
     * Adds no behavior; it only delegates to the IRepository default.
     */
    override fun <T> addFromCache(
        cache: Map<String, ArrayList<T>>,
        cacheKey: String,
        start: Int,
        limit: Int,
        newItemsList: MutableList<T>
    ) {
        return super.addFromCache(
            cache,
            cacheKey,
            start,
            limit,
            newItemsList
        )
    }

    /**
     * Also only delegates to the IRepository default.
     */
    override fun clearCache() {
        return super.clearCache()
    }
}
