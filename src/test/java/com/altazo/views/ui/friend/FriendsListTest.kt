package com.altazo.views.ui.friend

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.skylab_views.ui.profile.count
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
 * Job a41: from the own profile's friends count the friends screen lists the member's friend; its
 * Pending tab lists the friend request another account sent, and Accept makes them friends at the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class FriendsListTest {

    @Test
    fun friendsAndPendingRequestsListAndAcceptReachesTheServer() {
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
            val olga = synchronized(store) {
                connect(me, account("Fred", "Friend")) { friend = true }
                account("Olga", "Asking").also { connect(it, me) { friendRequested = true } }
            }
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            assertTrue(ui.click("Profile"))
            assertTrue("no friends count: ${ui.texts()}", ui.waitFor(15_000) { count(ui, "Friends") == "1" })

            assertTrue(ui.click("Friends"))
            assertTrue("no friend listed: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Fred Friend") != null })
            assertTrue(ui.find("Olga Asking") == null)

            assertTrue(ui.click("Pending"))
            assertTrue("no request listed: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Olga Asking") != null })
            assertTrue(ui.click("ACCEPT"))
            assertTrue("not accepted", ui.waitFor(10_000) {
                synchronized(store) { store.connection(olga.accountId, me.accountId)?.friend == true }
            })
            synchronized(store) { assertEquals(false, store.connection(olga.accountId, me.accountId)?.friendRequested) }
            // the Pending tab reloads without the accepted request
            assertTrue("still pending: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Olga Asking") == null })
        } finally {
            start.server.stop()
        }
    }
}
