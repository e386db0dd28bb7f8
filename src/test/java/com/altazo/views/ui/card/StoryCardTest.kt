package com.altazo.views.ui.card

import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.ui.stories.interstitials.StoryPrimerInterstitialViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * A story in a home browse row draws as its card (the template's default story card) with its
 * title; tapping it opens the story's primer with the story.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StoryCardTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Suppress("RestrictedApi")
    @Test
    fun aStoryCardDrawsAndOpensItsDetail() {
        val (ui, albumId) = BrowseCards.homeRow(host, "story", "Story One")
        assertTrue(ui.click("Story One"))
        // the primer (a dialog destination) is handed the story the card holds
        assertTrue("no primer with the story: ${BrowseCards.innerScreen()}", ui.waitFor(20_000) {
            val entry = LocalNavigationState.mainInnerNavigation.getNavController.currentBackStackEntry
            entry?.destination?.route?.startsWith("story_primer_interstitial") == true &&
                entry.viewModelStore.keys().mapNotNull { entry.viewModelStore[it] }
                    .filterIsInstance<StoryPrimerInterstitialViewModel>().any { it.interstitialContent?.albumId == albumId }
        })
    }
}
