package com.altazo.app.ui.scores

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.Ui
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.skylab_views.ui.content.ContentScreens
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Seed
import stubserver.Store
import java.time.LocalDate
import java.time.ZoneId

/**
 * Scores: More's Scores entry (app config "browsescores") opens the scores list with
 * its month calendar; the list loads its rows once (it reloaded on every frame before, without end)
 * and the row of the config's category holds the server's games of the day (today), not those of
 * another day; the calendar's list of the category holds the month's games, marks their days, and
 * the next month's arrow loads that month's games; the row's card shows the teams of the
 * game's event (the offer the game's album links to).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ScoresListTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun scoresLoadsOnceAndItsRowHoldsTheDaysGames() {
        val config = Seed.appConfig()
        config.add("browsescores", JsonParser.parseString(
            """{"active":true,"order":1,"categories":[{"title":"Games","albumTypes":["game"],"active":true,"order":1}]}"""))
        val noon = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // another day of this month, and one of the next month
        val week = (if (LocalDate.now().dayOfMonth <= 20) 7 else -7) * 86_400_000L
        val nextMonth = LocalDate.now().plusMonths(1).withDayOfMonth(15).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // today's game is linked to its event (an offer) whose listing gives the teams and the score
        val store = host.server.store
        val event = Store.Offer().apply { offerId = store.nextId(); offerLocationId = store.nextId(); offerType = "EVENT" }
        store.offers[event.offerId] = event
        store.listings[event.offerId] = Store.Listing().apply {
            start = noon; end = noon + 7_200_000; teamAccountIds += listOf(1L, 1L)
            metaData = """{"teams_normalized":[{"name":"Lions","is_home":true,"is_away":false},""" +
                """{"name":"Tigers","is_home":false,"is_away":true}],"score":{"score_home":3,"score_away":1}}"""
        }
        // the next month's game's event names its teams in its data only, with no team accounts (yet)
        val later = Store.Offer().apply { offerId = store.nextId(); offerLocationId = store.nextId(); offerType = "EVENT" }
        store.offers[later.offerId] = later
        store.listings[later.offerId] = Store.Listing().apply {
            start = nextMonth; end = nextMonth + 7_200_000
            metaData = """{"teams_normalized":[{"name":"Hawks","is_home":true,"is_away":false},{"name":"Owls","is_home":false,"is_away":true}]}"""
        }
        host.serve(config.toString(),
            host.album("Lions vs Tigers", "game").apply {
                startDate = noon; endDate = noon + 7_200_000; linkedObjectType = "OFFER_LOCATION"; linkedObjectId = event.offerLocationId
            },
            host.album("Bears vs Wolves", "game").apply { startDate = noon + week; endDate = noon + week + 7_200_000 },
            host.album("Hawks vs Owls", "game").apply {
                startDate = nextMonth; endDate = nextMonth + 7_200_000; linkedObjectType = "OFFER_LOCATION"; linkedObjectId = later.offerLocationId
            })
        host.launch()
        assertTrue("not signed in", host.signIn())
        val ui = Ui(host.activity)
        assertTrue(ui.click("More"))
        assertTrue("no Scores entry: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Scores") != null })
        assertTrue(ui.click("Scores"))
        assertTrue("no calendar: ${ui.texts()}", ui.waitFor(10_000) { ui.find(LocalDate.now().year.toString()) != null })
        val model = { entryModels().filterIsInstance<BaseScoresListViewModel>().single() }
        // the calendar holds the month's games (the category's list, loaded after the search)
        var month = emptyList<String>()
        assertTrue("no games in the calendar: ${model().calendarItemLists.map { (it as ScoresCalendarItemList).lazyPagingItemCount }} lists, searches ${host.server.received().count { it.endsWith("/album/search") }}", ui.waitFor(15_000) {
            month = model().calendarItemLists.flatMap { list -> list.calendarItems.map { it.title } }
            month.size >= 2
        })
        assertEquals(setOf("Lions vs Tigers", "Bears vs Wolves"), month.toSet())
        // each day with a game is marked with a dot under its number
        assertTrue("marks: ${ui.texts()}", ui.waitFor(5_000) { ui.texts().count { it == "." } == 2 })
        // the next month's arrow loads that month's games
        assertTrue(ui.click(">"))
        assertTrue("next month: $month", ui.waitFor(15_000) {
            month = model().calendarItemLists.flatMap { list -> list.calendarItems.map { it.title } }
            "Hawks vs Owls" in month
        })
        var games = emptyList<String?>()
        assertTrue("no games in the row", ui.waitFor(15_000) {
            games = model().contentList.flatMap { row ->
                row.lazyPagingItems.itemSnapshotList.items.map { (it.content as? Content)?.title }
            }
            games.isNotEmpty()
        })
        assertEquals(listOf("Lions vs Tigers"), games)
        assertEquals("Games", model().contentList.single().category.title)
        // a swipe down the list, past the calendar, to the row: its card shows the game's teams
        val list = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
        host.activity.runOnUiThread { list.config[SemanticsActions.ScrollToIndex].action?.invoke(1) }
        assertTrue("no score card: ${ui.texts()}", ui.waitFor(10_000) { ui.texts().containsAll(listOf("Lions", "Tigers")) })

        val searches = { host.server.received().count { it.endsWith("/album/search") } }
        // the searches stop (the shown row asks once for its next page; the app's periodic check may
        // ask once more, so no fixed count)
        assertTrue("the list kept loading", ui.waitFor(15_000) { val n = searches(); ui.frames(20); n == searches() })
        // back up at the calendar, a tap on the next month's game day loads the lists again: each game is there once
        host.activity.runOnUiThread { list.config[SemanticsActions.ScrollToIndex].action?.invoke(0) }
        val before = model().calendarItemLists.toList()
        assertTrue("no day 15: ${ui.texts()}", ui.waitFor(10_000) { ui.click("15") })
        assertTrue("no new load: $month", ui.waitFor(15_000) {
            model().calendarItemLists.last().let { it !in before && it.calendarItems.size == 3 }
        })
        ui.frames(20)
        month = model().calendarItemLists.flatMap { list -> list.calendarItems.map { it.title } }
        assertEquals(listOf("Bears vs Wolves", "Hawks vs Owls", "Lions vs Tigers"), month.sorted())
        // the day's row shows that game's card, with the teams its data names
        host.activity.runOnUiThread { list.config[SemanticsActions.ScrollToIndex].action?.invoke(1) }
        assertTrue("no score card: ${ui.texts()}", ui.waitFor(10_000) { ui.texts().containsAll(listOf("Hawks", "Owls")) })
    }

    @Suppress("RestrictedApi")
    private fun entryModels(): List<androidx.lifecycle.ViewModel> {
        val entry = LocalNavigationState.mainInnerNavigation.getNavController.currentBackStackEntry ?: return emptyList()
        return entry.viewModelStore.keys().mapNotNull { entry.viewModelStore[it] }
    }
}
