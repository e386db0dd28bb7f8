package com.altazo.skylab_views.ui.content

import com.altazo.app.start.Ui
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Channels: the Channels tab (the seeded white-label item) draws the server's published channels,
 * in the row the seeded app config's channel browse gives; a tap on one opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class BrowseChannelsTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun theChannelsTabDrawsThePublishedChannelsAndOpensOne() {
        host.serve(
            stubserver.Seed.appConfig().toString(),
            host.album("Morning Run", "channel", """{"is_published":true,"visibility_show":true}"""),
            host.album("Draft Channel", "channel", """{"is_published":false,"visibility_show":true}"""),
            host.album("First Aid Course", "training", """{"is_published":true,"visibility_show":true}""")
        )
        assertTrue("not signed in", host.launch().signIn())
        val ui = Ui(host.activity)
        assertTrue(ui.click("Channels"))

        // the published channels are drawn (the seed's among them), not the draft nor the training
        assertTrue("shows ${ui.texts()}", host.waitFor(30_000) { "Morning Run" in ui.texts() && "Morning Runners" in ui.texts() })
        assertFalse("shows ${ui.texts()}", "Draft Channel" in ui.texts() || "First Aid Course" in ui.texts())

        assertTrue(ui.click("Morning Run"))
        val detail = Screen.TopicDetail.route
        assertTrue("opened ${LocalNavigationState.mainInnerNavigation.getNavController.currentDestination?.route}", host.waitFor(20_000) {
            LocalNavigationState.mainInnerNavigation.getNavController.currentDestination?.route?.startsWith(detail) == true
        })
    }
}
