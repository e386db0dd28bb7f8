/*
 * Bundles the texts, colors, text styles, shapes and the empty-image icon that a waypoint editing
 * screen reads for its image slot, its app bar with a primary and a secondary action, its content
 * area, its name and about fields, and its delete action. Callers obtain an instance through the
 * composable generate factory and override only the values they need. Unset values fall back to
 * the Material typography, to string and drawable resources, and to the generics template from
 * LocalThemeTemplateInternal. The returned object only hands back the values fixed when generate
 * ran, so no call order matters after creation.
 */
package com.altazo.common.compose.ui.theme.templates.views.waypoint

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * A caller can implement this interface directly, but generate is the path that fills every member
 * with a default.
 */
interface WaypointManagementTemplate {
    // Empty image
    val editWaypointImageEmptyIcon: Painter
    val editWaypointImageEmptyIconColor: Color
    val editWaypointImageEmptyBorderColor: Color
    val editWaypointImageEmptyBgColor: Color
    /**
     * By default this takes the generics template's genericProfileImageShape, so the empty image
     * slot follows whatever shape that template sets for profile images.
     */
    val editWaypointImageEmptyShape: Shape
    // App bar
    val appBarTitle: String
    val appBarTitleTextStyle: TextStyle
    /**
     * The default is the save string resource, upper-cased with Kotlin's uppercase(), which uses
     * the invariant locale rather than the device locale.
     */
    val appBarPrimaryActionText: String
    val appBarPrimaryActionTextColor: Color
    val appBarPrimaryActionTextStyle: TextStyle
    val appBarPrimaryActionButtonColor: Color
    /**
     * The default is the done string resource, upper-cased the same way as the primary action
     * text.
     */
    val appBarSecondaryActionText: String
    val appBarSecondaryActionTextColor: Color
    val appBarSecondaryActionTextStyle: TextStyle
    val appBarSecondaryActionButtonColor: Color
    // Content
    val surfaceColor: Color
    val contentColor: Color
    // TextFields
    val nameFieldLabelText: String
    val nameFieldPlaceholderText: String
    val aboutFieldLabelText: String
    val aboutFieldPlaceholderText: String
    // Delete
    val deleteText: String
    /**
     * The default is the generics template's errorRed, while the other action texts default to its
     * plain text color.
     */
    val deleteTextColor: Color
    val deleteTextStyle: TextStyle

    companion object {

        @Composable
        fun generate(
            editWaypointImageEmptyIcon: Painter = painterResource(R.drawable.icn_add_photo_profile),
            editWaypointImageEmptyShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericProfileImageShape,
            editWaypointImageEmptyBorderColor: Color = Color.Transparent,
            editWaypointImageEmptyBgColor: Color = Color.Transparent,
            editWaypointImageEmptyIconColor: Color = commonBlue,
            appBarTitle: String = "",
            appBarTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            appBarPrimaryActionButtonColor: Color = Color.Transparent,
            appBarPrimaryActionText: String = stringResource(R.string.save).uppercase(),
            appBarPrimaryActionTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            appBarPrimaryActionTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            appBarSecondaryActionButtonColor: Color = Color.Transparent,
            appBarSecondaryActionText: String = stringResource(R.string.done).uppercase(),
            appBarSecondaryActionTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            appBarSecondaryActionTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            surfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            nameFieldLabelText: String = stringResource(R.string.edit_waypoint_name),
            nameFieldPlaceholderText: String = stringResource(R.string.edit_waypoint_enter_name),
            aboutFieldLabelText: String = stringResource(R.string.about_waypoint),
            aboutFieldPlaceholderText: String = stringResource(R.string.edit_waypoint_enter_description),
            deleteText: String = stringResource(R.string.delete).uppercase(),
            deleteTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().errorRed,
            deleteTextStyle: TextStyle = MaterialTheme.typography.titleMedium
        ): WaypointManagementTemplate {
            // Each getter returns the captured parameter, so the object is a fixed snapshot of
            // this call and does not follow later theme or locale changes. Calling generate again
            // during recomposition produces a new object with freshly resolved defaults.
            return object : WaypointManagementTemplate {
                override val editWaypointImageEmptyIcon: Painter get() = editWaypointImageEmptyIcon
                override val editWaypointImageEmptyShape: Shape get() = editWaypointImageEmptyShape
                override val editWaypointImageEmptyBorderColor: Color get() = editWaypointImageEmptyBorderColor
                override val editWaypointImageEmptyBgColor: Color get() = editWaypointImageEmptyBgColor
                override val editWaypointImageEmptyIconColor: Color get() = editWaypointImageEmptyIconColor
                override val appBarTitle: String get() = appBarTitle
                override val appBarTitleTextStyle: TextStyle get() = appBarTitleTextStyle
                override val appBarPrimaryActionButtonColor: Color get() = appBarPrimaryActionButtonColor
                override val appBarPrimaryActionText: String get() = appBarPrimaryActionText
                override val appBarPrimaryActionTextColor: Color get() = appBarPrimaryActionTextColor
                override val appBarPrimaryActionTextStyle: TextStyle get() = appBarPrimaryActionTextStyle
                override val appBarSecondaryActionButtonColor: Color get() = appBarSecondaryActionButtonColor
                override val appBarSecondaryActionText: String get() = appBarSecondaryActionText
                override val appBarSecondaryActionTextColor: Color get() = appBarSecondaryActionTextColor
                override val appBarSecondaryActionTextStyle: TextStyle get() = appBarSecondaryActionTextStyle
                override val surfaceColor: Color get() = surfaceColor
                override val contentColor: Color get() = contentColor
                override val nameFieldLabelText: String get() = nameFieldLabelText
                override val nameFieldPlaceholderText: String get() = nameFieldPlaceholderText
                override val aboutFieldLabelText: String get() = aboutFieldLabelText
                override val aboutFieldPlaceholderText: String get() = aboutFieldPlaceholderText
                override val deleteText: String get() = deleteText
                override val deleteTextColor: Color get() = deleteTextColor
                override val deleteTextStyle: TextStyle get() = deleteTextStyle
            }
        }
    }
}
