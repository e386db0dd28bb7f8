/*
 * Builds the tiles of the More grid from the app configuration, each tile holding an icon, a
 * label, a sort order and a click action. Both entry points work the same way: they gather a fixed
 * list of config entries, keep the active ones, and match each by equality against known entries
 * to build a tile whose action calls the view model's navigation settings. The standard path can
 * be narrowed to configured link items only, and it expands those into one tile per qualifying
 * link. Share-the-app entries go through the injected activity repository before a share intent or
 * link is opened. Both methods must run during composition because they read composition locals
 * and resources.
 */
package com.altazo.app.di.more

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.altazo.app.R
import com.altazo.app.navigation.parameters.ScoresNavigationParameters
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.more.MoreItemDataModel
import com.altazo.views.DeepLinkConverter
import com.altazo.views.ui.chat.BaseChatsListViewModel
import com.altazo.views.ui.more.IMoreViewModel
import com.altazo.views.ui.more.MoreGridItemProvider
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters
import com.altazo.views.utility.navigation.defaults.DefaultPeopleSearchParameters
import com.altazo.views.utility.navigation.defaults.DefaultWalletParameters
import com.altazo.views.utility.navigation.defaults.EventSearchParameters
import com.altazo.views.utility.navigation.defaults.MarketplaceParameters
import com.altazo.views.utility.navigation.defaults.ScheduleParameters
import com.altazo.white_label.repository.SkylabActivityRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Built by constructor injection; activityRepository is used to record a share post whenever a
 * share-the-app tile or share link is tapped.
 */
class AppSpecificMoreGridItemProvider @Inject constructor(val activityRepository: SkylabActivityRepository, val application:Application): MoreGridItemProvider {

    /**
     * Yields at most one tile, for scores, because the candidate list holds only browseScores; if
     * that entry is inactive the result is empty. painterResource and stringResource are
     * composable calls, so they are resolved here while composing, not inside the click action.
     */
    @Composable
    override fun generateCustomItems(viewModel: IMoreViewModel, appConfig: AppConfig): List<MoreItemDataModel> {
        val gridItems = listOf( appConfig.browseScores, ).filter { it.active }
        val moreItems = mutableListOf<MoreItemDataModel>()
        gridItems.forEach { item ->
            when (item) {
                // The tile carries browseScores.order unchanged; this method does no sorting of
                // its own.
                appConfig.browseScores -> moreItems.add(MoreItemDataModel(
                    null, null,
                    painterResource(R.drawable.icn_scores_accounts_more_menu),
                    text = stringResource(R.string.scores),
                    order = appConfig.browseScores.order
                ) {
                    // Runs only on tap, building a fresh ScoresNavigationParameters with its
                    // defaults each time.
                    viewModel.navigationSettings.toDestination(ScoresNavigationParameters())
                })
            }
        }
        return moreItems
    }

