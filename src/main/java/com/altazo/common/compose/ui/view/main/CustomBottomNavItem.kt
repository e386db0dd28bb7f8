package com.altazo.common.compose.ui.view.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import coil.ImageLoader
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.views.navigation.IDestinationParameters

/**
 * A bottom navigation item built at run time (from the theme template or the white-label
 * navigation items) rather than one of the fixed items. Without an icon lambda it draws
 * [BottomNavItem.Icon] with the given drawables, image paths, title and colors.
 */
class CustomBottomNavItem(
    route: String,
    loader: ImageLoader? = null,
    icon_on: Int,
    icon_on_url: String = "",
    icon_off: Int,
    icon_off_url: String = "",
    title: Int,
    titleOverride: String? = null,
    selectedContentColor: Color? = null,
    unselectedContentColor: Color? = null,
    icon: (@Composable (Boolean) -> Unit)? = null,
    displayText: Boolean = true,
    viewedAnalyticTag: Analytic,
    requiresMemberAccess: Boolean = false,
    tag: String = "",
    destinationParameters: (@Composable () -> IDestinationParameters)? = null,
    /** The white-label link value the item was built from; empty for theme items. */
    val linkToValue: String = ""
) : BottomNavItem(
    route = route,
    loader = loader,
    icon_on = icon_on,
    icon_on_url = icon_on_url,
    icon_off = icon_off,
    icon_off_url = icon_off_url,
    title = title,
    titleOverride = titleOverride,
    selectedContentColor = selectedContentColor,
    unselectedContentColor = unselectedContentColor,
    icon = icon ?: { selected ->
        BottomNavItem.Icon(loader = loader, selected = selected,
            iconOn = icon_on, iconOnUrl = icon_on_url, iconOff = icon_off, iconOffUrl = icon_off_url,
            title = title, titleOverride = titleOverride,
            selectedColor = selectedContentColor, unselectedColor = unselectedContentColor
        )
    },
    displayText = displayText,
    viewedAnalyticTag = viewedAnalyticTag,
    requiresMemberAccess = requiresMemberAccess,
    tag = tag,
    destinationParameters = destinationParameters
)

/**
 * Builds an item from a theme's icons: [selectedIcon] is drawn while the tab is selected and
 * [iconPressedFeedPicture] while it is not.
 */
fun BottomNavItem(
    route: String,
    selectedIcon: Int,
    iconPressedFeedPicture: Int,
    navTitle: Int,
    analyticString: Analytic,
    selectedContentColor: Color? = null,
    unselectedContentColor: Color? = null
): BottomNavItem = CustomBottomNavItem(
    route = route,
    icon_on = selectedIcon,
    icon_off = iconPressedFeedPicture,
    title = navTitle,
    selectedContentColor = selectedContentColor,
    unselectedContentColor = unselectedContentColor,
    viewedAnalyticTag = analyticString
)

/**
 * Builds an item whose icons may come from image paths (loaded through [imageLoader]) with the
 * drawables as fallback; [customIconProvider], when given, draws the icon instead.
 */
fun BottomNavItem(
    route: String,
    imageLoader: ImageLoader? = null,
    icon_on: Int,
    png_active_icon_path: String = "",
    icon_off: Int,
    png_icon_path: String = "",
    title: Int,
    titleOverride: String? = null,
    activeColor: Color? = null,
    inactiveColor: Color? = null,
    customIconProvider: (@Composable (Boolean) -> Unit)? = null,
    displayText: Boolean = true,
    viewedAnalyticTag: Analytic,
    requiresMemberAccess: Boolean = false,
    linkToValue: String = "",
    destinationParameters: (@Composable () -> IDestinationParameters)? = null
): BottomNavItem = CustomBottomNavItem(
    route = route,
    loader = imageLoader,
    icon_on = icon_on,
    icon_on_url = png_active_icon_path,
    icon_off = icon_off,
    icon_off_url = png_icon_path,
    title = title,
    titleOverride = titleOverride,
    selectedContentColor = activeColor,
    unselectedContentColor = inactiveColor,
    icon = customIconProvider,
    displayText = displayText,
    viewedAnalyticTag = viewedAnalyticTag,
    requiresMemberAccess = requiresMemberAccess,
    linkToValue = linkToValue,
    destinationParameters = destinationParameters
)
