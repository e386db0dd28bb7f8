/*
 * Describes how a group editing screen looks and which of its sections appear, as one read-only
 * bundle of colors, text styles, strings, icons and visibility flags. The composable generate
 * factory fills every value, using a default for any argument the caller leaves out. The defaults
 * come from MaterialTheme typography, string resources, remembered vector painters and the
 * generics template held by LocalThemeTemplateInternal. Because of that, generate must be called
 * during composition, and the values it returns are fixed for the life of the object.
 */
package com.altazo.common.compose.ui.theme.templates.views.group

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Marked stable so Compose can rely on reads of these properties not changing. The object built by
 * generate keeps that promise because every property is a val assigned once when the object is
 * created.
 */
@Stable
interface GroupManagementTemplate {
    /**
     * The generate default is an empty string, so a caller that wants a visible title must pass
     * one.
     */
    val appBarTitle: String
    /**
     * The default is MaterialTheme's titleMedium, and all three app bar text styles share it.
     */
    val appBarTitleTextStyle: TextStyle

    /**
     * The generate default is Color.Transparent, so the button shows no fill unless the caller
     * sets one.
     */
    val appBarPrimaryActionButtonColor: Color
    /**
     * The default is the save string resource passed through Kotlin's uppercase(), which uses the
     * root locale rather than the device locale.
     */
    val appBarPrimaryActionText: String
    val appBarPrimaryActionTextColor: Color
    val appBarPrimaryActionTextStyle: TextStyle

    /**
     * Same defaults as the primary action, except the text comes from the done string resource.
     */
    val appBarSecondaryActionButtonColor: Color
    val appBarSecondaryActionText: String
    val appBarSecondaryActionTextColor: Color
    val appBarSecondaryActionTextStyle: TextStyle

    /**
     * Both default to values from the current generics template: its surface color and its text
     * color.
     */
    val surfaceColor: Color
    val contentColor: Color

    /**
     * These six strings are nullable, so a caller may pass null in place of the string resource
     * defaults. The code here only stores whatever it is given.
     */
    val nameFieldLabelText: String?
    val nameFieldPlaceholderText: String?
    val codeFieldLabelText: String?
    val codeFieldPlaceholderText: String?
    val aboutFieldLabelText: String?
    val aboutFieldPlaceholderText: String?

    val showInterests: Boolean
    /**
     * Every visibility flag defaults to true in generate, so a caller switches off a section by
     * passing false.
     */
    val showPrivacy: Boolean

    val showChatSwitch: Boolean
    val showCode: Boolean

    val showParentGroups: Boolean

    val showModerators: Boolean
    val showMembers: Boolean

    /**
     * The default text is the delete resource in upper case, colored with the generics template's
     * errorRed.
     */
    val deleteText: String?
    val deleteTextColor: Color
    val deleteTextStyle: TextStyle

    /**
     * Color.Unspecified is the default, which Compose color-taking APIs treat as "not set". The
     * style defaults to bodyMedium with SemiBold weight.
     */
    val moderatorsText: String?
    val moderatorsTextColor: Color
    val moderatorsTextStyle: TextStyle

    /**
     * The default is a vector painter for Icons.Default.Add, remembered in the composition that
     * calls generate. Its tint defaults to the generics template's successGreen.
     */
    val addModeratorsButtonIcon: Painter
    val addModeratorsButtonIconColor: Color
    val addModeratorsButtonText: String?
    val addModeratorsButtonTextColor: Color

    /**
     * Same defaults as the moderators heading, except the text comes from the members resource.
     */
    val membersText: String?
    val membersTextColor: Color
    val membersTextStyle: TextStyle

    /**
     * Built the same way as the moderator add button, but it gets its own painter instance and its
     * own string resource.
     */
    val addMembersButtonIcon: Painter
    val addMembersButtonIconColor: Color
    val addMembersButtonText: String?
    val addMembersButtonTextColor: Color

    /**
     * The container defaults to transparent and the content to the generics template's text color.
     * The title uses bodyLarge SemiBold and the description uses bodySmall Normal.
     */
    val parentsContainerColor: Color
    val parentsContentColor: Color
    val parentsTitleTextStyle: TextStyle
    val parentsDescriptionTextStyle: TextStyle
    /**
     * The default is a remembered vector painter for Icons.Default.ChevronRight.
     */
    val parentsArrowIcon: Painter

