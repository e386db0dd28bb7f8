package com.altazo.skylab_views.ui.groups

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.skylab_views.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * The user's group (held by the server, with its image), opened from More's Groups: its options'
 * Edit group opens the manage screen filled from the server; a new name and a parent group picked from the user's groups are saved: the group
 * is renamed at the server and the parent lists it among its sub-groups.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp") // a phone's width: the group's options button closes the row of its post button (at 320dp it goes on to the next line)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ManageGroupTest {

    @Test
    fun theGroupIsRenamedAndJoinsItsParentGroup() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val owner = AppStart.member(start)
            val (parent, group) = synchronized(store) {
                val picture = Store.Asset().apply {
                    assetId = store.nextId(); ownerId = owner.accountId; bytes = byteArrayOf(1, 2, 3); fileName = "cover.png"
                    contentType = "image/png"; fullURL = start.server.baseUrl + "/media/" + assetId
                    store.assets[assetId] = this
                }
                fun group(name: String, about: String?) = Store.Album().apply {
                    albumId = store.nextId(); ownerId = owner.accountId; title = name; description = about; albumType = "group"
                    publicRead = true; coverAssetId = picture.assetId; metaData = "{}"
                    store.albums[albumId] = this
                }
                group("Mountain Club", null) to group("Trail Runners", "Morning runs")
            }
            assertTrue("not signed in", AppStart.signIn(start, owner))
            val ui = Ui(start.activity)
            // More's Groups entry, the group's detail, its options' Edit group
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(8) }
            assertTrue("no Groups: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Groups") != null })
            assertTrue(ui.click("Groups"))
            assertTrue("no groups: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Trail Runners") != null })
            assertTrue(ui.click("Trail Runners"))
            val post = start.activity.getString(R.string.post).uppercase()
            assertTrue("no detail: ${ui.texts()}", ui.waitFor(20_000) { ui.find(post) != null })
            // the options button closes the row of the group's join/post button
            val row = ui.find(post)!!.boundsInRoot
            val options = ui.nodes().filter { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.center.y in row.top..row.bottom }
                .maxBy { it.boundsInRoot.right }
            // it carries its word
            val more = start.activity.getString(R.string.more)
            assertTrue("no word on the options: ${ui.texts()}", ui.nodes().any { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == more } == true && options.boundsInRoot.contains(n.boundsInRoot.center)
            })
            start.activity.runOnUiThread { options.config[SemanticsActions.OnClick].action?.invoke() }
            val edit = start.activity.getString(R.string.edit_group)
            assertTrue("no options: ${ui.texts()}", ui.waitFor(10_000) { ui.find(edit) != null })
            assertTrue(ui.click(edit))
            assertTrue("not loaded: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Trail Runners") != null && ui.find("Morning runs") != null })

            val name = ui.nodes().first { it.config.contains(SemanticsActions.SetText) }
            start.activity.runOnUiThread { name.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Trail Runners Club")) }
            ui.frames(5)
            assertTrue(ui.click("PARENT GROUP"))
            assertTrue("no groups to pick: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Mountain Club") != null })
            assertTrue(ui.click("Mountain Club"))
            assertTrue(ui.click("DONE"))
            assertTrue("not back: ${ui.texts()}", ui.waitFor(10_000) { ui.find("SAVE") != null })
            assertTrue(ui.click("SAVE"))

            assertTrue("not renamed", ui.waitFor(20_000) { synchronized(store) { group.title == "Trail Runners Club" } })
            assertTrue("not a sub-group: ${parent.metaData}", ui.waitFor(10_000) {
                synchronized(store) { parent.metaData?.contains("\"subGroups\":\"${group.albumId}\"") == true }
            })
        } finally {
            start.server.stop()
        }
    }
}
