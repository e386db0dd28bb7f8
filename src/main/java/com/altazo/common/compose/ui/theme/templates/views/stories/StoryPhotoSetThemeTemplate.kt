/*
 * Defines the text, colors, icons and button styling for a story photo-set screen as a read-only
 * interface, built by the composable generate factory. generate fills each argument the caller
 * leaves out from string and drawable resources, MaterialTheme, or the generics template in
 * LocalThemeTemplateInternal. It then passes all 21 values by position to a private implementation
 * that stores them unchanged. Because those defaults read composition locals, generate must run
 * during composition beneath whatever provides LocalThemeTemplateInternal.
 */
package com.altazo.common.compose.ui.theme.templates.views.stories

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Properties are grouped by screen region: header title, header message, photo-set prompt and
 * restrictions, add and remove icons, and the save button.
 */
interface StoryPhotoSetThemeTemplate {
    /**
     * When false, the title text, color and style are still resolved and stored, because generate
     * evaluates every omitted default whatever this flag is.
     */
    val showHeaderTitle: Boolean
    val headerTitleText: String
    val headerTitleTextColor: Color
    val headerTitleTextStyle: TextStyle

    /**
     * Like showHeaderTitle, this flag does not stop generate from resolving the message text and
     * styling.
     */
    val showHeaderMessage: Boolean
    val headerMessageText: String
    val headerMessageTextColor: Color
    val headerMessageTextStyle: TextStyle

    /**
     * The prompt carries only a color and a style, with no prompt text held in this template.
     */
    val photoSetPromptTextColor: Color
    val photoSetPromptTextStyle: TextStyle

    /**
     * This is the raw resource string, and nothing here fills in values, so any placeholders are
     * left for whoever reads this property.
     */
    val photoSetRestrictionsTextFormat: String
    val photoSetRestrictionsTextColor: Color
    val photoSetRestrictionsTextStyle: TextStyle

    val photoSetAddIcon: Painter
    /**
     * Defaults to Color.Unspecified, unlike the text colors, which default to the generics
     * template's text color.
     */
    val photoSetAddIconTint: Color

    val photoRemoveIcon: Painter
    val photoRemoveIconTint: Color

    val saveImagesButtonShape: Shape
    val saveImagesButtonText: String
    val saveImagesButtonColors: ButtonColors
    /**
     * Nullable and null by default, so readers must handle the absent case; every other color in
     * this template is non-null.
     */
    val saveImagesButtonBorderColor: Color?

    companion object {
        // Composable because its defaults call stringResource, painterResource, MaterialTheme and
        // LocalThemeTemplateInternal.current. Callers override any subset by name. The default
        // title style copies titleLarge with bold weight, which leaves the theme's typography
        // unchanged. Values are forwarded by position, so a property added or reordered must
        // change the interface, this list and the constructor together. Neighbouring arguments
        // often share a type, such as the Color and TextStyle pairs, so a mismatched order would
        // still compile.
        @Composable
        fun generate(
            showHeaderTitle: Boolean = true,
            headerTitleText: String = stringResource(R.string.story_setup),
            headerTitleTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            headerTitleTextStyle: TextStyle = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
            showHeaderMessage: Boolean = true,
            headerMessageText: String = stringResource(R.string.story_setup_message),
            headerMessageTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            headerMessageTextStyle: TextStyle = MaterialTheme.typography.labelSmall,
            photoSetPromptTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            photoSetPromptTextStyle: TextStyle = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            photoSetRestrictionsTextFormat: String = stringResource(R.string.photo_set_restrictions),
            photoSetRestrictionsTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            photoSetRestrictionsTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            photoSetAddIcon: Painter = painterResource(R.drawable.icn_create_hub),
            photoSetAddIconTint: Color = Color.Unspecified,
            photoRemoveIcon: Painter = painterResource(R.drawable.icn_delete_asset),
            photoRemoveIconTint: Color = Color.Unspecified,
            saveImagesButtonShape: Shape = MaterialTheme.shapes.small,
            saveImagesButtonText: String = stringResource(R.string.saveImages),
            saveImagesButtonColors: ButtonColors = LocalThemeTemplateInternal.current.genericsTemplate().primaryButtonColors(),
            saveImagesButtonBorderColor: Color? = null
        ): StoryPhotoSetThemeTemplate = StoryPhotoSetThemeTemplateImpl(
            showHeaderTitle,
            headerTitleText,
            headerTitleTextColor,
            headerTitleTextStyle,
            showHeaderMessage,
            headerMessageText,
            headerMessageTextColor,
            headerMessageTextStyle,
            photoSetPromptTextColor,
            photoSetPromptTextStyle,
            photoSetRestrictionsTextFormat,
            photoSetRestrictionsTextColor,
            photoSetRestrictionsTextStyle,
            photoSetAddIcon,
            photoSetAddIconTint,
            photoRemoveIcon,
            photoRemoveIconTint,
            saveImagesButtonShape,
            saveImagesButtonText,
            saveImagesButtonColors,
            saveImagesButtonBorderColor
        )
    }
}

/**
 * Being private, this class can be created only from this file, through generate, and it keeps
 * each argument as the matching property.
 */
private class StoryPhotoSetThemeTemplateImpl(
    override val showHeaderTitle: Boolean,
    override val headerTitleText: String,
    override val headerTitleTextColor: Color,
    override val headerTitleTextStyle: TextStyle,
    override val showHeaderMessage: Boolean,
    override val headerMessageText: String,
    override val headerMessageTextColor: Color,
    override val headerMessageTextStyle: TextStyle,
    override val photoSetPromptTextColor: Color,
    override val photoSetPromptTextStyle: TextStyle,
    override val photoSetRestrictionsTextFormat: String,
    override val photoSetRestrictionsTextColor: Color,
    override val photoSetRestrictionsTextStyle: TextStyle,
    override val photoSetAddIcon: Painter,
    override val photoSetAddIconTint: Color,
    override val photoRemoveIcon: Painter,
    override val photoRemoveIconTint: Color,
    override val saveImagesButtonShape: Shape,
    override val saveImagesButtonText: String,
    override val saveImagesButtonColors: ButtonColors,
    override val saveImagesButtonBorderColor: Color?,
) : StoryPhotoSetThemeTemplate
