package com.altazo.skylab_views.ui.tournaments

import com.altazo.app.R
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.dialogClick
import com.altazo.app.start.dialogTexts
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.altazo.common.compose.datamodel.custom_list.CustomListMetaData
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * Signed in, a member opens More's Tournaments link, taps the browse's create icon, fills the
 * new-tournament form (title, description, number of submissions) and taps the app bar's SAVE: the
 * tournament reaches the stand-in server with those values (the app config's start-date minutes let
 * the form's default dates pass its checks), the screen goes on to the new tournament's polls, and
 * once they are saved the tournaments browse lists the tournament, whose card opens its detail (with its
 * description) for its owner. Once another member has entered and the round is open, its row shows the
 * four entries: the owner's vote for his own poll is refused; a third member's vote for the other's entry
 * shows as its count only (its pill reads Vote), and the owner's vote for it is kept too, its pill reading
 * Voted, with the entry's count. Bea, who entered it, signs in after him: its options' Flag list flags it for her at the
 * stand-in, and their Add to watchlist puts it in her own list, which then shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class TournamentManagementTest {

    @Test
    fun savingTheFormCreatesTheTournamentAndOpensItsPolls() {
        val start = AppStart.run(keepServer = true)
        try {
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            fun text(id: Int) = start.activity.getString(id)
            // More's Tournaments link opens the browse
            fun tournaments() {
                assertTrue(ui.click("More"))
                assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
                val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
                start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(10) }
                assertTrue("no Tournaments: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Tournaments") != null })
                assertTrue(ui.click("Tournaments"))
            }
            tournaments()
            assertTrue("no create button: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Create tournament") != null })
            assertTrue(ui.click("Create tournament"))
            assertTrue("no form: ${ui.texts()}", ui.waitFor(10_000) { ui.find(text(R.string.edit_tournament_enter_title)) != null })

            assertTrue(ui.type(text(R.string.edit_tournament_enter_title), "Autumn Derby"))
            assertTrue(ui.type(text(R.string.edit_tournament_enter_description), "Best autumn photo"))
            assertTrue("no number field: ${ui.texts()}", ui.type(text(R.string.edit_tournament_number_submissions_placeholder), "3"))
            assertTrue("no SAVE: ${ui.texts()}", ui.click(text(R.string.save).uppercase()))

            val store = start.server.store
            assertTrue("not created: ${start.server.received()}", ui.waitFor(15_000) { store.tournaments.values.any { it.title == "Autumn Derby" } })
            val t = store.tournaments.values.first { it.title == "Autumn Derby" }
            assertEquals("Best autumn photo", t.description)
            assertEquals(3, t.minimumToPlay)
            assertEquals(3, t.availableLimit)
            assertNotNull(t.joinCode)
            assertTrue("polls not opened: ${nav.currentDestination?.route}",
                ui.waitFor(15_000) { nav.currentDestination?.route?.startsWith(Screen.ManagePolls.route) == true })
            assertTrue("no polls screen: ${ui.texts()}", ui.waitFor(10_000) { ui.find("ADD POLL") != null })

            // its three polls, then the polls' SAVE goes back to the browse, which lists the tournament
            for (poll in listOf("Red", "Blue", "Green")) {
                assertTrue("no Add: ${ui.texts()}", ui.click("Add"))
                assertTrue("no poll card: ${ui.texts()}", ui.waitFor(5_000) { ui.find(text(R.string.edit_poll_enter_title)) != null })
                assertTrue(ui.type(text(R.string.edit_poll_enter_title), poll))
                assertTrue(ui.type(text(R.string.edit_poll_enter_description), "The $poll one"))
                assertTrue("no Save: ${ui.texts()}", ui.click(text(R.string.save)))
            }
            assertTrue(ui.click(text(R.string.save).uppercase()))
            assertTrue("not listed: ${nav.currentDestination?.route} ${ui.texts()}", ui.waitFor(15_000) {
                nav.currentDestination?.route?.startsWith(Screen.ContentBrowse.route) == true && ui.find("Autumn Derby") != null
            })

            // the server's part: another member enters the tournament and its round opens for votes
            val bea = AppStart.member(start, "bea@stub.example")
            val lime = Store.Album().apply { albumId = store.nextId(); ownerId = bea.accountId; title = "Lime"; albumType = "tournament-${t.missionId}" }
            val cy = AppStart.member(start, "cy@stub.example")
            synchronized(store) { store.albums[lime.albumId] = lime; t.votes[cy.accountId] = lime.albumId }
            store.albums[t.seedAlbumId]!!.apply { subType = "elimination"; endDate = System.currentTimeMillis() + 86_400_000 }

            // its owner taps its card: its detail shows its title and description, and its options the owner's Delete
            assertTrue(ui.click("Autumn Derby"))
            assertTrue("no detail: ${ui.texts()}", ui.waitFor(15_000) {
                nav.currentDestination?.route?.startsWith("content_detail") == true && ui.find("Autumn Derby") != null
            })
            val detail = ui.nodes().first { it.config.contains(SemanticsActions.ScrollBy) }
            assertTrue("no description: ${ui.texts()}", ui.waitFor(10_000) {
                start.activity.runOnUiThread { detail.config[SemanticsActions.ScrollBy].action?.invoke(0f, 40f) }
                ui.find("Best autumn photo") != null
            })
            assertTrue(ui.click("Overflow Button"))
            assertTrue("no options: ${ui.texts()}", ui.waitFor(5_000) { ui.find(text(R.string.delete)) != null })
            assertTrue(ui.click(text(R.string.cancel)))

            // the round's row: a finger on an entry's Vote pill (the pill's word reads on it); a vote for his
            // own Red is refused, his vote for Bea's Lime is kept and its pill reads Voted, with its count
            assertTrue("no round: ${ui.texts()}", ui.waitFor(15_000) {
                start.activity.runOnUiThread { detail.config[SemanticsActions.ScrollBy].action?.invoke(0f, 20f) }
                (ui.find(text(R.string.vote))?.boundsInWindow?.height ?: 0f) > 8f
            })
            assertTrue("the Vote pill's word does not show", ui.shows(text(R.string.vote)))
            fun vote(entry: String) {
                var card = ui.find(entry)
                while (card != null && !card.config.contains(SemanticsActions.OnClick)) card = card.parent
                fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
                val word = all(card!!).first { it.config.getOrNull(SemanticsProperties.Text)?.any { w -> w.text == text(R.string.vote) } == true }
                val at = word.boundsInWindow.center
                assertTrue("$entry's pill is not on screen: ${word.boundsInWindow}", word.boundsInWindow.width > 10f && at.x < start.activity.window.decorView.width)
                val pill = ui.nodes().last { it.config.contains(SemanticsActions.OnClick) && it.boundsInWindow.contains(at) }
                start.activity.runOnUiThread { pill.config[SemanticsActions.OnClick].action?.invoke() }
            }
            vote("Red")
            assertTrue("no refusal: ${ui.dialogTexts()}", ui.waitFor(10_000) { text(R.string.you_can_not_vote_for_yourself) in ui.dialogTexts() })
            assertTrue(ui.dialogClick("OK"))
            val row = ui.nodes().first { it.config.contains(SemanticsActions.ScrollBy) && it.config.contains(SemanticsProperties.HorizontalScrollAxisRange) }
            start.activity.runOnUiThread { row.config[SemanticsActions.ScrollBy].action?.invoke(1000f, 0f) }
            assertTrue("no count: ${ui.texts()}", ui.waitFor(5_000) { ui.find(start.activity.getString(R.string.submission_card_number_of_vote, 1)) != null })
            vote("Lime")
            assertTrue("not voted: ${ui.texts()}", ui.waitFor(10_000) {
                ui.find(text(R.string.voted)) != null && ui.find(start.activity.getString(R.string.submission_card_number_of_votes, 2)) != null
            })
            assertEquals(mapOf(cy.accountId to lime.albumId, AppStart.member(start).accountId to lime.albumId), t.votes)
            assertTrue("the Voted pill's word does not show", ui.shows(text(R.string.voted)))

            // the server's part: Bea's own list, and Home's row of lists in the app's config
            val picks = Store.Album().apply { albumId = store.nextId(); ownerId = bea.accountId; title = "Sketch picks"; albumType = "customlist"; visibility = "PUBLIC"; metaData = "{}" }
            synchronized(store) {
                store.albums[picks.albumId] = picks
                val config = store.appConfigs.values.first()
                config.configJson = JsonParser.parseString(config.configJson).asJsonObject.apply {
                    add("browseview", JsonParser.parseString("""{"active":true,"categories":[{"title":"Lists","albumTypes":["customlist"],"active":true,"order":1}]}"""))
                }.toString()
            }
            // he logs out, Bea signs in: the tournament's Options (after the round's time left) -> Add to watchlist ->
            // her list's check circle -> Done; her list holds it and, opened from Home, shows it
            assertTrue(ui.click("More"))
            assertTrue(ui.click("Log out"))
            assertTrue("not signed out: ${ui.texts()}", ui.waitFor(20_000) { ui.graph() == "onboarding" && ui.find("Email") != null })
            ui.frames(20) // Welcome's enter animation
            assertTrue("not signed in", AppStart.signIn(start, bea))
            tournaments()
            assertTrue("not listed: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Autumn Derby") != null })
            assertTrue(ui.click("Autumn Derby"))
            // its options button, by its word: a swipe up to it (at 320dp it goes on to the line under the rating),
            // where the word has room, after the round's time left
            val options = text(R.string.label_options)
            val left = Regex("\\d\\d(:\\d\\d){3}")
            fun time() = ui.nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { left.matches(it.text) } == true }?.boundsInWindow
            fun word() = ui.nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == options } == true }?.boundsInWindow
            assertTrue("no detail: ${ui.texts()}", ui.waitFor(15_000) { time() != null }.also { ui.frames(10) })
            val page = ui.nodes().first { it.config.contains(SemanticsActions.ScrollBy) }
            assertTrue("no options: ${ui.texts()}", ui.waitFor(10_000) {
                start.activity.runOnUiThread { page.config[SemanticsActions.ScrollBy].action?.invoke(0f, 20f) }
                (word()?.height ?: 0f) > 8f
            })
            assertTrue("the options' word has no room: ${word()} after ${time()}", word()!!.width > 20f && word()!!.left > time()!!.right)
            // Options -> Flag list: the sheet closes, the stand-in holds her flag on the tournament, and nothing is said
            assertTrue(ui.click(options))
            assertTrue("the Flag list's word does not show", ui.shows(text(R.string.flag_list)))
            assertTrue("no Flag list: ${ui.texts()}", ui.click(text(R.string.flag_list)))
            fun flaggers() = synchronized(store) { store.flags.values.filter { it.flagableType == "ALBUM" && it.flagableId == t.seedAlbumId }.map { it.ownerId } }
            assertTrue("not flagged: ${start.server.received()}", ui.waitFor(10_000) { flaggers().isNotEmpty() }.also { ui.frames(10) })
            assertEquals(listOf<Long?>(bea.accountId), flaggers())
            assertEquals(listOf<String>(), ui.dialogTexts())
            assertTrue(ui.click(options))
            assertTrue("no option: ${ui.texts()}", ui.click(text(R.string.add_to_watchlist)))
            assertTrue("no list: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Sketch picks") != null })
            var list = ui.find("Sketch picks")
            while (list != null && !list.config.contains(SemanticsActions.OnClick)) list = list.parent
            fun circles(n: SemanticsNode): List<SemanticsNode> = listOfNotNull(n.takeIf { it.config.contains(SemanticsProperties.ToggleableState) }) + n.children.flatMap { circles(it) }
            val circle = circles(list!!).first()
            start.activity.runOnUiThread { circle.config[SemanticsActions.OnClick].action?.invoke() }
            ui.frames(5)
            assertTrue("no Done: ${ui.texts()}", ui.click(text(R.string.menu_action_done)))
            val updated = start.activity.getString(R.string.lists_have_been_updated_format, 1)
            assertTrue("not updated: ${ui.dialogTexts()}", ui.waitFor(10_000) { updated in ui.dialogTexts() })
            assertEquals(listOf(t.seedAlbumId), CustomListMetaData(Gson(), picks.metaData!!).listIds)
            assertTrue(ui.dialogClick("OK"))
            assertTrue(ui.click("Home"))
            assertTrue("no list on Home: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Sketch picks") != null })
            assertTrue(ui.click("Sketch picks"))
            assertTrue("not in the list: ${ui.texts()}", ui.waitFor(20_000) { ui.texts().any { it.startsWith("Autumn Derby") } })
        } finally {
            start.server.stop()
        }
    }
}
