package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.sdk.Altazo

interface IBadgesEarnedParameters {
    val badgesEarned: List<AchievementBadgeDataModel>
    val asBottomSheet: Boolean

    /**
     * Serializes the list with the SDK singleton's Gson, so Altazo must be initialized before this
     * runs; an empty list gives "[]".
     */
    fun badgesEarnedToJson(): String {
        return Altazo.getInstance().gson.toJson(badgesEarned)
    }
}
