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
 * a21 content detail: an event's detail screen shows the event the server holds under its id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ContentDetailTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun contentDetailShowsTheEvent() {
        val album = host.album("Summer Trip", "event").apply { description = "Photos from the lake" }
        host.serve("""{"notificationRefreshInterval":30}""", album)
        host.launch()
        assertTrue("not signed in", host.signIn())

        host.open(Screen.ContentDetail.createRoute(album.albumId))
        val vm = { host.viewModels().filterIsInstance<ContentDetailsViewModel>().single() }
        val ui = Ui(host.activity)
        val shown = host.waitFor(20_000) { vm().hasLoadedOnce && "Summer Trip" in ui.texts() }
        assertTrue("shows ${ui.texts()}", shown)
    }
}
