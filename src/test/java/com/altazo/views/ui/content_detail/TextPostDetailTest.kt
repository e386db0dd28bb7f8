package com.altazo.views.ui.content_detail

import com.altazo.app.start.Ui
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
 * a29 text post detail from the feed: tapping a text post in the feed opens its detail, whose header
 * shows how long ago the post was made (from the album's creation time) and the post's own text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class TextPostDetailTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun aTextPostTappedInTheFeedShowsItsAgeAndText() {
        val post = host.album("", "textpost").apply {
            description = "Morning stretch"; created = System.currentTimeMillis() - 3 * 3_600_000L - 60_000L
        }
        host.serve("""{"notificationRefreshInterval":30,"homeTabItemName":"Feed",
            "feedview":{"active":true,"categories":[{"title":"Latest","albumTypes":["textpost"],"active":true,"order":1}]}}""", post)
        host.launch()
        assertTrue("not signed in", host.signIn())
        assertEquals(listOf("Morning stretch"), host.rowTitles(tab = true))

        val ui = Ui(host.activity)
        assertTrue(ui.click("Morning stretch"))
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { "3 hours ago" in ui.texts() })
        assertTrue("no text on the detail: ${ui.texts()}", host.waitFor(5_000) { "Morning stretch" in ui.texts() })
    }
}
