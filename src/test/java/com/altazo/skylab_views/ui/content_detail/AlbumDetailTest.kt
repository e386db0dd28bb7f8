package com.altazo.skylab_views.ui.content_detail

import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.ui.card.BrowseCards
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Content detail of a plain album (albumType "album", the share form of the app's Album type), opened by
 * its card on Home: the detail draws the album (its title and description), not the empty view of an unknown type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AlbumDetailTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun anAlbumsDetailDrawsTheAlbum() {
        val (ui, _) = BrowseCards.homeRow(host, "album", "Beach Photos")
        assertTrue(ui.click("Beach Photos"))
        val shown = host.waitFor(20_000) {
            host.viewModels(tab = true).filterIsInstance<ContentDetailsViewModel>().any { it.hasLoadedOnce } &&
                ui.texts().containsAll(listOf("Beach Photos", "About Beach Photos"))
        }
        assertTrue("shows ${ui.texts()}", shown)
    }
}
