package com.altazo.skylab_views.ui.tournaments

import com.altazo.app.R
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.signIn
import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Job a58: signed in, a member opens More's Tournaments link, taps the browse's create icon, fills the
 * new-tournament form (title, description, number of submissions) and taps the app bar's SAVE: the
 * tournament reaches the stand-in server with those values (the app config's start-date minutes let
 * the form's default dates pass its checks), the screen goes on to the new tournament's polls, and
 * once they are saved the tournaments browse lists the tournament, whose card opens its detail (with its
 * description) for its owner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class TournamentManagementTest {

    @Test
    fun savingTheFormCreatesTheTournamentAndOpensItsPolls() {
        val start = AppStart.run(keepServer = true)
        try {
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            fun text(id: Int) = start.activity.getString(id)
            // More's Tournaments link opens the browse
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(10) }
            assertTrue("no Tournaments: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Tournaments") != null })
            assertTrue(ui.click("Tournaments"))
            assertTrue("no create button: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Create tournament") != null })
            assertTrue(ui.click("Create tournament"))
            assertTrue("no form: ${ui.texts()}", ui.waitFor(10_000) { ui.find(text(R.string.edit_tournament_enter_title)) != null })

            assertTrue(ui.type(text(R.string.edit_tournament_enter_title), "Autumn Derby"))
            assertTrue(ui.type(text(R.string.edit_tournament_enter_description), "Best autumn photo"))
            assertTrue("no number field: ${ui.texts()}", ui.type(text(R.string.edit_tournament_number_submissions_placeholder), "3"))
            assertTrue("no SAVE: ${ui.texts()}", ui.click(text(R.string.save).uppercase()))

            val store = start.server.store
            assertTrue("not created: ${start.server.received()}", ui.waitFor(15_000) { store.tournaments.values.any { it.title == "Autumn Derby" } })
            val t = store.tournaments.values.first { it.title == "Autumn Derby" }
            assertEquals("Best autumn photo", t.description)
            assertEquals(3, t.minimumToPlay)
            assertEquals(3, t.availableLimit)
            assertNotNull(t.joinCode)
            assertTrue("polls not opened: ${nav.currentDestination?.route}",
                ui.waitFor(15_000) { nav.currentDestination?.route?.startsWith(Screen.ManagePolls.route) == true })
            assertTrue("no polls screen: ${ui.texts()}", ui.waitFor(10_000) { ui.find("ADD POLL") != null })

            // its three polls, then the polls' SAVE goes back to the browse, which lists the tournament
            for (poll in listOf("Red", "Blue", "Green")) {
                assertTrue("no Add: ${ui.texts()}", ui.click("Add"))
                assertTrue("no poll card: ${ui.texts()}", ui.waitFor(5_000) { ui.find(text(R.string.edit_poll_enter_title)) != null })
                assertTrue(ui.type(text(R.string.edit_poll_enter_title), poll))
                assertTrue(ui.type(text(R.string.edit_poll_enter_description), "The $poll one"))
                assertTrue("no Save: ${ui.texts()}", ui.click(text(R.string.save)))
            }
            assertTrue(ui.click(text(R.string.save).uppercase()))
            assertTrue("not listed: ${nav.currentDestination?.route} ${ui.texts()}", ui.waitFor(15_000) {
                nav.currentDestination?.route?.startsWith(Screen.ContentBrowse.route) == true && ui.find("Autumn Derby") != null
            })

            // its owner taps its card: its detail shows its title and description, and its options the owner's Delete
            assertTrue(ui.click("Autumn Derby"))
            assertTrue("no detail: ${ui.texts()}", ui.waitFor(15_000) {
                nav.currentDestination?.route?.startsWith("content_detail") == true && ui.find("Autumn Derby") != null
            })
            val detail = ui.nodes().first { it.config.contains(SemanticsActions.ScrollBy) }
            assertTrue("no description: ${ui.texts()}", ui.waitFor(10_000) {
                start.activity.runOnUiThread { detail.config[SemanticsActions.ScrollBy].action?.invoke(0f, 40f) }
                ui.find("Best autumn photo") != null
            })
            assertTrue(ui.click("Overflow Button"))
            assertTrue("no options: ${ui.texts()}", ui.waitFor(5_000) { ui.find(text(R.string.delete)) != null })
        } finally {
            start.server.stop()
        }
    }
}
