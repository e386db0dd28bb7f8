/*
 * Lets a view model check, through a ranking search, whether the logged-in user has completed a
 * channel, and record that completion. isChannelCompleted asks for the channel's completed rank
 * type together with the user's own rank, and hands the channel back through a callback when the
 * user's count is not above zero. markChannelAsCompleted queues analytics for the completed and
 * viewed rank types, for each badge tag and for a usage Completed event, forces a batch save, then
 * reports the album as completed to the completable action repository. Both methods depend on the
 * implementing class supplying the two repository and user-provider properties.
 */
package com.altazo.views.ui.view_model.interfaces

import android.content.Context

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.channel.ChannelAlbumMetaData
import com.altazo.app_common.datamodel.channel.ChannelUtils
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.CompletableActionType
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.CompletableActionResponse
import com.altazo.sdk.responses.RankFullResponse

interface IViewModelChannelCheck {
    val appCommonRepositories: AppCommonRepositories
    val loggedInUserProvider: ILoggedInUserProvider

    companion object {
        /**
         * Key under which a locked-content result can be passed around.
         */
        const val CONTENT_ACCESS_LOCKED_RESULT_KEY = "CONTENT_ACCESS_LOCKED_RESULT_KEY"
    }

    /**
     * Content details copied into analytics, plus an optional existing completable action passed
     * along when the backend is updated.
     */
    data class ExtraAnalyticData(
        val contentId: Long?,
        val contentTitle: String?,
        val contentType: String?,
        val aggregateType: Aggregate? = null,
        val completableActionResponse: CompletableActionResponse? = null,
    )

    /**
     * Only the completed rank type is checked, so at most one rank type is ever requested.
     */
    suspend fun isChannelCompleted(
        context: Context,
        metadata: ChannelAlbumMetaData,
        section: Section,
        extraAnalyticData: ExtraAnalyticData?,
        onChannelNotCompleted: suspend (ChannelAlbumMetaData, Section, ExtraAnalyticData?) -> Unit
    ) {
        val ranksToLoad = mutableListOf<String>()
        if (metadata.leaderboardCompletedRankType?.isNotEmpty() == true) {
            ranksToLoad.add(metadata.leaderboardCompletedRankType!!)
        }
        /**
         * Returning here, before the progress indicator is shown, means a channel without a
         * completed rank type makes no request and shows no UI.
         */
        if (ranksToLoad.isEmpty()) return

        Utility.showIndeterminateProgress(context, "")

        /**
         * The limit equals the number of requested rank types, and returnUserRank asks for the
         * user's own rank so that userRank can be read below.
         */
        val response = appCommonRepositories.rankingRepository.searchRankings(
            accountId = loggedInUserProvider.getLoggedInUser().id,
            start = 0,
            limit = ranksToLoad.size,
            rankTypes = ranksToLoad,
            leaderboardMode = RankMode.GLOBAL,
            returnUserRank = true,
            sortField = RankApiMap.TOTAL_COUNT,
            descending = true,
        ) ?: RankFullResponse()

        /**
         * The indicator is hidden before the callback runs. A null search result has already
         * become an empty RankFullResponse, so the check below decides whether any rankings are
         * read.
         */
        Utility.hideIndeterminateProgress(context)
        if (response.isValid()) {
            response.rankings.forEach { rank ->
                if (rank.rankType == metadata.leaderboardCompletedRankType) {
                    // For example, a countValue of 0 triggers the callback and 3 does not. Each
                    // matching ranking is checked, so repeated entries of the same type would call
                    // it more than once.
                    if ((rank.userRank.countValue <= 0L)) {
                        onChannelNotCompleted(
                            metadata, section, extraAnalyticData
                        )
                    }
                }
            }
        }
    }

    suspend fun markChannelAsCompleted(
        clickedChannel: ChannelAlbumMetaData,
        section: Section,
        extraAnalyticData: ExtraAnalyticData?
    ) {
        // An empty or null completed rank type sends no analytic for it.
        if (clickedChannel.leaderboardCompletedRankType?.isNotEmpty() == true) {
            LogCat.d(
                ChannelUtils.TAG,
                "Sending in Channel completed rankType analytic: ${clickedChannel.leaderboardCompletedRankType}"
            )
            AppCommonApplication.addAnalytic(
                tag = clickedChannel.leaderboardCompletedRankType!!,
                customMessage2 = clickedChannel.leaderboardCompletedRankType!!.substringAfterLast(
                    delimiter = "_",
                    missingDelimiterValue = ""
                ).ifEmpty { null },
                contentId = extraAnalyticData?.contentId,
                title = extraAnalyticData?.contentTitle,
                aggregateText = extraAnalyticData?.contentType
            )
        }
        if (clickedChannel.leaderboardViewedRankType?.isNotEmpty() == true) {
            LogCat.d(
                ChannelUtils.TAG,
                "Sending in Channel viewed rankType analytic: ${clickedChannel.leaderboardViewedRankType}"
            )
            AppCommonApplication.addAnalytic(
                tag = clickedChannel.leaderboardViewedRankType!!,
                customMessage2 = clickedChannel.leaderboardViewedRankType!!.substringAfterLast(
                    delimiter = "_",
                    missingDelimiterValue = ""
                ).ifEmpty { null },
                contentId = extraAnalyticData?.contentId,
                title = extraAnalyticData?.contentTitle,
                aggregateText = extraAnalyticData?.contentType
            )
        }
        // A null badge list sends nothing, and each tag is sent as a bare tag analytic.
        clickedChannel.badgeTags?.forEach { badgeTag ->
            LogCat.d(
                ChannelUtils.TAG,
                "Sending in Channel badge rankType analytic: $badgeTag"
            )
            AppCommonApplication.addAnalytic(
                tag = badgeTag
            )
        }
        // Sent on every call, even when no rank types or badges were present.
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Completed
            )
        )

        // Placed after every addAnalytic call, so the forced save covers all events queued above.
        AppCommonApplication.batchAnalyticsManager.forceSave(
            false,
            true
        ) // Not saving on disk

        // Notify backend of completed item
        extraAnalyticData?.contentId?.let { contentId ->
            appCommonRepositories.completableActionRepository
                .createOrUpdateCompletableAction(
                    accountId = loggedInUserProvider.getLoggedInUser().id,
                    completableAction = extraAnalyticData.completableActionResponse,
                    completableActionType = CompletableActionType.COMPLETED,
                    completableId = contentId,
                    completableType = ClassNameApiMap.ALBUM,
                )
        }
    }
}
