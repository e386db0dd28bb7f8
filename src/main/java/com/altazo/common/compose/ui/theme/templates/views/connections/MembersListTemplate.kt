/*
 * Describes the colors, shapes and text styles for drawing a members list with tabs, swipeable
 * items, accept and reject buttons and dividers, and builds concrete sets of them. The interface
 * declares only read-only values. The companion's composable generate function fills each value
 * from its argument. For any argument left out, it falls back to the generic theme template read
 * from LocalThemeTemplateInternal, to MaterialTheme typography, or to fixed colors. Because those
 * defaults read composition state, generate must be called from composable code, and the object it
 * returns keeps the values captured at that call.
 */
package com.altazo.common.compose.ui.theme.templates.views.connections

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.ui.theme.acceptGreen
import com.altazo.common.compose.ui.theme.rejectRed
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Members List Template
 *
 * Defines the theme properties for the members list
 */
interface MembersListTemplate {

    /**
     * Background of the list, defaulting to the generic surface color; membersListContentColor
     * below is the matching foreground and defaults to the generic text color.
     */
    val membersListSurfaceColor: Color

    val membersListContentColor: Color

    val membersListTabRowBGColor: Color

    /**
     * Defaults to the generic underscore color, while the tab row background and tab text take the
     * generic tab row and text colors.
     */
    val membersListTabIndicatorColor: Color

    val membersListTabTextColor: Color

    /**
     * Defaults to the generic default background, the same default as the swipe container color,
     * so at rest and while swiped an item has one background unless either is overridden.
     */
    val membersListItemContainerColor: Color

    /**
     * Defaults to Color.Transparent, so no item border shows unless a caller passes a visible
     * color.
     */
    val membersListItemBorderColor: Color

    val membersListItemShape: Shape

    val membersListItemSwipeContainerColor: Color

    val membersListItemSwipeContainerBorderColor: Color

    val membersListItemSwipeContainerContentColor: Color

    val membersListItemSwipeContainerShape: Shape

    /**
     * Defaults to rejectRed, the same default as the reject button border, tying removal by swipe
     * to the reject action visually.
     */
    val membersListItemSwipeRemoveButtonColor: Color

    val membersListItemSwipeRemoveButtonTextColor: Color

    val membersListItemSwipeRemoveButtonShape: Shape

    /**
     * One shape shared by both the accept and reject buttons, defaulting to the generic pill
     * button shape.
     */
    val membersListButtonShape: Shape

    val membersListAcceptButtonBorderColor: Color

    /**
     * Defaults to Color.Transparent; with the defaults, only the acceptGreen border and the text
     * color set the button apart from the list.
     */
    val membersListAcceptButtonColor: Color

    val membersListAcceptButtonTextColor: Color

    /**
     * Defaults to MaterialTheme.typography.bodySmall, as does the reject text style, so both
     * buttons use the same type size unless one is overridden.
     */
    val membersListAcceptButtonTextStyle: TextStyle

    val membersListRejectButtonBorderColor: Color

    val membersListRejectButtonColor: Color

    val membersListRejectButtonTextColor: Color

    val membersListRejectButtonTextStyle: TextStyle

    /**
     * Defaults to Color.Transparent, which leaves dividers invisible until a caller supplies a
     * color.
     */
    val membersListDividerColor: Color

