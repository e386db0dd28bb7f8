package com.altazo.views.ui.rating

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.altazo.app.start.Ui
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.skylab_views.ui.content.ContentScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Rate an item: from a group's card on Home (the Home view's browse row of groups) a member opens
 * its detail, taps its rating row, picks four stars and taps Done; the server keeps the member's rating.
 * (Home's event rows are event offers, whose detail has no rating.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class RatingTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    private fun inner() = LocalNavigationState.mainInnerNavigation.getNavController.currentDestination?.route

    @Test
    fun aMemberRatesAGroupFromItsCardOnHome() {
        val album = host.album("Hiking Club", "group", "{}").apply { description = "Weekend hikes" }
        host.serve("""{"notificationRefreshInterval":30,
            "browseview":{"active":true,"categories":[{"title":"Groups","albumTypes":["group"],"active":true,"order":1}]}}""", album)
        host.launch()
        assertTrue("not signed in", host.signIn())

        val ui = Ui(host.activity)
        assertTrue("shows ${ui.texts()}", host.waitFor(30_000) { "Hiking Club" in ui.texts() })
        assertTrue(ui.click("Hiking Club"))
        val noRatings = host.activity.getString(com.altazo.views.R.string.rating_count_format, "0")
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { ui.find(noRatings) != null })
        assertTrue(ui.click(noRatings))
        assertTrue("no stars: ${ui.texts()}", host.waitFor(20_000) { inner()?.startsWith("rating") == true && ui.texts().count { it == "Star" } == 5 })

        val fourth = ui.nodes().filter { "Star" in (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) }[3]
        val star = generateSequence(fourth) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        host.activity.runOnUiThread { star.config[SemanticsActions.OnClick].action?.invoke() }
        assertTrue(ui.click(host.activity.getString(com.altazo.views.R.string.menu_action_done)))
        val store = host.server.store
        assertTrue("no rating kept", host.waitFor(20_000) { synchronized(store) { store.ratings.any { it.ratableId == album.albumId } } })
        val rating = synchronized(store) { store.ratings.single() }
        assertEquals("ALBUM", rating.ratableType)
        assertEquals(4, rating.ratingValue)
        assertEquals(store.accountByUsername("member@stub.example")?.accountId, rating.accountId)
        assertTrue("still rating: ${inner()}", host.waitFor(20_000) { inner()?.startsWith("rating") == false })
    }
}
