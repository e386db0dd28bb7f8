package com.altazo.views.ui.card

import com.altazo.app.start.Ui
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.skylab_views.ui.content.ContentScreens
import org.junit.Assert.assertTrue

/**
 * The content cards' tests' host part: the home tab (signed in through Welcome) shows one browse
 * row of the given album type holding one album of the stand-in server; the card's title is drawn.
 */
object BrowseCards {
    fun homeRow(host: ContentScreens, type: String, title: String, meta: String? = null): Pair<Ui, Long> {
        val album = host.album(title, type, meta).apply { description = "About $title" }
        host.serve("""{"notificationRefreshInterval":30,
            "browseview":{"active":true,"categories":[{"title":"Row","albumTypes":["$type"],"active":true,"order":1}]}}""",
            album)
        host.launch()
        assertTrue("not signed in", host.signIn())
        assertTrue(listOf(title) == host.rowTitles(tab = true))
        val ui = Ui(host.activity)
        assertTrue("no $type card drawn: ${ui.texts()}", ui.waitFor(20_000) { ui.find(title) != null })
        return ui to album.albumId
    }

    /** True once the main views show the detail screen (route) of the album, its id under key (checked until ms pass). */
    fun detailOpens(ui: Ui, albumId: Long, route: String = "content_detail", key: String = "episode_album_id", ms: Long = 20_000): Boolean =
        ui.waitFor(ms) {
            val entry = LocalNavigationState.mainInnerNavigation.getNavController.currentBackStackEntry
            entry?.destination?.route?.startsWith(route) == true && entry.arguments?.getLong(key) == albumId
        }

    /** The route and arguments of the screen the main views' inner controller shows. */
    fun innerScreen(): String {
        val entry = LocalNavigationState.mainInnerNavigation.getNavController.currentBackStackEntry
        return "${entry?.destination?.route} ${entry?.arguments?.let { a -> a.keySet().associateWith { a.get(it) } }}"
    }
}
