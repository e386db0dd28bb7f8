package com.altazo.views.ui.content.selection

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.altazo.app.start.AppStart
import com.altazo.app.start.dialogClick
import com.altazo.app.start.dialogTexts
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
 * it lists from the server, and only those; picking one and Done adds the item to it at the server
 * and, once the success dialog is closed, leaves the picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ContentSelectionTest {

    @Test
    fun thePickerListsTheUsersOwnListsAndAddsToThePickedOne() {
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
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            val before = nav.currentDestination?.route
            start.activity.runOnUiThread {
                nav.navigate(Screen.ContentSelection.createRoute(member.accountId, listOf(film),
                    ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(), listOf("customlist"), listOf("MINE")))
            }
            assertTrue("not listed: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Weekend films") != null })
            assertTrue(ui.find("Night film") == null && ui.find("Other's list") == null)

            // picks the list by its check circle, then Done adds the film to it at the server and closes
            var row = ui.find("Weekend films")
            while (row != null && !row.config.contains(SemanticsActions.OnClick)) row = row.parent
            fun boxes(n: SemanticsNode): List<SemanticsNode> = (if (n.config.contains(SemanticsProperties.ToggleableState)) listOf(n) else emptyList()) + n.children.flatMap { boxes(it) }
            val box = boxes(row!!).first()
            start.activity.runOnUiThread { box.config[SemanticsActions.OnClick].action?.invoke() }
            ui.frames(5)
            assertTrue("no Done: ${ui.texts()}", ui.click("Done"))
            assertTrue("not added: ${ui.dialogTexts()}", ui.waitFor(10_000) { ui.dialogTexts().any { it.contains("1 lists have been updated") } })
            val list = store.albums.values.first { it.title == "Weekend films" }
            assertTrue("list holds ${list.metaData}", list.metaData.orEmpty().contains("\"$film\""))
            assertTrue(ui.dialogClick("OK"))
            assertTrue("still picking", ui.waitFor(10_000) { nav.currentDestination?.route == before })
        } finally {
            start.server.stop()
        }
    }
}
