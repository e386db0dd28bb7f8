/*
 * Defines the theme values (texts, colors, text styles, a shape, a size and icon painters) for a
 * live stream creation settings screen, plus a composable factory that fills them in. Screen code
 * reads every value through the interface. The companion's generate call builds an implementation
 * whose getters return the arguments that call received. Most defaults come from the current
 * composition: string resources, Material typography, the local content color and the generic
 * template read from LocalThemeTemplateInternal. For that reason generate must run inside a
 * composable. A caller can override any single value by naming its parameter and keep every other
 * default.
 */
package com.altazo.common.compose.ui.theme.templates.views.leaderboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Chat
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.StayCurrentLandscape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.templates.common.switchCheckedThumbColor
import com.altazo.common.compose.ui.theme.templates.common.switchCheckedTrackColor
import com.altazo.common.compose.ui.theme.templates.common.switchUncheckedThumbColor
import com.altazo.common.compose.ui.theme.templates.common.switchUncheckedTrackColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * A read-only contract. All 35 members are abstract vals with no default body, so any
 * implementation, including the anonymous one built by generate, must supply every one of them.
 */
interface LiveStreamCreationSettingsTemplate {

    /**
     * App bar values: the title text and its style, the close icon's size and tint, and the go
     * live button's label and colors.
     */
    val liveStreamCreationSettingsAppBarTitle: String
    val liveStreamCreationSettingsAppBarTitleTextStyle: TextStyle
    val liveStreamCreationSettingsAppBarCloseIconSize: androidx.compose.ui.unit.Dp
    val liveStreamCreationSettingsAppBarCloseIconColor: Color
    val liveStreamCreationSettingsAppBarGoLiveButtonText: String
    val liveStreamCreationSettingsAppBarGoLiveButtonContainerColor: Color
    val liveStreamCreationSettingsAppBarGoLiveButtonContentColor: Color

    /**
     * Colors for the screen's surface and its content. By default the surface is transparent and
     * the content uses the generic template's text color.
     */
    val liveStreamCreationSettingsSurfaceColor: Color
    val liveStreamCreationSettingsContentColor: Color

    /**
     * The stream name field's outline color and shape. Both default to the generic template's
     * outline color and input text field shape, so the field matches other inputs built from that
     * template.
     */
    val liveStreamCreationSettingsStreamNameInputBorderColor: Color
    val liveStreamCreationSettingsStreamNameInputShape: Shape

    /**
     * Label, error message and color set for the stream name field, split into normal, focused,
     * unfocused and error states.
     */
    val liveStreamCreationSettingsStreamNameInputLabelText: String
    val liveStreamCreationSettingsStreamNameInputErrorText: String
    val liveStreamCreationSettingsStreamNameInputTextColor: Color
    val liveStreamCreationSettingsStreamNameInputContainerColor: Color
    val liveStreamCreationSettingsStreamNameInputUnfocusedLabelColor: Color
    val liveStreamCreationSettingsStreamNameInputFocusedLabelColor: Color
    val liveStreamCreationSettingsStreamNameInputCursorColor: Color
    val liveStreamCreationSettingsStreamNameInputFocusedIndicatorColor: Color
    val liveStreamCreationSettingsStreamNameInputUnfocusedIndicatorColor: Color
    val liveStreamCreationSettingsStreamNameInputErrorLabelColor: Color
    val liveStreamCreationSettingsStreamNameInputErrorCursorColor: Color
    val liveStreamCreationSettingsStreamNameInputErrorIndicatorColor: Color

    /**
     * One icon, one label and a shared text style for each of the three options, plus the color of
     * the dividers between rows.
     */
    val liveStreamCreationSettingsOptionPrivateIcon: Painter
    val liveStreamCreationSettingsOptionPrivateText: String
    val liveStreamCreationSettingsOptionShowInLandscapeIcon: Painter
    val liveStreamCreationSettingsOptionShowInLandscapeText: String
    val liveStreamCreationSettingsOptionChatIcon: Painter
    val liveStreamCreationSettingsOptionChatText: String
    val liveStreamCreationSettingsOptionTextStyle: TextStyle
    val liveStreamCreationSettingsOptionDividerColor: Color

