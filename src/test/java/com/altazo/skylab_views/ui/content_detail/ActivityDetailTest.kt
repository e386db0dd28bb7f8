package com.altazo.skylab_views.ui.content_detail

import com.altazo.app.start.Ui
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.DeepLinkConverter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * a22 activity detail: an activity-wall link (/activity/{id}) opens the detail of the item the
 * activity links to, as the server holds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ActivityDetailTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun activityLinkOpensTheLinkedItem() {
        val event = host.album("Lake Cleanup", "event").apply { description = "Bring gloves" }
        host.serve("""{"notificationRefreshInterval":30}""", event)
        val activity = host.album("", "textpost").apply {
            description = "Joined Lake Cleanup"; linkedObjectType = "ALBUM"; linkedObjectId = event.albumId
        }
        host.serve("""{"notificationRefreshInterval":30}""", activity)
        host.launch()
        assertTrue("not signed in", host.signIn())

        val route = runBlocking { DeepLinkConverter.convertDeepLinkToRoute("/activity/${activity.albumId}", null) }
        host.open(route!!)
        val ui = Ui(host.activity)
        val shown = host.waitFor(20_000) {
            host.viewModels().filterIsInstance<ContentDetailsViewModel>().any { it.hasLoadedOnce } && "Lake Cleanup" in ui.texts()
        }
        assertTrue("$route shows ${ui.texts()}", shown)
    }
}
