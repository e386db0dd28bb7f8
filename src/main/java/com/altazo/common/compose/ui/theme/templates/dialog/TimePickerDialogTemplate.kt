/*
 * Bundles the colors, shapes, sizes and texts that style a time picker dialog: its alert frame and
 * buttons, the clock and period selectors, and a text input form. The companion `generate` builds
 * each value from a parameter whose default comes from `LocalThemeTemplateInternal`'s generics
 * template, from `MaterialTheme` shapes or from shared theme constants. Several defaults reuse
 * earlier parameters, so overriding one value can also change values derived from it. The returned
 * object only stores the results, and renders nothing itself.
 */
package com.altazo.common.compose.ui.theme.templates.dialog

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TimePickerColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.commonDialogBackground
import com.altazo.common.compose.ui.theme.genericBackgroundColor
import com.altazo.common.compose.ui.theme.placeholderTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Read-only style contract: implementations expose fixed values, and `generate` is the way to
 * build one in this file.
 */
interface TimePickerDialogTemplate {
    val basicAlertContainerColor: Color
    val basicAlertContainerShape: Shape
    val basicAlertContainerElevation: Dp
    val basicAlertTitleTextColor: Color
    val basicAlertContentTextColor: Color
    /**
     * Defaults to the generics `primaryButton`; the clock dial's selected content color reads
     * `primaryButton` directly, so overriding this alone leaves the dial unchanged.
     */
    val basicAlertConfirmationButtonContainerColor: Color
    val basicAlertConfirmationButtonContentColor: Color
    val basicAlertConfirmationButtonShape: Shape
    val basicAlertDismissButtonContainerColor: Color
    val basicAlertDismissButtonContentColor: Color
    val basicAlertButtonDisabledContainerColor: Color
    val basicAlertButtonDisabledContentColor: Color
    val basicAlertDismissButtonShape: Shape
    /**
     * In the default `timePickerColors` this color fills the clock dial, the selected period
     * container and both time selector containers.
     */
    val basicTintedAlertContainerColor: Color

    /**
     * When not passed, this is derived inside `generate` from the alert title, content and tinted
     * colors, so overriding those also restyles the picker.
     */
    val timePickerColors: TimePickerColors

    // Text input sub templates
    val textInputDialogContainerColor:Color
    /**
     * Its default comes from the shared `commonDialogBackground` constant rather than the generics
     * template used by the alert colors.
     */
    val textInputDialogContentColor: Color
    val textInputBgColor:Color
    /**
     * Defaults to `MaterialTheme.shapes.extraLarge`, while the alert container uses
     * `shapes.medium`.
     */
    val textInputBgShape:Shape
    val textInputBgBorderWidth: Dp
    val textInputBgBorderColor: Color

    /**
     * Plain text rather than a style value; it is stored as given and nothing else in `generate`
     * derives from it.
     */
    val textInputPlaceholderText: String
    val textInputTextColor: Color
    val textInputCursorColor: Color
    /**
     * Defaults to `Color.Transparent`, and the default `textFieldColors` uses it for all four
     * container states: focused, unfocused, disabled and error.
     */
    val textInputContainerColor: Color
    val textInputFocusedIndicatorColor: Color
    val textInputUnfocusedIndicatorColor: Color
    val textInputDisabledIndicatorColor: Color
    val textInputErrorIndicatorColor: Color
    val textInputPlaceholderTextColor:Color
    /**
     * Stored unchanged; neither `textFieldColors` nor any other default reads it.
     */
    val textInputSendTextColor: Color
    val textInputConfirmButtonColors: ButtonColors
    val textInputDismissButtonColors: ButtonColors
    /**
     * The default is built only from the text, container, cursor and indicator colors above. The
     * background, border and placeholder values stay separate properties.
     */
    val textFieldColors: TextFieldColors


