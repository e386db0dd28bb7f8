package com.altazo.skylab_views.ui.topic

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.Ui
import com.altazo.app_common.datamodel.content.Content
import com.altazo.skylab_views.ui.content.ContentScreens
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
 * Channel detail: a channel tapped on the Channels tab opens its detail, which shows the channel
 * the server holds under its id and lists the posts its metadata names; a post tapped there opens its
 * detail, which shows the assets its metadata names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp") // a phone's height: the posts show below the header, text and buttons
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ChannelDetailTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun channelDetailShowsTheChannelAndItsPosts() {
        val config = stubserver.Seed.appConfig().toString()
        val note = stubserver.Store.Asset().apply {
            assetId = host.server.store.nextId(); ownerId = 1; caption = "Note"
            metaData = """{"isPublished":true,"content_type_id":"0","text":"Stretch for five minutes"}"""
        }
        host.server.store.assets[note.assetId] = note
        val post = host.album("Warm-up", "channel_post", """{"is_published":true,"assetIds":"${note.assetId}"}""")
        host.serve(config, post)
        val channel = host.album("Morning Run", "channel", """{"is_published":true,"albumIds":"${post.albumId}"}""")
        host.serve(config, channel)
        host.launch()
        assertTrue("not signed in", host.signIn())
        val ui = Ui(host.activity)
        assertTrue(ui.click("Channels"))
        assertTrue("shows ${ui.texts()}", host.waitFor(30_000) { "Morning Run" in ui.texts() })
        assertTrue(ui.click("Morning Run"))

        val vm = { host.viewModels(tab = true).filterIsInstance<BaseTopicDetailViewModel>().single() }
        assertTrue(host.waitFor(20_000) { vm().hasBeenLoadedOnce })
        assertEquals("Morning Run", vm().content.title)
        // the user scrolls down to the posts (the list loads them as it comes into view)
        val list = ui.nodes().first { it.config.contains(SemanticsActions.ScrollBy) }
        host.activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 2000f) }
        var posts = emptyList<String?>()
        host.waitFor(20_000) {
            posts = vm().topicListItems?.lazyPagingItems?.itemSnapshotList?.items
                ?.map { (it.content as? Content)?.title } ?: emptyList()
            posts.isNotEmpty()
        }
        assertEquals(listOf("Warm-up"), posts)

        assertTrue("no post drawn: ${ui.texts()}", host.waitFor(10_000) { ui.find("Warm-up") != null })
        assertTrue(ui.click("Warm-up"))
        assertTrue("post's assets not shown: ${ui.texts()}", host.waitFor(20_000) { "Stretch for five minutes" in ui.texts() })
        assertEquals("Warm-up", vm().content.title)
    }
}
