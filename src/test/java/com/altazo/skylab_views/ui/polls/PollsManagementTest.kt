package com.altazo.skylab_views.ui.polls

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * A member opens More's Tournaments link, creates a two-entry tournament with the browse's
 * create icon and the form's SAVE, which goes on to its polls; the owner adds its two polls (title and
 * description, each saved in its card) and taps the app bar's SAVE: each poll reaches the stand-in
 * server as an entry of the tournament, and the tournament's detail, opened from its card, lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PollsManagementTest {

    @Test
    fun savedPollsBecomeTheTournamentsEntriesAndListAgain() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            assertTrue("not signed in", AppStart.signIn(start, AppStart.member(start)))
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(10) }
            assertTrue("no Tournaments: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Tournaments") != null })
            assertTrue(ui.click("Tournaments"))
            assertTrue("no create button: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Create tournament") != null })
            assertTrue(ui.click("Create tournament"))
            assertTrue("no form: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Enter number of submissions") != null })
            assertTrue(ui.type("Enter title", "Colour vote"))
            assertTrue(ui.type("Enter number of submissions", "2"))
            assertTrue(ui.click("SAVE"))
            assertTrue("not created: ${start.server.received()}", ui.waitFor(15_000) { store.tournaments.values.any { it.title == "Colour vote" } })
            val t = store.tournaments.values.first { it.title == "Colour vote" }
            assertTrue("no polls screen: ${ui.texts()}", ui.waitFor(15_000) { ui.find("ADD POLL") != null })
            // the screen has read the tournament's entry limit (an add before that shows 'maximum reached')
            @Suppress("RestrictedApi")
            fun model() = nav.currentBackStackEntry?.viewModelStore?.let { s -> s.keys().mapNotNull { s[it] } }
                ?.filterIsInstance<PollsManagementViewModel>()?.firstOrNull()
            assertTrue("the tournament is not loaded", ui.waitFor(10_000) { model()?.maxSubMissions == 2 })

            for ((title, about) in listOf("Red" to "The red one", "Blue" to "The blue one")) {
                assertTrue("no Add: ${ui.texts()}", ui.click("Add"))
                assertTrue("no poll card: ${ui.texts()}", ui.waitFor(5_000) { ui.find("Enter title") != null })
                assertTrue(ui.type("Enter title", title))
                assertTrue(ui.type("Enter description", about))
                assertTrue("no Save: ${ui.texts()}", ui.click("Save"))
            }
            assertTrue(ui.click("SAVE"))

            val type = "tournament-${t.missionId}"
            assertTrue("entries not created: ${start.server.received()}",
                ui.waitFor(15_000) { store.albums.values.count { it.albumType == type } == 2 })
            assertEquals(setOf("Red", "Blue"), store.albums.values.filter { it.albumType == type }.map { it.title }.toSet())
            assertEquals("The red one", store.albums.values.first { it.albumType == type && it.title == "Red" }.description)

            // the save leaves the polls and the tournament form for the browse, whose card opens the detail with the polls
            assertTrue("not listed: ${nav.currentDestination?.route} ${ui.texts()}", ui.waitFor(15_000) {
                nav.currentDestination?.route?.startsWith(Screen.ContentBrowse.route) == true && ui.find("Colour vote") != null
            })
            assertTrue(ui.click("Colour vote"))
            assertTrue("no detail: ${ui.texts()}", ui.waitFor(15_000) { nav.currentDestination?.route?.startsWith("content_detail") == true })
            val detail = ui.nodes().first { it.config.contains(SemanticsActions.ScrollBy) }
            assertTrue("polls not listed: ${ui.texts()}", ui.waitFor(15_000) {
                start.activity.runOnUiThread { detail.config[SemanticsActions.ScrollBy].action?.invoke(0f, 40f) }
                ui.find("Red") != null && ui.find("Blue") != null
            })
        } finally {
            start.server.stop()
        }
    }
}
