/*
 * Bundles the colors, text style, shape and one layout flag that theme the follower/following list
 * into one immutable value. Code reads the interface's properties; the companion's generate builds
 * an instance. Each default argument of generate is taken from the current internal theme
 * template's generics template, from MaterialTheme typography or from the user-row text color
 * helpers. So an instance follows the active theme unless a caller overrides single values by
 * name.
 */
package com.altazo.common.compose.ui.theme.templates.views.follow

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.ui.theme.getUserHandleTextColor
import com.altazo.common.compose.ui.theme.getUserNameTextColor
import com.altazo.common.compose.ui.theme.IThemeTemplateInternal
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

/**
 * Customization parameters for the follower/following list.
 */
@Immutable
interface FollowListTemplate {

    val followerListSurfaceColor: Color
    val followerListTabRowBGColor: Color
    val followerListTabIndicatorColor: Color
    val followerListTabTextColor: Color

    val followerListUserRowNameTextColor: Color
    val followerListUserRowHandleTextColor: Color
    /**
     * The only non-visual setting in the template. Unlike the others, its default in generate is a
     * fixed false rather than a theme lookup.
     */
    val followerListUserRowNameAboveHandle: Boolean

    val followerListStatusButtonBorderColor: Color
    /**
     * By default, Following and Border both take the generics primaryButton color while
     * NotFollowing is Color.Transparent. The two button states therefore differ by default only in
     * this pair of values.
     */
    val followerListStatusButtonFollowingColor: Color
    val followerListStatusButtonNotFollowingColor: Color

    /**
     * Defaults to Color.Transparent in generate, so a divider drawn with it stays invisible until
     * a caller passes a color.
     */
    val followerListDividerColor: Color
    val followerListStatusButtonContentColor: Color
    val followerListStatusButtonTextStyle: TextStyle
    val followerListStatusButtonShape: Shape

    companion object {
        @Composable
        fun generate(
            followerListSurfaceColor: Color = localThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            followerListTabRowBGColor: Color = localThemeTemplateInternal.current.genericsTemplate().genericTabRowBgColor,
            followerListTabIndicatorColor: Color = localThemeTemplateInternal.current.genericsTemplate().underscore,
            followerListTabTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            followerListUserRowNameTextColor: Color = getUserNameTextColor(),
            followerListUserRowHandleTextColor: Color = getUserHandleTextColor(),
            followerListUserRowNameAboveHandle: Boolean = false,
            followerListStatusButtonBorderColor: Color = localThemeTemplateInternal.current.genericsTemplate().primaryButton,
            followerListStatusButtonFollowingColor: Color = localThemeTemplateInternal.current.genericsTemplate().primaryButton,
            followerListStatusButtonNotFollowingColor: Color = Color.Transparent,
            followerListStatusButtonContentColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            followerListStatusButtonTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            followerListStatusButtonShape: Shape = localThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
            followerListDividerColor: Color = Color.Transparent,
        ): FollowListTemplate {
            // Every call returns a fresh anonymous object whose vals are fixed when it is created.
            // A later theme change reaches the list only if generate runs again, for example on
            // recomposition.
            return object : FollowListTemplate {
                override val followerListSurfaceColor: Color = followerListSurfaceColor
                override val followerListTabRowBGColor: Color = followerListTabRowBGColor
                override val followerListTabIndicatorColor: Color = followerListTabIndicatorColor
                override val followerListTabTextColor: Color = followerListTabTextColor

                override val followerListUserRowNameTextColor: Color = followerListUserRowNameTextColor
                override val followerListUserRowHandleTextColor: Color = followerListUserRowHandleTextColor
                override val followerListUserRowNameAboveHandle: Boolean = followerListUserRowNameAboveHandle

                override val followerListStatusButtonBorderColor: Color = followerListStatusButtonBorderColor
                override val followerListStatusButtonFollowingColor: Color = followerListStatusButtonFollowingColor
                override val followerListStatusButtonNotFollowingColor: Color = followerListStatusButtonNotFollowingColor
                override val followerListStatusButtonContentColor: Color = followerListStatusButtonContentColor
                override val followerListStatusButtonTextStyle: TextStyle = followerListStatusButtonTextStyle
                override val followerListStatusButtonShape: Shape = followerListStatusButtonShape
                override val followerListDividerColor: Color = followerListDividerColor
            }
        }
    }
}
