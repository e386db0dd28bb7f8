package com.altazo.views.ui.follow

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.skylab_views.ui.profile.follower
import com.altazo.skylab_views.ui.profile.openOwnProfile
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
 * From the own profile's "following" count the connections screen opens on its Following tab
 * with the account the member follows; its Follower tab lists the follower, and following her back
 * from the list reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class FollowerFollowingTest {

    @Test
    fun followersAndFollowingListTheServersConnectionsAndFollowBack() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val me = AppStart.member(start)
            val olga = follower(start, me)
            synchronized(store) {
                val pat = store.addAccount(Store.Account().apply {
                    username = "pat@stub.example"; emailAddress = username; password = "pat-pass"
                    firstName = "Pat"; lastName = "Followed"; acceptedTerms = true
                })
                val c = Store.Connection().apply {
                    connectionId = store.nextId(); accountId = me.accountId; connectionAccountId = pat.accountId; following = true
                }
                store.connections[c.connectionId] = c
            }
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            openOwnProfile(ui)

            assertTrue(ui.click("Following"))
            assertTrue("no followed account: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Pat Followed") != null })
            assertTrue(ui.find("Olga Other") == null)

            assertTrue(ui.click("Follower"))
            assertTrue("no follower: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Olga Other") != null })
            assertTrue(ui.click("FOLLOW"))
            assertTrue("not followed back", ui.waitFor(10_000) {
                synchronized(store) { store.connection(me.accountId, olga.accountId)?.following == true }
            })
        } finally {
            start.server.stop()
        }
    }
}
