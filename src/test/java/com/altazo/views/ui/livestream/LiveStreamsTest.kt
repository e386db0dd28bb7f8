package com.altazo.views.ui.livestream

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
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
 * The live streams list (the home bar's live button, for the app stream's owner) shows the application's
 * stream that the server's app config names, with the title its album's streaming metadata holds, and tapping it
 * opens the stream to watch; the row's live button opens the creation settings, whose Go live asks for a stream name
 * (going live with one: LiveStreamGoLiveTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class LiveStreamsTest {

    @Test
    fun theListShowsTheAppStreamAndItsLiveButtonOpensTheSettings() {
        val start = AppStart.run(keepServer = true)
        try {
            val owner = synchronized(start.server.store) { start.server.store.accounts[Seed.OWNER_ACCOUNT_ID]!! }
            assertTrue("not signed in", AppStart.signIn(start, owner))
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            // the home bar's live button, for who may start the app's stream
            assertTrue("no live button: ${ui.texts()}", ui.tap("Live stream"))
            assertTrue("no stream: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Stub App Live") != null })
            assertTrue(ui.click("Stub App Live"))
            assertTrue("not watching: ${nav.currentDestination?.route}",
                ui.waitFor(10_000) { nav.currentDestination?.route?.startsWith(Screen.LiveStream.route) == true })
            assertEquals(Seed.APP_LIVE_STREAM_ALBUM_ID, nav.currentBackStackEntry?.arguments?.getLong("live_stream_id"))
            assertEquals(LiveStreamMode.WATCH.ordinal, nav.currentBackStackEntry?.arguments?.getInt("live_stream_mode"))
            start.activity.runOnUiThread { start.activity.onBackPressedDispatcher.onBackPressed() }
            ui.frames(10)

            assertTrue("no live button on the row: ${ui.texts()}", ui.tap("Live stream"))
            assertTrue("no form: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Your new video stream's name") != null })
            assertTrue("no Go live: ${ui.texts()}", ui.click("Go live"))
            assertTrue("went live without a name", nav.currentDestination?.route == Screen.LiveStreamCreationSettings.route)
            val required = start.activity.getString(com.altazo.views.R.string.error_field_required)
            assertTrue("no error: ${ui.texts()}", ui.find(required) != null)
        } finally {
            start.server.stop()
        }
    }
}
