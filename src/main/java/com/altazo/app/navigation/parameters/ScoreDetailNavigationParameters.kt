/*
 * Builds the navigation parameters for one score's detail screen, deriving the route from scoreId
 * on every read.
 */
package com.altazo.app.navigation.parameters

import com.altazo.app.navigation.AdditionalAltazoFeaturesScreen
import com.altazo.common.compose.views.navigation.IDestinationParameters

class ScoreDetailNavigationParameters(
    val scoreId: Long
) : IDestinationParameters {
    override val route: String
        get() = AdditionalAltazoFeaturesScreen.ScoreDetail.createRoute(scoreId = scoreId)
}
