/*
 * Defines the fixed set of bottom navigation tabs as singleton subclasses of a sealed class, each
 * carrying its route, icon drawables or URLs, title, colors and analytics tag. Each tab draws
 * itself through its icon lambda, which by default calls the companion Icon composable with the
 * tab's own fields and the current selection. Icon draws either a tinted drawable or a remote
 * image loaded through Coil, and overlays a dot when it is given a destinationRoute. A tab's
 * navigation target comes from destination(), which prefers a route stored during composition by
 * PregenerateDestinationRoute over the fixed route. getForString maps stored route strings back to
 * tabs.
 */
package com.altazo.common.compose.ui.view.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.LocalImageLoader
import coil.request.ImageRequest
import com.altazo.common.compose.R
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.theme.BottomNavSelectedContentColor
import com.altazo.common.compose.ui.theme.BottomNavUnselectedContentColor
import com.altazo.common.compose.ui.theme.templates.navbar.browseBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.browseBottomNavIconUnpressed
import com.altazo.common.compose.ui.theme.templates.navbar.feedBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.feedBottomNavIconUnpressed
import com.altazo.common.compose.ui.theme.templates.navbar.groupsBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.groupsBottomNavIconUnpressed
import com.altazo.common.compose.ui.theme.templates.navbar.homeBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.homeBottomNavIconUnpressed
import com.altazo.common.compose.ui.theme.templates.navbar.leaderboardBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.leaderboardBottomNavIconUnpressed
import com.altazo.common.compose.ui.theme.templates.navbar.moreBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.moreBottomNavIconUnpressed
import com.altazo.common.compose.ui.theme.templates.navbar.profileBottomNavIconPressed
import com.altazo.common.compose.ui.theme.templates.navbar.profileBottomNavIconUnpressed
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.views.navigation.BaseScreen
import com.altazo.common.compose.views.navigation.IDestinationParameters
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * The label and icon colors default to the two content colors, so passing only
 * selectedContentColor and unselectedContentColor sets all four, while each can still be
 * overridden on its own. Default values are evaluated in order, so the icon lambda captures the
 * final icon colors, URLs and titles. loader is not stored as a property; only the default icon
 * lambda uses it. That lambda does not pass destinationRoute, so its dot appears only for callers
 * that pass one themselves.
 */
