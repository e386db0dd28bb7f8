/*
 * Bundles the settings for a main app bar: which parts show by default, plus colors, sizes, badge
 * shapes and icon painters. The companion's composable generate fills every setting, and each one
 * has a default. Colors and badge shapes come from
 * LocalThemeTemplateInternal.current.genericsTemplate(). Painters come from drawable resources or
 * from remembered Material icon vectors. The returned object stores each resolved value once, so
 * it never reads the theme again. A new theme or new arguments take effect only when generate runs
 * again.
 */
package com.altazo.common.compose.ui.theme.templates.mainappbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * MainAppBar配色用のインターフェース
 */
interface MainAppBarTemplate {

    /**
     * Default override Composers
     * MainAppBarのデフォルト表示状態
     */
    val defaultComposerOverrideShowBack: Boolean // 戻るボタン
    /**
     * These flags and the back-button flag all default to true in generate. A call with no
     * arguments therefore yields a template that shows every part.
     */
    val defaultComposerOverrideShowProfileIcon: Boolean // プロフィール表示
    val defaultComposerOverrideShowLogoTitle: Boolean // ロゴ表示
    val defaultComposerOverrideShowLiveStream: Boolean // 生配信アイコン表示
    val defaultComposerOverrideShowShoppingCart: Boolean // ショッピングカート表示
    val defaultComposerOverrideShowNotification: Boolean // 通知表示


    /**
     * MainAppBarの背景色
     */
    val mainAppBarBackgroundColor: Color

    /**
     * MainAppBarのロゴアイコン
     */
    val mainAppBarLogoTitleIcon: Painter
    /**
     * This tint is nullable, unlike the other tints. generate yields null only when both logoTint
     * and logoTitleIconTint are null, because the alias falls back to the regular parameter.
     */
    val mainAppBarLogoTitleIconTint: Color?
    val mainAppBarLogoTitleUrl: String?

    /**
     * MainAppBarのタイトル文字色
     */
    val mainAppBarTitleTextColor: Color

    /**
     * MainAppBarのグループアイコンサイズと色。
     */
    val mainAppBarGroupIconSize: Dp
    val mainAppBarGroupIconTintColor: Color
    /**
     * generate gives this icon, the tournament icon and the note icon the same Icons.Outlined.Add
     * vector by default. They look the same unless a caller passes its own painter.
     */
    val mainAppBarGroupIcon: Painter

    /**
     * MainAppBarの地図アイコンサイズと色
     */
    val mainAppBarRouteMapIconSize: Dp
    val mainAppBarRouteMapIconTintColor: Color
    /**
     * By default this comes from a drawable resource rather than a Material vector. Its size and
     * tint come from the same defaults as the other icon groups.
     */
    val mainAppBarRouteMapIcon: Painter

    /**
     * MainAppBarの大会アイコンサイズと色。
     */
    val mainAppBarTournamentIconSize: Dp
    val mainAppBarTournamentIconTintColor: Color
    val mainAppBarTournamentIcon: Painter

    /**
     * MainAppBarのメモアイコンサイズと色。
     */
    val mainAppBarNoteIconSize: Dp
    val mainAppBarNoteIconTintColor: Color
    val mainAppBarNoteIcon: Painter

    /**
     * MainAppBarのプロフィールバッジアイコンサイズ。
     */
    val mainAppBarProfileBadgeIconSize: Dp


    /**
     * MainAppBarのライブストリーミングアイコンとサイズ。
     */
    val mainAppBarLiveStreamOnIcon: Painter
    /**
     * Both painters are kept side by side. The template does not decide which one is shown. The
     * code that reads the template chooses between them from its own state.
     */
    val mainAppBarLiveStreamOffIcon: Painter
    val mainAppBarLiveStreamIconSize: Dp

    /**
     * MainAppBarの通知アイコン
     */
    val mainAppBarNotificationIconSize: Dp
    /**
     * The notification badge takes its defaults from the theme: primaryButton for the background,
     * genericCircleShape for the shape, text for the count color, and 9.sp for the count size.
     */
    val mainAppBarNotificationBadgeBgColor: Color
    val mainAppBarNotificationBadgeBgShape: Shape
    val mainAppBarNotificationBadgeCountContentColor: Color
    val mainAppBarNotificationBadgeCountTextSize: TextUnit
    val mainAppBarNotificationIconTintColor: Color
    val mainAppBarNotificationIcon: Painter


