package com.altazo.views.ui.user.search

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * More's People entry opens the people search, which lists the server's accounts; a keyword
 * typed in its search field narrows the list to the accounts whose name holds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PeopleSearchTest {

    @Test
    fun peopleSearchListsAccountsAndNarrowsByKeyword() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            AppStart.member(start)
            synchronized(store) {
                for ((first, last) in listOf("Paula" to "Painter", "Rex" to "Runner")) {
                    store.addAccount(Store.Account().apply {
                        username = "${first.lowercase()}@stub.example"; emailAddress = username; password = "pass"
                        firstName = first; lastName = last; acceptedTerms = true
                    })
                }
            }
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            assertTrue(ui.click("More"))
            assertTrue("no People: ${ui.texts()}", ui.waitFor(10_000) { ui.find("People") != null })
            assertTrue(ui.click("People"))
            assertTrue("nobody listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Paula Painter") != null && ui.find("Rex Runner") != null })
            assertTrue(ui.type("Search", "rex"))
            assertTrue("not narrowed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Rex Runner") != null && ui.find("Paula Painter") == null })
        } finally {
            start.server.stop()
        }
    }
}
