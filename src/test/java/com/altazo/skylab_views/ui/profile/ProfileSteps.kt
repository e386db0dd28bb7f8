package com.altazo.skylab_views.ui.profile

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import org.junit.Assert.assertTrue
import stubserver.Store

/** Steps of the profile tests: a follower the server keeps, the profile's counts. */

/** Olga, an account that follows the member. */
internal fun follower(start: AppStart.Result, me: Store.Account): Store.Account {
    val store = start.server.store
    synchronized(store) {
        val olga = store.addAccount(Store.Account().apply {
            username = "olga@stub.example"; emailAddress = username; password = "olga-pass"
            firstName = "Olga"; lastName = "Other"; acceptedTerms = true
        })
        val c = Store.Connection().apply {
            connectionId = store.nextId(); accountId = olga.accountId; connectionAccountId = me.accountId; following = true
        }
        store.connections[c.connectionId] = c
        return olga
    }
}

/** The number shown just before the count's title ("Followers" ...). */
internal fun count(ui: Ui, title: String): String? = ui.texts().let { t -> t.indexOf(title).takeIf { it > 0 }?.let { t[it - 1] } }

internal fun openOwnProfile(ui: Ui) {
    assertTrue(ui.click("Profile"))
    assertTrue("no profile header: ${ui.texts()}", ui.waitFor(15_000) { count(ui, "Followers") == "1" })
}
