package com.altazo.skylab_views.ui.home

import com.altazo.skylab_views.ui.content.ContentScreens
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
 * Feed: with the app config's homeTabItemName "Feed", the signed-in home tab is the feed: the
 * rows of the config's feed view, filled from the server (a text post shows its text).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class FeedTabTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    private fun signedIn(config: String) {
        host.serve(config, host.album("Hiking Club", "group"), host.album("", "textpost").apply { description = "Morning stretch" })
        host.launch()
        assertTrue("not signed in", host.signIn())
    }

    @Test
    fun feedHomeTabListsTheFeedRows() {
        signedIn("""{"notificationRefreshInterval":30,"homeTabItemName":"Feed",
            "feedview":{"active":true,"categories":[{"title":"Latest","albumTypes":["textpost"],"active":true,"order":1}]}}""")

        assertEquals(listOf("Morning stretch"), host.rowTitles(tab = true))
    }
}
