package com.altazo.common.compose.ui.theme.templates.views.friends

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.ui.theme.acceptGreen
import com.altazo.common.compose.ui.theme.rejectRed
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Interface representing the configuration for the Friends List UI, including tab styling, button appearances,
 * and divider colors. This interface serves as a template for configuring the Friends List UI elements.
 *
 * The [generate] function provides a default implementation with customizable properties for easy configuration.
 */
interface FriendsListTemplate {

    /**
     * Color for the surface area of the Friends List UI.
     * Provides the base color for the Friends List view's background.
     */
    val friendsListSurfaceColor: Color

    /**
     * Background color for the tab row in the Friends List UI.
     * Determines the appearance of the tab section, often differing slightly from the primary background.
     */
    val friendsListTabRowBGColor: Color

    /**
     * Color used for the tab indicator, indicating the currently selected tab.
     */
    val friendsListTabIndicatorColor: Color

    /**
     * Text color for the tabs in the Friends List UI.
     * Defines the color of text labels within tabs, ensuring readability against the tab background.
     */
    val friendsListTabTextColor: Color

    /**
     * Shape of action buttons (e.g., Accept and Reject buttons) in the Friends List.
     * Typically rounded for a user-friendly look, aligning with the app's design.
     */
    val friendsListButtonShape: Shape

    /**
     * Border color for the "Accept" button in the Friends List UI.
     * Uses a distinctive color to indicate positive action, such as green for acceptance.
     */
    val friendsListAcceptButtonBorderColor: Color

    /**
     * Fill color of the "Accept" button. Its default is Color.Transparent, so by default only the
     * border color marks the button as the accept action, and the label sits on whatever surface
     * lies behind it.
     */
    val friendsListAcceptButtonColor: Color

    /**
     * Text color for the "Accept" button in the Friends List UI.
     * Ensures readability within the button by providing sufficient contrast.
     */
    val friendsListAcceptButtonTextColor: Color
    /**
     * Style applied to the "Accept" button label; its default is
     * MaterialTheme.typography.bodySmall, read from the MaterialTheme in effect where generate is
     * called, so a theme that changes typography changes this default too.
     */
    val friendsListAcceptButtonTextStyle: TextStyle

    /**
     * Border color for the "Reject" button in the Friends List UI.
     * Typically uses a color indicating a negative or cancel action, like red for rejection.
     */
    val friendsListRejectButtonBorderColor: Color

    /**
     * Fill color of the "Reject" button. Its default is Color.Transparent, like the accept fill,
     * so by default the two buttons differ only by their border colors.
     */
    val friendsListRejectButtonColor: Color

    /**
     * Text color for the "Reject" button in the Friends List UI.
     * Ensures readability within the button by providing sufficient contrast.
     */
    val friendsListRejectButtonTextColor: Color
    /**
     * Style applied to the "Reject" button label; it defaults to the same bodySmall style as the
     * accept label, so both buttons match unless one is overridden.
     */
    val friendsListRejectButtonTextStyle: TextStyle

    /**
     * Color of the divider lines between friend items in the Friends List UI.
     * A subtle divider color improves readability and provides separation between items.
     */
    val friendsListDividerColor: Color

    /**
     * Companion object for providing default implementations of the [FriendsListTemplate] interface.
     */
    companion object {

        /**
         * Generates a default [FriendsListTemplate] implementation with customizable properties.
         * This function allows you to override defaults for any Friends List UI properties by providing specific values.
         *
         * @param friendsListSurfaceColor The base color for the surface area of the Friends List.
         * @param friendsListTabRowBGColor The background color for the tab row in the Friends List.
         * @param friendsListTabIndicatorColor The indicator color for the selected tab in the Friends List.
         * @param friendsListTabTextColor The text color for tabs in the Friends List.
         * @param friendsListButtonShape The shape used for buttons in the Friends List.
         * @param friendsListAcceptButtonBorderColor The border color of the "Accept" button.
         * @param friendsListAcceptButtonTextColor The text color of the "Accept" button.
         * @param friendsListRejectButtonBorderColor The border color of the "Reject" button.
         * @param friendsListRejectButtonTextColor The text color of the "Reject" button.
         * @param friendsListDividerColor The divider line color between friend items in the list.
         *
         * @return A [FriendsListTemplate] implementation with the specified properties.
         */
        @Composable
        fun generate(
            friendsListSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            friendsListTabRowBGColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabRowBgColor,
            friendsListTabIndicatorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().underscore,
            friendsListTabTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            friendsListButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
            friendsListAcceptButtonBorderColor: Color = acceptGreen,
            friendsListAcceptButtonColor: Color = Color.Transparent,
            friendsListAcceptButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            friendsListAcceptButtonTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            friendsListRejectButtonBorderColor: Color = rejectRed,
            friendsListRejectButtonColor: Color = Color.Transparent,
            friendsListRejectButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            friendsListRejectButtonTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            friendsListDividerColor: Color = Color.Transparent,
        ): FriendsListTemplate = object : FriendsListTemplate {
            // Every property is copied from a parameter once, when generate runs, so the returned
            // template keeps the values of the theme in effect at that call and does not follow
            // later changes to LocalThemeTemplateInternal or MaterialTheme unless generate runs
            // again.
            override val friendsListSurfaceColor: Color = friendsListSurfaceColor
            override val friendsListTabRowBGColor: Color = friendsListTabRowBGColor
            override val friendsListTabIndicatorColor: Color = friendsListTabIndicatorColor
            override val friendsListTabTextColor: Color = friendsListTabTextColor
            override val friendsListButtonShape: Shape = friendsListButtonShape
            override val friendsListAcceptButtonBorderColor: Color = friendsListAcceptButtonBorderColor
            // The parameter list of generate also takes the fill colors and text styles for both
            // buttons, which the KDoc above does not list; their defaults are Color.Transparent
            // and bodySmall.
            override val friendsListAcceptButtonColor: Color = friendsListAcceptButtonColor
            override val friendsListAcceptButtonTextColor: Color = friendsListAcceptButtonTextColor
            override val friendsListAcceptButtonTextStyle: TextStyle = friendsListAcceptButtonTextStyle
            override val friendsListRejectButtonBorderColor: Color = friendsListRejectButtonBorderColor
            override val friendsListRejectButtonColor: Color = friendsListRejectButtonColor
            override val friendsListRejectButtonTextColor: Color = friendsListRejectButtonTextColor
            override val friendsListRejectButtonTextStyle: TextStyle = friendsListRejectButtonTextStyle
            // The default divider color is Color.Transparent, so by default the lines between
            // friend items are drawn but cannot be seen; passing a visible color is the only way
            // to show them.
            override val friendsListDividerColor: Color = friendsListDividerColor
        }
    }
}
