package com.altazo.views.ui.members

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * Job a26: the member's group (held by the server, with one member and one pending request), opened from
 * More's Groups, shows two members; tapping the count opens its members list: the Members tab lists the owner and the member from /permissions/search, not
 * the one still pending.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class MembersListTest {

    @Test
    fun theMembersTabListsTheOwnerAndTheGroupsMembers() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val owner = AppStart.member(start)
            val group = synchronized(store) {
                fun account(first: String, last: String) = store.addAccount(Store.Account().apply {
                    username = "$first@stub.example"; firstName = first; lastName = last; acceptedTerms = true
                })
                val alice = account("Alice", "Runner")
                val bob = account("Bob", "Waiting")
                Store.Album().apply {
                    albumId = store.nextId(); ownerId = owner.accountId; title = "Trail Runners"; albumType = "group"; metaData = "{}"
                    store.albums[albumId] = this
                    for ((who, waiting) in listOf(alice to false, bob to true)) store.permissions.add(Store.Permission().apply {
                        permissionId = store.nextId(); permissionableType = "ALBUM"; permissionableId = albumId
                        accountId = who.accountId; read = true; pending = waiting
                    })
                }
            }
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            // More's Groups entry, the group's detail, its member count (the owner and the member)
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(8) }
            assertTrue("no Groups: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Groups") != null })
            assertTrue(ui.click("Groups"))
            assertTrue("no group: ${ui.texts()}", ui.waitFor(20_000) { ui.find(group.title!!) != null })
            assertTrue(ui.click(group.title!!))
            assertTrue("no member count: ${ui.texts()}", ui.waitFor(20_000) { ui.find("2") != null })
            assertTrue(ui.click("2"))

            assertTrue("no members: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Alice Runner") != null })
            assertTrue("no owner: ${ui.texts()}", ui.find(owner.personalAudienceName!!) != null)
            assertNull("a pending request among the members: ${ui.texts()}", ui.find("Bob Waiting"))
        } finally {
            start.server.stop()
        }
    }
}
