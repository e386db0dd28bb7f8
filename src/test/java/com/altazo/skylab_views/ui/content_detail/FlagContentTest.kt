package com.altazo.skylab_views.ui.content_detail

import com.altazo.app.start.Ui
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Flag from a detail: on a post tapped in the feed, the overflow's Flag reaches the server, which
 * then holds the member's flag on the post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class FlagContentTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun flagAPostFromItsDetail() {
        val post = host.album("", "textpost").apply { description = "Morning stretch" }
        host.serve("""{"notificationRefreshInterval":30,"homeTabItemName":"Feed",
            "feedview":{"active":true,"categories":[{"title":"Latest","albumTypes":["textpost"],"active":true,"order":1}]}}""", post)
        host.launch()
        assertTrue("not signed in", host.signIn())
        val store = host.server.store
        val member = store.accountByUsername("member@stub.example")!!.accountId

        val ui = Ui(host.activity)
        assertTrue("shows ${ui.texts()}", host.waitFor(30_000) { "Morning stretch" in ui.texts() })
        assertTrue(ui.click("Morning stretch"))
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { ui.find("Overflow Button") != null })
        assertTrue(ui.click("Overflow Button"))
        assertTrue("no Flag: ${ui.texts()}", ui.click(host.activity.getString(R.string.flag)))

        fun flaggers() = synchronized(store) { store.flags.values.filter { it.flagableId == post.albumId }.map { it.ownerId } }
        assertTrue("flags ${flaggers()}", host.waitFor(20_000) { flaggers().isNotEmpty() })
        assertEquals(listOf<Long?>(member), flaggers())
    }
}
