package com.altazo.skylab_views.ui.onboarding

import com.altazo.views.ui.onboarding.guestToWhoAreYou
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * After "who are you" the onboarding interests step lists the curated tags the server holds;
 * a picked one is kept on the account, and Done enters the main app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class InterestsJobTest {

    @Test
    fun theInterestsStepListsTheCuratedTagsAndDoneEntersTheMainApp() {
        val ui = OnboardingUi.host("device-interests-step")
        try {
            ui.guestToWhoAreYou()
            ui.type("First name", "Bo")
            ui.type("Last name", "Ng")
            ui.type("Username", "bo_ng")
            ui.frames(10)
            ui.click("Next")
            assertTrue(ui.texts().toString(), ui.waitFor(20_000) {
                ui.screen() == "onboarding/interests" && ui.store.tags.values.all { ui.has(it.title) }
            })
            ui.click("Downtown")
            ui.click("Done")
            val downtown = synchronized(ui.store) { ui.store.tags.values.first { it.title == "Downtown" }.tagId }
            val me = synchronized(ui.store) { ui.store.accounts.values.first { it.firstName == "Bo" } }
            assertTrue("not kept: ${me.audienceIds}", ui.waitFor(10_000) { synchronized(ui.store) { downtown in me.audienceIds } })
            assertTrue(ui.texts().toString(), ui.waitFor(20_000) { ui.graph() == "app_main" && ui.has("More") })
        } finally {
            ui.stop()
        }
    }
}
