package com.altazo.views.ui.post

import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.navigation.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * a31 like and favourite: the post detail's like and favourite actions (what its social buttons
 * run) reach the server, which then counts the member among the post's likes and favourites, and
 * the post shows itself liked, still after the favourite; liking again takes the like back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class LikeFavoriteTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun likeAndFavouriteAPostReachTheServer() {
        val post = host.album("", "textpost").apply { description = "Morning stretch" }
        host.serve("""{"notificationRefreshInterval":30}""", post)
        host.launch()
        assertTrue("not signed in", host.signIn())
        val member = host.server.store.accountByUsername("member@stub.example")!!.accountId

        host.open(Screen.PostDetail.createRoute(post.albumId))
        val vm = { host.viewModels().filterIsInstance<BasePostDetailViewModel>().single() }
        assertTrue(host.waitFor(20_000) { vm().content.title == "Morning stretch" })
        val store = host.server.store
        fun liked() = synchronized(store) { post.likedBy.toList() }
        fun favourited() = synchronized(store) { post.favoritedBy.toList() }

        host.activity.runOnUiThread { vm().performLikeUnlike(host.activity, vm().content) {} }
        assertTrue("likes ${liked()}", host.waitFor(20_000) { liked() == listOf(member) && vm().content.isLiked })

        host.activity.runOnUiThread { vm().performFavorite(host.activity, vm().content) {} }
        assertTrue("favourites ${favourited()}", host.waitFor(20_000) { favourited() == listOf(member) && vm().content.isFavorite })
        assertTrue("the like was lost to the favourite", vm().content.isLiked)

        host.activity.runOnUiThread { vm().performLikeUnlike(host.activity, vm().content) {} }
        assertTrue("likes ${liked()}", host.waitFor(20_000) { liked().isEmpty() && !vm().content.isLiked })
    }
}
