package com.altazo.views.ui.members

import android.os.SystemClock
import android.view.MotionEvent
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.ui.tabs.tab_items.MembersListTabItem
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * The member's group (held by the server, with three members and one pending request), opened from
 * More's Groups, shows four members (the owner and the three); tapping the count opens its members list: the
 * Members tab lists the owner and each member once, from /permissions/search; a tap on the Pending tab's title
 * (drawn above the list) opens that tab, which lists the one request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class MembersListTest {

    @Test
    fun theTabsListTheGroupsMembersAndItsPendingRequest() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val owner = AppStart.member(start)
            val group = synchronized(store) {
                fun account(first: String, last: String) = store.addAccount(Store.Account().apply {
                    username = "$first@stub.example"; firstName = first; lastName = last; acceptedTerms = true
                })
                val people = listOf(account("Alice", "Runner") to false, account("Carol", "Sprinter") to false,
                    account("Dan", "Jogger") to false, account("Bob", "Waiting") to true)
                Store.Album().apply {
                    albumId = store.nextId(); ownerId = owner.accountId; title = "Trail Runners"; albumType = "group"; metaData = "{}"
                    store.albums[albumId] = this
                    for ((who, waiting) in people) store.permissions.add(Store.Permission().apply {
                        permissionId = store.nextId(); permissionableType = "ALBUM"; permissionableId = albumId
                        accountId = who.accountId; read = true; pending = waiting
                    })
                }
            }
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            // More's Groups entry, the group's detail, its member count (the owner and the three members)
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(8) }
            assertTrue("no Groups: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Groups") != null })
            assertTrue(ui.click("Groups"))
            assertTrue("no group: ${ui.texts()}", ui.waitFor(20_000) { ui.find(group.title!!) != null })
            assertTrue(ui.click(group.title!!))
            assertTrue("no member count: ${ui.texts()}", ui.waitFor(20_000) { ui.find("4") != null })
            assertTrue(ui.click("4"))

            // each row shows its account's handle
            val handles = synchronized(store) { store.accounts.values.associate { it.personalAudienceName to it.firstName } }
            val rows = { ui.texts().mapNotNull { handles[it] } }
            val members = listOf(owner.firstName, "Alice", "Carol", "Dan")
            assertTrue("members: ${ui.texts()}", ui.waitFor(20_000) { rows() == members })
            ui.frames(20)
            assertEquals(members, rows())

            // the user's tap on the Pending title, where the screen draws it
            val tab = ui.find(start.activity.getString(MembersListTabItem.Pending.title))!!.boundsInWindow.center
            start.activity.runOnUiThread {
                val time = SystemClock.uptimeMillis()
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    val event = MotionEvent.obtain(time, time, action, tab.x, tab.y, 0)
                    start.activity.window.decorView.dispatchTouchEvent(event)
                    event.recycle()
                }
            }
            assertTrue("pending: ${ui.texts()}", ui.waitFor(20_000) { rows() == listOf("Bob") })
        } finally {
            start.server.stop()
        }
    }
}
