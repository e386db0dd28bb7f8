package com.altazo.views.ui.trails

import android.Manifest
import android.location.Location
import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.app_common.datamodel.trail.Trail
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.AssetClient
import com.altazo.app_common.network.TrailClient
import com.altazo.app_common.repository.trail.TrailRepository
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.sdk.Altazo
import com.altazo.views.navigation.Screen
import com.google.android.gms.location.LocationResult
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
 * More's Trails link (the deployment's link item) opens the trails list with the trails the
 * server holds; the app bar's create button opens the trail form, whose SAVE creates the trail (with
 * its own audience) at the server and lists it; the trail's waypoints button opens its waypoints list
 * and the route map, whose START ROUTE opens the waypoint form at the device's fix: a waypoint saved
 * there reaches the server, finishing the route hands it to the waypoints list, which lists it, and
 * the trail's SAVE keeps it in the trail. The app bar's create and route map buttons draw their icons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class TrailsTest {

    @Test
    fun aNewTrailListsAndItsWaypointLists() {
        // The host's part: the user has granted the location permission.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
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
            // The device's part: its location service hands the fused client's callback a fix.
            val provider = start.activity.baseViewModel.locationProvider
            assertTrue("no location updates asked for", ui.waitFor(10_000) { provider.locationListener.locationObserver != null })
            val here = Location("fused").apply { latitude = 47.6; longitude = -122.3; time = System.currentTimeMillis() }
            start.activity.runOnUiThread { provider.locationListener.onLocationResult(LocationResult.create(listOf(here))) }
            // More's last entry, Trails
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(11) }
            assertTrue("no Trails: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Trails") != null })
            assertTrue(ui.click("Trails"))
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
            // The trail has a cover picture (one the server holds).
            val cover = synchronized(store) { store.assets.keys.first().also { trail.coverAssetId = it } }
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
            // Starting the route opens the waypoint form at the device's fix.
            assertTrue("no start: ${ui.texts()}", ui.click("START ROUTE"))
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
            // Renaming the waypoint after the device has moved on keeps it where it was saved.
            val there = Location("fused").apply { latitude = 40.7; longitude = -74.0; time = System.currentTimeMillis() }
            start.activity.runOnUiThread { provider.locationListener.onLocationResult(LocationResult.create(listOf(there))) }
            assertTrue(ui.click("Old Bridge"))
            assertTrue("no edit button: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Edit") != null } && ui.tap("Edit"))
            assertTrue("no waypoint edit form: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Old Bridge") != null && ui.find("SAVE") != null })
            assertTrue(ui.type("Old Bridge", "Stone Bridge"))
            assertTrue(ui.click("SAVE"))
            assertTrue("waypoint not renamed: ${start.server.received().takeLast(5)}", ui.waitFor(15_000) { waypoint.title == "Stone Bridge" })
            assertEquals(47.6, waypoint.latitude!!, 1e-9)
            assertEquals(-122.3, waypoint.longitude!!, 1e-9)
            start.activity.runOnUiThread { start.activity.onBackPressedDispatcher.onBackPressed() }
            assertTrue("not back on the list: ${nav.currentDestination?.route}",
                ui.waitFor(10_000) { nav.currentDestination?.route?.startsWith(Screen.WaypointsList.route) == true })

            // Back on the trail's form, its SAVE keeps the waypoint in the trail.
            start.activity.runOnUiThread { start.activity.onBackPressedDispatcher.onBackPressed() }
            assertTrue("no count: ${ui.texts()}", ui.waitFor(10_000) { ui.find("1 waypoints selected") != null })
            assertTrue(ui.click("SAVE"))
            assertTrue("waypoint not kept: ${trail.metaData}",
                ui.waitFor(15_000) { trail.metaData?.contains("\"courseWaypoints\":[${waypoint.albumId}]") == true })
            assertEquals("cover replaced", cover, trail.coverAssetId)

            // A member the trail was shared with loads as a member, not as an admin.
            val walker = synchronized(store) {
                store.addAccount(stubserver.Store.Account().apply {
                    username = "walker@stub.example"; emailAddress = username; password = "pass"; firstName = "Wanda"; lastName = "Walker"
                }).also { walker ->
                    store.permissions.add(stubserver.Store.Permission().apply {
                        permissionId = store.nextId(); permissionableType = "ALBUM"; permissionableId = trail.albumId
                        accountId = walker.accountId; read = true
                    })
                }.accountId
            }
            val altazo = Altazo.getInstance()
            val repository = TrailRepository(TrailClient(start.activity.application, altazo), AssetClient(altazo, ILoggedInUserProvider.Mock()), Gson())
            val loaded = runBlocking(Dispatchers.IO) { Trail(id = trail.albumId).getMemberList(repository) }
            assertEquals(listOf(walker), loaded.memberList.map { it.id })
            assertEquals(emptyList<Long>(), loaded.adminList.map { it.id })
        } finally {
            start.server.stop()
        }
    }
}
