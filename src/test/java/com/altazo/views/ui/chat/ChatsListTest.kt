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
import java.net.URL

/**
 * Signs in the member, with a group chat that another account shared with them (and more, each updated
 * after the one before), and opens the Chat tab.
 */
internal fun chatTab(start: AppStart.Result, vararg more: String): Pair<Ui, Store.Album> {
    val store = start.server.store
    val me = AppStart.member(start)
    val chat = synchronized(store) {
        val cara = store.addAccount(Store.Account().apply {
            username = "cara@stub.example"; firstName = "Cara"; lastName = "Chat"; acceptedTerms = true
        })
        (listOf("Weekend plans") + more).mapIndexed { i, name -> Store.Album().apply {
            albumId = store.nextId(); ownerId = cara.accountId; title = name; albumType = "chat_group"; updated += i
            store.albums[albumId] = this
            store.permissions.add(Store.Permission().apply {
                permissionId = store.nextId(); permissionableType = "ALBUM"; permissionableId = albumId
                accountId = me.accountId; read = true; write = true
            })
        } }.first()
    }
    assertTrue("not signed in", AppStart.signIn(start))
    val ui = Ui(start.activity)
    assertTrue("no Chat tab: ${ui.texts()}", ui.click("Chat"))
    return ui to chat
}

/**
 * The Chat tab lists the group chats another account started with the member (shared with
 * them at the server), read back from the stored chat list with its owner. Through the list's polls,
 * leaving one (from its details) and going Home, then Chat, lists each other chat once; a message that
 * Cara sends in the lower one while the list shows moves it to the top, still once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatsListTest {

    @Test
    fun theChatTabListsEachChatSharedWithTheMemberOnce() {
        val start = AppStart.run(keepServer = true)
        try {
            val (ui, chat) = chatTab(start, "Book club", "Road trip")
            val chats = listOf("Weekend plans", "Book club")
            fun top(t: String) = ui.find(t)?.boundsInRoot?.top ?: Float.MAX_VALUE
            fun once() = ui.frames(50).let { chats.all { t -> ui.texts().count { it == t } == 1 } }
            assertTrue("no chat listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Weekend plans") != null && ui.find("Road trip") != null })
            assertTrue(ui.click("Road trip"))
            assertTrue(ui.waitFor(20_000) { ui.find("Information") != null } && ui.tap("Information"))
            assertTrue("no Leave: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Leave") != null } && ui.click("Leave"))
            assertTrue("not back: ${ui.texts()}", ui.waitFor(20_000) { ui.find("CHAT") != null && ui.find("Road trip") == null })
            assertTrue("not once after leaving: ${ui.texts()}", once())
            assertTrue(ui.click("Home") && ui.click("Chat"))
            assertTrue("not once again: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Book club") != null } && once())
            assertTrue(top("Book club") < top("Weekend plans"))

            // Cara writes in the lower chat while the list shows it: the list's update poll moves it up
            URL("${start.server.baseUrl}/note/create?accountId=${chat.ownerId}&notableType=ALBUM&notableId=${chat.albumId}&comment=Running+late").readText()
            assertTrue("not moved up: ${ui.texts()}", ui.waitFor(20_000) { top("Weekend plans") < top("Book club") && ui.find("Running late") != null })
            assertTrue("not once after the message: ${ui.texts()}", once() && top("Weekend plans") < top("Book club"))
        } finally {
            start.server.stop()
        }
    }
}
