package com.altazo.common.compose.ui.theme.templates.views.payments

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * [PaymentMethodManagementTemplate] encapsulates theming choices specific to the
 * **Payment Method Management** view (used to add or manage a payment card).
 *
 * This interface exposes various UI properties such as app bar titles, text colors,
 * background color and input field styling related to managing a payment method.
 *
 * Implementations may customize the look and feel of:
 * - App bar titles
 * - Input fields
 * - Content and label colors
 * - Shape styling for input components
 *
 * Default implementations are generated using [generate], which delegates to
 * tokens and style defaults from the surrounding theme.
 */
interface PaymentMethodManagementTemplate {

	/**
	 * Label text for the app bar when adding a new card.
	 *
	 * Default: localized `add_card` string resource
	 */
	val appBarTitleNewCardText: String

	/**
	 * Label text for the app bar when managing an existing card.
	 *
	 * Default: localized `manage_card` string resource
	 */
	val appBarTitleManageCardText: String

	/**
	 * Background color for the main content area of the payment screen.
	 *
	 * Default: Transparent (inherits underlying background)
	 */
	val viewBackgroundColor: Color

	/**
	 * Primary color used for content on the main screen.
	 *
	 * Default: the theme's generic text color.
	 */
	val viewContentColor: Color

	/**
	 * Color used for labels above editable fields in the payment form.
	 *
	 * Default: the theme's generic text color.
	 */
	val editableSectionLabelTextColor: Color

	/**
	 * Color used for placeholder text inside editable fields in the payment form.
	 *
	 * Default: Faint version (40% opacity) of the theme's generic text color.
	 */
	val editableSectionPlaceholderTextColor: Color

	/**
	 * TextField color configuration used for the view's text inputs.
	 *
	 * Provides control over container, text, border, label, placeholder and cursor colors.
	 */
	val textInputColors: TextFieldColors

	/**
	 * Shape used for the input text fields (e.g. rounded corners).
	 *
	 * Default: [MaterialTheme.shapes.medium]
	 */
	val textInputShape: Shape

