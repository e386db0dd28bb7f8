package com.altazo.app.navigation.deeplink

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToDeepLinkNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * Once MainActivity has handed SkylabDeeplinkDefinitionProvider's definitions to
 * DeepLinkConverter, the links convert to the app's screen links: a tournament id and
 * an "/activity/{id}" path open content detail, "/leaderboards" the signed-in user's leaderboards, and
 * "/profile/{id}" gives the route to that user's profile; a team
 * album's link opens its detail with the team's name and its member count (the owner and the user, a member by
 * permission, who is not offered Join); a tap on the count lists the two.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class SkylabDeeplinkTest {

    @Test
    fun linksConvertToTheirScreens() {
        val start = AppStart.run(keepServer = true)
        try {
            val account = AppStart.member(start)
            assertTrue(AppStart.signIn(start, account))
            assertEquals(59, DeepLinkConverter.additionalDeepLinkDefinitions.size)
            fun convert(link: String) = runBlocking { DeepLinkConverter.convertDeepLink(link, start.activity) }
            assertEquals("surl://content_detail/3/seriesTab/false", convert("surl://tournaments/3"))
            assertEquals("surl://content_detail/42/seriesTab/false", convert("/activity/42"))
            assertEquals("surl://leaderboard/${account.accountId}", convert("/leaderboards"))
            assertEquals("other_profile?profile_user_id=7&landing_tab_index=0",
                runBlocking { DeepLinkConverter.convertDeepLinkToRoute("/profile/7", null, start.activity) })

            // a team album's link opens its detail, drawn through the team's view model (its name, not only counts)
            val team = Store.Album().apply { ownerId = 1; title = "Harbour Rowers"; albumType = "team"; visibility = "PUBLIC" }
            val store = start.server.store
            synchronized(store) {
                team.albumId = store.nextId(); store.albums[team.albumId] = team
                store.permissions.add(Store.Permission().apply {
                    permissionId = store.nextId(); permissionableType = "ALBUM"; permissionableId = team.albumId; accountId = account.accountId; read = true
                })
            }
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            DefaultNavigateToDeepLinkNavigationSettings(start.activity, nav)
                .toDeepLink(CoroutineScope(Dispatchers.Main), "surl://content_detail/${team.albumId}/seriesTab/false")
            val ui = Ui(start.activity)
            assertTrue("no team detail: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Harbour Rowers") != null })
            assertTrue("no member count: ${ui.texts()}", ui.waitFor(20_000) { ui.find("2") != null })
            assertTrue("a member offered Join: ${ui.texts()}", ui.find("Join") == null)
            assertTrue(ui.click("2"))
            val handles = listOf("owner_stub_example", account.personalAudienceName)
            assertTrue("members: ${ui.texts()}", ui.waitFor(20_000) { handles.all { ui.find(it) != null } })
        } finally {
            start.server.stop()
        }
    }
}
