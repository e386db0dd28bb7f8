package com.altazo.views.ui.livestream

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Seed

/**
 * Job a65: the live streams list shows the application's stream that the server's app config names, with
 * the title its album's streaming metadata holds (the list is surl://liveStreams, and the main bar's live
 * button for who may start the stream), and tapping it opens the stream to watch; the creation settings
 * take a stream name, and the app bar's Go live opens that stream in its create mode with it (the YouTube
 * and camera part is the device's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class LiveStreamsTest {

    @Test
    fun theListShowsTheAppStreamAndGoLiveOpensItWithTheSettings() {
        val start = AppStart.run(keepServer = true)
        try {
            val member = AppStart.member(start)
            assertTrue("not signed in", AppStart.signIn(start, member))
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            start.activity.runOnUiThread { nav.navigate(Screen.LiveStreamsList.createRoute(member.accountId)) }
            assertTrue("no stream: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Stub App Live") != null })
            assertTrue(ui.click("Stub App Live"))
            assertTrue("not watching: ${nav.currentDestination?.route}",
                ui.waitFor(10_000) { nav.currentDestination?.route?.startsWith(Screen.LiveStream.route) == true })
            assertEquals(Seed.APP_LIVE_STREAM_ALBUM_ID, nav.currentBackStackEntry?.arguments?.getLong("live_stream_id"))
            assertEquals(LiveStreamMode.WATCH.ordinal, nav.currentBackStackEntry?.arguments?.getInt("live_stream_mode"))
            start.activity.runOnUiThread { nav.popBackStack() }
            ui.frames(10)

            start.activity.runOnUiThread { nav.navigate(Screen.LiveStreamCreationSettings.createRoute()) }
            assertTrue("no form: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Your new video stream's name") != null })
            assertTrue("no Go live: ${ui.texts()}", ui.click("Go live"))
            assertTrue("went live without a name", nav.currentDestination?.route == Screen.LiveStreamCreationSettings.route)
            val required = start.activity.getString(com.altazo.views.R.string.error_field_required)
            assertTrue("no error: ${ui.texts()}", ui.find(required) != null)
            assertTrue(ui.type(required, "Evening run"))
            assertTrue(ui.click("Go live"))
            assertTrue("stream not opened: ${nav.currentDestination?.route}",
                ui.waitFor(15_000) { nav.currentDestination?.route?.startsWith(Screen.LiveStream.route) == true })
            val args = nav.currentBackStackEntry?.arguments!!
            assertEquals(Seed.APP_LIVE_STREAM_ALBUM_ID, args.getLong("live_stream_id"))
            assertEquals("Evening run", args.getString("live_stream_title"))
            assertEquals(LiveStreamMode.CREATE.ordinal, args.getInt("live_stream_mode"))
        } finally {
            start.server.stop()
        }
    }
}
