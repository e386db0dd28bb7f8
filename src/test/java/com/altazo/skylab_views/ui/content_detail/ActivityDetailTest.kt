package com.altazo.skylab_views.ui.content_detail

import com.altazo.app.start.Ui
import com.altazo.skylab_views.ui.content.ContentScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Activity detail: an activity link (/activity/{id}), as a notification in the notification centre carries it,
 * opens the detail of the item the activity links to, as the server holds it. The item is an event: this is also the
 * way to an event's content detail (an event's card opens its offer detail, not the content detail).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w320dp-h640dp")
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
        val store = host.server.store
        synchronized(store) {
            store.notifications.add(stubserver.Store.Notification().apply {
                notificationMessageId = store.nextId(); receiverAccountId = store.accountByUsername("member@stub.example")!!.accountId
                senderAccountId = 1; this.event = "CUSTOM"; message = "New on the wall"; deepLinkURI = "/activity/${activity.albumId}"
            })
        }

        // the app bar's notification badge opens the notification centre; the notification's tap follows its link
        val ui = Ui(host.activity)
        assertTrue("no badge: ${ui.texts()}", ui.waitFor(40_000) { ui.find("1") != null } && ui.click("1"))
        assertTrue("not listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("New on the wall") != null } && ui.click("New on the wall"))
        val shown = host.waitFor(20_000) {
            (host.viewModels() + host.viewModels(tab = true)).filterIsInstance<ContentDetailsViewModel>().any { it.hasLoadedOnce } &&
                "Lake Cleanup" in ui.texts()
        }
        assertTrue("${ui.screen()} shows ${ui.texts()}", shown)
    }
}