	/**
	 * Both functions are composable because their defaults read composition locals, string
	 * resources and MaterialTheme; they cannot be called outside composition.
	 */
	companion object {

		/**
		 * Generates and returns a [TextFieldColors] configuration used for styling
		 * OutlinedTextField fields in payment-related views.
		 *
		 * This function maps design tokens and input states (focused, error, unfocused, etc.)
		 * to color values defined by the current app theme. Colors not set here keep
		 * the [OutlinedTextFieldDefaults] values.
		 *
		 * @return A [TextFieldColors] instance representing the color spec for input text fields.
		 */
		@Composable
		fun DefaultTextInputColors(): TextFieldColors {
			// Each value reads the theme from LocalThemeTemplateInternal at composition time, so
			// this function must be called from a composable and follows whatever theme template
			// is provided above it.
			val focusedTextColor =
				LocalThemeTemplateInternal.current.genericsTemplate().text  // The color of the text when the text field is focused
			val unfocusedTextColor =
				LocalThemeTemplateInternal.current.genericsTemplate().text  // The color of the text when the text field is not focused
			// Disabled text uses the full text color, so a disabled field looks the same as an
			// enabled one apart from any change to its content.
			val disabledTextColor =
				LocalThemeTemplateInternal.current.genericsTemplate().text  // The color of the text when the text field is disabled
			val errorTextColor =
				LocalThemeTemplateInternal.current.genericsTemplate().textError  // The color of the text when there is an error with the text field

			// The container uses the same tinted background in every state, so focus, disabled and
			// error are not told apart by fill; only text, label, border and cursor change.
			val containerFocusedColor =
				LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground  // The color of the background/container of the text field when focused
			val containerUnfocusedColor =
				LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground  // The color of the background/container of the text field when not focused
			val containerDisabledColor =
				LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground  // The color of the background/container of the text field when disabled
			val containerErrorColor =
				LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground  // The color of the background/container of the text field when in an error state

			val floatingTextFieldFocusedColor =
				LocalThemeTemplateInternal.current.genericsTemplate().text  // Floating text color when focused
			val floatingTextFieldUnfocusedColor =
				LocalThemeTemplateInternal.current.genericsTemplate().text  // Floating text color when not focused
			val floatingTextDisabledColor =
				LocalThemeTemplateInternal.current.genericsTemplate().text  // Floating text color when disabled
			val floatingTextFieldErrorColor =
				LocalThemeTemplateInternal.current.genericsTemplate().textError  // Floating text color when in an error state

			// All four placeholder states use the text color at 40% alpha, matching the default of
			// editableSectionPlaceholderTextColor in generate; change both together or the form's
			// placeholders and editable-section placeholders will drift apart. For example, an
			// opaque black text color yields black at 0.4 alpha.
			val placeholderFocusColor =
				LocalThemeTemplateInternal.current.genericsTemplate().text.copy(alpha = 0.4f) // The color of the placeholder text when the text field is focused
			val placeholderColor =
				LocalThemeTemplateInternal.current.genericsTemplate().text.copy(alpha = 0.4f) // The color of the placeholder text when the text field is not focused
			val placeholderDisabledColor =
				LocalThemeTemplateInternal.current.genericsTemplate().text.copy(alpha = 0.4f) // The color of the placeholder text when the text field is disabled
			// The placeholder keeps the faint text color even in the error state, unlike the text,
			// label and cursor, which switch to the error color.
			val placeHolderErrorColor =
				LocalThemeTemplateInternal.current.genericsTemplate().text.copy(alpha = 0.4f) // The color of the placeholder text when there is an error with the text field

			// Borders are transparent in the focused, unfocused and disabled states, so only an
			// error state draws an outline; the field is set apart from the page by its tinted
			// container instead.
			val borderFocusColor = Color.Transparent  // The color of the border of the text field when it is focused
			val borderColor = Color.Transparent  // The color of the border of the text field when it is not focused
			val borderDisabledColor = Color.Transparent  // The color of the border of the text field when it is disabled
			// The error border uses the same error color as the error text, label and cursor, so
			// all error cues on one field stay in step when the theme's error color changes.
			val borderErrorColor =
				LocalThemeTemplateInternal.current.genericsTemplate().textError  // The color of the border of the text field when there is an error

			val cursorColor =
				LocalThemeTemplateInternal.current.genericsTemplate().text  // The color of the cursor
			val errorCursorColor =
				LocalThemeTemplateInternal.current.genericsTemplate().textError  // The color of the cursor when there is an error

			// Colors not passed here, such as selection handles, leading and trailing icons and
			// supporting text, keep the OutlinedTextFieldDefaults values rather than the theme's.
			return OutlinedTextFieldDefaults.colors(
				focusedTextColor = focusedTextColor,
				unfocusedTextColor = unfocusedTextColor,
				disabledTextColor = disabledTextColor,
				errorTextColor = errorTextColor,
				focusedContainerColor = containerFocusedColor,
				unfocusedContainerColor = containerUnfocusedColor,
				disabledContainerColor = containerDisabledColor,
				errorContainerColor = containerErrorColor,
				cursorColor = cursorColor,
				errorCursorColor = errorCursorColor,
				focusedBorderColor = borderFocusColor,
				unfocusedBorderColor = borderColor,
				disabledBorderColor = borderDisabledColor,
				errorBorderColor = borderErrorColor,
				focusedLabelColor = floatingTextFieldFocusedColor,
				unfocusedLabelColor = floatingTextFieldUnfocusedColor,
				disabledLabelColor = floatingTextDisabledColor,
				errorLabelColor = floatingTextFieldErrorColor,
				focusedPlaceholderColor = placeholderFocusColor,
				unfocusedPlaceholderColor = placeholderColor,
				disabledPlaceholderColor = placeholderDisabledColor,
				errorPlaceholderColor = placeHolderErrorColor
			)
		}

		/**
		 * Generates a [PaymentMethodManagementTemplate] implementation using sensible defaults.
		 *
		 * @param appBarTitleNewCardText Label shown in the top bar when adding a new card.
		 * @param appBarTitleManageCardText Label shown in the top bar when managing an existing card.
		 * @param viewBackgroundColor Background color for the full-screen layout.
		 * @param viewContentColor General color for primary content.
		 * @param editableSectionLabelTextColor Color of the labels above editable fields.
		 * @param editableSectionPlaceholderTextColor Color of the placeholder text in editable fields.
		 * @param textInputColors Color specification for input fields.
		 * @param textInputShape Shape used for text field containers (e.g. rounded rectangle).
		 * @return A [PaymentMethodManagementTemplate] instance with the specified or default values.
		 */
		@Composable
		fun generate(
			appBarTitleNewCardText: String = stringResource(R.string.add_card),
			appBarTitleManageCardText: String = stringResource(R.string.manage_card),
			viewBackgroundColor: Color = Color.Transparent,
			viewContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
			editableSectionLabelTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
			editableSectionPlaceholderTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text.copy(
				alpha = 0.4f
			),
			textInputColors: TextFieldColors = DefaultTextInputColors(),
			textInputShape: Shape = MaterialTheme.shapes.medium
		): PaymentMethodManagementTemplate = object : PaymentMethodManagementTemplate {
			// Each property is fixed when the object is built; a theme or locale change reaches
			// the template only when generate runs again in a new composition.
			override val appBarTitleNewCardText: String = appBarTitleNewCardText
			override val appBarTitleManageCardText: String = appBarTitleManageCardText
			// The default is transparent, so whatever is drawn behind the view shows through
			// unless a color is supplied.
			override val viewBackgroundColor: Color = viewBackgroundColor
			override val viewContentColor: Color = viewContentColor
			override val editableSectionLabelTextColor: Color = editableSectionLabelTextColor
			override val editableSectionPlaceholderTextColor: Color = editableSectionPlaceholderTextColor
			// The same TextFieldColors instance is held and returned on every read, so all inputs
			// in the view share one color spec.
			override val textInputColors: TextFieldColors = textInputColors
			override val textInputShape: Shape = textInputShape
		}
	}
}
