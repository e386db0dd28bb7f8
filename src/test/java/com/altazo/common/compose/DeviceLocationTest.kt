package com.altazo.common.compose

import android.Manifest
import android.location.Location
import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * The device's location: once signed in, with the location permission granted, the app asks the
 * fused location client for updates; the fix the device gives is the app's last location, and the
 * marketplace's Retailers tab searches around it (Manhattan), not around the default place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceLocationTest {

    @Test
    fun theRetailersTabListsTheLocationsAroundTheDevice() {
        // The host's part: the user has granted the location permission.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val start = AppStart.run(keepServer = true)
        try {
            synchronized(start.server.store) {
                start.server.store.retailerLocations[611L] = Store.RetailerLocation().apply {
                    retailerLocationId = 611; name = "Stub Outfitters Manhattan"; retailerId = 600
                    retailerName = "Stub Outfitters"; latitude = 40.7580; longitude = -73.9855
                }
            }
            assertTrue(AppStart.signIn(start, AppStart.member(start)))
            val ui = Ui(start.activity)
            val provider = start.activity.baseViewModel.locationProvider
            assertTrue("no location updates asked for", ui.waitFor(10_000) { provider.locationListener.locationObserver != null })

            // The device's part: its location service hands the fused client's callback a fix in Manhattan.
            val here = Location("fused").apply { latitude = 40.7562; longitude = -73.9870; time = System.currentTimeMillis() }
            start.activity.runOnUiThread { provider.locationListener.onLocationResult(LocationResult.create(listOf(here))) }
            ui.frames(2)

            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(30_000) { ui.find("Share the app") != null })
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(6) }
            assertTrue("no Marketplace: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Marketplace") != null })
            assertTrue(ui.click("Marketplace"))
            assertTrue("no offers: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Cycling Gloves") != null })
            assertTrue(ui.click("Retailers"))
            assertTrue("no location near the device: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Stub Outfitters Manhattan") != null })
            assertNull("a far location listed: ${ui.texts()}", ui.find("Stub Outfitters Downtown"))
        } finally {
            start.server.stop()
        }
    }
}
