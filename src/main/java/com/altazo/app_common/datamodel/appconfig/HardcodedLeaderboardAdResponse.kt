/*
 * Holds one leaderboard's display settings as read by Gson: title, order, optional start and end
 * times, an active flag, a comma-separated rank type string and two hex gradient colors. Helpers
 * split the rank types into a list and turn the colors into Compose Color values.
 */
package com.altazo.app_common.datamodel.appconfig

import androidx.compose.ui.graphics.Color
import com.google.gson.annotations.SerializedName
import com.altazo.common.compose.Utility
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.helpers.StringHelper

data class HardcodedLeaderboardAdResponse(
    val title: String = "",

    /**
     * Controlling which leaderboard to show first
     */
    val order: Int = -1,

    /**
     * The hex color codes for the gradient of the ads
     */
    val topGradientColor: String = "990084",
    val bottomGradientColor: String = "6C2B65",

    /**
     * the start/end date of the leaderboard
     */
    val startDate: Long? = null,
    val endDate: Long? = null,

    /**
     * Enable/Disable of the leaderboard
     */
    val active: Boolean = true,

    @SerializedName("ranktype")
    val rankType: String = "",

    @SerializedName("sortfield")
    val sortField: RankApiMap = RankApiMap.NULL,

    val header: HardcodedAdResponse = HardcodedAdResponse(),
) {
    /**
     * Splitting of the comma-separated rankType is left to StringHelper.
     */
    fun rankTypes(): List<String> {
        return StringHelper.extractCommaSeparatedStrings(rankType)
    }

    fun gradientColors(
        fallbackTopColor: Color = Color.Transparent,
        fallbackBottomColor: Color = Color.Transparent
    ): List<Color> {
        // Always returns two entries, top color first; each hex string is passed to
        // Utility.parseColorString with its own fallback, transparent unless the caller gives one.
        return listOf(
            Utility.parseColorString(topGradientColor, fallbackTopColor),
            Utility.parseColorString(bottomGradientColor, fallbackBottomColor)
        )
    }
}
