package com.altazo.skylab_views.ui.topic

import androidx.paging.LoadState
import com.altazo.app_common.datamodel.content.Content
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

/**
 * Training detail: a training's card (a home row of trainings) opens its detail, which shows the
 * training the server holds and, below it, the training's posts that its metadata names; back from a
 * post, it lists each post once again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp") // a phone's height: the list starts below the header, text and buttons
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class TrainingDetailTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun trainingDetailListsItsPosts() {
        val knots = host.album("Knots", "training_post", """{"is_published":true}""")
        val anchors = host.album("Anchors", "training_post", """{"is_published":true}""")
        host.serve(stubserver.Seed.appConfig().toString(), knots, anchors)
        val meta = """{"is_published":true,"albumIds":"${knots.albumId},${anchors.albumId}"}"""
        val (ui, _) = BrowseCards.homeRow(host, "training", "Rope Rescue", meta)
        assertTrue(ui.click("Rope Rescue"))

        val vm = { host.viewModels(tab = true).filterIsInstance<BaseTopicDetailViewModel>().single() }
        assertTrue(host.waitFor(20_000) { vm().hasBeenLoadedOnce })
        assertEquals("Rope Rescue", vm().content.title)
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { "Knots" in ui.texts() && "Anchors" in ui.texts() })
        assertEquals(setOf("Knots", "Anchors"),
            vm().topicListItems!!.lazyPagingItems.itemSnapshotList.items.map { (it.content as? Content)?.title }.toSet())

        // a post, then back to the training, which loads its posts again
        val list = vm().topicListItems
        assertTrue(ui.click("Knots"))
        assertTrue(host.waitFor(20_000) { vm().content.title == "Knots" })
        host.activity.runOnUiThread { host.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(host.waitFor(20_000) {
            vm().content.title == "Rope Rescue" && vm().topicListItems !== list &&
                vm().topicListItems!!.lazyPagingItems.loadState.mediator?.refresh is LoadState.NotLoading
        })
        host.frames(10)
        assertEquals(listOf("Anchors", "Knots"),
            vm().topicListItems!!.lazyPagingItems.itemSnapshotList.items.map { (it.content as? Content)?.title }.sortedBy { it })
        assertEquals("shows ${ui.texts()}", 1, ui.texts().count { it == "Knots" })

        // the post again: a finger on its heart (the first of its social icons, which show no counts) likes it at
        // the server and the heart fills; a second finger unlikes it and the heart is outlined again
        assertTrue(ui.tapByFinger("Knots"))
        assertTrue(host.waitFor(20_000) { vm().content.title == "Knots" && !vm().isRefreshing })
        val store = host.server.store
        fun liked() = synchronized(store) { knots.likedBy.any { store.accounts[it]?.username == "member@stub.example" } }
        // the heart's drawn pixels other than its box's corner (a filled heart has more)
        fun ink() = ui.find("")!!.boundsInWindow.let { r -> val v = host.activity.window.decorView
            android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888)
                .also { v.draw(android.graphics.Canvas(it)) }.let { b ->
                (r.left.toInt() until r.right.toInt()).sumOf { x -> (r.top.toInt() until r.bottom.toInt())
                    .count { y -> b.getPixel(x, y) != b.getPixel(r.left.toInt(), r.top.toInt()) } } } }
        val outlined = ink()
        for (like in listOf(true, false)) {
            assertTrue(ui.tapByFinger(""))
            assertTrue(host.waitFor(20_000) { liked() == like })
            host.frames(10)
            assertEquals("the heart after a ${if (like) "like" else "unlike"}", listOf(like, like), listOf(vm().isLiked, ink() > outlined))
        }
    }
}
