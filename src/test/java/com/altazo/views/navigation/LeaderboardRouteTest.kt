package com.altazo.views.navigation

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The leaderboard route that createRoute builds is matched by routeFormat and gives back each argument. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LeaderboardRouteTest {
    @Test
    fun createRouteGivesEachArgument() {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        val lb = Screen.Leaderboard
        nav.graph = nav.createGraph(startDestination = "start") {
            composable("start") {}
            composable(lb.routeFormat(), lb.arguments()) {}
        }
        nav.navigate(lb.createRoute("points", "score", 5L, "mission", 7L))
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("points", args.getString(Screen.Leaderboard.ARG_RANK_TYPES))
        assertEquals("score", args.getString(Screen.Leaderboard.ARG_SORT_FIELD))
        assertEquals(5L, args.getLong(Screen.Leaderboard.ARG_AD_MISSION_ID))
        assertEquals("mission", args.getString(Screen.Leaderboard.ARG_AD_TYPE))
        assertEquals(7L, args.getLong(Screen.Leaderboard.ARG_USER_ID))
        // the usual call leaves sort field and ad type empty
        nav.navigate(lb.createRoute("points", "", 5L, "", 7L))
        val blank = nav.currentBackStackEntry!!.arguments!!
        assertEquals("points", blank.getString(Screen.Leaderboard.ARG_RANK_TYPES))
        assertEquals(5L, blank.getLong(Screen.Leaderboard.ARG_AD_MISSION_ID))
        assertEquals(7L, blank.getLong(Screen.Leaderboard.ARG_USER_ID))
        // each argument stands on its own: a route may name only some of them
        nav.navigate("${lb.route}?${Screen.Leaderboard.ARG_RANK_TYPES}=points&${Screen.Leaderboard.ARG_USER_ID}=7")
        val some = nav.currentBackStackEntry!!.arguments!!
        assertEquals("points", some.getString(Screen.Leaderboard.ARG_RANK_TYPES))
        assertEquals(-1L, some.getLong(Screen.Leaderboard.ARG_AD_MISSION_ID))
        assertEquals(7L, some.getLong(Screen.Leaderboard.ARG_USER_ID))
    }
}
