/*
 * Defines the look and text of a chat list screen as one read-only bundle of colors, shapes, text
 * styles, icons, strings, a row height and two flags, and gives a composable factory that builds
 * such a bundle from named arguments. Any argument left out is filled from the current
 * composition: string and drawable resources, Material typography, `LocalContentColor`, and the
 * generics template read through `LocalThemeTemplateInternal`. So `generate` can only be called
 * during composition. The returned object stores each value once, when it is built, so later theme
 * changes reach it only when `generate` runs again.
 */
package com.altazo.common.compose.ui.theme.templates.chat

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Every property is a plain read-only value with no behavior of its own, so any implementer must
 * supply all of them; `generate` is the shown way to get one with defaults.
 */
interface ChatListTemplate {
    val chatListAppBarTitle: String
    val chatListAppBarNewChatButtonContainerColor: Color
    val chatListAppBarNewChatButtonContentColor: Color
    val chatListAppBarNewCharButtonText: String
    val chatListSurfaceColor: Color
    val chatListContentColor: Color
    val chatListSurfaceShape: Shape
    val chatListBackgroundColor: Color

    val chatListNewChatIcon: Painter
    val chatListNewChatIconColorFilter: ColorFilter
    /**
     * `generate` defaults this flag to false, while the broadcast icon and its filter are still
     * built and stored either way.
     */
    val chatListNewBroadcastChatAllowed: Boolean
    val chatListNewBroadcastChatIcon: Painter
    val chatListNewBroadcastChatIconColorFilter: ColorFilter

    /**
     * `generate` defaults the row height to 64.dp.
     */
    val chatListItemRowHeight: Dp
    val chatListItemImageShape: Shape
    val chatListItemImageInnerBorderColor: Color
    val chatListItemImageOuterBorderColor: Color
    /**
     * In `generate` this defaults to whatever `chatListItemImageShape` was passed, so changing
     * only the image shape also changes the border shape unless this is given as well.
     */
    val chatListItemImageBorderShape: Shape

    val chatListItemTimestampColor: Color
    val chatListItemTimestampStyle: TextStyle
    /**
     * By default this is the attachment string resource, lowercased.
     */
    val chatListItemMessageHasAttachmentText: String

    val chatListItemGroupChatTitleColor: Color
    val chatListItemGroupChatTitleTextStyle: TextStyle

    val chatListItemSingleChatUserHandleTextColor: Color
    val chatListItemSingleChatUserHandleTextStyle: TextStyle
    val chatListItemSingleChatUserNameTextColor: Color
    val chatListItemSingleChatUserNameTextStyle: TextStyle

    val chatListItemMessageTextColor: Color
    val chatListItemMessageTextStyle: TextStyle

    /**
     * `generate` defaults search to enabled (true), the opposite of the broadcast flag's default.
     */
    val isSearchEnabled: Boolean

