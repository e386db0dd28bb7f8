/*
 * Replaces the receiver view model's contentListItems with a game level list when the content has
 * a usable pack and level. The list pages questions from a GameLevelSource over that pack and
 * level, and carries their ids as quizPackId and quizId.
 */
package com.altazo.skylab_views.ui.content_detail

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.game_level.GameLevelSource
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.pack.PackWrapper

internal suspend fun ContentDetailsViewModel.setupGameContentListItems(content: Content) {
    // Returns early and keeps the previous contentListItems if the pack or level is missing,
    // packId is -1 or gameLevelId is null. A null packId still passes, and quizPackId then falls
    // back to -1.
    if (content.packResponse == null || (content.packResponse?.packId != null && content.packResponse?.packId == -1L) || content.levelResponse == null || content.levelResponse?.gameLevelId == null) return
    // show the game content list with the pack and level response
    contentListItems = ContentDetailRowContent(
        loggedInUserId = loggedInUserId,

        // we're creating a custom PagingSource from GameLevelSource
        questionSource = {
            GameLevelSource(
                pack = PackWrapper(content.packResponse!!),
                gameLevel = content.levelResponse
            )
        },

        activityRepository = activityRepository!!,
        hardcodedCategoryResponse = HardcodedCategoryResponse(),

        quizPackId = content.packResponse?.packId ?: -1L,
        quizId = content.levelResponse?.gameLevelId ?: -1L,
    )
}
