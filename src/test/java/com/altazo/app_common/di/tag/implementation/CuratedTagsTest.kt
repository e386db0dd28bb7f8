package com.altazo.app_common.di.tag.implementation

import com.altazo.common.compose.datamodel.tag.TagResponse
import com.altazo.skylab_views.ui.onboarding.OnboardingUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * After the program's start-up (which stores the app config's interests URL in the
 * settings), the interests' tag search reads the curated tags the server holds: each group with its tags.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CuratedTagsTest {

    @Test
    fun theInterestsSearchReadsTheServersCuratedTags() {
        val ui = OnboardingUi.host("device-interests")
        try {
            ui.launch()
            var response: TagResponse? = null
            DefaultTagSearchProvider().performIdentityTagSearch { response = it }
            assertTrue(ui.waitFor(20_000) { response != null })
            val titles = response!!.audienceIds.map { it.getTitleByLanguage("en") }
            val expected = ui.store.tags.values.flatMap { listOf(it.groupTitle, it.title) }.distinct()
            assertEquals(expected.toSet(), titles.toSet())
            val member = response!!.audienceIds.single { it.getTitleByLanguage("en") == "Member" }
            val group = response!!.audienceIds.single { it.getTitleByLanguage("en") == "Who you are" }
            assertEquals(listOf(member.getId()), group.getChildrenAsTags(response!!.audienceIds).map { it.getId() })
            assertEquals(ui.store.tags.values.map { it.type }.distinct().size, response!!.tabs.size)
        } finally {
            ui.stop()
        }
    }
}
