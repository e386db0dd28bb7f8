package com.altazo.skylab_views.ui.content_detail

import android.content.Intent
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.navigation.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * a31 share from a detail: the content detail's share action (what its share button runs) asks the
 * server for an invite link to the item, which the server keeps for the member, and opens the
 * system's share sheet (a chooser over ACTION_SEND) with that link as its text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ShareContentTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun shareAnItemFromItsDetail() {
        val channel = host.album("Morning Run", "channel")
        host.serve("""{"notificationRefreshInterval":30}""", channel)
        host.launch()
        assertTrue("not signed in", host.signIn())
        val store = host.server.store
        val member = store.accountByUsername("member@stub.example")!!.accountId

        host.open(Screen.ContentDetail.createRoute(channel.albumId))
        val vm = { host.viewModels().filterIsInstance<ContentDetailsViewModel>().single() }
        assertTrue(host.waitFor(20_000) { vm().hasLoadedOnce })
        val started = shadowOf(host.activity)
        while (started.nextStartedActivity != null) Unit
        host.activity.runOnUiThread { vm().performShare(host.activity, vm().content) {} }
        var sheet: Intent? = null
        assertTrue(host.waitFor(20_000) { sheet = started.nextStartedActivity; sheet != null })

        val invite = synchronized(store) { store.invites.values.single() }
        assertEquals(listOf("album", channel.albumId, member), listOf(invite.itemType, invite.itemId, invite.accountId))
        assertEquals(Intent.ACTION_CHOOSER, sheet!!.action)
        val send = sheet!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        assertNotNull(send)
        assertEquals(Intent.ACTION_SEND, send!!.action)
        assertEquals(invite.url, send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
