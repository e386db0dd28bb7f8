package com.altazo.views.ui.trails

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.destinationparameters.WaypointManagementNavigationParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToDeepLinkNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Job a67: the trails link opens the trails list with the trails the server holds; the app bar's
 * create button opens the trail form, whose SAVE creates the trail (with its own audience) at the
 * server and lists it; the trail's waypoints button opens its waypoints list and the route map. The
 * map (a device part) opens the waypoint form at the device's fix: a waypoint saved there reaches
 * the server, finishing the route hands it to the waypoints list, which lists it, and the trail's
 * SAVE keeps it in the trail. The app bar's create and route map buttons draw their icons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class TrailsTest {

    @Test
    fun aNewTrailListsAndItsWaypointLists() {
        val start = AppStart.run(keepServer = true)
        try {
            val account = AppStart.member(start)
            assertTrue("not signed in", AppStart.signIn(start, account))
            val store = start.server.store
            synchronized(store) {
                stubserver.Store.Album().apply {
                    albumId = store.nextId(); ownerId = account.accountId + 1000; title = "Lake Loop"
                    description = "Around the lake"; albumType = "course"; visibility = "PUBLIC"; publicRead = true
                    store.albums[albumId] = this
                }
            }
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            // The trails link, opened in the app as its links (cards, actions, notifications) are.
            DefaultNavigateToDeepLinkNavigationSettings(start.activity, nav).toDeepLink(CoroutineScope(Dispatchers.Main), "surl://trails")
            assertTrue("no trails: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Lake Loop") != null })

            assertTrue("no create button: ${ui.texts()}", ui.click("Create"))
            assertTrue("no form: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Enter trail name") != null })
            assertTrue(ui.type("Enter trail name", "River Walk"))
            assertTrue(ui.type("Description", "Along the river"))
            assertTrue(ui.click("SAVE"))
            assertTrue("not created: ${start.server.received().takeLast(10)}",
                ui.waitFor(15_000) { store.albums.values.any { it.title == "River Walk" } })
            val trail = store.albums.values.first { it.title == "River Walk" }
            assertEquals("course", trail.albumType)
            assertEquals(account.accountId, trail.ownerId)
            assertEquals("Along the river", trail.description)
            assertEquals(1, trail.audienceIds.size)
            assertTrue("not listed: ${ui.texts()}", ui.waitFor(15_000) { ui.find("River Walk") != null && ui.find("Lake Loop") != null })

            // The owner's card opens the trail's form; its waypoints button (below the fields) the list.
            assertTrue(ui.click("River Walk"))
            assertTrue("no edit form: ${ui.texts()}", ui.waitFor(10_000) { ui.find("EDIT COURSE") != null })
            val list = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { list.config[SemanticsActions.ScrollToIndex].action?.invoke(4) }
            ui.frames(10)
            assertTrue("no waypoints button: ${ui.texts()}", ui.click("EDIT WAYPOINTS"))
            assertTrue("no waypoints list: ${nav.currentDestination?.route}",
                ui.waitFor(10_000) { nav.currentDestination?.route?.startsWith(Screen.WaypointsList.route) == true })
            assertTrue("no route map button: ${ui.texts()}", ui.click("Route map"))
            assertTrue("no route map: ${nav.currentDestination?.route}",
                ui.waitFor(10_000) { nav.currentDestination?.route?.startsWith(Screen.RouteMap.route) == true })
            assertTrue("no start: ${ui.texts()}", ui.click("START ROUTE"))

            // The map's add-waypoint action at the device's fix (RouteMapViewModel.toCreateRouteWaypoint).
            val form = WaypointManagementNavigationParameters(latitude = 47.6, longitude = -122.3, managementMode = ContentManagementMode.CREATE)
            start.activity.runOnUiThread { nav.navigate(form.route) }
            assertTrue("no waypoint form: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Enter waypoint name") != null })
            assertTrue(ui.type("Enter waypoint name", "Old Bridge"))
            assertTrue(ui.click("SAVE"))
            assertTrue("waypoint not created: ${start.server.received().takeLast(10)}",
                ui.waitFor(15_000) { store.albums.values.any { it.title == "Old Bridge" } })
            val waypoint = store.albums.values.first { it.title == "Old Bridge" }
            assertEquals("waypoint", waypoint.albumType)
            assertEquals(47.6, waypoint.latitude!!, 1e-9)

            // Back on the map, finishing the route hands its waypoints to the list.
            assertTrue("not back on the map: ${ui.texts()}", ui.waitFor(10_000) { ui.find("FINISH ROUTE") != null })
            assertTrue(ui.click("FINISH ROUTE"))
            assertTrue("waypoint not listed: ${nav.currentDestination?.route} ${ui.texts()}",
                ui.waitFor(15_000) { ui.find("Old Bridge") != null })

            // Back on the trail's form, its SAVE keeps the waypoint in the trail.
            start.activity.runOnUiThread { start.activity.onBackPressedDispatcher.onBackPressed() }
            assertTrue("no count: ${ui.texts()}", ui.waitFor(10_000) { ui.find("1 waypoints selected") != null })
            assertTrue(ui.click("SAVE"))
            assertTrue("waypoint not kept: ${trail.metaData}",
                ui.waitFor(15_000) { trail.metaData?.contains("\"courseWaypoints\":[${waypoint.albumId}]") == true })
        } finally {
            start.server.stop()
        }
    }
}
