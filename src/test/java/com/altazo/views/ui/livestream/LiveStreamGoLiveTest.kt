package com.altazo.views.ui.livestream

import android.Manifest
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.dialogClick
import com.altazo.app.start.dialogTexts
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import stubserver.Seed

/**
 * Going live: the application's owner (home bar's live button, the list row's live button) names a stream
 * and taps Go live, which opens the app's stream in its create mode with that name; the broadcast and its stream are
 * made on the owner's YouTube channel (the Google token from the owner's GOOGLE credential), the camera connects to
 * the stream's ingestion address, the broadcast goes live once the stream is active, the stream album's metadata
 * says it is streaming and the album's audience is told; closing the screen ends the broadcast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class LiveStreamGoLiveTest {

    private fun surfaces(v: View): Int =
        (if (v is SurfaceView) 1 else 0) + (if (v is ViewGroup) (0 until v.childCount).sumOf { surfaces(v.getChildAt(it)) } else 0)

    @Test
    fun theOwnerGoesLiveAndEndsTheStream() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val watcher = AppStart.member(start)
            val owner = synchronized(store) { store.accounts[Seed.OWNER_ACCOUNT_ID]!! }
            assertTrue("not signed in", AppStart.signIn(start, owner))
            // The host's part: the device's camera and microphone permissions, and a display that draws frames at its
            // pace (the setting-up indicator turns for as long as it shows)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            ShadowChoreographer.setPostFrameCallbackDelay(16)
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            assertTrue("no live button: ${ui.texts()}", ui.tap("Live stream"))
            assertTrue("no stream list: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Stub App Live") != null })
            assertTrue(ui.tap("Live stream"))
            assertTrue("no form: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Your new video stream's name") != null })
            assertTrue(ui.type("Your new video stream's name", "Evening run"))
            assertTrue(ui.click("Go live"))
            assertTrue("not setting up: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Setting up livestream…") != null })
            assertTrue("no image data dialog", ui.waitFor(10_000) { "Accept" in ui.dialogTexts() })
            assertTrue(ui.dialogClick("Accept"))

            fun broadcast(): JsonObject? = synchronized(store) { store.liveBroadcasts.values.singleOrNull()?.deepCopy() }
            fun state() = broadcast()?.getAsJsonObject("status")?.get("lifeCycleStatus")?.asString
            fun streaming() = synchronized(store) {
                JsonParser.parseString(store.albums[Seed.APP_LIVE_STREAM_ALBUM_ID]!!.metaData).asJsonObject.getAsJsonObject("streaming")
            }
            assertTrue("not live: ${broadcast()}", ui.waitFor(30_000) { state() == "live" })
            val b = broadcast()!!
            assertEquals("Evening run", b.getAsJsonObject("snippet").get("title").asString)
            val streamId = b.getAsJsonObject("contentDetails").get("boundStreamId").asString
            assertEquals("active", synchronized(store) { store.liveStreams[streamId]!!.getAsJsonObject("status").get("streamStatus").asString })
            assertTrue("metadata not streaming: ${streaming()}", ui.waitFor(10_000) {
                streaming().getAsJsonObject("liveStream").getAsJsonObject("status").get("streamStatus").asString == "started"
            })
            val meta = streaming()
            assertEquals(b.get("id").asString, meta.getAsJsonObject("liveBroadcast").get("id").asString)
            assertEquals(streamId, meta.getAsJsonObject("liveStream").get("id").asString)
            assertEquals("Evening run", meta.getAsJsonObject("streamer").get("streamTitle").asString)
            assertTrue("no stream metrics", synchronized(store) {
                store.assets.values.any { it.albumId == Seed.APP_LIVE_STREAM_ALBUM_ID && it.caption == "live_stream_metrics" }
            })
            assertTrue("audience not told", ui.waitFor(10_000) { synchronized(store) {
                store.notifications.any { it.receiverAccountId == watcher.accountId && it.message == "Stub Owner is going live: Evening run"
                    && it.deepLinkURI == "surl://liveStream/${Seed.APP_LIVE_STREAM_ALBUM_ID}" }
            } })
            val args = nav.currentBackStackEntry?.arguments!!
            assertEquals(Seed.APP_LIVE_STREAM_ALBUM_ID, args.getLong("live_stream_id"))
            assertEquals("Evening run", args.getString("live_stream_title"))
            assertEquals(LiveStreamMode.CREATE.ordinal, args.getInt("live_stream_mode"))
            assertTrue("title: ${ui.texts()}", ui.find("Live stream") != null)
            assertEquals("camera previews", 1, surfaces(start.activity.window.decorView))

            start.activity.runOnUiThread { start.activity.onBackPressedDispatcher.onBackPressed() }
            assertTrue("not complete: ${broadcast()}", ui.waitFor(15_000) { state() == "complete" })
            assertTrue("not back at the settings: ${nav.currentDestination?.route}",
                ui.waitFor(10_000) { nav.currentDestination?.route == Screen.LiveStreamCreationSettings.route })
            assertEquals("ready", streaming().getAsJsonObject("liveStream").getAsJsonObject("status").get("streamStatus").asString)
        } finally {
            start.server.stop()
        }
    }
}
