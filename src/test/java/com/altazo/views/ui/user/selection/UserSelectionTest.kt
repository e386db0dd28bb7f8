package com.altazo.views.ui.user.selection

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * User picker: the chat's details add a participant through the people picker: it lists
 * the server's accounts, the one picked and Done are handed back to the chat, which shares itself
 * with them at the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class UserSelectionTest {

    @Test
    fun thePickedUserJoinsTheChat() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val me = AppStart.member(start)
            val riley = AppStart.member(start, "riley@stub.example").apply { firstName = "Riley"; lastName = "Stone" }
            val chat = synchronized(store) {
                Store.Album().apply {
                    albumId = store.nextId(); ownerId = me.accountId; title = "Weekend plans"; albumType = "chat_group"
                    store.albums[albumId] = this
                }
            }
            assertTrue("not signed in", AppStart.signIn(start, me))
            val ui = Ui(start.activity)
            assertTrue(ui.click("Chat"))
            assertTrue("no chat listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Weekend plans") != null })
            assertTrue(ui.click("Weekend plans"))
            assertTrue("no Information: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Information") != null })
            assertTrue(ui.tap("Information"))
            assertTrue("no add: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Add participants") != null })
            // the chat's owner is offered Delete chat, not Leave chat
            assertTrue("the owner is not the chat's admin: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Delete chat") != null && ui.find("Leave chat") == null })
            assertTrue(ui.click("Add participants"))

            assertTrue("no people: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Riley Stone") != null })
            assertTrue(ui.click("Riley Stone"))
            assertTrue(ui.click("Done"))
            assertTrue("not shared with the pick", ui.waitFor(20_000) {
                synchronized(store) { store.permission("ALBUM", chat.albumId, riley.accountId) != null }
            })
            assertTrue("not back in the details: ${ui.texts()}", ui.find("Add participants") != null)
        } finally {
            start.server.stop()
        }
    }
}
