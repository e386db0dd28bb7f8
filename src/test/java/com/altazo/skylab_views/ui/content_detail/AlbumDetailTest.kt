package com.altazo.skylab_views.ui.content_detail

import com.altazo.app.start.Ui
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.navigation.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * a22 content detail of a plain album (albumType "album", the share form of the app's Album type):
 * the detail draws the album (its title and description), not the empty view of an unknown type.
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
        val album = host.album("Beach Photos", "album").apply { description = "Taken at sunrise" }
        host.serve("""{"notificationRefreshInterval":30}""", album)
        host.launch()
        assertTrue("not signed in", host.signIn())

        host.open(Screen.ContentDetail.createRoute(album.albumId))
        val ui = Ui(host.activity)
        val shown = host.waitFor(20_000) {
            host.viewModels().filterIsInstance<ContentDetailsViewModel>().any { it.hasLoadedOnce } &&
                ui.texts().containsAll(listOf("Beach Photos", "Taken at sunrise"))
        }
        assertTrue("shows ${ui.texts()}", shown)
    }
}
