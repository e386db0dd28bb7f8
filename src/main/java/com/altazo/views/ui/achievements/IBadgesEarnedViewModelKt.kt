/*
 * Supplies a fixed sample IBadgesEarnedViewModel, whose JVM class is named
 * IBadgesEarnedViewModelKt for callers outside Kotlin. The interface's default methods work on it:
 * updateBadgesEarnedList swaps in the passed list and selects its first entry.
 */
@file:JvmName("IBadgesEarnedViewModelKt")

package com.altazo.views.ui.achievements

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.views.ui.utility.RandomImageProvider

val PlaceholderIBadgesEarnedViewModel = object : IBadgesEarnedViewModel {
    // Starts as a snapshot state list, but reassignment replaces it with whatever list is passed,
    // and the property itself is not state, so that swap is not observed.
    override var badgeList: List<AchievementBadgeDataModel> = mutableStateListOf(
        AchievementBadgeDataModel(
            achievementId = -1L,
            achievementTierId = -1L,
            title = "Badge #2",
            description = "Random image",
            imageUrl = "https://picsum.photos/200/300",
            imageThumbnailUrl = "https://picsum.photos/200/300",
            goalCount = 2L,
            progressCount = 1L,
            metadata = "{\"is_published\":true}"
        ),
        AchievementBadgeDataModel(
            achievementId = -1L,
            achievementTierId = -1L,
            title = "Badge #3",
            description = "Random image",
            imageUrl = "https://picsum.photos/200/300",
            imageThumbnailUrl = "https://picsum.photos/200/300",
            goalCount = 2L,
            progressCount = 1L,
            metadata = "{\"is_published\":true}"
        )
    )
    // Snapshot state, so updateSelectedBadge recomposes readers; the initial badge is not one of
    // the two list entries.
    override var currentBadge: AchievementBadgeDataModel by mutableStateOf(
        AchievementBadgeDataModel(
            achievementId = -1L,
            achievementTierId = -1L,
            title = "Badge #1",
            description = "Random image",
            imageUrl = "https://picsum.photos/200/300",
            imageThumbnailUrl = "https://picsum.photos/200/300",
            goalCount = 2L,
            progressCount = 1L,
            metadata = "{\"is_published\":true}"
        )
    )
    // Both values are read-only and fixed: the detail view stays off and there are no default
    // image URLs.
    override val isDetailView: Boolean = false
    override val badgeImageUrls: List<String> = emptyList()

    // Returns the default getter inherited through ISuppliesBadgeDefaultAssets.
    override val randomImageGenerator: RandomImageProvider
        get() = super<IBadgesEarnedViewModel>.randomImageGenerator
}
