package com.altazo.views.ui.influencers

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.api.IAccountClient
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.sdk.Altazo
import com.altazo.views.navigation.Screen
import kotlinx.coroutines.runBlocking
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
 * Job a61: the member's influencer page (held by the server, with its image) is listed under More ->
 * Influencers and opens in its detail (the influencer detail, with its rating); its
 * manage screen opens filled from the server, and a new name and about text saved there reach the server,
 * and the page's detail then shows them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class InfluencerPageTest {

    @Test
    fun thePageIsSavedAtTheServerAndItsDetailShowsIt() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val owner = AppStart.member(start)
            val page = synchronized(store) {
                val picture = Store.Asset().apply {
                    assetId = store.nextId(); ownerId = owner.accountId; bytes = byteArrayOf(1, 2, 3); fileName = "cover.png"
                    contentType = "image/png"; fullURL = start.server.baseUrl + "/media/" + assetId
                    store.assets[assetId] = this
                }
                Store.Album().apply {
                    albumId = store.nextId(); ownerId = owner.accountId; title = "Coach Kim"; description = "Daily drills"
                    albumType = "influencer"; publicRead = true; coverAssetId = picture.assetId
                    store.albums[albumId] = this
                }
            }
            assertTrue("not signed in", AppStart.signIn(start, owner))
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            // a swipe down the grid to its last entries
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(7) }
            assertTrue("no Influencers: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Influencers") != null })
            assertTrue(ui.click("Influencers"))
            assertTrue("not listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Coach Kim") != null })
            assertTrue(ui.click("Coach Kim"))
            assertTrue("no detail: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Daily drills") != null && ui.find("0 ratings") != null })
            assertTrue(nav.currentDestination?.route!!.startsWith(Screen.ContentDetail.route))
            // the detail adds its joined owner to the page's audience with the short account update; its answer is the owner's profile info
            val accounts = object : IAccountClient { override val altazo: Altazo = Altazo.getInstance() }
            assertEquals(owner.accountId, runBlocking { accounts.updateAccountShort(accountId = owner.accountId) }.accountId)

            start.activity.runOnUiThread { nav.navigate(Screen.ManageInfluencer.createRoute(page.albumId, ContentManagementMode.EDIT)) }
            assertTrue("not loaded: ${ui.texts()}", ui.waitFor(20_000) { ui.find("EDIT INFLUENCER") != null && ui.find("Daily drills") != null })
            val (name, about) = ui.nodes().filter { it.config.contains(SemanticsActions.SetText) }
            start.activity.runOnUiThread {
                name.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Coach Kim Lee"))
                about.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Drills at dawn"))
            }
            ui.frames(5)
            assertTrue(ui.click("SAVE"))

            assertTrue("not saved: ${page.title}", ui.waitFor(20_000) { synchronized(store) { page.title == "Coach Kim Lee" } })
            assertEquals("Drills at dawn", synchronized(store) { page.description })
            assertTrue("not back: ${nav.currentDestination?.route}",
                ui.waitFor(10_000) { nav.currentDestination?.route?.startsWith(Screen.ContentDetail.route) == true })
            assertTrue("detail not updated: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Coach Kim Lee") != null && ui.find("Drills at dawn") != null })
        } finally {
            start.server.stop()
        }
    }
}
