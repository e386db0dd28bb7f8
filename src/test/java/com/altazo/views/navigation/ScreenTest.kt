package com.altazo.views.navigation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every destination of the app's navigation graph is registered with its routeFormat(),
 * arguments() and deepLinks(); a value only reaches a screen when the three agree. These tests
 * fail when a destination's placeholders and argument names drift apart, when two destinations
 * share a route, or when a route builder writes keys that the format does not read.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenTest {

    /** All destination objects of the sealed class, also those nested one level (Screen.Lists). */
    private fun destinations(): List<Screen> {
        val found = mutableListOf<Screen>()
        fun collect(cls: Class<*>) {
            cls.declaredClasses.forEach { nested ->
                val instance = runCatching { nested.getField("INSTANCE").get(null) }.getOrNull()
                if (instance is Screen) found.add(instance)
                collect(nested)
            }
        }
        collect(Screen::class.java)
        // Destinations declared at the top level of the package (none today) are not reached here.
        return found
    }

    private val placeholder = Regex("\\{([^}/?&]+)\\}")

    private fun placeholders(pattern: String): Set<String> =
        placeholder.findAll(pattern).map { it.groupValues[1] }.toSet()

    @Test
    fun thereAreDestinations() {
        assertTrue(destinations().size > 100)
    }

    @Test
    fun everyRouteIsUsedOnce() {
        val routes = destinations().groupBy { it.route }.filterValues { it.size > 1 }
        assertTrue("routes used twice: ${routes.keys}", routes.isEmpty())
    }

    @Test
    fun routeFormatPlaceholdersAreDeclaredArguments() {
        val problems = destinations().mapNotNull { screen ->
            val declared = screen.arguments().map { it.name }.toSet()
            val missing = placeholders(screen.routeFormat()) - declared
            if (missing.isEmpty()) null else "${screen.route}: $missing"
        }
        assertTrue("placeholders without an argument: $problems", problems.isEmpty())
    }

    @Test
    fun queryKeysMatchTheirPlaceholders() {
        val keyValue = Regex("[?&]([^=&]+)=\\{([^}]+)\\}")
        val problems = destinations().flatMap { screen ->
            keyValue.findAll(screen.routeFormat())
                .filter { it.groupValues[1] != it.groupValues[2] }
                .map { "${screen.route}: ${it.value}" }
                .toList()
        }
        assertTrue("query key and placeholder differ: $problems", problems.isEmpty())
    }

    @Test
    fun deepLinkPlaceholdersAreDeclaredArguments() {
        val problems = destinations().flatMap { screen ->
            val declared = screen.arguments().map { it.name }.toSet()
            screen.deepLinks().mapNotNull { link ->
                val missing = placeholders(link.uriPattern ?: "") - declared
                if (missing.isEmpty()) null else "${screen.route} ${link.uriPattern}: $missing"
            }
        }
        assertTrue("deep link placeholders without an argument: $problems", problems.isEmpty())
    }

    @Test
    fun routeFormatHoldsTheRoute() {
        // The route stands as whole path segments of the format (ToS puts its arguments before it).
        val problems = destinations().filterNot { "/${it.routeFormat().substringBefore('?')}/".contains("/${it.route}/") }
            .map { it.route }
        assertTrue("formats without their route: $problems", problems.isEmpty())
    }

    /** The query keys a built route writes are the ones its format reads. */
    private fun assertBuiltRouteMatchesFormat(screen: Screen, built: String) {
        val keys = Regex("[?&]([^=&]+)=").findAll(built).map { it.groupValues[1] }.toList()
        val formatKeys = Regex("[?&]([^=&]+)=").findAll(screen.routeFormat()).map { it.groupValues[1] }.toList()
        assertTrue(built.startsWith(screen.route))
        assertEquals(formatKeys, keys)
    }

    @Test
    fun routeBuildersWriteTheKeysTheFormatReads() {
        assertBuiltRouteMatchesFormat(Screen.BadgesEarned, Screen.BadgesEarned.createRoute("[]"))
        assertBuiltRouteMatchesFormat(Screen.BrowseGroup, Screen.BrowseGroup.createRoute("groups"))
        assertBuiltRouteMatchesFormat(
            Screen.BottomAlert,
            Screen.BottomAlert.createRoute("t", "m", "ok", "maybe", "no", "key")
        )
        assertBuiltRouteMatchesFormat(Screen.OfferDetail, Screen.OfferDetail.createRoute(5L))
        assertBuiltRouteMatchesFormat(Screen.PhoneEntry, Screen.PhoneEntry.createRoute(true))
        assertBuiltRouteMatchesFormat(
            Screen.PaymentMethodManagement,
            Screen.PaymentMethodManagement.createRoute(3L)
        )
    }

    @Test
    fun deepLinkBuildersFollowTheirPattern() {
        // The created link has as many path segments as the registered pattern.
        fun segments(s: String) = s.removePrefix("surl://").trimEnd('/').split('/').size
        val pattern = Screen.OfferDetail.deepLinks().single().uriPattern!!
        assertEquals(segments(pattern), segments(Screen.OfferDetail.createDeepLink(7L)))
        val badges = Screen.BadgesEarned.deepLinks().single().uriPattern!!
        assertEquals(segments(badges), segments(Screen.BadgesEarned.createDeepLink("x")))
    }
}
