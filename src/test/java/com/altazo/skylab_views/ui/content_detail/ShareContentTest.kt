package com.altazo.skylab_views.ui.content_detail

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.ui.card.BrowseCards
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
 * Share from a detail: on an item's detail, reached by its card on Home, the share button asks the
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
        val (ui, albumId) = BrowseCards.homeRow(host, "recipe", "Morning Run")
        val store = host.server.store
        val member = store.accountByUsername("member@stub.example")!!.accountId

        assertTrue(ui.click("Morning Run"))
        assertTrue("no detail: ${BrowseCards.innerScreen()}", BrowseCards.detailOpens(ui, albumId))
        val vm = { host.viewModels(tab = true).filterIsInstance<ContentDetailsViewModel>().single() }
        assertTrue(host.waitFor(20_000) { vm().hasLoadedOnce })
        val started = shadowOf(host.activity)
        while (started.nextStartedActivity != null) Unit
        // the stats row's buttons (like, share, comment) show their counts; the share is the second
        val stats = ui.nodes().filter { n -> n.config.contains(SemanticsActions.OnClick) && n.children.any { c ->
            c.config.getOrNull(SemanticsProperties.ContentDescription)?.singleOrNull()?.let { it.isNotEmpty() && it.all(Char::isDigit) } == true } }
        host.activity.runOnUiThread { stats[1].config[SemanticsActions.OnClick].action?.invoke() }
        var sheet: Intent? = null
        assertTrue(host.waitFor(20_000) { sheet = started.nextStartedActivity; sheet != null })

        val invite = synchronized(store) { store.invites.values.single() }
        assertEquals(listOf("album", albumId, member), listOf(invite.itemType, invite.itemId, invite.accountId))
        assertEquals(Intent.ACTION_CHOOSER, sheet!!.action)
        val send = sheet!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        assertNotNull(send)
        assertEquals(Intent.ACTION_SEND, send!!.action)
        assertEquals(invite.url, send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
