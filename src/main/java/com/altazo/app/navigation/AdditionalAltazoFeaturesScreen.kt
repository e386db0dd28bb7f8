package com.altazo.app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.altazo.common.compose.views.navigation.BaseScreen

// Destinations of this app that the shared Screen list does not hold (scores and score detail).
sealed class AdditionalAltazoFeaturesScreen(route: String) : BaseScreen(route) {

    data object Scores : AdditionalAltazoFeaturesScreen("scores") {
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = createDeepLink() })
        fun createRoute() = route
        fun createDeepLink() = "surl://$route"
    }

    data object ScoreDetail : AdditionalAltazoFeaturesScreen("score_detail") {
        const val ARG_SCORE_ID = "score_id"

        override fun routeFormat(): String = "$route?$ARG_SCORE_ID={$ARG_SCORE_ID}"

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_SCORE_ID) {
                // -1 stands for "no score": LongType arguments cannot be null.
                type = NavType.LongType; defaultValue = -1L
            }
        )

        override fun deepLinks(): List<NavDeepLink> =
            listOf(navDeepLink { uriPattern = createDeepLink("{$ARG_SCORE_ID}") })

        fun createRoute(scoreId: Long) = "$route?$ARG_SCORE_ID=$scoreId"
        fun createDeepLink(scoreId: String) = "surl://$route/$scoreId"
    }
}