    /**
     * Each default expression runs only for an argument the caller omits. For example,
     * generate(membersListDividerColor = Color.Gray) changes the dividers and keeps all 24 other
     * defaults.
     */
    companion object {
        /**
         * Generate composable function for the Members List Template.
         *
         * @return MembersListTemplate
         */
        @Composable
        fun generate(
            membersListSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            membersListContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            membersListTabRowBGColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabRowBgColor,
            membersListTabIndicatorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().underscore,
            membersListTabTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            membersListItemContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            membersListItemBorderColor: Color = Color.Transparent,
            membersListItemShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            membersListItemSwipeContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            membersListItemSwipeContainerBorderColor: Color = Color.Transparent,
            membersListItemSwipeContainerContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            membersListItemSwipeContainerShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            membersListItemSwipeRemoveButtonColor: Color = rejectRed,
            membersListItemSwipeRemoveButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            membersListItemSwipeRemoveButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            membersListButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
            membersListAcceptButtonBorderColor: Color = acceptGreen,
            membersListAcceptButtonColor: Color = Color.Transparent,
            membersListAcceptButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            membersListAcceptButtonTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            membersListRejectButtonBorderColor: Color = rejectRed,
            membersListRejectButtonColor: Color = Color.Transparent,
            membersListRejectButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            membersListRejectButtonTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            membersListDividerColor: Color = Color.Transparent,
        ): MembersListTemplate {
            // The anonymous object captures the parameters. Its values therefore stay fixed for
            // this instance, and a theme change only shows up in the object returned by a later
            // call to generate.
            return object : MembersListTemplate {
                /**
                 * The name in each getter resolves to the generate parameter, not to this
                 * property, because Kotlin prefers an enclosing local over the object's own
                 * member. If a parameter were renamed without changing its getter, the getter
                 * would refer to itself and recurse on every read.
                 */
                override val membersListSurfaceColor: Color
                    get() = membersListSurfaceColor
                override val membersListContentColor: Color
                    get() = membersListContentColor
                override val membersListTabRowBGColor: Color
                    get() = membersListTabRowBGColor
                override val membersListTabIndicatorColor: Color
                    get() = membersListTabIndicatorColor
                override val membersListTabTextColor: Color
                    get() = membersListTabTextColor
                override val membersListItemContainerColor: Color
                    get() = membersListItemContainerColor
                override val membersListItemBorderColor: Color
                    get() = membersListItemBorderColor
                override val membersListItemShape: Shape
                    get() = membersListItemShape
                override val membersListItemSwipeContainerColor: Color
                    get() = membersListItemSwipeContainerColor
                override val membersListItemSwipeContainerBorderColor: Color
                    get() = membersListItemSwipeContainerBorderColor
                override val membersListItemSwipeContainerContentColor: Color
                    get() = membersListItemSwipeContainerContentColor
                override val membersListItemSwipeContainerShape: Shape
                    get() = membersListItemSwipeContainerShape
                override val membersListItemSwipeRemoveButtonColor: Color
                    get() = membersListItemSwipeRemoveButtonColor
                override val membersListItemSwipeRemoveButtonTextColor: Color
                    get() = membersListItemSwipeRemoveButtonTextColor
                override val membersListItemSwipeRemoveButtonShape: Shape
                    get() = membersListItemSwipeRemoveButtonShape
                override val membersListButtonShape: Shape
                    get() = membersListButtonShape
                override val membersListAcceptButtonBorderColor: Color
                    get() = membersListAcceptButtonBorderColor
                override val membersListAcceptButtonColor: Color
                    get() = membersListAcceptButtonColor
                override val membersListAcceptButtonTextColor: Color
                    get() = membersListAcceptButtonTextColor
                override val membersListAcceptButtonTextStyle: TextStyle
                    get() = membersListAcceptButtonTextStyle
                override val membersListRejectButtonBorderColor: Color
                    get() = membersListRejectButtonBorderColor
                override val membersListRejectButtonColor: Color
                    get() = membersListRejectButtonColor
                override val membersListRejectButtonTextColor: Color
                    get() = membersListRejectButtonTextColor
                override val membersListRejectButtonTextStyle: TextStyle
                    get() = membersListRejectButtonTextStyle
                /**
                 * Last of the 25 overrides; a property added to the interface needs a matching
                 * generate parameter and an override here, or this object expression no longer
                 * compiles.
                 */
                override val membersListDividerColor: Color
                    get() = membersListDividerColor
            }
        }
    }
}
