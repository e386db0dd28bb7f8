package com.altazo.views.ui.media

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.Ui
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.skylab_views.ui.content.ContentScreens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/**
 * A picture in a channel post's detail (Channels tab, the channel, its post), tapped, opens
 * full-screen media, which shows the picture of its address (the image is asked of the server again)
 * and the back action closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w320dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class FullScreenMediaTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun theMediaShowsItsPictureAndBackClosesIt() {
        val path = "/assets/photo-1.png"
        val photo = stubserver.Store.Asset().apply {
            assetId = host.server.store.nextId(); ownerId = 1; caption = "Photo"
            fullURL = "http://127.0.0.1:${StubServer.DEFAULT_PORT}$path"
            metaData = """{"isPublished":true,"content_type_id":"1"}"""
        }
        host.server.store.assets[photo.assetId] = photo
        val config = stubserver.Seed.appConfig().toString()
        val post = host.album("Warm-up", "channel_post", """{"is_published":true,"assetIds":"${photo.assetId}"}""")
        host.serve(config, post)
        host.serve(config, host.album("Morning Run", "channel", """{"is_published":true,"albumIds":"${post.albumId}"}"""))
        host.launch()
        assertTrue("not signed in", host.signIn())
        val ui = Ui(host.activity)
        assertTrue(ui.click("Channels"))
        assertTrue("shows ${ui.texts()}", host.waitFor(30_000) { "Morning Run" in ui.texts() })
        assertTrue(ui.click("Morning Run"))
        // the user scrolls down the channel's detail to its posts
        assertTrue("no post drawn: ${ui.texts()}", host.waitFor(20_000) {
            val list = ui.nodes().first { it.config.contains(SemanticsActions.ScrollBy) }
            host.activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 2000f) }
            ui.find("Warm-up") != null
        })
        assertTrue(ui.click("Warm-up"))

        // the post's one asset, its picture (a wide clickable with no word), tapped
        val nav = LocalNavigationState.mainInnerNavigation.getNavController
        assertTrue("no picture", host.waitFor(20_000) { host.server.received().any { it == path } })
        val picture = ui.nodes().single { it.config.contains(SemanticsActions.OnClick) && it.boundsInWindow.height > 100f }
        val before = nav.currentDestination?.route
        val asked = host.server.received().count { it == path }
        host.activity.runOnUiThread { picture.config[SemanticsActions.OnClick].action?.invoke() }
        assertTrue("no image: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Full Screen Image") != null })
        assertTrue("not asked: ${host.server.received()}", ui.waitFor(10_000) { host.server.received().count { it == path } > asked })

        host.activity.runOnUiThread { host.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(ui.waitFor(10_000) { nav.currentDestination?.route == before })
        assertFalse(ui.find("Full Screen Image") != null)
    }
}
