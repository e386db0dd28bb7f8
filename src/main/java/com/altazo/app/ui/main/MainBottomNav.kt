package com.altazo.app.ui.main

import android.content.Context
import android.net.Uri
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.common.compose.ui.view.main.CustomBottomNavItem
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.DeepLinkConverter
import com.altazo.views.ui.main.MainViewModel

/**
 * The icon of one bottom navigation item: the item's own icon lambda draws the pressed or the
 * unpressed picture.
 */
@Composable
fun BottomNavIcon(selected: Boolean, navItem: BottomNavItem) {
    navItem.icon(selected)
}

/**
 * The label of one bottom navigation item: the override text when there is one, else the title
 * resource, in the item's label colour for its state (unspecified lets the bar's content colour
 * apply). It is the bar's own (material) Text, so the item's caption style and content colour reach it.
 */
@Composable
fun BottomNavLabel(selected: Boolean, navItem: BottomNavItem) {
    val color = if (selected) navItem.selectedLabelColor else navItem.unselectedLabelColor
    Text(
        text = navItem.titleOverride ?: stringResource(navItem.title),
        // The item pads its label by 12dp at each side; the title may use 8dp of that room too, so
        // that it shows whole in its item's width less 4dp at each side (centred in it, as the label
        // is), apart from its neighbour's. A title wider still is drawn smaller, to fit that width whole.
        modifier = Modifier.layout { measurable, constraints ->
            val room = if (constraints.hasBoundedWidth) constraints.maxWidth + 16.dp.roundToPx() else constraints.maxWidth
            val whole = measurable.maxIntrinsicWidth(constraints.maxHeight)
            val scale = if (whole > room) room.toFloat() / whole else 1f
            val placeable = measurable.measure(constraints.copy(maxWidth = maxOf(room, whole)))
            val width = placeable.width.coerceAtMost(constraints.maxWidth)
            layout(width, placeable.height) { placeable.placeWithLayer((width - placeable.width) / 2, 0) { scaleX = scale; scaleY = scale } }
        },
        color = color ?: Color.Unspecified,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Opens the tab of [navItem]. Tapping the tab already shown brings it back to its first screen;
 * another tab is opened as a bottom navigation destination: the back stack is popped to the
 * graph's start (keeping the tabs' state), with one copy of the tab on top.
 */
suspend fun navigateToBottomNavItem(
    parameters: IDestinationParameters?,
    navItem: BottomNavItem,
    context: Context,
    viewedNavItemParameters: IDestinationParameters?,
    viewedNavItem: BottomNavItem,
    viewModel: MainViewModel,
    localNavController: NavController,
    bottomNavItems: List<BottomNavItem>
) {
    // A tab that links to one of the app's deep links (white-label "channels", "chat"...) opens the
    // route that the link converts to; a link with no route opens the deep link it converts to, as
    // More's link items open it.
    val link = (navItem as? CustomBottomNavItem)?.linkToValue?.takeIf { DeepLinkConverter.isKnownSurl(it) }
    val linkRoute = link?.let { DeepLinkConverter.convertDeepLinkToRoute(it, parameters, context) }
    val linkDeepLink = link?.takeIf { linkRoute == null && parameters?.route == null }?.let { DeepLinkConverter.convertDeepLink(it, context) }
    val route = parameters?.route ?: linkRoute ?: navItem.destination()
    val viewedRoute = viewedNavItemParameters?.route ?: viewedNavItem.destination()
    LogCat.v("NavController", "Bottom nav item: $route (shown: $viewedRoute)")

    viewModel.selectedNavItemIndex = bottomNavItems.indexOf(navItem).takeIf { it >= 0 }
        ?: viewModel.selectedNavItemIndex
    viewModel.currentTabRoute = route

    val tabOptions = navOptions {
        popUpTo(localNavController.graph.findStartDestination().id) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
    if (linkDeepLink != null) {
        // As from More, a deep link that opens nothing here is only logged.
        try {
            localNavController.navigate(Uri.parse(linkDeepLink), tabOptions)
        } catch (e: IllegalArgumentException) {
            LogCat.w("NavController", "Failed to open deep link: $link")
        }
        return
    }

    if (navItem == viewedNavItem && route == viewedRoute) {
        // Same tab again: back to its first screen.
        if (!localNavController.popBackStack(route, false)) {
            localNavController.navigate(route) { launchSingleTop = true }
        }
        return
    }

    if (parameters?.handleAsDeepLink() == true) {
        localNavController.navigate(Uri.parse(route), parameters.navOptions())
        return
    }

    localNavController.navigate(route, tabOptions)
}
