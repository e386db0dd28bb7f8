/*
 * Shared Compose pieces for the main screens: a full-size background that also sets the system bar
 * colours, a wrapper around the common top app bar, and the buttons that sit in that bar. Almost
 * every size, colour, icon and shape is read from LocalThemeTemplate.current while composing, so a
 * different provided template restyles all of them without any change by callers. The functions
 * keep no state of their own beyond the remembered system UI controller. Callers pass flags,
 * counts, image data and click lambdas, and each button only forwards taps to its onClick.
 * Pictures loaded from data go through Coil's AsyncImage.
 */
package com.altazo.views.ui.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.background.FullscreenImageBackground
import com.altazo.common.compose.ui.theme.isDarkTheme
import com.altazo.common.compose.ui.theme.systemNavigationContainerColor
import com.altazo.common.compose.ui.theme.systemStatusBarContainerColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * Fills the whole screen with backgroundColor and puts content at the top start. imePadding comes
 * after background, so the colour still covers the area behind the keyboard while the content is
 * pushed up above it.
 */
@Composable
fun MainBackground3(
    statusBarColor: Color = systemStatusBarContainerColor,
    navigationBarColor: Color = systemNavigationContainerColor,
    backgroundColor: Color = LocalThemeTemplate.current.mainTemplate().mainBackgroundColor,
    content: @Composable BoxScope.() -> Unit
) {
    val systemUiController = rememberSystemUiController()
    // SideEffect runs after every successful recomposition, so the bars pick up new colour
    // arguments. darkIcons is always false here, so light bar icons are asked for whatever colours
    // are passed.
    SideEffect {
        systemUiController.setStatusBarColor(statusBarColor, darkIcons = false)
        systemUiController.setNavigationBarColor(navigationBarColor, darkIcons = false)
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * Passes its arguments straight to AppCommonSmallAppBar3, with theme defaults for the bar colour
 * and the title colour. textColor is passed on as titleContentColor.
 */
@Composable
fun MainTopAppBar(
    modifier: Modifier = Modifier,
    behavior: TopAppBarScrollBehavior? = null,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable () -> Unit = {},
    title: @Composable RowScope.() -> Unit = {},
    containerColor: Color = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarBackgroundColor,
    textColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
) {
    // The title lambda needs a RowScope receiver, so it is called inside a Row.
    AppCommonSmallAppBar3(
        modifier = modifier,
        behavior = behavior,
        navigationIcon = navigationIcon,
        actions = { actions() },
        title = { Row { title() } },
        containerColor = containerColor,
        titleContentColor = textColor
    )
}

/**
 * isLive only chooses which theme icon is painted, on or off. onClick fires in both states.
 */
@Composable
fun LiveStreamButton(modifier: Modifier = Modifier, isLive: Boolean = true, onClick: () -> Unit = {}) {
    val iconId = if (isLive) {
        LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarLiveStreamOnIcon
    } else {
        LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarLiveStreamOffIcon
    }

    // The button with its word under the picture (the word may be wider than the button).
    Box(
        modifier = modifier.then(
            Modifier
                .padding(1.dp)
                .size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarLiveStreamIconSize)
        )
    ) {
        // The icon button fills the square, which is the theme's live stream icon size after 1dp
        // of padding. The label below shares that same square.
        TopAppBarIconButton3(
            modifier = Modifier.fillMaxSize(),
            painter = iconId,
            onClick = onClick
        )
        // wrapContentWidth(unbounded = true) lets the label measure wider than the square and
        // spill out evenly on both sides instead of wrapping. maxLines = 1 keeps it on one line.
        // It is drawn after the button, so it lies over the icon's lower edge.
        Text(
            stringResource(R.string.live_stream),
            Modifier.align(Alignment.BottomCenter).wrapContentWidth(unbounded = true),
            fontSize = 9.sp, lineHeight = 10.sp, maxLines = 1
        )
    }
}

/**
 * notificationCount is shown exactly as given, so the caller formats it. The badge appears only
 * while showNotificationBadge is true. An empty count with the flag set still draws an empty badge
 * at least 15dp wide.
 */
@Composable
fun NotificationBadgeIconButton(
    modifier: Modifier = Modifier,
    showNotificationBadge: Boolean = false,
    notificationCount: String = "",
    onClick: () -> Unit = {},
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(end = 0.dp)
            .size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationIconSize)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The bell is a fixed 30 by 33dp and centred, whatever the theme's button size is.
            // Only the tint comes from the theme.
            Icon(
                painter = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = 30.dp, height = 33.dp
                    )
                    .align(Alignment.Center),
                tint = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationIconTintColor
            )

            if (showNotificationBadge) {
                // The badge is pinned to the bottom-end corner and inset by 6dp and 4dp. sizeIn
                // comes before background, so the coloured shape is never narrower than 15dp and
                // widens for longer text such as "99+".
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 6.dp, bottom = 4.dp)
                        .sizeIn(minWidth = 15.dp)
                        .background(
                            LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationBadgeBgColor,
                            LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationBadgeBgShape
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // maxLines = 1 keeps long counts on a single line inside the badge.
                    Text(
                        text = notificationCount,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(2.dp),
                        color = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationBadgeCountContentColor,
                        fontSize = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNotificationBadgeCountTextSize,
                        textAlign = TextAlign.Center,
                        lineHeight = 1.sp,
                        maxLines = 1,
                    )
                }
            }
        }

    }
}