    companion object {
        /**
         * Must run in composition, because its defaults read `LocalThemeTemplateInternal.current`
         * and `MaterialTheme.shapes`. Kotlin evaluates default arguments in order, so a default
         * can only use parameters declared before it. For example, passing only
         * `basicAlertTitleTextColor = Color.Red` makes `basicAlertContentTextColor` red too. Then,
         * in `timePickerColors`, the selector, the period border, the period selected and
         * unselected content, and both time selector content colors all become red.
         */
        @Composable
        fun generate(
            basicAlertContainerColor: Color = 	LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            basicTintedAlertContainerColor: Color = 	LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            basicAlertContainerElevation: Dp = 20.dp,
            basicAlertContainerShape:Shape = MaterialTheme.shapes.medium,
            basicAlertTitleTextColor: Color = 	LocalThemeTemplateInternal.current.genericsTemplate().text,
            basicAlertContentTextColor: Color = basicAlertTitleTextColor,
            basicAlertConfirmationButtonContainerColor: Color = 	LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            basicAlertConfirmationButtonContentColor: Color = 	LocalThemeTemplateInternal.current.genericsTemplate().text,
            basicAlertConfirmationButtonShape:Shape = 	LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            basicAlertDismissButtonContainerColor: Color = 	LocalThemeTemplateInternal.current.genericsTemplate().tertiaryButton,
            basicAlertDismissButtonContentColor: Color = 	LocalThemeTemplateInternal.current.genericsTemplate().text,
            basicAlertDismissButtonShape:Shape = 	LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            basicAlertButtonDisabledContainerColor: Color = 	LocalThemeTemplateInternal.current.genericsTemplate().inactiveButton,
            basicAlertButtonDisabledContentColor: Color = 	LocalThemeTemplateInternal.current.genericsTemplate().text,

            //Text Input
            textInputDialogContainerColor: Color = commonDialogBackground,
            textInputDialogContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            textInputBgColor: Color = genericBackgroundColor,
            textInputBgShape: Shape = MaterialTheme.shapes.extraLarge,
            textInputBgBorderWidth: Dp = 2.dp,
            textInputBgBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            textInputPlaceholderText: String = "",
            textInputTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            textInputCursorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            textInputContainerColor: Color = Color.Transparent,
            textInputFocusedIndicatorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            textInputUnfocusedIndicatorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            textInputDisabledIndicatorColor: Color = Color.Transparent,
            textInputErrorIndicatorColor: Color = Color.Transparent,
            textInputPlaceholderTextColor: Color = placeholderTextColor,
            textInputSendTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            textInputConfirmButtonColors: ButtonColors = LocalThemeTemplateInternal.current.genericsTemplate().primaryButtonColors(),
            textInputDismissButtonColors: ButtonColors = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButtonColors(),
            textFieldColors: TextFieldColors = TextFieldDefaults.colors(
                focusedTextColor = textInputTextColor,
                unfocusedTextColor = textInputTextColor,
                disabledTextColor = textInputTextColor,
                errorTextColor = textInputTextColor,
                focusedContainerColor = textInputContainerColor,
                unfocusedContainerColor = textInputContainerColor,
                disabledContainerColor = textInputContainerColor,
                errorContainerColor = textInputContainerColor,
                cursorColor = textInputCursorColor,
                focusedIndicatorColor = textInputFocusedIndicatorColor,
                unfocusedIndicatorColor = textInputUnfocusedIndicatorColor,
                disabledIndicatorColor = textInputDisabledIndicatorColor,
                errorIndicatorColor = textInputErrorIndicatorColor,
            ),

            timePickerColors: TimePickerColors = TimePickerColors(
                clockDialColor = basicTintedAlertContainerColor,
                selectorColor = basicAlertContentTextColor,
                containerColor = Color.Unspecified,
                periodSelectorBorderColor = basicAlertTitleTextColor,
                clockDialSelectedContentColor = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
                clockDialUnselectedContentColor = Color.Unspecified,
                periodSelectorSelectedContainerColor = basicTintedAlertContainerColor,
                periodSelectorUnselectedContainerColor = Color.Unspecified,
                periodSelectorSelectedContentColor = basicAlertTitleTextColor,
                periodSelectorUnselectedContentColor = basicAlertContentTextColor,
                timeSelectorSelectedContainerColor = basicTintedAlertContainerColor,
                timeSelectorUnselectedContainerColor = basicTintedAlertContainerColor,
                timeSelectorSelectedContentColor = basicAlertContentTextColor,
                timeSelectorUnselectedContentColor = basicAlertContentTextColor,
            )
        ): 	TimePickerDialogTemplate {
            // Each property is set once when `generate` runs. A theme change reaches callers only
            // if `generate` is called again, for example on recomposition, and a new object is
            // built.
            return object : 	TimePickerDialogTemplate {
                /**
                 * The right-hand names resolve to `generate`'s parameters, because Kotlin resolves
                 * local names before members of the object being declared. Each property therefore
                 * copies its parameter.
                 */
                override val basicAlertContainerColor: Color = basicAlertContainerColor
                override val basicAlertContainerShape: Shape = basicAlertContainerShape
                override val basicAlertContainerElevation: Dp = basicAlertContainerElevation
                override val basicAlertTitleTextColor: Color = basicAlertTitleTextColor
                override val basicAlertContentTextColor: Color = basicAlertContentTextColor
                override val basicAlertConfirmationButtonContainerColor: Color = basicAlertConfirmationButtonContainerColor
                override val basicAlertConfirmationButtonContentColor: Color = basicAlertConfirmationButtonContentColor
                override val basicAlertConfirmationButtonShape: Shape = basicAlertConfirmationButtonShape
                override val basicAlertDismissButtonContainerColor: Color = basicAlertDismissButtonContainerColor
                override val basicAlertDismissButtonContentColor: Color = basicAlertDismissButtonContentColor
                override val basicAlertButtonDisabledContainerColor: Color = basicAlertButtonDisabledContainerColor
                override val basicAlertButtonDisabledContentColor: Color = basicAlertButtonDisabledContentColor
                override val basicAlertDismissButtonShape: Shape = basicAlertDismissButtonShape
                /**
                 * The values are stored one to one. Nothing here re-derives `timePickerColors` or
                 * `textFieldColors`, so those keep whatever was computed or passed in the
                 * parameter list.
                 */
                override val basicTintedAlertContainerColor: Color = basicTintedAlertContainerColor
                /**
                 * In the default, `containerColor`, `clockDialUnselectedContentColor` and
                 * `periodSelectorUnselectedContainerColor` are `Color.Unspecified`, so this
                 * template gives them no explicit color.
                 */
                override val timePickerColors: TimePickerColors = timePickerColors
                override val textInputDialogContainerColor: Color = textInputDialogContainerColor
                /**
                 * Defaults to the generics template's `text` color, like the alert title and
                 * button content colors.
                 */
                override val textInputDialogContentColor: Color  = textInputDialogContentColor
                override val textInputBgColor: Color  = textInputBgColor
                override val textInputBgShape: Shape = textInputBgShape
                override val textInputBgBorderWidth: Dp = textInputBgBorderWidth
                override val textInputBgBorderColor: Color = textInputBgBorderColor
                /**
                 * Returned exactly as passed, with no trimming or fallback.
                 */
                override val textInputPlaceholderText: String = textInputPlaceholderText
                override val textInputTextColor: Color = textInputTextColor
                override val textInputCursorColor: Color = textInputCursorColor
                override val textInputContainerColor: Color = textInputContainerColor
                override val textInputFocusedIndicatorColor: Color = textInputFocusedIndicatorColor
                override val textInputUnfocusedIndicatorColor: Color = textInputUnfocusedIndicatorColor
                override val textInputDisabledIndicatorColor: Color = textInputDisabledIndicatorColor
                override val textInputErrorIndicatorColor: Color = textInputErrorIndicatorColor
                /**
                 * Defaults to the shared `placeholderTextColor` constant. It is exposed only here
                 * and is not part of `textFieldColors`.
                 */
                override val textInputPlaceholderTextColor: Color = textInputPlaceholderTextColor
                override val textInputSendTextColor: Color = textInputSendTextColor
                /**
                 * Comes from the generics `primaryButtonColors()`, independent of the alert
                 * confirmation container and content colors. Changing
                 * `basicAlertConfirmationButtonContainerColor` leaves this unchanged.
                 */
                override val textInputConfirmButtonColors: ButtonColors = textInputConfirmButtonColors
                /**
                 * Likewise taken from `secondaryButtonColors()`, independent of the alert dismiss
                 * button colors, which default to `tertiaryButton`.
                 */
                override val textInputDismissButtonColors: ButtonColors = textInputDismissButtonColors
                /**
                 * A single `TextFieldColors` value; callers pass it to a text field as is instead
                 * of combining the separate input color properties themselves.
                 */
                override val textFieldColors: TextFieldColors = textFieldColors
            }
        }
    }
}
