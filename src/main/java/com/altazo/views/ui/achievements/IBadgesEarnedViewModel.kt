/*
 * Describes badges-earned state; the default methods write through the implementer's setters, so
 * snapshot-backed properties still notify Compose.
 */
package com.altazo.views.ui.achievements

import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.views.ui.utility.ISuppliesBadgeDefaultAssets

/**
 * I badges earned view model
 *
 */
interface IBadgesEarnedViewModel : ISuppliesBadgeDefaultAssets {
    var badgeList: List<AchievementBadgeDataModel>
    var currentBadge: AchievementBadgeDataModel
    val isDetailView: Boolean

    fun updateBadgesEarnedList(badgesEarned: List<AchievementBadgeDataModel>) {
        badgeList = badgesEarned
        // An empty list resets the selection to a default-constructed badge instead of keeping a
        // stale one.
        currentBadge = badgesEarned.firstOrNull() ?: AchievementBadgeDataModel()
    }

    fun updateSelectedBadge(badge: AchievementBadgeDataModel) {
        currentBadge = badge
    }

}
