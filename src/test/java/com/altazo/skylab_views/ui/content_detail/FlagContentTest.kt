package com.altazo.skylab_views.ui.content_detail

import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.navigation.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * a31 flag from a detail: the content detail's flag action (what its overflow menu runs) reaches
 * the server, which then holds the member's flag on the item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class FlagContentTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun flagAnItemFromItsDetail() {
        val event = host.album("Summer Trip", "event")
        host.serve("""{"notificationRefreshInterval":30}""", event)
        host.launch()
        assertTrue("not signed in", host.signIn())
        val store = host.server.store
        val member = store.accountByUsername("member@stub.example")!!.accountId

        host.open(Screen.ContentDetail.createRoute(event.albumId))
        val vm = { host.viewModels().filterIsInstance<ContentDetailsViewModel>().single() }
        assertTrue(host.waitFor(20_000) { vm().hasLoadedOnce })
        host.activity.runOnUiThread { vm().performFlagContent(host.activity, vm().content) {} }
        fun flaggers() = synchronized(store) { store.flags.values.filter { it.flagableId == event.albumId }.map { it.ownerId } }
        assertTrue("flags ${flaggers()}", host.waitFor(20_000) { flaggers().isNotEmpty() })
        assertEquals(listOf<Long?>(member), flaggers())
    }
}
