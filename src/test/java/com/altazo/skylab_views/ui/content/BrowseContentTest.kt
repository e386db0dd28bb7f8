package com.altazo.skylab_views.ui.content

import android.Manifest
import android.location.Location
import com.altazo.app.start.Ui
import com.google.android.gms.location.LocationResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Browse: the browse screen (the home tab's view) builds its rows from the app config's browse
 * view, loads each row's albums from the server once, and holds the albums the server has of the
 * row's type; a reload lists each of a row's offers once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class BrowseContentTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun browseListsTheAlbumsOfItsRows() {
        host.serve(
            """{"browseview":{"active":true,"categories":[{"title":"Groups to join","albumTypes":["group"],"active":true,"order":1},
                {"title":"This month","albumTypes":["EVENT"],"active":true,"order":2}]}}""",
            host.album("Hiking Club", "group"), host.album("Not a group", "textpost")
        )
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue("not signed in", host.launch().signIn())
        assertEquals(listOf("Hiking Club"), host.rowTitles(tab = true))
        // one load: the screen does not reload its rows on every recomposition
        host.frames(30)
        assertEquals(2, host.viewModels(tab = true).filterIsInstance<BaseContentBrowseViewModel>().single().contentList.size)

        // with a location fix, the This month row lists the event; each return to the tab reloads it, once each
        val ui = Ui(host.activity)
        val provider = host.activity.baseViewModel.locationProvider
        assertTrue("no location updates asked for", ui.waitFor(10_000) { provider.locationListener.locationObserver != null })
        val here = Location("fused").apply { latitude = 47.61; longitude = -122.34; time = System.currentTimeMillis() }
        host.activity.runOnUiThread { provider.locationListener.onLocationResult(LocationResult.create(listOf(here))) }
        repeat(3) {
            assertTrue(ui.click("More"))
            assertTrue(ui.click("Home"))
            host.frames(30)
            assertEquals(listOf("Hiking Club", "Summer Trail Run"), host.rowTitles(tab = true))
            assertEquals("shows ${ui.texts()}", 1, ui.texts().count { it == "Summer Trail Run" })
        }
    }
}
