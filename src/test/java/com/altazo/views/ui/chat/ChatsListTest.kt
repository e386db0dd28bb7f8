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

/** Signs in the member, with a group chat that another account shared with them, and opens the Chat tab. */
internal fun chatTab(start: AppStart.Result): Pair<Ui, Store.Album> {
    val store = start.server.store
    val me = AppStart.member(start)
    val chat = synchronized(store) {
        val cara = store.addAccount(Store.Account().apply {
            username = "cara@stub.example"; firstName = "Cara"; lastName = "Chat"; acceptedTerms = true
        })
        Store.Album().apply {
            albumId = store.nextId(); ownerId = cara.accountId; title = "Weekend plans"; albumType = "chat_group"
            store.albums[albumId] = this
            store.permissions.add(Store.Permission().apply {
                permissionId = store.nextId(); permissionableType = "ALBUM"; permissionableId = albumId
                accountId = me.accountId; read = true; write = true
            })
        }
    }
    assertTrue("not signed in", AppStart.signIn(start))
    val ui = Ui(start.activity)
    assertTrue("no Chat tab: ${ui.texts()}", ui.click("Chat"))
    return ui to chat
}

/**
 * Job a32: the Chat tab lists the group chat another account started with the member (shared with
 * them at the server), read back from the stored chat list with its owner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatsListTest {

    @Test
    fun theChatTabListsAChatSharedWithTheMember() {
        val start = AppStart.run(keepServer = true)
        try {
            val (ui, _) = chatTab(start)
            assertTrue("no chat listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Weekend plans") != null })
        } finally {
            start.server.stop()
        }
    }
}
