/*
 * Bundles the texts, text styles, colours, icon, padding and button colours for a chat details
 * screen into one read-only interface, with a composable factory that builds an instance from
 * named arguments. The factory's defaults come from string resources, Material typography and two
 * theme composition locals, so it has to be called during composition. The returned object only
 * hands back what was captured at that call, so a change of theme or locale reaches it only when
 * generate runs again.
 */
package com.altazo.common.compose.ui.theme.templates.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Every member is a read-only value with no behaviour of its own; an implementation other than the
 * one from generate may compute each value per read.
 */
interface ChatDetailsTemplate {
    val appBarTitle: String
    val appBarTitleTextStyle: TextStyle

    /**
     * With generate this defaults to true unless the caller passes false.
     */
    val showChatMembers: Boolean
    val membersText: String
    /**
     * generate defaults this, and the add-button text colour, to Color.Unspecified rather than a
     * concrete theme colour.
     */
    val membersTextColor: Color
    val membersTextStyle: TextStyle

    val addMembersButtonIcon: Painter
    val addMembersButtonIconColor: Color
    val addMembersButtonText: String
    val addMembersButtonTextColor: Color

    /**
     * generate defaults this to 20.dp.
     */
    val fieldsHorizontalPadding: Dp

    val deleteLabelText: String
    val deleteButtonText: String

    val leaveLabelText: String
    val leaveButtonText: String

    val deleteLabelTextStyle: TextStyle
    val leaveLabelTextStyle: TextStyle

    /**
     * By default the inverted primary button colours from LocalThemeTemplate, with only the
     * container colour replaced by errorRed from LocalThemeTemplateInternal.
     */
    val deleteButtonColors: ButtonColors

    /**
     * generate fills these two from its parameters unmuteNotifications and muteNotifications,
     * whose names lack the Text suffix used here.
     */
    val unmuteNotificationsText: String
    val muteNotificationsText: String

    val leaveTextStyle: TextStyle
    val deleteTextStyle: TextStyle

    val leaveTextColor: Color
    val deleteTextColor: Color

    val muteNotificationsTextColor: Color

    /**
     * generate defaults this to Color.Transparent.
     */
    val swipeSurfaceColor: Color

    companion object {
        /**
         * Defaults are evaluated at each call, inside composition, so string resources follow the
         * current configuration and colours follow the current theme locals. Passing an argument
         * replaces only that one default. The default icon painter comes from
         * rememberVectorPainter, so it is kept across recompositions of the same call site. Both
         * LocalThemeTemplate and LocalThemeTemplateInternal are read here, so both need providers
         * above the caller.
         */
        @Composable
        fun generate(
            appBarTitle: String = stringResource(id = R.string.chat_details),
            appBarTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,

            showChatMembers: Boolean = true,
            membersText: String = stringResource(id = R.string.chat_participants),
            membersTextColor: Color = Color.Unspecified,
            membersTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),

            addMembersButtonIcon: Painter = rememberVectorPainter(Icons.Default.Add),
            addMembersButtonIconColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().successGreen,
            addMembersButtonText: String = stringResource(id = R.string.chat_add_participants),
            addMembersButtonTextColor: Color = Color.Unspecified,

            fieldsHorizontalPadding: Dp = 20.dp,

            deleteLabelText: String = stringResource(id = R.string.delete_chat),
            deleteButtonText: String = stringResource(id = R.string.delete),

            leaveLabelText: String = stringResource(id = R.string.leave_chat),
            leaveButtonText: String = stringResource(id = R.string.leave),

            deleteLabelTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            leaveLabelTextStyle: TextStyle = MaterialTheme.typography.titleMedium,

            deleteButtonColors: ButtonColors = LocalThemeTemplate.current
                .genericsTemplate()
                .primaryButtonInvertedTextColors()
                .copy(containerColor = LocalThemeTemplateInternal.current.genericsTemplate().errorRed),

            unmuteNotifications: String = stringResource(id = R.string.unmute_notifications),
            muteNotifications: String = stringResource(id = R.string.mute_notifications),

            leaveTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().errorRed,
            deleteTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().errorRed,
            deleteTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
            leaveTextStyle: TextStyle = MaterialTheme.typography.titleSmall,

            muteNotificationsTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,

            swipeSurfaceColor: Color = Color.Transparent,
        ): ChatDetailsTemplate = object : ChatDetailsTemplate {
            // Each getter returns the generate argument captured in this closure, so every read of
            // a property gives the same value for the life of the object.
            override val appBarTitle: String get() = appBarTitle
            override val appBarTitleTextStyle: TextStyle get() = appBarTitleTextStyle

            override val showChatMembers: Boolean get() = showChatMembers
            override val membersText: String get() = membersText
            override val membersTextColor: Color get() = membersTextColor
            override val membersTextStyle: TextStyle get() = membersTextStyle

            override val addMembersButtonIcon: Painter get() = addMembersButtonIcon
            override val addMembersButtonIconColor: Color get() = addMembersButtonIconColor
            override val addMembersButtonText: String get() = addMembersButtonText
            override val addMembersButtonTextColor: Color get() = addMembersButtonTextColor

            override val fieldsHorizontalPadding: Dp get() = fieldsHorizontalPadding

            override val deleteLabelText: String get() = deleteLabelText
            override val deleteButtonText: String get() = deleteButtonText

            override val leaveLabelText: String get() = leaveLabelText
            override val leaveButtonText: String get() = leaveButtonText

            override val deleteLabelTextStyle: TextStyle get() = deleteLabelTextStyle
            override val leaveLabelTextStyle: TextStyle get() = leaveLabelTextStyle

            // These colours are built once per generate call; Material buttons also take the
            // content colour from them, not only the red container.
            override val deleteButtonColors: ButtonColors get() = deleteButtonColors

            override val leaveTextStyle: TextStyle get() = leaveTextStyle
            override val deleteTextStyle: TextStyle get() = deleteTextStyle

            override val leaveTextColor: Color get() = leaveTextColor
            override val deleteTextColor: Color get() = deleteTextColor

            // Here the parameter names differ from the property names; swapping the two arguments
            // by position would swap the mute and unmute labels.
            override val unmuteNotificationsText: String get() = unmuteNotifications
            override val muteNotificationsText: String get() = muteNotifications

            override val muteNotificationsTextColor: Color get() = muteNotificationsTextColor

            // No check is made on any value; an empty string or transparent colour passed in is
            // returned as is.
            override val swipeSurfaceColor: Color get() = swipeSurfaceColor
        }
    }

}
