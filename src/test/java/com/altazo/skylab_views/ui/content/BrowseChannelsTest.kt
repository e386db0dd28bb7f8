package com.altazo.skylab_views.ui.content

import com.altazo.white_label.navigation.SkylabScreen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * a19 channels: the channel browse screen (browse_channel) takes its rows from the app config's
 * channel browse list and holds the server's published channels.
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
    fun channelsListsTheServersChannels() {
        host.serve(
            """{"browsechannels":{"active":true,"categories":[{"title":"Channels","albumTypes":["channel"],"active":true,"order":1}]}}""",
            host.album("Morning Run", "channel", """{"is_published":true,"visibility_show":true}"""),
            host.album("Draft Channel", "channel", """{"is_published":false,"visibility_show":true}"""),
            host.album("First Aid Course", "training", """{"is_published":true,"visibility_show":true}""")
        )
        assertTrue("not signed in", host.launch().signIn())
        host.open(SkylabScreen.BrowseChannel.createRoute(contentType = "channel"))

        // the published channels are listed (the seed's among them), not the draft nor the training
        val titles = host.rowTitles()
        assertTrue(titles.toString(), "Morning Run" in titles && "Draft Channel" !in titles && "First Aid Course" !in titles)
    }
}
