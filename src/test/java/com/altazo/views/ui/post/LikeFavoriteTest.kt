package com.altazo.views.ui.post

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import com.altazo.app.start.Ui
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Like and favourite: on a post tapped in the feed, the like button and the overflow's Add favorite
 * reach the server, which then counts the member among the post's likes and favourites; the like is
 * still shown after the favourite, and a second tap on the like takes it back.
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
        host.serve("""{"notificationRefreshInterval":30,"homeTabItemName":"Feed",
            "feedview":{"active":true,"categories":[{"title":"Latest","albumTypes":["textpost"],"active":true,"order":1}]}}""", post)
        host.launch()
        assertTrue("not signed in", host.signIn())
        val member = host.server.store.accountByUsername("member@stub.example")!!.accountId
        val store = host.server.store
        fun liked() = synchronized(store) { post.likedBy.toList() }
        fun favourited() = synchronized(store) { post.favoritedBy.toList() }

        val ui = Ui(host.activity)
        assertTrue("shows ${ui.texts()}", host.waitFor(30_000) { "Morning stretch" in ui.texts() })
        assertTrue(ui.click("Morning stretch"))
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { ui.find("Overflow Button") != null })

        // the like button comes first in the post's buttons, showing its count
        assertTrue(ui.click("0"))
        assertTrue("likes ${liked()}", host.waitFor(20_000) { liked() == listOf(member) && ui.find("1") != null })

        assertTrue(ui.click("Overflow Button"))
        val addFavorite = host.activity.getString(R.string.add_favorite).capitalize(Locale.current)
        assertTrue("no $addFavorite: ${ui.texts()}", ui.click(addFavorite))
        assertTrue("favourites ${favourited()}", host.waitFor(20_000) { favourited() == listOf(member) })
        assertTrue("the like was lost to the favourite: ${ui.texts()}", host.waitFor(5_000) { ui.find("1") != null } && liked() == listOf(member))

        assertTrue(ui.click("1"))
        assertTrue("likes ${liked()}", host.waitFor(20_000) { liked().isEmpty() })
    }
}
