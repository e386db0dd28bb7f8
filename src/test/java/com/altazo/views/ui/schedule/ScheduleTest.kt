package com.altazo.views.ui.schedule

import android.Manifest
import android.location.Location
import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.Ui
import com.altazo.skylab_views.ui.content.ContentScreens
import com.google.android.gms.location.LocationResult
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Seed
import stubserver.Store
import java.time.LocalDate
import java.time.ZoneId

/**
 * Schedule: More's Schedule entry (app config "moreSchedule") opens the month calendar, which,
 * once the device has a location, asks the server for the events of the month around it and marks
 * the day of this month's event; tapping the day lists its event, one without a location too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ScheduleTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun theMonthMarksTheDayOfItsEvent() {
        val config = Seed.appConfig()
        config.add("moreSchedule", JsonParser.parseString("""{"active":true,"order":0}"""))
        val today = LocalDate.now()
        val noon = today.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val store = host.server.store
        val event = Store.Offer().apply {
            offerId = store.nextId(); offerLocationId = store.nextId(); offerType = "EVENT"; offerName = "Harbour Concert"
            startDate = noon; endDate = noon + 7_200_000
        }
        store.offers[event.offerId] = event
        host.serve(config.toString())
        // the host's part: the location permission granted, and a fix from the device
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        host.launch()
        assertTrue("not signed in", host.signIn())
        val ui = Ui(host.activity)
        val provider = host.activity.baseViewModel.locationProvider
        assertTrue("no location updates asked for", ui.waitFor(10_000) { provider.locationListener.locationObserver != null })
        val here = Location("fused").apply { latitude = 40.7562; longitude = -73.9870; time = System.currentTimeMillis() }
        host.activity.runOnUiThread { provider.locationListener.onLocationResult(LocationResult.create(listOf(here))) }
        ui.frames(2)

        assertTrue(ui.click("More"))
        assertTrue("no Schedule entry: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Schedule") != null })
        assertTrue(ui.click("Schedule"))
        assertTrue("no month: ${ui.texts()}", ui.waitFor(10_000) { ui.find(today.year.toString()) != null })
        // the day's number is followed by its mark (a dot under it), the other days by an empty one
        fun marked(): List<String> = ui.texts().let { t -> t.indices.filter { t[it] == "." && it > 0 }.map { t[it - 1] } }
        assertTrue("marks: ${ui.texts()}", ui.waitFor(15_000) { marked() == listOf(today.dayOfMonth.toString()) })
        // the day's events (today shows as chosen: a first tap lets it go, the second picks it); this
        // event has neither a location nor a location name
        assertTrue(ui.click(today.dayOfMonth.toString()) && ui.click(today.dayOfMonth.toString()))
        // its card under the month, where a swipe up brings it
        val list = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
        host.activity.runOnUiThread { list.config[SemanticsActions.ScrollToIndex].action?.invoke(1) }
        assertTrue("no event: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Harbour Concert") != null })
    }
}
