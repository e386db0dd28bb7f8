package com.altazo.views.ui.content.selection

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.altazo.app.start.Ui
import com.altazo.app.start.dialogClick
import com.altazo.app.start.dialogTexts
import com.altazo.common.compose.datamodel.custom_list.CustomListMetaData
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.R
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * Content picker: on a list's detail, reached by its card on Home, the overflow's "Add to
 * watchlist" opens the picker on the member's own lists only; picking one and Done adds the list's
 * item to it at the server, and the member's list then shows the item on its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ContentSelectionTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun aListsItemGoesToTheListPickedFromItsOverflow() {
        val film = host.album("Night film", "media").apply { description = "A film at night" }
        host.serve("""{"notificationRefreshInterval":30}""", film)
        val picks = host.album("Summer picks", "customlist", """{"about":"","list":"${film.albumId}"}""")
        host.serve("""{"notificationRefreshInterval":30,
            "browseview":{"active":true,"categories":[{"title":"Lists","albumTypes":["customlist"],"active":true,"order":1}]}}""", picks)
        host.launch()
        assertTrue("not signed in", host.signIn())
        val store = host.server.store
        val mine = Store.Album().apply {
            ownerId = store.accountByUsername("member@stub.example")!!.accountId; title = "Weekend films"
            albumType = "customlist"; visibility = "PUBLIC"; metaData = "{}"
        }
        synchronized(store) { mine.albumId = store.nextId(); store.albums[mine.albumId] = mine }

        val ui = Ui(host.activity)
        assertTrue("shows ${ui.texts()}", host.waitFor(30_000) { "Summer picks" in ui.texts() })
        assertTrue(ui.click("Summer picks"))
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { ui.find("Overflow Button") != null })
        assertTrue(ui.click("Overflow Button"))
        assertTrue("no option: ${ui.texts()}", ui.click(host.activity.getString(R.string.add_to_watchlist)))

        // the picker lists the member's own list only, picked by its check circle
        assertTrue("not listed: ${ui.texts()}", host.waitFor(10_000) { ui.find("Weekend films") != null })
        assertTrue(ui.find("Summer picks") == null)
        var row = ui.find("Weekend films")
        while (row != null && !row.config.contains(SemanticsActions.OnClick)) row = row.parent
        fun boxes(n: SemanticsNode): List<SemanticsNode> = (if (n.config.contains(SemanticsProperties.ToggleableState)) listOf(n) else emptyList()) + n.children.flatMap { boxes(it) }
        val box = boxes(row!!).first()
        host.activity.runOnUiThread { box.config[SemanticsActions.OnClick].action?.invoke() }
        host.frames(5)
        assertTrue("no Done: ${ui.texts()}", ui.click(host.activity.getString(R.string.menu_action_done)))
        val updated = host.activity.getString(R.string.lists_have_been_updated_format, 1)
        assertTrue("not added: ${ui.dialogTexts()}", host.waitFor(10_000) { updated in ui.dialogTexts() })
        assertEquals(listOf(film.albumId), CustomListMetaData(Gson(), mine.metaData!!).listIds)
        assertTrue(ui.dialogClick("OK"))

        // back on Home, the member's list shows the item on its detail
        host.activity.runOnUiThread { host.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { ui.find("Weekend films") != null && ui.find("Overflow Button") == null })
        assertTrue(ui.click("Weekend films"))
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { ui.texts().any { it.startsWith("Night film") } })
    }
}
