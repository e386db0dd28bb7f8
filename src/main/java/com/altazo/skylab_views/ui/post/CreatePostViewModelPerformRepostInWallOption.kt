/*
 * Reposts an activity to the user's wall. It first tries to read an album from the activity's
 * original data, then builds three analytics tags and a list of tasks from the tiers of the white
 * label's repost achievement, and passes all of these to the repository's repost call.
 * isCreatingPost is true for the duration of that call. A usage analytic is sent only when the
 * repost reports success, and completionBlock runs last, after isCreatingPost is set back to
 * false.
 */
package com.altazo.skylab_views.ui.post

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.SubSection
import com.altazo.common.help.AnalyticHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AchievementResponse
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.skylab_views.R
import com.altazo.white_label.data_model.SkylabCategoryTask

suspend fun CreatePostViewModel.performRepostInWallOption(currentActivity: Activity, completionBlock: suspend () -> Unit,) {
    var originalAlbum: AlbumFullResponse? = null
    // When no album data is present, originalAlbum stays null and the repost still goes ahead
    // without an album.
    if (currentActivity.selfAsContent?.hasOriginalDataFor(Content.ORIGNAL_DATA_TYPE_ALBUM) == true) {
        val jsonAlbum = currentActivity.selfAsContent?.originalData?.get(Content.ORIGNAL_DATA_TYPE_ALBUM)
        try {
            originalAlbum = Altazo.getInstance().gson.fromJson(jsonAlbum, AlbumFullResponse::class.java)
        } catch (e: Exception) {
            // A malformed album JSON is treated the same as having no album; the exception is
            // swallowed.
            originalAlbum =  null
        }
    }
    val contentTypes: List<String> = listOf(Constants.LIST_CONTENT_TYPE_ACTIVITY_V2)
    val analyticsTags: List<String> = listOf(
        AltazoManager.createAnalyticsTag("Home", "Reposted", null, null),
        AltazoManager.createAnalyticsTag(
            Category.Usage.toString(),
            this.section,
            SubSection.Textpost.toString(),
            Action.Reposted.toString()
        ),
        AltazoManager.createAnalyticsTag(
            Category.Usage.toString(),
            Section.Post.toString(),
            custom = null,
            action = Action.Reposted.toString()
        ),
    )

    // Tasks come from the tiers of the white label's repost achievement, if one is configured
    val repostAchievementId: String? = whiteLabelRepository?.getWhiteLabelParser()?.repostAchievementId
    val skylabCategoryTasks: MutableList<SkylabCategoryTask> = mutableListOf()
    if (repostAchievementId != null) {
        val achievement: AchievementResponse? = achievementRepository?.fetchAchievement(
            loggedInUserProvider.loggedInUser.id,
            repostAchievementId.toLongOrNull() ?: -1L
        )
        if (achievement != null) {
            for (tier in achievement.tiers) {
                // Each tier becomes one task, using the decoded album's title and type, or nulls
                // for both when no album was read.
                skylabCategoryTasks.add(with(SkylabCategoryTask) { tier!!.toSkylabCategoryTask(originalAlbum?.title, originalAlbum?.albumType) })
            }
        }
    }

    isCreatingPost = true
    @Suppress("DEPRECATION")
    val result: Boolean = skylabActivityRepository?.performRepost(loggedInUserProvider.loggedInUser.id,
        stringResourceProvider.getString(R.string.reposted),
        content.text,
        null,
        contentTypes,
        0,
        null,
        originalAlbum,
        analyticsTags,
        skylabCategoryTasks = skylabCategoryTasks,
        visibility = Visibility.PUBLIC,
        coverImage = currentActivity.getCoverImage()
    ) ?: false

    // The analytic takes its account id from the owner of the reposted activity and its
    // coordinates from the app's last known location, which may be null.
    if (result) {
        AppCommonApplication.instance.anaylticRepository.sendAnalytic(AnalyticHelp.Builder()
            .tag( Analytic.createAnalyticsTag(Category.Usage, Section.UserPost, action = Action.Reposted))
            .accountId(currentActivity.getOwnerId())
            .latitude(AppCommonApplication.lastLocation?.latitude)
            .longitude(AppCommonApplication.lastLocation?.longitude)
            .updateRanking(true)
            .build())
    }

    // This is reset before the callback, so completionBlock sees isCreatingPost as false.
    isCreatingPost = false
    completionBlock()
}
