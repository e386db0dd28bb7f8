/*
 * Defines the set of colors, text styles, strings, sizes and icons used to style a note management
 * screen, and a composable factory that builds one. Callers call generate inside a composition and
 * override only the values they need. Every other value falls back to the current MaterialTheme
 * typography, string resources, or the colors of LocalThemeTemplateInternal's generics template.
 * generate copies the resolved values into an anonymous object, so they are fixed at the moment of
 * the call.
 */
package com.altazo.common.compose.ui.theme.templates.views.note

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Read-only bundle of look-and-feel values. Because every member is a val, a consumer can hold an
 * instance and read it many times without it changing.
 */
interface INoteManagementTemplate {
    /**
     * Defaults to the generics template's genericSurfaceColor; contentColor defaults to that
     * template's text color, so both follow the active theme template.
     */
    val surfaceColor: Color
    val contentColor: Color

    // App bar
    val appBarTitle: String
    /**
     * appBarTitleTextStyle and appBarPrimaryActionTextStyle both default to
     * MaterialTheme.typography.titleMedium.
     */
    val appBarTitleTextStyle: TextStyle
    /**
     * Both app bar button colors default to Color.Transparent, so only the action text or icon
     * shows unless a caller passes a fill.
     */
    val appBarPrimaryActionButtonColor: Color
    /**
     * Default is the localized save string converted to upper case with uppercase(), for example
     * "save" becomes "SAVE".
     */
    val appBarPrimaryActionText: String
    val appBarPrimaryActionTextColor: Color
    val appBarPrimaryActionTextStyle: TextStyle
    val appBarSecondaryActionButtonColor: Color

    // Title and description fields
    val titleFieldLabelText: String
    /**
     * These label and placeholder strings default to localized edit_note_* resources, so they
     * follow the device language.
     */
    val titleFieldPlaceholderText: String

    val aboutFieldLabelText: String
    val aboutFieldPlaceholderText: String

    // Date fields
    val startDateFieldLabelText: String
    val endDateFieldLabelText: String
    /**
     * Start and end sizes are separate so they can differ, but both default to 12.sp.
     */
    val startDateSelectedTextSize: TextUnit
    val endDateSelectedTextSize: TextUnit
    /**
     * Localized confirm and dismiss strings, declared among the date field values.
     */
    val confirmText: String
    val dismissText: String

    // Divider
    val showDivider: Boolean
    /**
     * Default divider spacing is 16.dp horizontally and 8.dp vertically, showDivider defaults to
     * true, and colorDivider defaults to Color.Gray.
     */
    val horizontalPaddingDivider: Dp
    val verticalPaddingDivider: Dp
    val colorDivider: Color
    /**
     * Defaults to 0.5f.dp, which is thinner than one dp.
     */
    val thicknessDivider: Dp

    // Moderators
    val moderatorsText: String
    /**
     * Defaults to Color.Unspecified rather than a concrete color, as do the members text color and
     * both add-button text colors.
     */
    val moderatorsTextColor: Color
    val moderatorsTextStyle: TextStyle

    /**
     * Default is a painter from rememberVectorPainter for Icons.Default.Add. Because it is
     * remembered, it is tied to the composition that called generate.
     */
    val addModeratorsButtonIcon: Painter
    /**
     * Defaults to the generics template's successGreen, as does addMembersButtonIconColor.
     */
    val addModeratorsButtonIconColor: Color
    val addModeratorsButtonText: String
    val addModeratorsButtonTextColor: Color

    // Members
    val membersText: String
    val membersTextColor: Color
    val membersTextStyle: TextStyle

    /**
     * Uses the same Add vector as the moderators button by default, but through a separate
     * rememberVectorPainter call, so it is its own painter instance.
     */
    val addMembersButtonIcon: Painter
    val addMembersButtonIconColor: Color
    val addMembersButtonText: String
    val addMembersButtonTextColor: Color

    // Delete action
    val deleteText: String
    /**
     * Defaults to the generics template's errorRed, and deleteText defaults to the upper-cased
     * localized delete string.
     */
    val deleteTextColor: Color
    val deleteTextStyle: TextStyle

