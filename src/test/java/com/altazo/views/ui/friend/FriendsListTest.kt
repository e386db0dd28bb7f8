package com.altazo.views.ui.friend

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.skylab_views.ui.profile.count
import com.altazo.views.R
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
 * From the own profile's friends count the friends screen lists the member's friends; its
 * Pending tab lists the friend requests other accounts sent. Accept on one of them makes them friends at
 * the server, and both tabs reload: the other request stays pending, the new friend joins the friends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class FriendsListTest {

    @Test
    fun acceptingOneOfTwoRequestsReloadsBothTabs() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val me = AppStart.member(start)
            fun account(first: String, last: String) = store.addAccount(Store.Account().apply {
                username = "${first.lowercase()}@stub.example"; emailAddress = username; password = "pass"
                firstName = first; lastName = last; acceptedTerms = true
            })
            fun connect(from: Store.Account, to: Store.Account, set: Store.Connection.() -> Unit) {
                val c = Store.Connection().apply { connectionId = store.nextId(); accountId = from.accountId; connectionAccountId = to.accountId; set() }
                store.connections[c.connectionId] = c
            }
            // Mira's request is the older one, listed first
            val (mira, lou) = synchronized(store) {
                connect(me, account("Zed", "Friend")) { friend = true }
                connect(me, account("Ines", "Friend")) { friend = true }
                listOf("Mira", "Lou").map { account(it, "Asking").also { a -> connect(a, me) { friendRequested = true } } }
            }
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            fun shown(vararg names: String) = names.filter { ui.find("$it Friend") != null || ui.find("$it Asking") != null }
            val all = arrayOf("Zed", "Ines", "Mira", "Lou")
            val string = { id: Int -> start.activity.getString(id) }

            assertTrue(ui.click("Profile"))
            assertTrue("no friends count: ${ui.texts()}", ui.waitFor(15_000) { count(ui, string(R.string.user_friends_count_title)) == "2" })
            assertTrue(ui.click(string(R.string.user_friends_count_title)))
            assertTrue("friends: ${ui.texts()}", ui.waitFor(15_000) { shown(*all) == listOf("Zed", "Ines") })

            assertTrue(ui.click(string(R.string.pending)))
            assertTrue("requests: ${ui.texts()}", ui.waitFor(15_000) { shown(*all) == listOf("Mira", "Lou") })
            assertTrue(ui.click(string(R.string.accept).uppercase()))
            assertTrue("not accepted", ui.waitFor(10_000) {
                synchronized(store) { store.connection(mira.accountId, me.accountId)?.friend == true }
            })
            synchronized(store) { assertEquals(true, store.connection(lou.accountId, me.accountId)?.friendRequested) }

            // both tabs reload: Lou's request is still pending, Mira is a friend
            assertTrue("pending after the accept: ${ui.texts()}", ui.waitFor(15_000) { shown(*all) == listOf("Lou") })
            assertTrue(ui.click(string(R.string.friends)))
            assertTrue("friends after the accept: ${ui.texts()}", ui.waitFor(15_000) { shown(*all) == listOf("Zed", "Ines", "Mira") })

            // and the lists stop asking the server
            ui.frames(20)
            val asked = { start.server.received().count { it.endsWith("/consumer/connection/get") } }
            val before = asked()
            ui.frames(30)
            assertTrue("connection/get asked ${asked() - before} more times", asked() - before <= 2)
        } finally {
            start.server.stop()
        }
    }
}