    /**
     * The only member here is the generate factory. It is called on the interface itself, as
     * GroupManagementTemplate.generate(...).
     */
    companion object {
        /**
         * Default expressions run only for arguments the caller leaves out, and each one that runs
         * reads composition locals or remembers state. For example, generate(showCode = false)
         * resolves every other default against the current theme and returns a template that
         * differs from the default only in showCode.
         */
        @Suppress("UNUSED")
        @Composable
        fun generate(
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

            nameFieldLabelText: String? = stringResource(R.string.edit_group_name),
            nameFieldPlaceholderText: String? = stringResource(R.string.edit_group_enter_name),
            codeFieldLabelText: String? = stringResource(R.string.edit_group_code),
            codeFieldPlaceholderText: String? = stringResource(R.string.edit_group_enter_code),
            aboutFieldLabelText: String? = stringResource(R.string.about_hub),
            aboutFieldPlaceholderText: String? = stringResource(R.string.edit_group_description),

            showInterests: Boolean = true,
            showPrivacy: Boolean = true,

            showChatSwitch: Boolean = true,
            showCode: Boolean = true,

            showParentGroups: Boolean = true,

            showModerators: Boolean = true,
            showMembers: Boolean = true,

            deleteText: String? = stringResource(R.string.delete).uppercase(),
            deleteTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().errorRed,
            deleteTextStyle: TextStyle = MaterialTheme.typography.titleMedium,

            moderatorsText: String? = stringResource(R.string.moderators),
            moderatorsTextColor: Color = Color.Unspecified,
            moderatorsTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),

            addModeratorsButtonIcon: Painter = rememberVectorPainter(Icons.Default.Add),
            addModeratorsButtonIconColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().successGreen,
            addModeratorsButtonText: String? = stringResource(R.string.add_moderator),
            addModeratorsButtonTextColor: Color = Color.Unspecified,

            membersText: String? = stringResource(R.string.members),
            membersTextColor: Color = Color.Unspecified,
            membersTextStyle: TextStyle =  MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),

            addMembersButtonIcon: Painter = rememberVectorPainter(Icons.Default.Add),
            addMembersButtonIconColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().successGreen,
            addMembersButtonText: String? = stringResource(R.string.add_members),
            addMembersButtonTextColor: Color = Color.Unspecified,

            parentsContainerColor: Color = Color.Transparent,
            parentsContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            parentsTitleTextStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            parentsDescriptionTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
            parentsArrowIcon: Painter = rememberVectorPainter(Icons.Default.ChevronRight),
            // Accepted but not exposed by the returned template
            parentsArrowIconColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text
        ): GroupManagementTemplate {

            // Builds a new anonymous object on every call. It does not override equals, so two
            // results are equal only when they are the same instance.
            return object : GroupManagementTemplate {
                override val appBarTitle = appBarTitle
                override val appBarTitleTextStyle = appBarTitleTextStyle
                override val appBarPrimaryActionButtonColor = appBarPrimaryActionButtonColor
                override val appBarPrimaryActionText = appBarPrimaryActionText
                override val appBarPrimaryActionTextColor = appBarPrimaryActionTextColor
                override val appBarPrimaryActionTextStyle = appBarPrimaryActionTextStyle
                override val appBarSecondaryActionButtonColor = appBarSecondaryActionButtonColor
                override val appBarSecondaryActionText = appBarSecondaryActionText
                override val appBarSecondaryActionTextColor = appBarSecondaryActionTextColor
                override val appBarSecondaryActionTextStyle = appBarSecondaryActionTextStyle

                /**
                 * Each property takes its type from the matching parameter, so it satisfies the
                 * interface's declared type without an annotation.
                 */
                override val surfaceColor = surfaceColor
                override val contentColor = contentColor
                override val nameFieldLabelText = nameFieldLabelText
                override val nameFieldPlaceholderText = nameFieldPlaceholderText
                override val codeFieldLabelText = codeFieldLabelText
                override val codeFieldPlaceholderText = codeFieldPlaceholderText
                override val aboutFieldLabelText = aboutFieldLabelText
                override val aboutFieldPlaceholderText = aboutFieldPlaceholderText
                /**
                 * The flags are stored as given. Nothing here links a false flag to the texts,
                 * colors or icons of the section it hides.
                 */
                override val showInterests = showInterests
                override val showPrivacy = showPrivacy
                override val showChatSwitch = showChatSwitch
                override val showCode = showCode
                override val showParentGroups = showParentGroups
                override val showModerators = showModerators
                override val showMembers = showMembers
                override val deleteText = deleteText
                override val deleteTextColor = deleteTextColor
                override val deleteTextStyle = deleteTextStyle
                override val moderatorsText = moderatorsText
                override val moderatorsTextColor = moderatorsTextColor
                override val moderatorsTextStyle = moderatorsTextStyle
                override val addModeratorsButtonIcon = addModeratorsButtonIcon
                override val addModeratorsButtonIconColor = addModeratorsButtonIconColor
                override val addModeratorsButtonText = addModeratorsButtonText
                override val addModeratorsButtonTextColor = addModeratorsButtonTextColor
                override val membersText = membersText
                override val membersTextColor = membersTextColor
                override val membersTextStyle = membersTextStyle
                override val addMembersButtonIcon = addMembersButtonIcon
                override val addMembersButtonIconColor = addMembersButtonIconColor
                override val addMembersButtonText = addMembersButtonText
                override val addMembersButtonTextColor = addMembersButtonTextColor
                /**
                 * These values arrive already resolved against the theme, so changes to the theme
                 * after generate returns do not reach this object.
                 */
                override val parentsContainerColor = parentsContainerColor
                override val parentsContentColor = parentsContentColor
                override val parentsTitleTextStyle = parentsTitleTextStyle
                override val parentsDescriptionTextStyle = parentsDescriptionTextStyle

                /**
                 * Holds the exact Painter passed in or the one remembered by default, by
                 * reference.
                 */
                override val parentsArrowIcon = parentsArrowIcon
            }
        }
    }
}