/**
 * Loads profileImage with a crossfade and shows the theme's profile picture while loading and when
 * loading fails. clickable comes before padding and clip, so the tap area takes in the 15dp side
 * padding and is not cut to the picture's shape.
 */
@Composable
fun ProfileBadgeIconButton(
    modifier: Modifier = Modifier,
    profileImage: String,
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    val request = ImageRequest.Builder(context).data(profileImage).crossfade(true).build()
    val placeholder = LocalThemeTemplate.current.genericsTemplate().profileImage
    val error = LocalThemeTemplate.current.genericsTemplate().profileImage
    val fallback = LocalThemeTemplate.current.genericsTemplate().profileImage

    AsyncImage(
        model = request,
        contentDescription = "Profile Icon",
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp)
            .size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarProfileBadgeIconSize)
            .clip(LocalThemeTemplate.current.genericsTemplate().genericProfileImageShape),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
    )
}


/**
 * A RowScope form of the function above. It centres the picture vertically in the enclosing Row.
 * Here clickable comes last, so only the clipped picture takes taps, not the 15dp padding around
 * it.
 */
@Composable
fun RowScope.ProfileBadgeIconButton(
    modifier: Modifier = Modifier,
    profileImage: String,
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    val request = ImageRequest.Builder(context).data(profileImage).crossfade(true).build()
    val placeholder = LocalThemeTemplate.current.genericsTemplate().profileImage
    val error = LocalThemeTemplate.current.genericsTemplate().profileImage
    val fallback = LocalThemeTemplate.current.genericsTemplate().profileImage

    AsyncImage(
        model = request,
        contentDescription = "Profile Icon",
        modifier = modifier
            .align(Alignment.CenterVertically)
            .padding(horizontal = 15.dp)
            .size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarProfileBadgeIconSize)
            .clip(LocalThemeTemplate.current.genericsTemplate().genericProfileImageShape)
            .clickable(onClick = onClick),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
    )
}


/**
 * The outer Box and the IconButton both call onClick. A tap on the icon goes to the button, and a
 * tap on the label goes to the Box.
 */
@Composable
fun ShopIconButton(
    modifier: Modifier = Modifier,
    showBadge: Boolean = true,
    showBadgeOnlyIfNotZero: Boolean = true,
    badgeNumber: Int = 0,
    onClick: () -> Unit = {},
) {
    // The button with its word under it; a tap on the word does what the button does.
    Box(
        modifier = modifier
            .padding(end = 0.dp)
            .clickable(onClick = onClick)
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarShopIconSize)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarShopIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            width = 30.dp, height = 33.dp
                        )
                        .align(Alignment.Center),
                    tint = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarShopIconTintColor
                )

                // The badge shows when showBadge is true and either zero may show or the count is
                // positive. With the defaults and badgeNumber 0 it stays hidden. With
                // showBadgeOnlyIfNotZero = false it would show 0. Changes fade in and out through
                // AnimatedVisibility.
                AnimatedVisibility(
                    visible = showBadge && (!showBadgeOnlyIfNotZero || badgeNumber > 0),
                    modifier = Modifier.align(Alignment.BottomEnd)
                ) {
                    // Inside this lambda, this is the AnimatedVisibility scope, so the inner Box's
                    // scope is passed explicitly as this@Box.
                    ShopIconBadge(thisBox = this@Box, badgeNumber = badgeNumber)
                }
            }
        }
        // The label is placed bottom centre with top padding equal to the shop icon size. Its
        // measured height is therefore icon size plus text height, which makes the outer Box tall
        // enough to hold the text below the button.
        Text(
            stringResource(R.string.cart),
            Modifier.align(Alignment.BottomCenter).padding(top = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarShopIconSize),
            fontSize = 9.sp, lineHeight = 10.sp, maxLines = 1
        )
    }
}

