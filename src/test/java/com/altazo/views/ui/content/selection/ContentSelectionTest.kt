package com.altazo.views.ui.content.selection

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * Job a63 (content picker): "add to a list" opens the picker on the user's own custom lists, which
 * it lists from the server, and only those.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ContentSelectionTest {

    @Test
    fun thePickerListsTheUsersOwnLists() {
        val start = AppStart.run(keepServer = true)
        try {
            val member = AppStart.member(start)
            val store = start.server.store
            synchronized(store) {
                for ((title, owner, type) in listOf(Triple("Weekend films", member.accountId, "customlist"),
                        Triple("Night film", member.accountId, "album"), Triple("Other's list", member.accountId + 1000, "customlist"))) {
                    val a = Store.Album().apply { albumId = store.nextId(); ownerId = owner; this.title = title; albumType = type }
                    store.albums[a.albumId] = a
                }
            }
            assertTrue("not signed in", AppStart.signIn(start, member))
            val ui = Ui(start.activity)
            val film = store.albums.values.first { it.title == "Night film" }.albumId
            start.activity.runOnUiThread {
                LocalNavigationState.mainInnerNavigation.getNavController.navigate(Screen.ContentSelection.createRoute(member.accountId, listOf(film),
                    ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(), listOf("customlist"), listOf("MINE")))
            }
            assertTrue("not listed: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Weekend films") != null })
            assertTrue(ui.find("Night film") == null && ui.find("Other's list") == null)
        } finally {
            start.server.stop()
        }
    }
}
