package com.altazo.views.ui.chat

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import com.altazo.app.start.AppStart
import com.altazo.app.start.member

/**
 * The chat's details (its button with the word Information) mute the chat's notifications at
 * the server, show it muted when opened again (read back from the server), and leaving the chat gives up the
 * member's share of it: the chat list no longer shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatDetailsTest {

    @Test
    fun theChatIsMutedAndLeft() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val (ui, chat) = chatTab(start)
            val me = AppStart.member(start)
            assertTrue("no chat listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Weekend plans") != null })
            assertTrue(ui.click("Weekend plans"))
            assertTrue("no Information: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Information") != null })
            assertTrue("its word is not drawn", ui.shows("Information"))
            assertTrue(ui.tap("Information"))
            assertTrue("no details: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Mute notifications") != null })

            assertTrue(ui.click("Mute notifications"))
            assertTrue("not muted at the server", ui.waitFor(10_000) {
                synchronized(store) { store.blockedNotifications.any { it.accountId == me.accountId && it.blocked && it.searchTags == "chat_${chat.albumId}" } }
            })
            assertTrue("not shown muted: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Unmute notifications") != null })

            start.activity.runOnUiThread { start.activity.onBackPressedDispatcher.onBackPressed() }
            assertTrue("not back in the chat: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Information") != null && ui.find("Leave chat") == null })
            assertTrue(ui.tap("Information"))
            assertTrue("not read back muted: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Unmute notifications") != null })

            assertTrue(ui.click("Leave"))
            assertTrue("still shared", ui.waitFor(10_000) { synchronized(store) { store.permission("ALBUM", chat.albumId, me.accountId) == null } })
            assertTrue("not back at the chat list: ${ui.texts()}", ui.waitFor(20_000) { ui.find("CHAT") != null })
            ui.frames(20)
            assertTrue("still listed: ${ui.texts()}", ui.find("Weekend plans") == null)
        } finally {
            start.server.stop()
        }
    }
}