sealed class BottomNavItem(route: String,
                         loader: ImageLoader? = null,
                         val icon_on :  Int,
                         val icon_on_url :  String = "",
                         val icon_off :  Int,
                         val icon_off_url :  String = "",
                         val title : Int,
                         val titleOverride : String? = null,
                         val selectedContentColor: Color? = null,
                         val unselectedContentColor: Color? = null,
                         val selectedLabelColor: Color? = selectedContentColor,
                         val unselectedLabelColor: Color? = unselectedContentColor,
                         val selectedIconColor: Color? = selectedContentColor,
                         val unselectedIconColor: Color? = unselectedContentColor,
                         val icon: @Composable (Boolean) -> Unit = { selected ->
                             Icon(loader = loader, selected = selected,
                                 iconOn = icon_on, iconOnUrl = icon_on_url, iconOff = icon_off, iconOffUrl = icon_off_url,
                                 title = title, titleOverride = titleOverride,
                                 selectedColor = selectedIconColor, unselectedColor = unselectedIconColor
                             )
                         },
                         val displayText: Boolean = true,
                         val viewedAnalyticTag: Analytic,
                         val requiresMemberAccess: Boolean = false,
                         val tag: String = "",
                         val destinationParameters: (@Composable () -> IDestinationParameters)? = null
) : BaseScreen(route) {
    // Starts at -1 and is never assigned here; because each tab is a singleton, any assignment is
    // seen by every user of that tab. It is one of the inputs to hashCode.
    var index = -1

    /**
     * Route generated from [destinationParameters] by [PregenerateDestinationRoute], which has to run during composition.
     */
    var destinationRoute : String? = null
        // Only PregenerateDestinationRoute writes it, so other code can read it but not set it.
        private set

    @Composable
    fun PregenerateDestinationRoute() {
        // With no destinationParameters the safe calls give null, which clears any route stored
        // earlier. The stored value stays on the shared singleton until the next call.
        destinationRoute = destinationParameters?.invoke()?.route
    }

    fun destination() : String {
        // Uses the fixed route until a route has been stored; for example, Home returns "home"
        // while destinationRoute is null.
        return destinationRoute ?: route
    }

    override fun hashCode(): Int {
        // Folds icon_on, icon_off, title and index into one value by taking 31 * result + next
        // field at each step, starting from icon_on.
        var result = icon_on
        result = 31 * result + icon_off
        result = 31 * result + title
        result = 31 * result + index
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Two tabs are equal when their routes match, so Browse ("browse") and BrowseHome
        // ("browse_home") are unequal despite identical icons and titles; any other object is
        // compared by BaseScreen's equals.
        return if (other is BottomNavItem) other.route == route
        else super.equals(other)
    }

    // Holds the route lookup and the Icon composable that the default icon lambda of each tab
    // calls.
    companion object {
        /**
         * Unknown routes fall back to Home instead of failing. Chat, Group, CenterIconButton and
         * CreateHub are never returned.
         */
        fun getForString(route: String): BottomNavItem {
            // Matching is exact and case-sensitive, so "Feed" and "chats_list" both give Home.
            return when (route) {
                "feed_home" -> FeedHome
                "browse_home" -> BrowseHome
                "profile_home" -> Profile
                "home" -> Home
                "leaderboard" -> Leaderboard
                "schedule" -> Schedule
                "feed" -> Feed
                "browse" -> Browse
                "more" -> More
                else -> Home
            }
        }

        /**
         * loader defaults to the composition's LocalImageLoader. destinationRoute only decides
         * whether the dot is shown and plays no part in choosing the image.
         */
        @Composable
    fun Icon(
        loader: ImageLoader? = LocalImageLoader.current,
        selected: Boolean,
        iconOn :  Int,
        iconOnUrl :  String? = "",
        iconOff :  Int,
        iconOffUrl :  String? = "",
        title : Int,
        titleOverride : String? = null,
        destinationRoute : String? = null,
        selectedColor: Color? = null,
        unselectedColor: Color? = null
    ) {
        // Supplies the icon size, the dot size and the dot color from the current theme template.
        val template = LocalThemeTemplate.current.bottomNavTemplate()

        //defines if image (png or JPG) needs to flow through coil
        //otherwise it is assumed to be a drawable
        val useCoilImage = !iconOffUrl.isNullOrBlank()

        // The drawable id is resolved even when a remote image is used, because it also serves as
        // that image's error and fallback painter.
        val iconRes = if (selected) iconOn else iconOff

        // A null color becomes Color.Unspecified, which Icon treats as no specific tint and which
        // leaves the remote image without a color filter.
        val composeColor = if(selected) {
            selectedColor ?: Color.Unspecified
        }  else unselectedColor ?: Color.Unspecified

        // The Box stacks the dot on top of the icon so that the dot can be aligned to the top-end
        // corner.
        Box() {
            if (useCoilImage){
                // The URL switches with selection in the same way as the drawable id.
                val imageUrl = if(selected) iconOnUrl else iconOffUrl

                // An explicitly passed loader takes priority, and the composition's loader is used
                // only when loader is null.
                val userImageLoader = loader ?: LocalImageLoader.current
                    // The URL is also the disk cache key, so each URL maps to one cached image. A
                    // failed load shows the error painter and a null URL shows the fallback
                    // painter, and both use the drawable for the current selection.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(imageUrl)
                            .diskCacheKey(imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = titleOverride ?: stringResource(title),
                        imageLoader = userImageLoader,
                        modifier = Modifier.size(size = template.navbarIconSize),
                        error = painterResource(iconRes),
                        fallback = painterResource(iconRes),
                        colorFilter = if (composeColor == Color.Unspecified) null else ColorFilter.tint(composeColor)
                    )
            }
            else Icon(
                painter = painterResource(iconRes),
                contentDescription = titleOverride ?: stringResource(title),
                modifier = Modifier.size(size = template.navbarIconSize),
                tint = composeColor,
            )


            // AnimatedVisibility animates the dot in or out whenever destinationRoute switches
            // between null and non-null.
            AnimatedVisibility(visible = destinationRoute != null) {
                // align is available here because this block runs inside the outer Box's scope.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(template.navbarDotSize)
                        .background(
                            color = template.dotColor,
                            shape = CircleShape
                        )
                )
            }
        }

    }
    }

    // Home is also what getForString returns for any route it does not recognise. Like most tabs
    // it uses drawables only, the shared content colors and no destination parameters.
    object Home : BottomNavItem(
        route = "home",
        icon_on = homeBottomNavIconPressed,
        icon_off = homeBottomNavIconUnpressed,
        title = R.string.home,
        selectedContentColor = BottomNavSelectedContentColor,
        unselectedContentColor = BottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_HOME)

    // Shares its icons, title and analytics tag with FeedHome and differs from it only by route.
    object Feed : BottomNavItem(route = "feed",
        icon_on = feedBottomNavIconPressed,
        icon_off = feedBottomNavIconUnpressed,
        title = R.string.feed,
        selectedContentColor = BottomNavSelectedContentColor,
        unselectedContentColor = BottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_FEED)

    // Reuses the feed icons under its own route and chat title; getForString never returns it.
    object Chat : BottomNavItem(route = "chats_list",
        icon_on = feedBottomNavIconPressed,
        icon_off = feedBottomNavIconUnpressed,
        title = R.string.chat,
        selectedContentColor = BottomNavSelectedContentColor,
        unselectedContentColor = BottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_CHATS)

    // Same icons, title and analytics tag as Browse; only the "browse_home" route tells them
    // apart, both in getForString and in equals.
    object BrowseHome : BottomNavItem(route = "browse_home",
        icon_on = browseBottomNavIconPressed,
        icon_off = browseBottomNavIconUnpressed,
        title = R.string.browse,
        selectedContentColor = BottomNavSelectedContentColor,
        unselectedContentColor = BottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_BROWSE)

    // getForString returns this tab for "more".
    object More : BottomNavItem(route = "more",
        icon_on = moreBottomNavIconPressed,
        icon_off = moreBottomNavIconUnpressed,
        title = R.string.more,
        selectedContentColor = BottomNavSelectedContentColor,
        unselectedContentColor = BottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_MORE)

    // getForString returns this tab for "browse".
    object Browse : BottomNavItem(route = "browse",
        icon_on = browseBottomNavIconPressed,
        icon_off = browseBottomNavIconUnpressed,
        title = R.string.browse,
        selectedContentColor = BottomNavSelectedContentColor,
        unselectedContentColor = BottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_BROWSE)

    // The ERROR level makes any reference to Group fail to compile, even though the object itself
    // still exists.
    @Deprecated(
        message = "This is no longer valid",
        replaceWith = ReplaceWith("IDestinationParameters targeting Screen.BrowseGroups.createRoute)"),
        level = DeprecationLevel.ERROR)
    // getForString has no entry for "group", so looking that string up gives Home.
    object Group : BottomNavItem(route = "group",
        icon_on = groupsBottomNavIconPressed,
        icon_off = groupsBottomNavIconUnpressed,
        title = R.string.group_home,

        selectedContentColor = BottomNavSelectedContentColor,
        unselectedContentColor = BottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_GROUPS)

    // getForString returns this tab for "feed_home".
    object FeedHome : BottomNavItem(route = "feed_home",
        icon_on = feedBottomNavIconPressed,
        icon_off = feedBottomNavIconUnpressed,
        title = R.string.feed,
        selectedContentColor = BottomNavSelectedContentColor,
        unselectedContentColor = BottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_FEED)

    // The route "profile_home" is the one that getForString maps to this tab.
    object Profile : BottomNavItem(route ="profile_home",
        icon_on = profileBottomNavIconPressed,
        icon_off = profileBottomNavIconUnpressed,
        title = R.string.profile_home,
        selectedContentColor = BottomNavSelectedContentColor,
        unselectedContentColor = BottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_PROFILE)

    // getForString returns this tab for "leaderboard".
    object Leaderboard : BottomNavItem(route = "leaderboard",
        icon_on = leaderboardBottomNavIconPressed,
        icon_off = leaderboardBottomNavIconUnpressed,
        title = R.string.leaderboard,
        selectedContentColor = BottomNavSelectedContentColor,
        unselectedContentColor = BottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_LEADERBOARD)

    // The same drawable is used for both states, so selection shows only through the selected and
    // unselected content colors applied as the tint.
    object Schedule : BottomNavItem(route = "schedule",
        icon_on = R.drawable.icn_schedule_tab_bar,
        icon_off = R.drawable.icn_schedule_tab_bar,
        title = R.string.schedule,
        selectedContentColor = BottomNavSelectedContentColor,
        unselectedContentColor = BottomNavUnselectedContentColor,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_SCHEDULE
    )

    // Replaces the default icon lambda with the more drawables drawn without any tint, so its
    // transparent content colors are not applied to the icon. displayText is false, and this is
    // the only tab whose requiresMemberAccess is true.
    object CenterIconButton : BottomNavItem(
        route = "center_button",
        icon_on = R.drawable.icn_more_on,
        icon_off = R.drawable.icn_more_off,
        title = R.string.center_button,
        selectedContentColor = Color.Transparent,
        unselectedContentColor = Color.Transparent,
        icon = { selected ->
            Icon(
                painter = painterResource(if (selected) R.drawable.icn_more_on else R.drawable.icn_more_off),
                contentDescription = stringResource(R.string.center_button),
                tint = Color.Unspecified
            )
        },
        displayText = false,
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_MORE,
        requiresMemberAccess = true)

    // The route is empty and there are no destinationParameters, so destination() always returns
    // an empty string, and equals treats any other item with an empty route as the same. Unlike
    // CenterIconButton it keeps displayText true, but it draws the same untinted more icons.
    object CreateHub : BottomNavItem(
        route = "",
        icon_on = R.drawable.icn_more_on,
        icon_off = R.drawable.icn_more_off,
        title = R.string.more,
        selectedContentColor = Color.Transparent,
        unselectedContentColor = Color.Transparent,
        icon = { selected ->
            Icon(
                painter = painterResource(if (selected) R.drawable.icn_more_on else R.drawable.icn_more_off),
                contentDescription = stringResource(R.string.more),
                tint = Color.Unspecified
            )
        },
        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_MORE)
}
