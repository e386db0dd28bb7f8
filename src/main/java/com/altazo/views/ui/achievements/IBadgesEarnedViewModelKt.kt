@file:JvmName("IBadgesEarnedViewModelKt")

package com.altazo.views.ui.achievements

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.views.ui.utility.RandomImageProvider

/**
 * Fixed sample data. It needs no settings store or logged-in user, so previews can use it.
 */
val PlaceholderIBadgesEarnedViewModel = object : IBadgesEarnedViewModel {
    // Both entries share badgeId 2 and differ only in name. Keep this in mind if anything matches
    // badges by badgeId.
    override var badgeList: List<AchievementBadgeDataModel> = mutableStateListOf(
        AchievementBadgeDataModel(
            id = -1L,
            userId = -1L,
            badgeName = "Badge #2",
            badgeDescription = "Random image",
            createdAt = "https://picsum.photos/200/300",
            updatedAt = "https://picsum.photos/200/300",
            badgeId = 2L,
            badgeTemplateId = 1L,
            metaData = "{\"is_published\":true}"
        ),
        AchievementBadgeDataModel(
            id = -1L,
            userId = -1L,
            badgeName = "Badge #3",
            badgeDescription = "Random image",
            createdAt = "https://picsum.photos/200/300",
            updatedAt = "https://picsum.photos/200/300",
            badgeId = 2L,
            badgeTemplateId = 1L,
            metaData = "{\"is_published\":true}"
        )
    )
    // "Badge #1" is not one of the entries in badgeList, so the selected badge starts outside the
    // list.
    override var currentBadge: AchievementBadgeDataModel by mutableStateOf(
        AchievementBadgeDataModel(
            id = -1L,
            userId = -1L,
            badgeName = "Badge #1",
            badgeDescription = "Random image",
            createdAt = "https://picsum.photos/200/300",
            updatedAt = "https://picsum.photos/200/300",
            badgeId = 2L,
            badgeTemplateId = 1L,
            metaData = "{\"is_published\":true}"
        )
    )
    // Both are fixed values. The detail view is never shown, and no default badge images are
    // supplied.
    override val isDetailView: Boolean = false
    override val badgeImageUrls: List<String> = emptyList()

    // Explicitly uses the default from IBadgesEarnedViewModel.
    override val randomImageGenerator: RandomImageProvider
        get() = super<IBadgesEarnedViewModel>.randomImageGenerator
}
