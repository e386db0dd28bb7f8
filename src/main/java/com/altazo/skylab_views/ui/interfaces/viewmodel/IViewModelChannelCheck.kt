/*
 * Checks whether the logged-in user has completed a channel, and records that completion, as
 * default methods any view model can use. isChannelCompleted looks up the user's ranking for the
 * channel's completed rank type and calls the given lambda only when the count shows no
 * completion. markChannelAsCompleted sends analytics for the completed and viewed rank types, the
 * badge tags and a usage Completed event, then forces the batch analytics manager to save and
 * writes a COMPLETED action for the content. Implementers supply the user provider and the two
 * repositories, and a null repository changes what each method does.
 */
package com.altazo.skylab_views.ui.interfaces.viewmodel

import android.content.Context

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.completableaction.CompletableActionRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.CompletableActionType
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.CompletableActionResponse
import com.altazo.sdk.responses.RankFullResponse
import com.altazo.white_label.data_model.ChannelAlbumMetaData
import com.altazo.white_label.data_model.ChannelUtils

interface IViewModelChannelCheck{
    /**
     * Provides the logged in user
     */
    val loggedInUserProvider: ILoggedInUserProvider

    /**
     * The ranking repository else null prevents using it
     */
    val rankingRepository: RankingRepository?

    /**
     * The completable action repository else null prevents using it
     */
    val completableActionRepository: CompletableActionRepository?

    /**
     * Check if the user completed the channel
     * @param context - Used with the Utility activity indicator while gathering completions
     * @param metadata - The channel album metadata
     * @param onChannelNotCompleted - If the user did not complete then pass in a lambda that will be called
     */
    suspend fun isChannelCompleted(
        context: Context,
        metadata: ChannelAlbumMetaData,
        section: Section,
        extraAnalyticData: ExtraAnalyticData?,
        onChannelNotCompleted: suspend (metadata: ChannelAlbumMetaData, section: Section, extraAnalyticData: ExtraAnalyticData?) -> Unit
    ) {
        // The list holds at most one rank type. A null or empty leaderboardCompletedRankType
        // leaves it empty, so the method returns before showing progress or querying, and the
        // lambda is never called.
        val rankTypes = mutableListOf<String>()
        metadata.leaderboardCompletedRankType?.let { rankType ->
            if(rankType.isNotEmpty()) {
                rankTypes.add(rankType)
            }
        }
        if(rankTypes.size == 0) {
            return
        }

        Utility.showIndeterminateProgress(context, "")
        // The query asks only for the logged-in user's ranking of this one rank type. A null
        // rankingRepository gives a default-constructed RankFullResponse instead of a result.
        val fullRankResponse = rankingRepository?.searchRankings(
            loggedInUserProvider.loggedInUser.id,
            0,
            rankTypes.size,
            null,
            rankTypes,
            RankMode.GLOBAL,
            null,
            true,
            RankApiMap.TOTAL_COUNT,
            true
        ) ?: RankFullResponse()
        // Progress is hidden before the validity check, so the early return below does not leave
        // the indicator showing.
        Utility.hideIndeterminateProgress(context)

        // An invalid response returns without calling onChannelNotCompleted, so the caller gets
        // the same outcome as for a completed channel.
        if (!fullRankResponse.isValid()) {
            return
        }
        for (rankResponse in fullRankResponse.rankings) {
            if (rankResponse.rankType == metadata.leaderboardCompletedRankType) {
                // A count of zero or below counts as not completed. For example, a count of 0
                // calls the lambda and a count of 1 does not. Each matching ranking entry is
                // checked on its own, so the lambda runs once per match.
                if (rankResponse.userRank.countValue <= 0) {
                    onChannelNotCompleted(metadata, section, extraAnalyticData)
                }
            }
        }
    }