    /**
     * Thumb and track colors for the option switches, in both their checked and unchecked states.
     */
    val liveStreamCreationSettingsOptionSwitchUncheckedThumbColor: Color
    val liveStreamCreationSettingsOptionSwitchUncheckedTrackColor: Color
    val liveStreamCreationSettingsOptionSwitchCheckedThumbColor: Color
    val liveStreamCreationSettingsOptionSwitchCheckedTrackColor: Color

    /**
     * Builder containing default theme values for
     * [LiveStreamCreationSettingsTemplate].
     */
    companion object {

        @Composable
        fun generate(
            appBarTitle: String = stringResource(R.string.start_live_stream),
            appBarTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            appBarCloseIconSize: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(24f),
            appBarCloseIconColor: Color = LocalThemeTemplateInternal.current.genericsTemplate()
                .text,
            appBarGoLiveButtonText: String = stringResource(R.string.go_live),
            appBarGoLiveButtonContainerColor: Color = Color.Transparent,
            appBarGoLiveButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate()
                .text,

            surfaceColor: Color = Color.Transparent,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate()
                .text,

            streamNameInputBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate()
                .genericOutlineColor,
            streamNameInputShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate()
                .genericInputTextFieldShape,
            streamNameInputLabelText: String = stringResource(R.string.your_new_video_streams_name),
            streamNameInputErrorText: String = stringResource(R.string.error_field_required),
            streamNameInputTextColor: Color = LocalContentColor.current,
            streamNameInputContainerColor: Color = Color.Transparent,
            streamNameInputUnfocusedLabelColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().text,
            streamNameInputFocusedLabelColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().text,
            streamNameInputCursorColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().text,
            streamNameInputFocusedIndicatorColor: Color = Color.Transparent,
            streamNameInputUnfocusedIndicatorColor: Color = Color.Transparent,
            streamNameInputErrorLabelColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().textError,
            streamNameInputErrorCursorColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().textError,
            streamNameInputErrorIndicatorColor: Color = Color.Transparent,

            optionPrivateIcon: Painter = rememberVectorPainter(Icons.Outlined.Language),
            optionPrivateText: String = stringResource(R.string.make_livestream_private),
            optionShowInLandscapeIcon: Painter = rememberVectorPainter(
                Icons.Outlined.StayCurrentLandscape
            ),
            optionShowInLandscapeText: String = stringResource(R.string.show_in_landscape),
            optionChatIcon: Painter = rememberVectorPainter(Icons.Outlined.Chat),
            optionChatText: String = stringResource(R.string.enabled_chat),
            optionTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
                color = LocalThemeTemplateInternal.current.genericsTemplate().text,
                fontSize = 12.sp,
                fontWeight = FontWeight.Black
            ),
            optionDividerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate()
                .text,
            optionSwitchUncheckedThumbColor: Color = switchUncheckedThumbColor,
            optionSwitchUncheckedTrackColor: Color = switchUncheckedTrackColor,
            optionSwitchCheckedThumbColor: Color = switchCheckedThumbColor,
            optionSwitchCheckedTrackColor: Color = switchCheckedTrackColor,
        ): LiveStreamCreationSettingsTemplate = object : LiveStreamCreationSettingsTemplate {
            // Each getter returns the parameter value captured when generate ran, so the object is
            // a fixed snapshot. A theme or locale change made after it is built is not seen
            // through it; only a new call to generate picks the change up.
            override val liveStreamCreationSettingsAppBarTitle: String
                get() = appBarTitle

            override val liveStreamCreationSettingsAppBarTitleTextStyle: TextStyle
                get() = appBarTitleTextStyle
            override val liveStreamCreationSettingsAppBarCloseIconSize: androidx.compose.ui.unit.Dp
                get() = appBarCloseIconSize
            override val liveStreamCreationSettingsAppBarCloseIconColor: Color
                get() = appBarCloseIconColor
            // The go live button's label defaults to a string resource. Its container color
            // defaults to transparent, so by default only its content color marks it out.
            override val liveStreamCreationSettingsAppBarGoLiveButtonText: String
                get() = appBarGoLiveButtonText
            override val liveStreamCreationSettingsAppBarGoLiveButtonContainerColor: Color
                get() = appBarGoLiveButtonContainerColor
            override val liveStreamCreationSettingsAppBarGoLiveButtonContentColor: Color
                get() = appBarGoLiveButtonContentColor
            override val liveStreamCreationSettingsSurfaceColor: Color
                get() = surfaceColor
            override val liveStreamCreationSettingsContentColor: Color
                get() = contentColor
            override val liveStreamCreationSettingsStreamNameInputBorderColor: Color
                get() = streamNameInputBorderColor
            override val liveStreamCreationSettingsStreamNameInputShape: Shape
                get() = streamNameInputShape
            override val liveStreamCreationSettingsStreamNameInputLabelText: String
                get() = streamNameInputLabelText
            override val liveStreamCreationSettingsStreamNameInputErrorText: String
                get() = streamNameInputErrorText
            // The text color defaults to LocalContentColor.current at the moment generate runs,
            // not at the moment the field is drawn.
            override val liveStreamCreationSettingsStreamNameInputTextColor: Color
                get() = streamNameInputTextColor
            override val liveStreamCreationSettingsStreamNameInputContainerColor: Color
                get() = streamNameInputContainerColor
            override val liveStreamCreationSettingsStreamNameInputUnfocusedLabelColor: Color
                get() = streamNameInputUnfocusedLabelColor
            override val liveStreamCreationSettingsStreamNameInputFocusedLabelColor: Color
                get() = streamNameInputFocusedLabelColor
            override val liveStreamCreationSettingsStreamNameInputCursorColor: Color
                get() = streamNameInputCursorColor
            // Both the focused and unfocused indicator colors default to transparent. A visible
            // indicator needs an explicit color for each state.
            override val liveStreamCreationSettingsStreamNameInputFocusedIndicatorColor: Color
                get() = streamNameInputFocusedIndicatorColor
            override val liveStreamCreationSettingsStreamNameInputUnfocusedIndicatorColor: Color
                get() = streamNameInputUnfocusedIndicatorColor
            override val liveStreamCreationSettingsStreamNameInputErrorLabelColor: Color
                get() = streamNameInputErrorLabelColor
            override val liveStreamCreationSettingsStreamNameInputErrorCursorColor: Color
                get() = streamNameInputErrorCursorColor
            override val liveStreamCreationSettingsStreamNameInputErrorIndicatorColor: Color
                get() = streamNameInputErrorIndicatorColor
            // These painters are the remembered instances made during the generate call. The
            // getter hands back that same painter object each time it is read.
            override val liveStreamCreationSettingsOptionPrivateIcon: Painter
                get() = optionPrivateIcon
            override val liveStreamCreationSettingsOptionPrivateText: String
                get() = optionPrivateText
            override val liveStreamCreationSettingsOptionShowInLandscapeIcon: Painter
                get() = optionShowInLandscapeIcon
            override val liveStreamCreationSettingsOptionShowInLandscapeText: String
                get() = optionShowInLandscapeText
            override val liveStreamCreationSettingsOptionChatIcon: Painter
                get() = optionChatIcon
            override val liveStreamCreationSettingsOptionChatText: String
                get() = optionChatText
            // This style already carries its own color, so rows drawn with it show the generic
            // text color rather than inheriting the content color.
            override val liveStreamCreationSettingsOptionTextStyle: TextStyle
                get() = optionTextStyle
            override val liveStreamCreationSettingsOptionDividerColor: Color
                get() = optionDividerColor
            // The four switch color defaults come from the shared common template values, so these
            // switches match other switches that use the same values.
            override val liveStreamCreationSettingsOptionSwitchUncheckedThumbColor: Color
                get() = optionSwitchUncheckedThumbColor
            override val liveStreamCreationSettingsOptionSwitchUncheckedTrackColor: Color
                get() = optionSwitchUncheckedTrackColor
            override val liveStreamCreationSettingsOptionSwitchCheckedThumbColor: Color
                get() = optionSwitchCheckedThumbColor
            override val liveStreamCreationSettingsOptionSwitchCheckedTrackColor: Color
                get() = optionSwitchCheckedTrackColor
        }
    }
}
