/*
 * Bundles the colours, shapes, text styles, painters and on/off flags that style an edit-profile
 * screen behind one read-only interface. A caller gets an instance through the companion's
 * `generate`, which is `@Composable`. Any argument left out takes a default that is mostly read
 * from `LocalThemeTemplateInternal.current.genericsTemplate()`, so the result depends on the theme
 * provider active where `generate` is called. `defaultEditTextInputColors` supplies the default
 * text field colours the same way. Each `generate` call returns a new object that keeps the values
 * resolved at that moment.
 */
package com.altazo.common.compose.ui.theme.templates.views.profile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.appWhite
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Every member is a `val` with no setter, so a template cannot change after it is built; to
 * restyle, build a new one through `generate` or another implementation.
 */
interface EditProfileTemplate {
    /**
     * These four flags are independent of each other, and `generate` defaults all of them to true.
     */
    val showPickAvatarDialogOption: Boolean
    val showCreateAvatarDialogOption: Boolean
    val showChooseLibraryDialogOption: Boolean
    val showTakePhotoDialogOption: Boolean

    val editProfileSurfaceColor: Color
    val editProfileContentColor: Color
    val editProfileSurfaceShape: Shape

    /**
     * The `editProfileImageEmpty*` group styles the empty image state. `generate` defaults its
     * border and background to transparent and its icon tint to `commonBlue`.
     */
    val editProfileImageEmptyShape: Shape
    val editProfileImageEmptyBorderColor: Color
    val editProfileImageEmptyBgColor: Color
    val editProfileImageEmptyIconColor: Color
    /**
     * Unlike the four dialog-option flags, this flag defaults to false in `generate`.
     */
    val viewShowAvatarSelection: Boolean
    val editProfilePickAvatarShape: Shape

    val editProfilePickAvatarBorderColor: Color
    val editProfilePickAvatarBgColor: Color
    val editProfilePickAvatarContentColor: Color
    val editProfilePickAvatarTextStyle: TextStyle
    /**
     * `generate` defaults the error, placeholder and fallback painters to the same
     * `genericsTemplate().profileImage`, so they all look the same unless a caller passes
     * different painters.
     */
    val editProfilePickAvatarError: Painter
    val editProfilePickAvatarPlaceholder: Painter
    val editProfilePickAvatarFallback: Painter

    /**
     * By default both the border and fill of the save button are `primaryButton`, so the border
     * only stands out when one of the two colours is overridden.
     */
    val editProfileSaveButtonShape: Shape
    val editProfileSaveButtonBorderColor: Color
    val editProfileSaveButtonColor: Color
    val editProfileSaveButtonContentColor: Color
    val editProfileSaveButtonTextStyle: TextStyle

    val editProfileImageEmptyIcon: Painter
    val showDividers: Boolean
    val dividerColor: Color
    /**
     * When it is not passed, this comes from `defaultEditTextInputColors()` under the theme active
     * at the `generate` call.
     */
    val editTextInputColors: TextFieldColors

    val useGradientBackground: Boolean

