/*
 * Builds paged row items for game-level content that belongs to a pack. The row carries the pack
 * and level ids, and its paging source is a GameLevelSource built from a PackWrapper around the
 * pack. If either check fails, contentListItems is left unchanged, and no refresh flag is set
 * here.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.game_level.GameLevelSource
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.pack.PackWrapper

/**
 * A null packId falls back to 0 through the elvis operator, so it is skipped just like -1. A
 * packId of 5 compares to 1 and passes.
 */
fun ContentDetailsViewModel.setupPackOrLevelItems(content: Content) {
    // Skip packs whose id is -1
    if (content.packResponse != null && (content.packResponse?.packId?.compareTo(-1)
            ?: 0) != 0
    ) {
        if (content.levelResponse != null && content.levelResponse?.gameLevelId != null) {
            // Both ids were checked to be non-null above, so the -1 fallbacks below never take
            // effect, and the `!!` inside the lambda cannot throw.
            contentListItems = ContentDetailRowContent(
                index = 0,
                loggedInUserId = loggedInUserId,
                packId = content.packResponse?.packId ?: -1,
                gameLevelId = content.levelResponse?.gameLevelId ?: -1,
                hardcodedCategoryResponse = HardcodedCategoryResponse(),
                activityRepository = activityRepository!!,
                gameLevelPagingSource = {
                    val packWrapper = PackWrapper(
                        content.packResponse!!
                    )
                    GameLevelSource(
                        pack = packWrapper,
                        gameLevel = content.levelResponse
                    )
                }
            )
        }
    }
}
