/*
 * Holds the texts, colors, text styles, shapes and divider settings that a poll-editing screen
 * reads, as one read-only value object. The companion's generate builds it inside composition, and
 * every parameter has a default taken from MaterialTheme, string resources or the theme-template
 * composition locals, so callers override only what differs. The returned anonymous object copies
 * each argument into a val once, so a built template keeps its values until generate runs again.
 */
package com.altazo.common.compose.ui.theme.templates.views.polls

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal
import java.util.Locale

interface PollsManagementTemplate {

	/**
	 * Defaults to an empty string, so the app bar shows no title unless the caller passes one.
	 */
	val appBarTitle: String
	val appBarTitleTextStyle: TextStyle

	/**
	 * Both action button colors default to Color.Transparent, so by default only the primary
	 * action's text color marks the buttons.
	 */
	val appBarPrimaryActionButtonColor: Color
	val appBarPrimaryActionText: String
	val appBarPrimaryActionTextColor: Color
	val appBarPrimaryActionTextStyle: TextStyle

	val appBarSecondaryActionButtonColor: Color

	val surfaceColor: Color
	val contentColor: Color

	/**
	 * The title and about fields each pair a label with a placeholder; their defaults come from
	 * separate string resources.
	 */
	val titleFieldLabelText: String
	val titleFieldPlaceholderText: String

	val aboutFieldLabelText: String
	val aboutFieldPlaceholderText: String

	val confirmText: String
	val dismissText: String

	val backgroundColor: Color

	val cardsShape: Shape
	val addCardBorder: BorderStroke

	/**
	 * On by default; the four divider values below default to 16dp horizontal padding, 8dp
	 * vertical padding, Color.Gray and a 0.5dp thickness.
	 */
	val showDivider: Boolean

	val horizontalPaddingDivider: Dp
	val verticalPaddingDivider: Dp

	val colorDivider: Color
	val thicknessDivider: Dp

	companion object {
		/**
		 * Must be called from a composable because the defaults read MaterialTheme, stringResource
		 * and CompositionLocal values; Kotlin evaluates a default only when its argument is
		 * omitted, so a passed value skips that lookup. The primary action text defaults to the
		 * save string uppercased with Locale.ROOT, so the casing does not change with the device
		 * locale. The add-card border is a 2dp stroke colored by primaryButton, read from
		 * LocalThemeTemplate while the other theme defaults read LocalThemeTemplateInternal.
		 */
		@Composable
		fun generate(
			appBarTitleValue: String = "",
			appBarTitleTextStyleValue: TextStyle = MaterialTheme.typography.titleMedium,

			appBarPrimaryActionButtonColorValue: Color = Color.Transparent,
			appBarPrimaryActionTextValue: String = stringResource(id = R.string.save).uppercase(
				Locale.ROOT
			),
			appBarPrimaryActionTextColorValue: Color =
				LocalThemeTemplateInternal.current.genericsTemplate().text,
			appBarPrimaryActionTextStyleValue: TextStyle = MaterialTheme.typography.titleMedium,

			appBarSecondaryActionButtonColorValue: Color = Color.Transparent,

			surfaceColorValue: Color =
				LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
			contentColorValue: Color =
				LocalThemeTemplateInternal.current.genericsTemplate().text,

			titleFieldLabelTextValue: String = stringResource(R.string.edit_tournament_title),
			titleFieldPlaceholderTextValue: String = stringResource(id = R.string.edit_poll_enter_title),

			aboutFieldLabelTextValue: String = stringResource(R.string.edit_tournament_description),
			aboutFieldPlaceholderTextValue: String = stringResource(id = R.string.edit_poll_enter_description),

			confirmTextValue: String = stringResource(R.string.confirm),
			dismissTextValue: String = stringResource(R.string.dismiss),

			backgroundColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,

			showDividerValue: Boolean = true,

			horizontalPaddingDividerValue: Dp = 16.dp,
			verticalPaddingDividerValue: Dp = 8.dp,

			colorDividerValue: Color = Color.Gray,
			thicknessDividerValue: Dp = .5f.dp,

			cardsShapeValue: Shape = LocalThemeTemplateInternal.current.genericsTemplate()
				.genericCardShape,

			addCardBorderValue: BorderStroke = BorderStroke(
				2.dp,
				LocalThemeTemplate.current.genericsTemplate().primaryButton
			)
		): PollsManagementTemplate = object : PollsManagementTemplate {
			// Each override stores its argument at construction; none is computed again on read.
			override val appBarTitle: String = appBarTitleValue
			override val appBarTitleTextStyle: TextStyle = appBarTitleTextStyleValue

			override val appBarPrimaryActionButtonColor: Color =
				appBarPrimaryActionButtonColorValue
			override val appBarPrimaryActionText: String =
				appBarPrimaryActionTextValue
			override val appBarPrimaryActionTextColor: Color =
				appBarPrimaryActionTextColorValue
			override val appBarPrimaryActionTextStyle: TextStyle =
				appBarPrimaryActionTextStyleValue

			override val appBarSecondaryActionButtonColor: Color =
				appBarSecondaryActionButtonColorValue

			override val surfaceColor: Color = surfaceColorValue
			override val contentColor: Color = contentColorValue

			override val titleFieldLabelText: String =
				titleFieldLabelTextValue
			override val titleFieldPlaceholderText: String =
				titleFieldPlaceholderTextValue

			override val aboutFieldLabelText: String =
				aboutFieldLabelTextValue
			override val aboutFieldPlaceholderText: String =
				aboutFieldPlaceholderTextValue

			override val confirmText: String = confirmTextValue
			override val dismissText: String = dismissTextValue

			override val backgroundColor: Color = backgroundColorValue

			override val cardsShape: Shape = cardsShapeValue
			override val addCardBorder: BorderStroke = addCardBorderValue

			override val showDivider: Boolean = showDividerValue

			override val horizontalPaddingDivider: Dp =
				horizontalPaddingDividerValue
			override val verticalPaddingDivider: Dp =
				verticalPaddingDividerValue

			override val colorDivider: Color = colorDividerValue
			override val thicknessDivider: Dp = thicknessDividerValue
		}
	}
}
