package com.altazo.views.ui.notes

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

/**
 * Job a60: a new note's form saves the note at the server and the notes list shows it; the note's
 * form in edit mode saves the change.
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
            start.activity.runOnUiThread { nav.navigate(Screen.NotesList.route) }
            assertTrue(ui.waitFor(10_000) { ui.find("Notes") != null })

            // the list's create action opens the note form in create mode
            start.activity.runOnUiThread { nav.navigate(Screen.ManageNote.createRoute(-1L, ContentManagementMode.CREATE)) }
            assertTrue("no form: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Enter title") != null })
            assertTrue(ui.type("Enter title", "Trip plan"))
            assertTrue(ui.type("Enter description", "Pack the tent"))
            assertTrue(ui.click("SAVE"))
            assertTrue("not created: ${start.server.received()}", ui.waitFor(10_000) { store.albums.values.any { it.title == "Trip plan" } })
            val note = store.albums.values.first { it.title == "Trip plan" }
            assertEquals("note", note.albumType)
            assertEquals("Pack the tent", note.description)
            assertEquals(member.accountId, note.ownerId)
            assertTrue("not listed: ${ui.texts()}",
                ui.waitFor(10_000) { nav.currentDestination?.route == Screen.NotesList.route && ui.find("Trip plan") != null })

            start.activity.runOnUiThread { nav.navigate(Screen.ManageNote.createRoute(note.albumId, ContentManagementMode.EDIT)) }
            assertTrue("no note: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Trip plan") != null })
            assertTrue(ui.type("Trip plan", "Trip plan, day two"))
            assertTrue(ui.click("SAVE"))
            assertTrue("not saved: ${ui.texts()}", ui.waitFor(10_000) { store.albums[note.albumId]?.title == "Trip plan, day two" })
        } finally {
            start.server.stop()
        }
    }
}
