/*
 * Defines the styling values for date picker and text input dialogs, plus a composable factory
 * that fills them from the current theme. The generate function reads LocalThemeTemplateInternal
 * and MaterialTheme at call time. It returns an anonymous object whose properties hold the
 * resolved arguments. Several defaults are built from earlier parameters. The text field colors
 * come from the text input colors, and the date picker colors reuse the alert colors and the
 * finished text field colors. Kotlin evaluates defaults left to right, so the parameter order
 * decides what each default can see.
 */
package com.altazo.common.compose.ui.theme.templates.dialog

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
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
 * The only implementation shown is the object built by generate. Every property is a val set once,
 * so an instance keeps the theme values from the moment it was built and does not follow later
 * theme changes.
 */
interface DatePickerDialogTemplate {
    /*** BASIC ALERT ***/
    val basicAlertContainerColor : Color
    /**
     * The default from generate is MaterialTheme.shapes.medium, read from the theme active where
     * generate is called.
     */
    val basicAlertContainerShape : Shape
    /**
     * The default from generate is 20.dp.
     */
    val basicAlertContainerElevation : Dp
    /**
     * Also used as the date picker titleContentColor when datePickerColors is left to its default.
     */
    val basicAlertTitleTextColor : Color
    /**
     * Defaults to basicAlertTitleTextColor, so overriding only the title recolors both. It also
     * feeds most of the date picker's text, divider and border colors, including the weekday,
     * year, day and today-border colors.
     */
    val basicAlertContentTextColor : Color

    val basicAlertConfirmationButtonContainerColor : Color
    val basicAlertConfirmationButtonContentColor : Color
    val basicAlertConfirmationButtonShape : Shape
    val basicAlertDismissButtonContainerColor : Color
    val basicAlertDismissButtonContentColor : Color
    /**
     * Shared by both the confirmation and the dismiss button, which have no disabled colors of
     * their own.
     */
    val basicAlertButtonDisabledContainerColor : Color
    val basicAlertButtonDisabledContentColor : Color
    val basicAlertDismissButtonShape : Shape

    /**
     * Built by default from the alert colors above plus textFieldColors. If a caller passes this
     * explicitly, the alert fields keep their own values and can differ from what the picker
     * shows.
     */
    val datePickerColors : DatePickerColors
    /*** TEXT INPUT DIALOG  ***/
    val textInputDialogContainerColor : Color
    val textInputDialogContentColor : Color

    /**
     * Defaults to genericBackgroundColor, while textInputContainerColor defaults to transparent. A
     * caller wanting a filled field therefore changes this one, or the container color, not both.
     */
    val textInputBgColor : Color
    val textInputBgShape : Shape
    /**
     * The default is a 2.dp border in the theme's primaryButton color.
     */
    val textInputBgBorderWidth : Dp
    val textInputBgBorderColor : Color
    /**
     * Stored as given; it does not enter textFieldColors.
     */
    val textInputPlaceholderText : String

    // Colors
    val textInputTextColor: Color
    val textInputCursorColor: Color
    /**
     * Defaults to Color.Transparent. The default textFieldColors applies this one value to the
     * focused, unfocused, disabled and error container states alike.
     */
    val textInputContainerColor : Color

    /**
     * The focused and unfocused indicators both default to the theme text color, so with defaults
     * the underline does not change on focus.
     */
    val textInputFocusedIndicatorColor: Color
    val textInputUnfocusedIndicatorColor: Color
    /**
     * The disabled and error indicators default to Color.Transparent.
     */
    val textInputDisabledIndicatorColor: Color
    val textInputErrorIndicatorColor: Color
    /**
     * Not among the values passed to TextFieldDefaults.colors, so the default textFieldColors is
     * unaffected by it.
     */
    val textInputPlaceholderTextColor: Color
    val textInputSendTextColor: Color

    /**
     * Taken whole from the generics template: primaryButtonColors for confirm and
     * secondaryButtonColors for dismiss.
     */
    val textInputConfirmButtonColors : ButtonColors
    val textInputDismissButtonColors : ButtonColors