    /**
     * @param clickedChannel - The target channel to complete
     */
    suspend fun markChannelAsCompleted(clickedChannel: ChannelAlbumMetaData, section: Section, extraAnalyticData: ExtraAnalyticData?) {
        clickedChannel.leaderboardCompletedRankType?.let { rankType ->
            if(rankType.isNotEmpty()) {
                LogCat.d(ChannelUtils.TAG, "Sending in Channel completed rankType analytic: ${clickedChannel.leaderboardCompletedRankType}")
                // customMessage2 is the text after the last underscore in the rank type. For
                // example, "channel_done_42" gives "42". A rank type with no underscore, or one
                // that ends in an underscore, gives "", which ifEmpty turns into null.
                AppCommonApplication.addAnalytic(
                    tag = rankType,
                    customId = extraAnalyticData?.contentId,
                    customLong = extraAnalyticData?.contentId,
                    customMessage = extraAnalyticData?.contentTitle,
                    customType = extraAnalyticData?.contentType,
                    updateRanking = true,
                    customMessage2 = rankType.substringAfterLast("_", "").ifEmpty { null }
                )
            }
        }
        // The viewed rank type is also sent when marking completion, and customMessage2 is derived
        // the same way as above.
        clickedChannel.leaderboardViewedRankType?.let { rankType ->
            if(rankType.isNotEmpty()) {
                LogCat.d(ChannelUtils.TAG, "Sending in Channel viewed rankType analytic: ${clickedChannel.leaderboardViewedRankType}")
                AppCommonApplication.addAnalytic(
                    tag = rankType,
                    customId = extraAnalyticData?.contentId,
                    customLong = extraAnalyticData?.contentId,
                    customMessage = extraAnalyticData?.contentTitle,
                    customType = extraAnalyticData?.contentType,
                    updateRanking = true,
                    customMessage2 = rankType.substringAfterLast("_", "").ifEmpty { null }
                )
            }
        }
        // Each badge tag is sent with no content data attached, and an empty list sends nothing.
        clickedChannel.badgeTags?.let { badgeTags ->
            badgeTags.forEach { badgeTag ->
                LogCat.d(ChannelUtils.TAG, "Sending in Channel badge rankType analytic: $badgeTag")
                AppCommonApplication.addAnalytic(
                    tag = badgeTag,
                    customId = null,
                    updateRanking = true
                )
            }
        }

        // This usage Completed event is sent for every call, whatever the section.
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Completed
            ),
            updateRanking = true
        )

        // The plural post sections also send a Completed event for their singular section. Any
        // other section gets only the event above.
        when(section) {
            Section.ChannelsPost -> {
                AppCommonApplication.addAnalytic(
                    analytic = Analytic(
                        category = Category.Usage,
                        section = Section.ChannelPost,
                        action = Action.Completed,
                    ),
                    updateRanking = true
                )
            }
            Section.TrainingsPost -> {
                AppCommonApplication.addAnalytic(
                    analytic = Analytic(
                        category = Category.Usage,
                        section = Section.TrainingPost,
                        action = Action.Completed,
                    ),
                    updateRanking = true
                )
            }
            else -> {}
        }
        // The callback ignores status and errors, so a failed save is not reported from here.
        AppCommonApplication.batchAnalyticsManager.forceSave(false, true) { status, response, error, errorMessage -> }

        // The completable action is written only when contentId is non-null. That id becomes the
        // album completableId, and the existing completableActionResponse is passed along with it.
        // A null completableActionRepository skips the write.
        extraAnalyticData?.contentId?.let {
            completableActionRepository?.createOrUpdateCompletableAction(
                accountId = loggedInUserProvider.loggedInUser.id,
                completableAction = extraAnalyticData.completableActionResponse,
                completableActionType = CompletableActionType.COMPLETED,
                completableId = it,
                completableType = ClassNameApiMap.ALBUM
            )
        }
    }

    /**
     * Extra content data attached to the completion analytics
     */
    data class ExtraAnalyticData(
        val contentId: Long?,
        val contentTitle: String?,
        val contentType: String?,
        val aggregateType: Aggregate? = null,
        val completableActionResponse: CompletableActionResponse? = null
    )
}
