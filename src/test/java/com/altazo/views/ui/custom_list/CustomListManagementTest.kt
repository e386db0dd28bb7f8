package com.altazo.views.ui.custom_list

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.altazo.app.start.Ui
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

/**
 * Creating a list: on a list's detail, reached by its card on Home, the overflow's "Create
 * new watchlist" opens the new list's form seeded with the list's item (the form names it a custom
 * list once the item is fetched); SAVE sends the title and description the member typed, and the
 * stand-in server keeps the member's new list holding that item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CustomListManagementTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun aNewListFromAListsOverflowHoldsItsItem() {
        val film = host.album("Night film", "media").apply { description = "A film at night" }
        host.serve("""{"notificationRefreshInterval":30}""", film)
        val picks = host.album("Summer picks", "customlist", """{"about":"","list":"${film.albumId}"}""")
        host.serve("""{"notificationRefreshInterval":30,
            "browseview":{"active":true,"categories":[{"title":"Lists","albumTypes":["customlist"],"active":true,"order":1}]}}""", picks)
        host.launch()
        assertTrue("not signed in", host.signIn())

        val ui = Ui(host.activity)
        assertTrue("shows ${ui.texts()}", host.waitFor(30_000) { "Summer picks" in ui.texts() })
        assertTrue(ui.click("Summer picks"))
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { ui.find("Overflow Button") != null })
        assertTrue(ui.click("Overflow Button"))
        assertTrue("no option: ${ui.texts()}", ui.click(host.activity.getString(R.string.create_new_watchlist)))

        // the title field, then the description field
        val fields = { ui.nodes().filter { it.config.contains(SemanticsActions.SetText) } }
        val seeded = host.activity.getString(R.string.custom_list)
        assertTrue("not seeded: ${ui.texts()}", host.waitFor(10_000) { fields().size >= 2 && seeded in ui.texts() })
        for ((i, value) in listOf("Summer reads", "Books for the beach").withIndex()) {
            val n = fields()[i]
            host.activity.runOnUiThread { n.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) }
            host.frames(5)
        }
        assertTrue(ui.click(host.activity.getString(R.string.save).uppercase()))

        val store = host.server.store
        assertTrue("not created: ${host.server.received()}", host.waitFor(10_000) { store.albums.values.any { it.title == "Summer reads" } })
        val list = store.albums.values.first { it.title == "Summer reads" }
        assertEquals(store.accountByUsername("member@stub.example")!!.accountId, list.ownerId)
        // the list's "about" and its items travel in its metadata
        val meta = CustomListMetaData(Gson(), list.metaData!!)
        assertEquals("Books for the beach", meta.about)
        assertEquals(listOf(film.albumId), meta.listIds)
    }
}