    /**
     * By default derived from the textInput color fields, and the same instance is passed to
     * datePickerColors as dateTextFieldColors.
     */
    val textFieldColors : TextFieldColors
    /**
     * Hosts the factory so callers write DatePickerDialogTemplate.generate() without an instance.
     */
    companion object{
        /**
         * Marked composable because its default expressions read CompositionLocal .current values
         * and MaterialTheme.shapes. Example: generate(textInputTextColor = Color.Red) gives red
         * text in all four textFieldColors states, and the date picker's text field picks that up
         * too. By contrast, generate(textFieldColors = x, textInputTextColor = Color.Red) keeps
         * the field at x while textInputTextColor still reports red.
         */
        @Composable
        fun generate(
            basicAlertContainerColor : Color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            basicAlertContainerElevation : Dp = 20.dp,
            basicAlertContainerShape : Shape = MaterialTheme.shapes.medium,
            basicAlertTitleTextColor : Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            basicAlertContentTextColor : Color = basicAlertTitleTextColor,
            basicAlertConfirmationButtonContainerColor : Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            basicAlertConfirmationButtonContentColor : Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            basicAlertConfirmationButtonShape : Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            basicAlertDismissButtonContainerColor : Color = LocalThemeTemplateInternal.current.genericsTemplate().tertiaryButton,
            basicAlertDismissButtonContentColor : Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            basicAlertDismissButtonShape : Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            basicAlertButtonDisabledContainerColor : Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedInactiveButton,
            basicAlertButtonDisabledContentColor : Color = LocalThemeTemplateInternal.current.genericsTemplate().text,

            textInputDialogContainerColor : Color = commonDialogBackground,
            textInputDialogContentColor : Color = LocalThemeTemplateInternal.current.genericsTemplate().text,

            textInputBgColor : Color = genericBackgroundColor,
            textInputBgShape : Shape = MaterialTheme.shapes.extraLarge,
            textInputBgBorderWidth : Dp = 2.dp,
            textInputBgBorderColor : Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            textInputPlaceholderText : String = "",
            textInputTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            textInputCursorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            textInputContainerColor: Color = Color.Transparent,

            textInputFocusedIndicatorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            textInputUnfocusedIndicatorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            textInputDisabledIndicatorColor: Color = Color.Transparent,
            textInputErrorIndicatorColor: Color = Color.Transparent,
            textInputPlaceholderTextColor: Color = placeholderTextColor,
            textInputSendTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            textInputConfirmButtonColors : ButtonColors = LocalThemeTemplateInternal.current.genericsTemplate().primaryButtonColors(),
            textInputDismissButtonColors : ButtonColors = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButtonColors(),

            textFieldColors : TextFieldColors =  TextFieldDefaults.colors(
                focusedTextColor = textInputTextColor,
                unfocusedTextColor = textInputTextColor,
                disabledTextColor = textInputTextColor,
                errorTextColor = textInputTextColor,

                focusedContainerColor = textInputContainerColor,
                unfocusedContainerColor = textInputContainerColor,
                disabledContainerColor = textInputContainerColor,
                errorContainerColor = textInputContainerColor,

                cursorColor = textInputCursorColor,
                errorCursorColor = Color(0UL),
                selectionColors = null,

                focusedIndicatorColor = textInputFocusedIndicatorColor,
                unfocusedIndicatorColor = textInputUnfocusedIndicatorColor,
                disabledIndicatorColor = textInputDisabledIndicatorColor,
                errorIndicatorColor = textInputErrorIndicatorColor),
            datePickerColors : DatePickerColors = DatePickerColors(

                containerColor = basicAlertContainerColor,
                titleContentColor = basicAlertTitleTextColor,
                headlineContentColor = LocalThemeTemplateInternal.current.genericsTemplate().genericDividerColor,
                weekdayContentColor = basicAlertContentTextColor,
                subheadContentColor = basicAlertContentTextColor,
                navigationContentColor = basicAlertContentTextColor,

                yearContentColor = basicAlertContentTextColor,
                disabledYearContentColor = LocalThemeTemplateInternal.current.genericsTemplate().inactiveButton,
                currentYearContentColor = basicAlertContentTextColor,
                selectedYearContentColor = basicAlertContentTextColor,
                disabledSelectedYearContentColor = LocalThemeTemplateInternal.current.genericsTemplate().inactiveButton,
                selectedYearContainerColor = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
                disabledSelectedYearContainerColor = basicAlertContentTextColor,

                dayContentColor = basicAlertContentTextColor,
                disabledDayContentColor = LocalThemeTemplateInternal.current.genericsTemplate().inactiveButton,
                todayContentColor = basicAlertContentTextColor,
                todayDateBorderColor = basicAlertContentTextColor,
                selectedDayContainerColor = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,

                dayInSelectionRangeContainerColor = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
                dayInSelectionRangeContentColor = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
                selectedDayContentColor = basicAlertContentTextColor,
                disabledSelectedDayContentColor = LocalThemeTemplateInternal.current.genericsTemplate().inactiveButton,
                dividerColor = basicAlertContentTextColor,

                disabledSelectedDayContainerColor = basicAlertContentTextColor,
                dateTextFieldColors = textFieldColors
            )
        ) : DatePickerDialogTemplate{
            // Each call builds a new object, so a caller that invokes generate on every
            // recomposition gets a fresh instance each time.
            return object: DatePickerDialogTemplate {
                /*** BASIC ALERT ***/
                override val basicAlertContainerColor : Color = basicAlertContainerColor
                /**
                 * Each override here is initialized from the generate parameter of the same name.
                 * Function locals take precedence over the object's own members in Kotlin name
                 * resolution.
                 */
                override val basicAlertContainerShape: Shape = basicAlertContainerShape
                override val basicAlertContainerElevation: Dp = basicAlertContainerElevation
                override val basicAlertTitleTextColor : Color = basicAlertTitleTextColor
                override val basicAlertContentTextColor : Color = basicAlertContentTextColor

                /**
                 * Stored for whatever draws the confirm button; the date picker colors do not use
                 * it, although both default to the theme's primaryButton value.
                 */
                override val basicAlertConfirmationButtonContainerColor : Color = basicAlertConfirmationButtonContainerColor
                override val basicAlertConfirmationButtonContentColor : Color = basicAlertConfirmationButtonContentColor
                override val basicAlertConfirmationButtonShape : Shape = basicAlertConfirmationButtonShape
                /**
                 * Defaults to the tertiaryButton theme color. The text input dismiss button
                 * instead takes secondaryButtonColors.
                 */
                override val basicAlertDismissButtonContainerColor: Color = basicAlertDismissButtonContainerColor
                override val basicAlertDismissButtonContentColor : Color = basicAlertDismissButtonContentColor
                /**
                 * One disabled pair covers both alert buttons, so a change here affects confirm
                 * and dismiss together.
                 */
                override val basicAlertButtonDisabledContainerColor : Color = basicAlertButtonDisabledContainerColor
                override val basicAlertButtonDisabledContentColor : Color = basicAlertButtonDisabledContentColor
                override val basicAlertDismissButtonShape : Shape = basicAlertDismissButtonShape
                /**
                 * Holds the already resolved DatePickerColors, which carries its own copy of the
                 * alert colors and the text field colors as they were at call time.
                 */
                override val datePickerColors: DatePickerColors = datePickerColors

                /*** TEXT INPUT DIALOG  ***/
                override val textInputDialogContainerColor: Color = textInputDialogContainerColor
                /**
                 * Defaults to the theme text color, like most text colors in this object.
                 */
                override val textInputDialogContentColor: Color = textInputDialogContentColor
                /**
                 * Defaults to genericBackgroundColor. This and textInputDialogContainerColor are
                 * the two defaults here taken from top-level theme values rather than from the
                 * generics template.
                 */
                override val textInputBgColor : Color = textInputBgColor
                override val textInputBgShape : Shape = textInputBgShape
                /**
                 * Paired with textInputBgBorderColor and textInputBgShape; none of the three feeds
                 * textFieldColors.
                 */
                override val textInputBgBorderWidth : Dp = textInputBgBorderWidth
                override val textInputBgBorderColor : Color = textInputBgBorderColor
                /**
                 * Changing this leaves textFieldColors untouched, since it is not among the values
                 * passed to TextFieldDefaults.colors.
                 */
                override val textInputPlaceholderText : String = textInputPlaceholderText
                override val textInputTextColor: Color = textInputTextColor
                override val textInputCursorColor: Color = textInputCursorColor
                /**
                 * The same value fills all four container states of the default textFieldColors.
                 */
                override val textInputContainerColor: Color = textInputContainerColor

                /**
                 * Defaults to the theme text color.
                 */
                override val textInputFocusedIndicatorColor: Color = textInputFocusedIndicatorColor
                /**
                 * Defaults to the theme text color, matching the focused indicator.
                 */
                override val textInputUnfocusedIndicatorColor: Color = textInputUnfocusedIndicatorColor
                override val textInputDisabledIndicatorColor: Color = textInputDisabledIndicatorColor
                override val textInputErrorIndicatorColor: Color = textInputErrorIndicatorColor
                /**
                 * Reported separately; TextFieldDefaults.colors is not given a placeholder color
                 * in the default textFieldColors.
                 */
                override val textInputPlaceholderTextColor: Color = textInputPlaceholderTextColor
                /**
                 * Like the placeholder color, it is not part of textFieldColors.
                 */
                override val textInputSendTextColor: Color = textInputSendTextColor
                /**
                 * Whole ButtonColors objects, so enabled and disabled states come from the
                 * generics template together.
                 */
                override val textInputConfirmButtonColors : ButtonColors = textInputConfirmButtonColors
                override val textInputDismissButtonColors : ButtonColors = textInputDismissButtonColors

                /**
                 * When both are left to their defaults, this is the same TextFieldColors instance
                 * the date picker received as dateTextFieldColors.
                 */
                override val textFieldColors: TextFieldColors = textFieldColors
            }
        }
    }
}