/**
 * The logo is 26dp tall and centred vertically in a row that fills the height it is given. Either
 * branch calls onClick when tapped.
 */
@Composable
fun MainTopAppBarLogoTitle(
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Remote logo when the template provides a URL, otherwise the bundled icon
        LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarLogoTitleUrl?.let {
            // Crossfade is off, so the logo appears at once. Placeholder and error are null, so
            // nothing is drawn while loading or if the URL fails to load. The bundled icon is used
            // only when the URL itself is null.
            val request = ImageRequest.Builder(context).data(it).crossfade(false).build();
            AsyncImage(
                model = request,
                contentDescription = "Application Logo",
                modifier = Modifier
                    .height(26.dp)
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = onClick),
                placeholder = null,
                error = null,
                fallback = null,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
        } ?: run {
            // When the template gives no tint, the icon takes LocalContentColor, which is the
            // colour the enclosing bar provides for its content.
            Icon(
                painter = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarLogoTitleIcon,
                contentDescription = "Application Logo",
                modifier = Modifier
                    .height(26.dp)
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = onClick),
                tint = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarLogoTitleIconTint
                    ?: LocalContentColor.current
            )
        }
    }
}

/**
 * The default painter is picked from isDark, which itself defaults to the current theme. It loads
 * the dark or light image resource from the template. Passing painter skips both of these.
 */
@Composable
fun MainFullScreenImageBackground(
    modifier: Modifier = Modifier,
    isDark: Boolean = isDarkTheme(),
    painter: Painter =
        if (isDark)
            painterResource(LocalThemeTemplate.current.mainTemplate().mainFullScreenImageBackgroundDark)
        else
            painterResource(LocalThemeTemplate.current.mainTemplate().mainFullScreenImageBackgroundLight),
    content: @Composable BoxScope.() -> Unit
) {
    // The template's default background colour is applied after the caller's modifier, to fill any
    // area the image leaves uncovered. Bar colours and dark icons come from the template, whereas
    // MainBackground3 always asks for light icons.
    FullscreenImageBackground(
        modifier = modifier
            .background(LocalThemeTemplate.current.genericsTemplate().defaultBackground),
        statusBarColor = LocalThemeTemplate.current.mainTemplate().mainFullScreenImageBackgroundStatusBarColor,
        navigationBarColor = LocalThemeTemplate.current.mainTemplate().mainFullScreenImageBackgroundNavigationBarColor,
        darkIcons = LocalThemeTemplate.current.mainTemplate().useDarkIcons,
        painter = painter,
        content = content
    )
}

/**
 * A plain icon button whose size, icon and tint all come from the theme's group entries.
 */
@Composable
fun CreateGroupIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 0.dp)
            .size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarGroupIconSize)
    ) {
        Icon(
            painter = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarGroupIcon,
            contentDescription = "Create",
            tint = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarGroupIconTintColor
        )
    }
}

/**
 * Takes its size from the group icon size, so it changes along with that value, but the icon and
 * tint are its own.
 */
@Composable
fun RouteMapIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 0.dp)
            .size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarGroupIconSize)
    ) {
        Icon(
            painter = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarRouteMapIcon,
            contentDescription = "Route map",
            tint = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarRouteMapIconTintColor
        )
    }
}

/**
 * Same form as the group button, using the theme's tournament size, icon and tint.
 */
@Composable
fun CreateTournamentIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 0.dp)
            .size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarTournamentIconSize)
    ) {
        Icon(
            painter = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarTournamentIcon,
            contentDescription = "Create tournament",
            tint = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarTournamentIconTintColor
        )
    }
}

/**
 * Same form as the group button, using the theme's note size, icon and tint.
 */
@Composable
fun CreateNoteIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 0.dp)
            .size(LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNoteIconSize)
    ) {
        Icon(
            painter = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNoteIcon,
            contentDescription = "Create note",
            tint = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarNoteIconTintColor
        )
    }
}
