package com.altazo.skylab_views.ui.topic

import com.altazo.app_common.datamodel.content.Content
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.white_label.navigation.SkylabScreen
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
 * a20 channel detail: a channel's detail screen shows the channel the server holds under its id and
 * lists the posts its metadata names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ChannelDetailTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun channelDetailShowsTheChannelAndItsPosts() {
        val post = host.album("Warm-up", "channelpost", """{"is_published":true}""")
        host.serve("""{"notificationRefreshInterval":30}""", post)
        val channel = host.album("Morning Run", "channel", """{"is_published":true,"albumIds":"${post.albumId}"}""")
        host.serve("""{"notificationRefreshInterval":30}""", channel)
        host.launch()
        assertTrue("not signed in", host.signIn())

        host.open(SkylabScreen.ChannelDetail.createRoute(channel.albumId))
        val vm = { host.viewModels().filterIsInstance<BaseTopicDetailViewModel>().single() }
        assertTrue(host.waitFor(20_000) { vm().hasBeenLoadedOnce })
        assertEquals("Morning Run", vm().content.title)
        var posts = emptyList<String?>()
        host.waitFor(20_000) {
            posts = vm().topicListItems?.lazyPagingItems?.itemSnapshotList?.items
                ?.map { (it.content as? Content)?.title } ?: emptyList()
            posts.isNotEmpty()
        }
        assertEquals(listOf("Warm-up"), posts)
    }
}
