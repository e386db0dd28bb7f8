package com.altazo.skylab_views.ui.tournaments

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import com.altazo.common.compose.datamodel.general.ContentManagementMode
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
 * Job a58: signed in, a member fills the new-tournament form (title, description, number of
 * submissions) and taps the app bar's SAVE: the tournament reaches the stand-in server with those
 * values (the app config's start-date minutes let the form's default dates pass its checks), and the
 * screen goes on to the new tournament's polls.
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
            start.activity.runOnUiThread { nav.navigate(Screen.ManageTournament.createRoute(-1L, "", ContentManagementMode.CREATE)) }
            assertTrue("no form: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Title") != null })

            assertTrue(ui.type("Enter title", "Spring Cup"))
            assertTrue(ui.type("Enter description", "Best spring photo"))
            assertTrue("no number field: ${ui.texts()}", ui.type("Enter number of submissions", "4"))
            assertTrue("no SAVE: ${ui.texts()}", ui.click("SAVE"))

            val store = start.server.store
            assertTrue("not created: ${start.server.received()}", ui.waitFor(15_000) { store.tournaments.values.any { it.title == "Spring Cup" } })
            val t = store.tournaments.values.first { it.title == "Spring Cup" }
            assertEquals("Best spring photo", t.description)
            assertEquals(4, t.minimumToPlay)
            assertEquals(4, t.availableLimit)
            assertNotNull(t.joinCode)
            assertTrue("polls not opened: ${nav.currentDestination?.route}",
                ui.waitFor(15_000) { nav.currentDestination?.route?.startsWith(Screen.ManagePolls.route) == true })
            assertTrue("no polls screen: ${ui.texts()}", ui.waitFor(10_000) { ui.find("ADD POLL") != null })
        } finally {
            start.server.stop()
        }
    }
}
