/*
 * Gives navigation parameters for the scores list screen, whose route has no arguments and is
 * built on each read.
 */
package com.altazo.app.navigation.parameters

import com.altazo.app.navigation.AdditionalAltazoFeaturesScreen
import com.altazo.common.compose.views.navigation.IDestinationParameters

class ScoresNavigationParameters : IDestinationParameters {
    override val route: String
        get() = AdditionalAltazoFeaturesScreen.Scores.createRoute()
}