    /**
     * MainAppBarのショップアイコン
     */
    val mainAppBarShopIconSize: Dp
    /**
     * The shop badge mirrors the notification badge field for field. It has the same theme-based
     * defaults, so the two badges match unless a caller overrides one of them.
     */
    val mainAppBarShopBadgeBgColor: Color
    val mainAppBarShopBadgeBgShape: Shape
    val mainAppBarShopBadgeCountContentColor: Color
    val mainAppBarShopBadgeCountTextSize: TextUnit
    val mainAppBarShopIconTintColor: Color
    val mainAppBarShopIcon: Painter
    /**
     * The companion makes generate callable as MainAppBarTemplate.generate(...) without an
     * instance. It also holds the private size helpers that its defaults share.
     */
    companion object {
        /**
         * Returns a fixed 48.dp. Every icon-size default uses it except the profile badge, which
         * uses 32.dp, so changing this value resizes seven icons together.
         */
        @Composable
        private fun getGenericAppBarIconSize() = 48.dp

        /**
         * Returns a fixed 9.sp, shared by the notification and shop badge count text defaults.
         */
        @Composable
        private fun getGenericAppBarBadgeCountTextSize() = 9.sp

        /**
         * Default expressions read composition state and create painters, so generate must run
         * inside a composable. The theme is read afresh on each call. A parameter is evaluated
         * only when the caller omits it. For that reason, logoTitleIcon still loads its resource
         * even when logo is passed, since logo is a separate parameter.
         */
        @Composable
        fun generate(
            showBack: Boolean = true,
            showProfileIcon: Boolean = true,
            showLogoTitle: Boolean = true,
            showLiveStream: Boolean = true,
            showShoppingCart: Boolean = true,
            showNotification: Boolean = true,

            backgroundColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            logoTitleIcon: Painter = painterResource(R.drawable.icn_app_logo),
            logoTitleIconTint: Color? = null, // null の場合はアイコンのtintを解除した状態で表示する
            logoTitleUrl: String? = null,
            titleTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,

            groupIconSize: Dp = getGenericAppBarIconSize(),
            groupIconTintColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            groupIcon: Painter = rememberVectorPainter(Icons.Outlined.Add),


            routeMapIconSize: Dp = getGenericAppBarIconSize(),
            routeMapIconTintColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            routeMapIcon: Painter = painterResource(R.drawable.icn_map_view),

            tournamentIconSize: Dp = getGenericAppBarIconSize(),
            tournamentIconTintColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            tournamentIcon: Painter = rememberVectorPainter(Icons.Outlined.Add),

            noteIconSize: Dp = getGenericAppBarIconSize(),
            noteIconTintColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            noteIcon: Painter = rememberVectorPainter(Icons.Outlined.Add),

            liveStreamOnIcon: Painter = painterResource(R.drawable.icn_live_stream_on),
            liveStreamOffIcon: Painter =  painterResource(R.drawable.icn_live_stream_off),
            liveStreamIconSize: Dp = getGenericAppBarIconSize(),
            profileBadgeIconSize: Dp = 32.dp,

            notificationIconSize: Dp = getGenericAppBarIconSize(),
            notificationBadgeBgColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            notificationBadgeBgShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            notificationBadgeCountContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            notificationBadgeCountTextSize: TextUnit = getGenericAppBarBadgeCountTextSize(),
            notificationIcon: Painter = rememberVectorPainter(Icons.Outlined.Notifications),
            notificationIconTintColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,

            shopIconSize: Dp = getGenericAppBarIconSize(),
            shopBadgeBgColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            shopBadgeBgShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            shopBadgeCountContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            shopBadgeCountTextSize: TextUnit = getGenericAppBarBadgeCountTextSize(),
            shopIcon: Painter = rememberVectorPainter(Icons.Outlined.ShoppingCart),
            shopIconTintColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            // Callers also give these members under other names; a value given here wins.
            showLogo: Boolean? = null,
            logo: Painter? = null,
            logoTint: Color? = null,
            logoUrl: String? = null,
        ): MainAppBarTemplate = object : MainAppBarTemplate {

            // Each override is a stored val set once when the object is built. Later changes to
            // the theme or to the caller's state do not reach an object that already exists.
            override val defaultComposerOverrideShowBack = showBack
            override val defaultComposerOverrideShowProfileIcon = showProfileIcon
            // A non-null showLogo wins. For example, showLogo = false with showLogoTitle = true
            // gives false. Leaving showLogo as null falls back to showLogoTitle, which defaults to
            // true.
            override val defaultComposerOverrideShowLogoTitle = showLogo ?: showLogoTitle
            override val defaultComposerOverrideShowLiveStream = showLiveStream
            override val defaultComposerOverrideShowShoppingCart = showShoppingCart
            override val defaultComposerOverrideShowNotification = showNotification

            // This is the theme's defaultBackground unless a caller passes a color.
            override val mainAppBarBackgroundColor = backgroundColor
            
            // When logo is non-null it replaces logoTitleIcon. Otherwise the app-logo drawable
            // default applies.
            override val mainAppBarLogoTitleIcon = logo ?: logoTitleIcon
            // logoUrl wins when non-null. When both are null the template exposes no URL.
            override val mainAppBarLogoTitleUrl = logoUrl ?: logoTitleUrl
            // An explicit null in logoTint cannot clear a tint. For example, logoTint = null with
            // logoTitleIconTint = Color.Red gives Color.Red. To get null, which shows the logo
            // without a tint, both must be null.
            override val mainAppBarLogoTitleIconTint = logoTint ?: logoTitleIconTint
            override val mainAppBarTitleTextColor = titleTextColor

            // The group, route map, tournament and note settings below copy their arguments
            // directly with no fallback. Each one takes only the single parameter of its own name.
            override val mainAppBarGroupIconSize = groupIconSize
            override val mainAppBarGroupIconTintColor = groupIconTintColor
            override val mainAppBarGroupIcon = groupIcon

            override val mainAppBarRouteMapIconSize = routeMapIconSize
            override val mainAppBarRouteMapIconTintColor = routeMapIconTintColor
            override val mainAppBarRouteMapIcon = routeMapIcon

            override val mainAppBarTournamentIconSize = tournamentIconSize
            override val mainAppBarTournamentIconTintColor = tournamentIconTintColor
            override val mainAppBarTournamentIcon = tournamentIcon

            override val mainAppBarNoteIconSize = noteIconSize
            override val mainAppBarNoteIconTintColor = noteIconTintColor
            override val mainAppBarNoteIcon = noteIcon

            // The on and off painters are copied separately. Overriding only one of them keeps the
            // default resource for the other.
            override val mainAppBarLiveStreamOnIcon = liveStreamOnIcon
            override val mainAppBarLiveStreamOffIcon = liveStreamOffIcon
            override val mainAppBarLiveStreamIconSize = liveStreamIconSize
            // The profile badge size is the only icon size whose default does not come from
            // getGenericAppBarIconSize.
            override val mainAppBarProfileBadgeIconSize = profileBadgeIconSize

            // The notification settings copy their arguments unchanged. Their defaults were
            // already resolved from the theme when generate was called.
            override val mainAppBarNotificationIconSize = notificationIconSize
            override val mainAppBarNotificationBadgeBgColor = notificationBadgeBgColor
            override val mainAppBarNotificationBadgeBgShape = notificationBadgeBgShape
            override val mainAppBarNotificationBadgeCountContentColor = notificationBadgeCountContentColor
            override val mainAppBarNotificationBadgeCountTextSize = notificationBadgeCountTextSize
            override val mainAppBarNotificationIconTintColor = notificationIconTintColor
            override val mainAppBarNotificationIcon = notificationIcon

            // The shop settings copy their arguments unchanged, in the same order and with the
            // same defaults as the notification block above.
            override val mainAppBarShopIconSize = shopIconSize
            override val mainAppBarShopBadgeBgColor = shopBadgeBgColor
            override val mainAppBarShopBadgeBgShape = shopBadgeBgShape
            override val mainAppBarShopBadgeCountContentColor = shopBadgeCountContentColor
            override val mainAppBarShopBadgeCountTextSize = shopBadgeCountTextSize
            override val mainAppBarShopIconTintColor = shopIconTintColor
            // The shop icon defaults to Icons.Outlined.ShoppingCart through rememberVectorPainter,
            // which keeps the painter across recompositions of the caller.
            override val mainAppBarShopIcon = shopIcon

        }

    }
}
