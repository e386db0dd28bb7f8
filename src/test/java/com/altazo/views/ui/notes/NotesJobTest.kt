package com.altazo.views.ui.notes

import com.altazo.app.R
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToDeepLinkNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The notes link opens the notes list, whose create icon opens the note form; its SAVE
 * keeps the note at the server and the list shows it. The note opens in its detail, which shows its
 * text (a note's detail heads with its text, not its title), and the detail's options, one under another,
 * answer a finger: Edit's form in edit mode saves the change, Delete removes the note at the server and from the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class NotesJobTest {

    @Test
    fun aNewNoteListsAndItsEditSaves() {
        val start = AppStart.run(keepServer = true)
        try {
            val member = AppStart.member(start)
            assertTrue("not signed in", AppStart.signIn(start, member))
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            val store = start.server.store
            fun text(id: Int) = start.activity.getString(id)
            // The notes link, opened in the app as its links (cards, actions, notifications) are.
            DefaultNavigateToDeepLinkNavigationSettings(start.activity, nav).toDeepLink(CoroutineScope(Dispatchers.Main), "surl://notes")
            assertTrue("no notes: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Create note") != null })

            assertTrue(ui.click("Create note"))
            assertTrue("no form: ${ui.texts()}", ui.waitFor(10_000) { ui.find(text(R.string.edit_note_enter_title)) != null })
            assertTrue(ui.type(text(R.string.edit_note_enter_title), "Trip plan"))
            assertTrue(ui.type(text(R.string.edit_note_enter_description), "Pack the tent"))
            assertTrue(ui.click(text(R.string.save).uppercase()))
            assertTrue("not created: ${start.server.received()}", ui.waitFor(10_000) { store.albums.values.any { it.title == "Trip plan" } })
            val note = store.albums.values.first { it.title == "Trip plan" }
            assertEquals("note", note.albumType)
            assertEquals("Pack the tent", note.description)
            assertEquals(member.accountId, note.ownerId)
            assertTrue("not listed: ${ui.texts()}",
                ui.waitFor(10_000) { nav.currentDestination?.route == Screen.NotesList.route && ui.find("Trip plan") != null })

            assertTrue(ui.click("Trip plan"))
            assertTrue("no detail: ${ui.texts()}", ui.waitFor(10_000) {
                nav.currentDestination?.route?.startsWith(Screen.NoteDetail.route) == true && ui.find("Pack the tent") != null
            })
            assertTrue(ui.click(text(R.string.select_options)))
            assertTrue("no Edit: ${ui.texts()}", ui.waitFor(5_000) { ui.tapByFinger(text(R.string.edit)) })
            assertTrue("no note: ${ui.texts()}", ui.waitFor(10_000) {
                nav.currentDestination?.route?.startsWith(Screen.ManageNote.route) == true && ui.find("Trip plan") != null
            })
            assertTrue(ui.type("Trip plan", "Trip plan, day two"))
            assertTrue(ui.type("Pack the tent", "Pack the stove"))
            assertTrue(ui.click(text(R.string.save).uppercase()))
            assertTrue("not saved: ${ui.texts()}", ui.waitFor(10_000) { store.albums[note.albumId]?.title == "Trip plan, day two" })

            // Delete, by a finger on the options of the edited note's detail, removes it at the server and from the list.
            assertTrue("no edited detail: ${ui.texts()}", ui.waitFor(10_000) {
                nav.currentDestination?.route?.startsWith(Screen.NoteDetail.route) == true && ui.find(text(R.string.select_options)) != null &&
                    ui.find("Pack the stove") != null && ui.find("Pack the tent") == null
            })
            assertTrue(ui.click(text(R.string.select_options)))
            assertTrue("no Delete: ${ui.texts()}", ui.waitFor(5_000) { ui.tapByFinger(text(R.string.delete)) })
            assertTrue("not deleted: ${start.server.received()}", ui.waitFor(10_000) { note.albumId !in store.albums })
            assertTrue("still listed: ${ui.texts()}", ui.waitFor(10_000) {
                nav.currentDestination?.route == Screen.NotesList.route && ui.find("Create note") != null && ui.find("Trip plan, day two") == null
            })
        } finally {
            start.server.stop()
        }
    }
}