    companion object {
        /**
         * The opt-in is required because the annotation marks the text field colour API used here
         * as experimental in Material 3.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun defaultEditTextInputColors() : TextFieldColors {
           // Reading `.current` ties the colours to the composition-local provider at the call
           // site, so this must be called during composition.
           val type = LocalThemeTemplateInternal.current.genericsTemplate()
            // Container and indicator colours are transparent in every state, so the field has no
            // fill and no indicator line of its own. Text colours use three alpha levels: full for
            // focused and unfocused, 0.6 for placeholders, and 0.4 for disabled. For example, an
            // opaque white `text` gives placeholders at 60% white and disabled text at 40% white.
            // The error state uses `textError` for text, cursor, label and placeholder. Only the
            // disabled supporting text colour is set; any colour not passed keeps the
            // `TextFieldDefaults` value.
            return TextFieldDefaults.colors(
                focusedTextColor = type.text,
                unfocusedTextColor = type.text,
                disabledTextColor = type.text.copy(alpha = .4f),
                errorTextColor = type.textError,

                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,

                cursorColor = type.text,
                errorCursorColor = type.textError,

                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,

                focusedLabelColor = type.text,
                unfocusedLabelColor = type.text,
                disabledLabelColor = type.text.copy(alpha = .4f),
                errorLabelColor = type.textError,

                // Placeholders
                focusedPlaceholderColor = type.text.copy(alpha = .6f),
                unfocusedPlaceholderColor = type.text.copy(alpha = .6f),
                disabledPlaceholderColor = type.text.copy(alpha = .4f),
                errorPlaceholderColor = type.textError,

                // Helpers / Supporting
                disabledSupportingTextColor = Color.Transparent,
            )
        }
        /**
         * Kotlin evaluates each default expression only when its argument is omitted, and it does
         * so during this composable call. This is why `painterResource` and
         * `MaterialTheme.typography` can appear as defaults. Each default that reads
         * `LocalThemeTemplateInternal` calls `genericsTemplate()` on its own. Callers override
         * single members by name and keep the theme for the rest.
         */
        @Composable
        fun generate(
            editProfileSurfaceColor: Color = Color.Transparent,
            editProfileContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            editProfileSurfaceShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericRectangleShape,

            editProfileImageEmptyShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericProfileImageShape,
            editProfileImageEmptyBorderColor: Color = Color.Transparent,
            editProfileImageEmptyBgColor: Color = Color.Transparent,
            editProfileImageEmptyIcon: Painter = painterResource(R.drawable.icn_add_photo_profile),
            editProfileImageEmptyIconColor: Color = commonBlue,
            viewShowAvatarSelection: Boolean = false,
            editProfilePickAvatarShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,

            editProfilePickAvatarBorderColor: Color = commonBlue,
            editProfilePickAvatarBgColor: Color = Color.Transparent,
            editProfilePickAvatarContentColor: Color = appWhite,
            editProfilePickAvatarTextStyle: TextStyle = MaterialTheme.typography.labelLarge,
            editProfilePickAvatarError: Painter = LocalThemeTemplateInternal.current.genericsTemplate().profileImage,
            editProfilePickAvatarPlaceholder: Painter = LocalThemeTemplateInternal.current.genericsTemplate().profileImage,
            editProfilePickAvatarFallback: Painter = LocalThemeTemplateInternal.current.genericsTemplate().profileImage,
            editProfileSaveButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            editProfileSaveButtonBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton ,
            editProfileSaveButtonColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            editProfileSaveButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            editProfileSaveButtonTextStyle: TextStyle = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentTextStyle,
            showDividers: Boolean = true,
            dividerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericDividerColor,
            editTextInputColors: TextFieldColors = defaultEditTextInputColors(),
            showPickAvatarDialogOption: Boolean = true,
            showCreateAvatarDialogOption: Boolean = true,
            showChooseLibraryDialogOption: Boolean = true,
            showTakePhotoDialogOption: Boolean = true,
            // Members that the app's template factories give.
            useGradientBackground: Boolean = false,

        ): EditProfileTemplate {
            // On the right-hand side, each name resolves to `generate`'s parameter and not to the
            // object's own property, because Kotlin prefers local names over implicit-receiver
            // members. Each value is stored once, when the object is created. A later theme change
            // is therefore not seen by an existing object until `generate` runs again.
            return object : EditProfileTemplate {
                /**
                 * `useGradientBackground` is the last parameter of `generate` and defaults to
                 * false. Callers that use named arguments are unaffected by its position.
                 */
                override val useGradientBackground: Boolean = useGradientBackground
                override val showPickAvatarDialogOption: Boolean = showPickAvatarDialogOption
                override val showCreateAvatarDialogOption: Boolean = showCreateAvatarDialogOption
                override val showChooseLibraryDialogOption: Boolean = showChooseLibraryDialogOption
                override val showTakePhotoDialogOption: Boolean = showTakePhotoDialogOption
                override val editProfileSurfaceColor: Color = editProfileSurfaceColor
                override val editProfileContentColor: Color = editProfileContentColor
                override val editProfileSurfaceShape: Shape = editProfileSurfaceShape
                override val editProfileImageEmptyShape: Shape = editProfileImageEmptyShape
                override val editProfileImageEmptyBorderColor: Color = editProfileImageEmptyBorderColor
                override val editProfileImageEmptyBgColor: Color = editProfileImageEmptyBgColor
                override val editProfileImageEmptyIconColor: Color = editProfileImageEmptyIconColor
                override val viewShowAvatarSelection: Boolean = viewShowAvatarSelection
                override val editProfilePickAvatarShape: Shape = editProfilePickAvatarShape
                override val editProfilePickAvatarBorderColor: Color = editProfilePickAvatarBorderColor
                override val editProfilePickAvatarBgColor: Color = editProfilePickAvatarBgColor
                override val editProfilePickAvatarContentColor: Color = editProfilePickAvatarContentColor
                override val editProfilePickAvatarTextStyle: TextStyle = editProfilePickAvatarTextStyle
                override val editProfilePickAvatarError: Painter = editProfilePickAvatarError
                override val editProfilePickAvatarPlaceholder: Painter = editProfilePickAvatarPlaceholder
                override val editProfilePickAvatarFallback: Painter = editProfilePickAvatarFallback
                override val editProfileSaveButtonShape: Shape = editProfileSaveButtonShape
                override val editProfileSaveButtonBorderColor: Color = editProfileSaveButtonBorderColor
                override val editProfileSaveButtonColor: Color = editProfileSaveButtonColor
                override val editProfileSaveButtonContentColor: Color = editProfileSaveButtonContentColor
                override val editProfileSaveButtonTextStyle: TextStyle = editProfileSaveButtonTextStyle
                override val editProfileImageEmptyIcon: Painter = editProfileImageEmptyIcon
                override val showDividers: Boolean = showDividers
                override val dividerColor: Color = dividerColor
                /**
                 * All 30 members of the interface are assigned here. Adding a member to the
                 * interface needs both a new parameter in `generate` and a line here, or the
                 * object expression will not compile.
                 */
                override val editTextInputColors: TextFieldColors = editTextInputColors
            }
        }
    }
}