    /**
     * Gives the interface a single entry point, INoteManagementTemplate.generate(...), so callers
     * do not need their own implementation.
     */
    companion object {
        /**
         * Must be composable because the default arguments call stringResource, MaterialTheme,
         * LocalThemeTemplateInternal.current and rememberVectorPainter, all of which need a
         * composition. Defaults are evaluated on each call, in parameter order, against the
         * current theme and locale.
         */
        @Composable
        fun generate(
            appBarTitle: String = "",
            appBarTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            appBarPrimaryActionButtonColor: Color = Color.Transparent,
            appBarPrimaryActionText: String = stringResource(id = R.string.save).uppercase(),
            appBarPrimaryActionTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            appBarPrimaryActionTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            appBarSecondaryActionButtonColor: Color = Color.Transparent,
            surfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            titleFieldLabelText: String = stringResource(id = R.string.edit_note_title),
            titleFieldPlaceholderText: String = stringResource(id = R.string.edit_note_enter_title),
            aboutFieldLabelText: String = stringResource(id = R.string.edit_note_description),
            aboutFieldPlaceholderText: String = stringResource(id = R.string.edit_note_enter_description),
            startDateFieldLabelText: String = stringResource(id = R.string.edit_note_start_date),
            endDateFieldLabelText: String = stringResource(id = R.string.edit_note_end_date),
            startDateSelectedTextSize: TextUnit = 12.sp,
            endDateSelectedTextSize: TextUnit = 12.sp,
            confirmText: String = stringResource(id = R.string.confirm),
            dismissText: String = stringResource(id = R.string.dismiss),
            moderatorsText: String = stringResource(id = R.string.moderators),
            moderatorsTextColor: Color = Color.Unspecified,
            moderatorsTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            addModeratorsButtonIcon: Painter = rememberVectorPainter(Icons.Default.Add),
            addModeratorsButtonIconColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().successGreen,
            addModeratorsButtonText: String = stringResource(id = R.string.add_moderator),
            addModeratorsButtonTextColor: Color = Color.Unspecified,
            membersText: String = stringResource(id = R.string.members),
            membersTextColor: Color = Color.Unspecified,
            membersTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            addMembersButtonIcon: Painter = rememberVectorPainter(Icons.Default.Add),
            addMembersButtonIconColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().successGreen,
            addMembersButtonText: String = stringResource(id = R.string.add_members),
            addMembersButtonTextColor: Color = Color.Unspecified,
            deleteText: String = stringResource(id = R.string.delete).uppercase(),
            deleteTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().errorRed,
            deleteTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            showDivider: Boolean = true,
            horizontalPaddingDivider: Dp = 16.dp,
            verticalPaddingDivider: Dp = 8.dp,
            colorDivider: Color = Color.Gray,
            thicknessDivider: Dp = 0.5f.dp
        ): INoteManagementTemplate {
            // The anonymous object stores each argument once in a plain val, so the result does
            // not track later theme or locale changes. A fresh template comes only from calling
            // generate again, for example on recomposition.
            return object : INoteManagementTemplate {
                /**
                 * The right-hand appBarTitle is generate's parameter, not this property, because
                 * Kotlin resolves local names before members of the object. The same applies to
                 * every override below.
                 */
                override val appBarTitle: String = appBarTitle
                override val appBarTitleTextStyle: TextStyle = appBarTitleTextStyle
                override val appBarPrimaryActionButtonColor: Color = appBarPrimaryActionButtonColor
                override val appBarPrimaryActionText: String = appBarPrimaryActionText
                override val appBarPrimaryActionTextColor: Color = appBarPrimaryActionTextColor
                override val appBarPrimaryActionTextStyle: TextStyle = appBarPrimaryActionTextStyle
                override val appBarSecondaryActionButtonColor: Color = appBarSecondaryActionButtonColor
                override val surfaceColor: Color = surfaceColor
                override val contentColor: Color = contentColor
                override val titleFieldLabelText: String = titleFieldLabelText
                override val titleFieldPlaceholderText: String = titleFieldPlaceholderText
                override val aboutFieldLabelText: String = aboutFieldLabelText
                override val aboutFieldPlaceholderText: String = aboutFieldPlaceholderText
                override val startDateFieldLabelText: String = startDateFieldLabelText
                override val endDateFieldLabelText: String = endDateFieldLabelText
                override val startDateSelectedTextSize: TextUnit = startDateSelectedTextSize
                override val endDateSelectedTextSize: TextUnit = endDateSelectedTextSize
                override val confirmText: String = confirmText
                override val dismissText: String = dismissText
                /**
                 * showDivider is only stored here. The four divider values after it are stored
                 * whether or not it is true.
                 */
                override val showDivider: Boolean = showDivider
                override val horizontalPaddingDivider: Dp = horizontalPaddingDivider
                override val verticalPaddingDivider: Dp = verticalPaddingDivider
                override val colorDivider: Color = colorDivider
                override val thicknessDivider: Dp = thicknessDivider
                override val moderatorsText: String = moderatorsText
                override val moderatorsTextColor: Color = moderatorsTextColor
                override val moderatorsTextStyle: TextStyle = moderatorsTextStyle
                /**
                 * The painter passed in, or the remembered default, is held by reference, so the
                 * template shares it with the composition that created it.
                 */
                override val addModeratorsButtonIcon: Painter = addModeratorsButtonIcon
                override val addModeratorsButtonIconColor: Color = addModeratorsButtonIconColor
                override val addModeratorsButtonText: String = addModeratorsButtonText
                override val addModeratorsButtonTextColor: Color = addModeratorsButtonTextColor
                override val membersText: String = membersText
                override val membersTextColor: Color = membersTextColor
                override val membersTextStyle: TextStyle = membersTextStyle
                override val addMembersButtonIcon: Painter = addMembersButtonIcon
                override val addMembersButtonIconColor: Color = addMembersButtonIconColor
                override val addMembersButtonText: String = addMembersButtonText
                override val addMembersButtonTextColor: Color = addMembersButtonTextColor
                /**
                 * The stored text is already upper case when the default is used. A
                 * caller-supplied deleteText is kept exactly as passed.
                 */
                override val deleteText: String = deleteText
                override val deleteTextColor: Color = deleteTextColor
                override val deleteTextStyle: TextStyle = deleteTextStyle
            }
        }
    }
}