    companion object {
        /**
         * Kotlin evaluates the defaults left to right at each call, so the default for
         * `chatListItemImageBorderShape` can read `chatListItemImageShape` above it. Each default
         * that reads the generics template calls `genericsTemplate()` again rather than sharing
         * one result. The title default is uppercased and the attachment text lowercased with
         * Kotlin's locale-invariant conversions. The parameters follow a different order from the
         * interface's properties, so callers should pass them by name.
         */
        @Composable
        fun generate(
            chatListAppBarTitle: String = stringResource(R.string.chat).uppercase(),
            chatListAppBarNewChatButtonContainerColor: Color = Color.Transparent,
            chatListAppBarNewChatButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            chatListAppBarNewCharButtonText: String = stringResource(R.string.plus_new),
            chatListSurfaceColor: Color = Color.Transparent,
            chatListContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            chatListSurfaceShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericRectangleShape,
            chatListBackgroundColor: Color = Color.Transparent,

            chatListItemRowHeight: Dp = 64.dp,
            chatListItemImageShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            chatListItemImageInnerBorderColor: Color = Color.Transparent,
            chatListItemImageOuterBorderColor: Color = Color.Transparent,
            chatListItemImageBorderShape: Shape = chatListItemImageShape,
            chatListItemMessageHasAttachmentText: String = stringResource(R.string.sent_attachment).lowercase(),
            chatListItemGroupChatTitleColor: Color = LocalContentColor.current,
            chatListItemGroupChatTitleTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
            chatListItemMessageTextColor: Color = LocalContentColor.current,
            chatListItemMessageTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            chatListItemSingleChatUserHandleTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            chatListItemSingleChatUserHandleTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
            chatListItemSingleChatUserNameTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            chatListItemSingleChatUserNameTextStyle: TextStyle = MaterialTheme.typography.titleSmall,

            chatListNewBroadcastChatAllowed: Boolean = false,
            chatListNewChatIcon: Painter = painterResource(R.drawable.btn_create_chat),
            chatListNewChatIconColorFilter: ColorFilter = ColorFilter.tint(LocalThemeTemplateInternal.current.genericsTemplate().text),
            chatListNewBroadcastChatIcon: Painter = painterResource(R.drawable.btn_create_broadcast_chat),
            chatListNewBroadcastChatIconColorFilter: ColorFilter = ColorFilter.tint(LocalThemeTemplateInternal.current.genericsTemplate().text),
            // Members that the app's template factories give.
            isSearchEnabled: Boolean = true,
            chatListItemTimestampColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            chatListItemTimestampStyle: TextStyle = MaterialTheme.typography.bodySmall,
        ) = object : ChatListTemplate {
            // Each override simply captures the parameter of the same name, so the getters return
            // the exact object passed or defaulted. The order of these initializers does not
            // matter, because each reads only its own parameter and never another property.
            override val isSearchEnabled: Boolean = isSearchEnabled
            override val chatListAppBarTitle: String = chatListAppBarTitle
            override val chatListAppBarNewChatButtonContainerColor: Color = chatListAppBarNewChatButtonContainerColor
            override val chatListAppBarNewChatButtonContentColor: Color = chatListAppBarNewChatButtonContentColor
            override val chatListAppBarNewCharButtonText: String = chatListAppBarNewCharButtonText
            override val chatListSurfaceColor: Color = chatListSurfaceColor
            override val chatListContentColor: Color = chatListContentColor
            override val chatListSurfaceShape: Shape = chatListSurfaceShape
            override val chatListBackgroundColor: Color = chatListBackgroundColor

            override val chatListItemRowHeight: Dp = chatListItemRowHeight
            override val chatListItemImageInnerBorderColor: Color = chatListItemImageInnerBorderColor
            override val chatListItemImageOuterBorderColor: Color = chatListItemImageOuterBorderColor
            override val chatListItemImageBorderShape: Shape = chatListItemImageBorderShape
            // This property is declared after the border shape here, but the border shape's
            // default was already taken from this value when the arguments were evaluated.
            override val chatListItemImageShape: Shape = chatListItemImageShape
            override val chatListItemTimestampColor: Color = chatListItemTimestampColor
            override val chatListItemTimestampStyle: TextStyle = chatListItemTimestampStyle
            override val chatListItemMessageHasAttachmentText: String = chatListItemMessageHasAttachmentText
            override val chatListItemGroupChatTitleColor: Color = chatListItemGroupChatTitleColor
            override val chatListItemGroupChatTitleTextStyle: TextStyle = chatListItemGroupChatTitleTextStyle
            override val chatListItemSingleChatUserHandleTextColor: Color = chatListItemSingleChatUserHandleTextColor
            override val chatListItemSingleChatUserHandleTextStyle: TextStyle = chatListItemSingleChatUserHandleTextStyle
            override val chatListItemSingleChatUserNameTextColor: Color = chatListItemSingleChatUserNameTextColor
            override val chatListItemSingleChatUserNameTextStyle: TextStyle = chatListItemSingleChatUserNameTextStyle
            override val chatListItemMessageTextColor: Color = chatListItemMessageTextColor
            override val chatListItemMessageTextStyle: TextStyle = chatListItemMessageTextStyle

            // The painter comes from `painterResource` when `generate` runs and is stored as it
            // is, so swapping the drawable needs a new call to `generate`.
            override val chatListNewChatIcon: Painter = chatListNewChatIcon
            // By default this filter tints the icon with the generics template's text color, the
            // same color used for the app bar button content and the list content by default.
            override val chatListNewChatIconColorFilter: ColorFilter = chatListNewChatIconColorFilter
            override val chatListNewBroadcastChatAllowed: Boolean = chatListNewBroadcastChatAllowed
            override val chatListNewBroadcastChatIcon: Painter = chatListNewBroadcastChatIcon
            override val chatListNewBroadcastChatIconColorFilter: ColorFilter = chatListNewBroadcastChatIconColorFilter
        }
    }
}
