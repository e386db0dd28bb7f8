package com.altazo.views.ui.more

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.ui.theme.templates.views.more.MoreItemDataModel
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters
import com.altazo.views.utility.navigation.defaults.DefaultPeopleSearchParameters

/**
 * Builds the items of the More grid. An app adds its own entries in [generateCustomItems] and
 * may replace the standard ones in [generateStandardItems]; [generateGridItems] puts both
 * together in their configured order.
 */
interface MoreGridItemProvider {

    @Composable
    fun generateGridItems(viewModel: IMoreViewModel, appConfig: AppConfig): List<MoreItemDataModel> {
        return (generateStandardItems(viewModel, appConfig) + generateCustomItems(viewModel, appConfig))
            .sortedBy { it.order }
    }

    @Composable
    fun generateCustomItems(viewModel: IMoreViewModel, appConfig: AppConfig): List<MoreItemDataModel>

    /**
     * The standard entries of the app configuration that are switched on, each opening its
     * screen.
     */
    @Composable
    fun generateStandardItems(viewModel: IMoreViewModel, appConfig: AppConfig): List<MoreItemDataModel> {
        val context = LocalContext.current
        val template = LocalThemeTemplate.current.moreTemplate()
        val moreItems = mutableListOf<MoreItemDataModel>()
        listOf(
            appConfig.browseGroups,
            appConfig.browseCustomLists,
            appConfig.moreShareTheApp,
            appConfig.browseNews,
            appConfig.browseQuizzes,
            appConfig.moreLeaderboard,
            appConfig.moreSettings,
            appConfig.morePayment,
            appConfig.morePeople,
            appConfig.browseTopics,
            appConfig.moreAchievements
        ).filter { it.active }.forEach { item ->
            when (item) {
                appConfig.browseGroups -> moreItems.add(MoreItemDataModel(
                    null, null, template.moreGroupsIcon, template.moreGroupsText, item.order
                ) {
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_GROUPS))
                })
                appConfig.browseCustomLists -> moreItems.add(MoreItemDataModel(
                    null, null, template.moreListsIcon, template.moreListsText, item.order
                ) {
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_CUSTOM_LIST))
                })
                appConfig.moreShareTheApp -> moreItems.add(MoreItemDataModel(
                    null, null, template.moreShareTheAppIcon, template.moreShareTheAppText, item.order
                ) {
                    context.startActivity(CreateShareIntent(viewModel.shareUrl))
                })
                appConfig.browseNews -> moreItems.add(MoreItemDataModel(
                    null, null, template.moreNewsIcon, template.moreNewsText, item.order
                ) {
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_NEWS))
                })
                appConfig.browseQuizzes -> moreItems.add(MoreItemDataModel(
                    null, null, template.moreQuizIcon, template.moreQuizText, item.order
                ) {
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_QUIZ))
                })
                appConfig.moreLeaderboard -> moreItems.add(MoreItemDataModel(
                    null, null, template.moreLeaderboardIcon, template.moreLeaderboardText, item.order
                ) {
                    viewModel.navigationSettings.toLeaderboardList(viewModel.loggedInUserId)
                })
                appConfig.moreSettings -> moreItems.add(MoreItemDataModel(
                    null, null, template.moreSettingsIcon, template.moreSettingsText, item.order
                ) {
                    viewModel.navigationSettings.toAccountSettings()
                })
                appConfig.morePayment -> moreItems.add(MoreItemDataModel(
                    null, null, template.morePaymentIcon, template.morePaymentText, item.order
                ) {
                    viewModel.navigationSettings.toPaymentMethods()
                })
                appConfig.morePeople -> moreItems.add(MoreItemDataModel(
                    null, null, template.morePeopleIcon, template.morePeopleText, item.order
                ) {
                    viewModel.navigationSettings.toPeopleSearch(DefaultPeopleSearchParameters())
                })
                appConfig.browseTopics -> moreItems.add(MoreItemDataModel(
                    null, null, template.moreTopicsIcon, template.moreTopicsText, item.order
                ) {
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_TOPIC_CATEGORY))
                })
                appConfig.moreAchievements -> moreItems.add(MoreItemDataModel(
                    null, null, template.moreAchievementsIcon, template.moreAchievementsText, item.order
                ) {
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_BADGE))
                })
                else -> {}
            }
        }
        return moreItems
    }
}
