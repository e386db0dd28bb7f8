package com.altazo.views.ui.card

import com.altazo.skylab_views.ui.content.ContentScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * A story video in a home browse row draws as its card (the template's default story video card)
 * with its title; tapping it opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StoryVideoCardTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun aStoryVideoCardDrawsAndOpensItsDetail() {
        val (ui, albumId) = BrowseCards.homeRow(host, "story_video", "Video One")
        assertTrue(ui.click("Video One"))
        assertTrue("no detail: ${BrowseCards.innerScreen()}", BrowseCards.detailOpens(ui, albumId))
        assertTrue("detail empty: ${ui.texts()}", ui.waitFor(20_000) { ui.find("About Video One") != null && ui.find("0 ratings") != null })
    }
}
