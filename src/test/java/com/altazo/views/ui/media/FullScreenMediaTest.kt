package com.altazo.views.ui.media

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import java.net.URLEncoder

/**
 * Job a73: full-screen media shows the picture of the address it is given (the image is asked of
 * the server) and the back action closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class FullScreenMediaTest {

    @Test
    fun theMediaShowsItsPictureAndBackClosesIt() {
        val start = AppStart.run(keepServer = true)
        try {
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            val before = nav.currentDestination?.route
            val path = "/assets/photo-1.png"
            val url = "http://127.0.0.1:${StubServer.DEFAULT_PORT}$path"
            start.activity.runOnUiThread { nav.navigate(Screen.FullScreenMedia.createRoute(-1L, URLEncoder.encode(url, "UTF-8"), false)) }
            assertTrue("no image: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Full Screen Image") != null })
            assertTrue("not asked: ${start.server.received()}", ui.waitFor(10_000) { start.server.received().any { it == path } })

            start.activity.runOnUiThread { start.activity.onBackPressedDispatcher.onBackPressed() }
            assertTrue(ui.waitFor(10_000) { nav.currentDestination?.route == before })
            assertFalse(ui.find("Full Screen Image") != null)
        } finally {
            start.server.stop()
        }
    }
}
