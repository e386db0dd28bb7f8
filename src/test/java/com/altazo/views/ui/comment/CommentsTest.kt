package com.altazo.views.ui.comment

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.altazo.app.start.Ui
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.ui.card.BrowseCards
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
 * Comments: the comments screen of a post (its detail's comment button, the post reached by its
 * card in the feed) lists the server's comments on it, and a comment
 * written and sent there reaches the server and joins the list; edited there (its More button, Edit
 * comment, Save), it reaches the server and shows its new text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CommentsTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    private fun shownComments(): List<String> =
        host.viewModels(tab = true).filterIsInstance<BaseCommentsListViewModel>().flatMap { vm ->
            runCatching { vm.myListRowContent.lazyPagingItems.itemSnapshotList.items }.getOrDefault(emptyList())
                .mapNotNull { (it.content as? com.altazo.app_common.datamodel.comment.Comment)?.commentMessage }
        }

    @Test
    fun commentsListTheServersAndTakeANewOne() {
        val post = host.album("", "textpost").apply { description = "Morning stretch" }
        host.serve("""{"notificationRefreshInterval":30,"homeTabItemName":"Feed",
            "feedview":{"active":true,"categories":[{"title":"Latest","albumTypes":["textpost"],"active":true,"order":1}]}}""", post)
        val store = host.server.store
        synchronized(store) {
            val n = Store.Note().apply {
                noteId = store.nextId(); ownerId = 1; notableType = "ALBUM"; notableId = post.albumId; comment = "Well done"
            }
            store.notes[n.noteId] = n
        }
        host.launch()
        assertTrue("not signed in", host.signIn())
        // the post's card in the feed, then its detail's comment button (the third of its like, share, comment)
        val ui = Ui(host.activity)
        assertTrue("shows ${ui.texts()}", host.waitFor(30_000) { "Morning stretch" in ui.texts() })
        assertTrue(ui.click("Morning stretch"))
        fun stats() = ui.nodes().filter { n -> n.config.contains(SemanticsActions.OnClick) && n.children.any { c ->
            c.config.getOrNull(SemanticsProperties.ContentDescription)?.singleOrNull()?.let { it.isNotEmpty() && it.all(Char::isDigit) } == true } }
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { stats().size >= 3 })
        host.activity.runOnUiThread { stats()[2].config[SemanticsActions.OnClick].action?.invoke() }

        assertTrue("shows ${BrowseCards.innerScreen()} ${shownComments()}", host.waitFor(20_000) {
            BrowseCards.innerScreen().startsWith("comments") && shownComments() == listOf("Well done") })
        // the comment's text has its own place: no other text (its date) drawn over it
        val done = ui.find("Well done")!!
        assertTrue(ui.nodes().none { it.id != done.id && it.config.contains(SemanticsProperties.Text) && it.boundsInRoot.overlaps(done.boundsInRoot) })

        assertTrue("its hint is not drawn", ui.shows("Write a comment…"))
        assertTrue(ui.type("Write a comment…", "Nice one"))
        assertTrue(ui.click("Send"))

        assertTrue("shows ${shownComments()}", host.waitFor(20_000) { shownComments() == listOf("Well done", "Nice one") })
        synchronized(store) {
            val mine = store.notes.values.single { it.comment == "Nice one" }
            assertEquals(post.albumId, mine.notableId)
            assertEquals("member@stub.example", store.accounts[mine.ownerId]!!.username)
        }

        // the member's comment's More button (its word), Edit comment, the changed text, Save
        val more = ui.nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "More" } == true &&
            n.parent!!.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More button") } }
        host.activity.runOnUiThread { more.parent!!.config[SemanticsActions.OnClick].action?.invoke() }
        assertTrue("no options: ${ui.texts()}", host.waitFor(5_000) { ui.find("Edit comment") != null } && ui.click("Edit comment"))
        val composer = ui.nodes().single { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Nice one" }
        host.activity.runOnUiThread { composer.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Nicer one")) }
        assertTrue(ui.click("Save"))

        assertTrue("shows ${shownComments()} ${ui.texts()}", host.waitFor(20_000) {
            shownComments() == listOf("Well done", "Nicer one") && ui.find("Nicer one") != null && ui.find("Nice one") == null
        })
        synchronized(store) { assertEquals("Nicer one", store.notes.values.single { it.ownerId != 1L }.comment) }
    }
}
