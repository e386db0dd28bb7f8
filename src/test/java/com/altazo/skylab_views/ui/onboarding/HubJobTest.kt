package com.altazo.skylab_views.ui.onboarding

import com.altazo.app.start.Ui
import com.altazo.white_label.persistence.protoc.WhiteLabelSettingsProtocImpl
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Seed
import stubserver.Store

/**
 * With portal codes in the white-label settings a signed-out start opens the hub, which
 * lists the server's communities (paged through the local database); picking one applies its
 * white label (the program then shows that community's settings) and goes on to Welcome.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class HubJobTest {

    @Test
    fun pickingACommunityOnTheHubAppliesItsWhiteLabel() {
        val ui = OnboardingUi.host("device-hub")
        try {
            val harbor = Store.Application().apply {
                applicationId = 2; appKey = "harbor-key"; privateKey = "harbor-secret"; appName = "Harbor Club"
                ownerAccountId = Seed.OWNER_ACCOUNT_ID
                metaData = Seed.whiteLabel(appKey, privateKey, ui.server.baseUrl).toString()
            }
            ui.store.applications[harbor.applicationId] = harbor
            val main = ui.store.applications[Seed.APPLICATION_ID]!!
            val wl = JsonParser.parseString(main.metaData).asJsonObject
            wl.getAsJsonObject("wl_items").add("transformation_portal_codes", JsonObject().apply {
                add("HARBOR", JsonObject().apply { addProperty("appkey", harbor.appKey); addProperty("secret", harbor.privateKey) })
            })
            main.metaData = wl.toString()

            ui.launch()
            assertEquals("hub", ui.screen())
            assertTrue(ui.waitFor(20_000) { ui.has("Harbor Club") && ui.has("Stub App") })
            assertTrue("the communities' names do not read", Ui(ui.activity).shows("Harbor Club", 3.0))
            ui.click("Harbor Club")
            assertTrue(ui.waitFor(20_000) { ui.screen()?.startsWith("welcome") == true })
            // the picked community's white label is the one the program now shows
            val settings = runBlocking { WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(ui.activity.application).data.first() }
            assertTrue(settings.whiteLabelOverrideJson.contains("\"harbor-key\""))
        } finally {
            ui.stop()
        }
    }
}
