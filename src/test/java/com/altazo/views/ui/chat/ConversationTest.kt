package com.altazo.views.ui.chat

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
 * The chat opens from the Chat tab, and a message typed and sent reaches the server as a
 * note on the chat and shows in the conversation; once a chat of three has loaded, its app bar
 * counts the three.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ConversationTest {

    @Test
    fun aMessageSentInTheChatReachesTheServerAndShows() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val (ui, chat) = chatTab(start)
            synchronized(store) {
                val dan = store.addAccount(Store.Account().apply {
                    username = "dan@stub.example"; firstName = "Dan"; lastName = "Third"; acceptedTerms = true
                })
                store.permissions.add(Store.Permission().apply {
                    permissionId = store.nextId(); permissionableType = "ALBUM"; permissionableId = chat.albumId
                    accountId = dan.accountId; read = true; write = true
                })
            }
            assertTrue("no chat listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Weekend plans") != null })
            assertTrue(ui.click("Weekend plans"))
            assertTrue("no member count: ${ui.texts()}", ui.waitFor(20_000) { ui.find("+3") != null })
            assertTrue("no message field: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Message") != null })
            assertTrue(ui.type("Message", "See you at nine"))
            assertTrue("no Send: ${ui.texts()}", ui.click("Send"))
            assertTrue("not at the server", ui.waitFor(15_000) {
                synchronized(store) { store.notes.values.any { it.notableId == chat.albumId && it.comment == "See you at nine" && it.ownerId == AppStart.member(start).accountId } }
            })
            assertTrue("not shown: ${ui.texts()}", ui.waitFor(15_000) { ui.find("See you at nine") != null })
        } finally {
            start.server.stop()
        }
    }
}
