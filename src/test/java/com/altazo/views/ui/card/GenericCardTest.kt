package com.altazo.views.ui.card

import com.altazo.skylab_views.ui.content.ContentScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * An album of a type with no card of its own ("recipe") in a home browse row draws as the generic
 * card (the template's default generic card) with its title and description; tapping it opens
 * its content detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class GenericCardTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun aGenericCardDrawsAndOpensItsDetail() {
        val (ui, albumId) = BrowseCards.homeRow(host, "recipe", "Recipe One")
        assertTrue("no description: ${ui.texts()}", ui.find("About Recipe One") != null)
        assertTrue(ui.click("Recipe One"))
        assertTrue("no detail: ${BrowseCards.innerScreen()}", BrowseCards.detailOpens(ui, albumId))
    }
}
