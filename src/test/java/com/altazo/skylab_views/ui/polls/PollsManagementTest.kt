package com.altazo.skylab_views.ui.polls

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.datamodel.general.ContentManagementMode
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
import stubserver.Store

/**
 * Job a59: the owner of a two-entry tournament adds its two polls (title and description, each
 * saved in its card) and taps the app bar's SAVE: each poll reaches the stand-in server as an entry
 * of the tournament, and the tournament's polls, opened again, list them.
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
            val owner = AppStart.member(start)
            val t = Store.Tournament().apply {
                missionId = store.nextId(); joinCode = "T$missionId"; title = "Colour vote"
                ownerAccountId = owner.accountId; minimumToPlay = 2; availableLimit = 2
            }
            synchronized(store) { store.tournaments[t.missionId] = t }
            assertTrue("not signed in", AppStart.signIn(start, owner))
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            fun open(mode: ContentManagementMode) = start.activity.runOnUiThread {
                nav.navigate(Screen.ManagePolls.createRoute(mode, t.missionId, t.joinCode))
            }
            start.activity.runOnUiThread { nav.navigate(Screen.ManageTournament.createRoute(t.missionId, t.joinCode, ContentManagementMode.EDIT)) }
            open(ContentManagementMode.CREATE)
            assertTrue("no polls screen: ${ui.texts()}", ui.waitFor(10_000) { ui.find("ADD POLL") != null })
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

            // the save leaves the polls and the tournament form
            assertTrue("still on ${nav.currentDestination?.route}", ui.waitFor(10_000) {
                nav.currentDestination?.route?.let { it.startsWith(Screen.ManagePolls.route) || it.startsWith(Screen.ManageTournament.route) } == false
            })
            open(ContentManagementMode.EDIT)
            assertTrue("polls not reopened: ${nav.currentDestination?.route} ${ui.texts()}", ui.waitFor(10_000) { ui.find("EDIT POLL") != null })
            assertTrue("polls not listed: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Red") != null && ui.find("Blue") != null })
        } finally {
            start.server.stop()
        }
    }
}
