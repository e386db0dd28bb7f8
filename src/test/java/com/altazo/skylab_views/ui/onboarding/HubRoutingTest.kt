package com.altazo.skylab_views.ui.onboarding

import com.altazo.sdk.enums.ApplicationApiMap
import com.altazo.views.navigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The splash screen sends a signed-out user to the hub when the white label has portal codes and
 * no portal override is applied, and to the welcome (log in) screen otherwise; the hub then applies
 * the portal the user picks and goes on to the welcome screen. These tests fail when the routes
 * the splash sets as start destinations stop matching their destinations, or when the hub's sort
 * filter no longer reaches the view model that loads the communities.
 */
@RunWith(RobolectricTestRunner::class)
class HubRoutingTest {

    private class FakeHub : IHubViewModel, IViewModelApplicationSortOrderFilterable {
        var loads = 0
        var order = ApplicationApiMap.CREATED
        override val state: StateFlow<HubViewState> = MutableStateFlow(HubViewState(this))
        override var hasBeenLoadedOnce: Boolean = false
        override fun loadCommunities() { loads++ }
        override fun assignPortalCode(portalCode: String, completion: () -> Unit) { completion() }
        override fun getPortalCodeFor(application: ApplicationData): String? = null
        override val sortOrder: ApplicationApiMap get() = order
        override fun setSortOrder(sortOrder: ApplicationApiMap) { order = sortOrder }
    }

    @Test
    fun hubRouteIsItsDestination() {
        // The splash sets the onboarding start destination to this route, so it must be the
        // destination's own route (it has no arguments).
        assertEquals("hub", HubScreen.Hub.createRoute())
        assertEquals(HubScreen.Hub.route, HubScreen.Hub.createRoute())
    }

    @Test
    fun welcomeRouteFitsItsFormat() {
        // Signed out without portal codes (or with an override applied) starts at Welcome(true).
        val route = Screen.Welcome.createRoute(true)
        val pattern = Regex("^" + Screen.Welcome.routeFormat().replace(Regex("\\{[^}]+\\}"), "[^/]+") + "$")
        assertTrue(route, pattern.matches(route))
        assertTrue(route.endsWith("/true"))
    }

    @Test
    fun sortFilterReachesTheHubAndReloads() {
        val hub = FakeHub()
        val sortViewModel = ApplicationSortOrderFilterViewModel(RuntimeEnvironment.getApplication())
        sortViewModel.sortOrder = ApplicationApiMap.NAME
        ApplicationSortOrderFilterable(sortViewModel).applyFilter(hub.state.value)
        assertEquals(ApplicationApiMap.NAME, hub.sortOrder)
        assertEquals(1, hub.loads)
    }

    @Test
    fun unchangedSortOrderDoesNotReload() {
        val hub = FakeHub()
        val sortViewModel = ApplicationSortOrderFilterViewModel(RuntimeEnvironment.getApplication())
        sortViewModel.sortOrder = ApplicationApiMap.CREATED
        ApplicationSortOrderFilterable(sortViewModel).applyFilter(hub.state.value)
        assertEquals(0, hub.loads)
        assertFalse(hub.hasBeenLoadedOnce)
    }
}