    /**
     * Maps every active standard entry to a tile, in the order of the candidate list; no sorting
     * happens here, and each tile only carries the order of its entry or link. Context, coroutine
     * scope and theme values are captured during composition, because the click lambdas are not
     * composable and cannot read composition locals themselves.
     */
    @Composable
    override fun generateStandardItems(viewModel: IMoreViewModel, appConfig: AppConfig): List<MoreItemDataModel> {
        // Read once here so click actions can start activities; LocalContext.current cannot be
        // read from inside the non-composable click lambdas.
        val context = LocalContext.current
        // Decoupling needs moreConfig.active to be exactly true; null or false means not
        // decoupled. When it is active, a missing decoupleBrowseMoreObjects counts as true.
        // Example: active = true with the flag null gives true, so only link items are shown;
        // active = null gives false, so the full list is used.
        val decoupleMoreObjects = if((appConfig.moreConfig.active == true)){
            appConfig.moreConfig.decoupleBrowseMoreObjects ?: true
        }else{
            false
        }
        // When decoupled from browse, only the configured link items are shown
        val gridItems = if(!decoupleMoreObjects)listOf(
            appConfig.browseGroups,
            appConfig.browseCustomLists,
            appConfig.moreShareTheApp,
            appConfig.browseNews,
            appConfig.browseQuizzes,
            appConfig.moreChat,
            appConfig.moreLeaderboard,
            appConfig.moreSettings,
            appConfig.moreWallet,
            appConfig.morePayment,
            appConfig.morePeople,
            appConfig.browseTopics,
            appConfig.moreAchievements,
            appConfig.events,
            appConfig.marketplace,
            appConfig.moreCourses,
            appConfig.moreSchedule,
            appConfig.browseInfluencers,
            appConfig.moreLinkItems,
            appConfig.browseTeams

            )else listOf(appConfig.moreLinkItems)
        // A scope tied to this composition, created before the loop so the call happens on every
        // composition whatever is active; it is handed to toInternalBrowser for link tiles.
        val coroutineScope = rememberCoroutineScope()
        val moreItems = mutableListOf<MoreItemDataModel>()
        // Inactive entries are dropped before matching. The when below compares by equality, so if
        // two config entries were equal, the first listed branch would take both. Entries with no
        // branch fall through to else and produce no tile.
        gridItems.filter {
            it.active
        }.forEach { item ->
            when (item) {
                // Icon and label come from the current theme template's more template, read at
                // composition time.
                appConfig.moreShareTheApp -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreShareTheAppIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreShareTheAppText,
                    order = item.order
                ) {
                    // Share post creation is launched on the view model's scope and not awaited,
                    // so the share sheet opens at once, whatever the result of that call.
                    viewModel.scope.launch {
                        activityRepository.createSharePost()
                    }
                    // The share intent is built from viewModel.shareUrl as it is at tap time, not
                    // at composition time.
                    context.startActivity(
                        CreateShareIntent(
                            viewModel.shareUrl
                        ))
                })

                appConfig.browseNews -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreNewsIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreNewsText,
                    order = item.order
                ) {
                    // News, quizzes, groups, lists, topics, achievements, influencers and teams
                    // all open the same content browser and differ only in the content-type
                    // constant.
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_NEWS))
                })

                appConfig.browseQuizzes -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreQuizIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreQuizText,
                    order = item.order
                ) {
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_QUIZ))
                })

                appConfig.moreChat -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreChatIcon,
                    text =  LocalThemeTemplate.current.moreTemplate().moreChatText,
                    order = item.order
                ) {
                    // Opens the chat list for the logged-in user in regular chat mode, passing the
                    // fixed key "result_key".
                    viewModel.navigationSettings.toChatsList(viewModel.loggedInUserId,
                        BaseChatsListViewModel.Companion.ChatListMode.REGULAR_CHAT_MODE, "result_key"
                    )
                })

                appConfig.browseGroups -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreGroupsIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreGroupsText,
                    order = item.order
                ) {
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_GROUPS))
                })

                appConfig.browseCustomLists -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreListsIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreListsText,
                    order = item.order
                ) {
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_CUSTOM_LIST))
                })

                appConfig.moreLeaderboard -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreLeaderboardIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreLeaderboardText,
                    order = item.order
                ) {
                    // The logged-in user id is read when the tile is tapped.
                    viewModel.navigationSettings.toLeaderboardList(viewModel.loggedInUserId)
                })

                appConfig.moreSettings -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreSettingsIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreSettingsText,
                    order = item.order
                ) {
                    viewModel.navigationSettings.toAccountSettings()
                })

                appConfig.moreWallet -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreWalletIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreWalletText,
                    order = item.order
                ) {
                    // Wallet, people, events, marketplace and schedule each navigate with a
                    // freshly built parameter object holding its defaults.
                    viewModel.navigationSettings.toWallet(DefaultWalletParameters())
                })

                appConfig.morePayment -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().morePaymentIcon,
                    text = LocalThemeTemplate.current.moreTemplate().morePaymentText,
                    order = item.order
                ) {
                    viewModel.navigationSettings.toPaymentMethods()
                })

                appConfig.morePeople -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().morePeopleIcon,
                    text = LocalThemeTemplate.current.moreTemplate().morePeopleText,
                    order = item.order) {
                    viewModel.navigationSettings.toPeopleSearch(DefaultPeopleSearchParameters())
                })

                appConfig.browseTopics -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreTopicsIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreTopicsText,
                    order = item.order
                ) {
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_TOPIC_CATEGORY
                    ))
                })

                appConfig.moreAchievements -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreAchievementsIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreAchievementsText,
                    order = item.order
                ) {
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_BADGE
                    ))
                })

                appConfig.events -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreEventsIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreEventsText,
                    order = item.order) {
                    viewModel.navigationSettings.toEventSearch(EventSearchParameters())
                })

                appConfig.marketplace -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreMarketplaceIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreMarketplaceText,
                    order = item.order) {
                    viewModel.navigationSettings.toMarketplace(MarketplaceParameters())
                })

                appConfig.moreCourses -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreCoursesIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreCoursesText,
                    order = item.order) {

                })

                appConfig.browsePerks -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().morePerksIcon,
                    text = LocalThemeTemplate.current.moreTemplate().morePerksText,
                    order = item.order) {

                })

                appConfig.moreTransactions -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreTransactionsIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreTransactionsText,
                    order = item.order) {

                })

                appConfig.moreSchedule -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreScheduleIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreScheduleText,
                    order = item.order) {
                    viewModel.navigationSettings.toSchedule(ScheduleParameters())
                })

                appConfig.browseInfluencers -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreInfluencersIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreInfluencersText,
                    order = item.order
                ) {
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_INFLUENCER
                    ))
                })

                // Link items with an unknown surl deep link are left out
                appConfig.moreLinkItems -> moreItems.addAll(appConfig.moreLinkItems.items.filter {
                    it.active && it.url.let { url -> url == null || (!url.startsWith("surl://")) || DeepLinkConverter.isKnownSurl(url) }
                }.map { moreMenuLink ->
                    MoreItemDataModel(moreMenuLink.icon,
                        moreMenuLink.moreImageOverride,
                        text =
                        if(moreMenuLink.moreImageOverride.isNullOrBlank())moreMenuLink.title else null,
                        order = moreMenuLink.order) {
                        // A null url becomes empty, which fails both checks below, so tapping such
                        // a tile does nothing.
                        val urlLink = moreMenuLink.url ?: ""
                        // Either of the two share-the-app surls also creates a share post,
                        // launched without waiting; the url still goes on to toInternalBrowser
                        // below.
                        if (urlLink == DeepLinkConverter.Companion.SurlDefinitions.ShareTheApp.surl || urlLink == DeepLinkConverter.Companion.SurlDefinitions.ShareTheApp2.surl) {
                            viewModel.scope.launch {
                                activityRepository.createSharePost()
                            }
                        }
                        if (urlLink.isNotBlank()) {
                            // The last argument is true only when the link's externalLinkType
                            // equals Constants.internalUrl.
                            viewModel.navigationSettings.toInternalBrowser(
                                coroutineScope,
                                urlLink,
                                moreMenuLink.externalLinkType == Constants.internalUrl)
                        }
                    }
                })

                appConfig.browseTeams -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreTeamsIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreTeamsText,
                    order = item.order
                ) {
                    viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_TEAMS
                    ))
                })

                appConfig.moreNotes -> moreItems.add(MoreItemDataModel(
                    null, null,
                    LocalThemeTemplate.current.moreTemplate().moreNotesIcon,
                    text = LocalThemeTemplate.current.moreTemplate().moreNotesText,
                    order = item.order) {

                })

                else -> {}
            }
        }
        // Tiles come back in candidate-list order, with all link tiles grouped where moreLinkItems
        // sits; the list is empty when nothing is active.
        return moreItems
    }




}
