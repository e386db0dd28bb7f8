/*
 * Holds the display values that a tournament editing screen reads. These cover app bar text and
 * colors, field labels and placeholders, date text sizes, dialog button text, divider geometry,
 * delete action styling and three visibility flags. The interface declares only read-only
 * properties, and the companion's generate builds an anonymous implementation from named
 * arguments. Callers pass just the values they want to change, and the rest fall back to string
 * resources, Material typography and the theme template from LocalThemeTemplateInternal. Because
 * generate reads composition locals and resources, it must be called from inside a composable, and
 * its result is a fixed snapshot of those values.
 */
package com.altazo.common.compose.ui.theme.templates.views.tournament

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Every member is a val with no default body, so any implementation must supply all of them.
 * generate is the shown way to get one without writing each override by hand.
 */
interface TournamentManagementTemplate {

    // AppBar Text
    val appBarTitle: String
    val appBarTitleTextStyle: TextStyle

    // AppBar Button Color
    val appBarPrimaryActionButtonColor: Color
    /**
     * generate defaults this to the save string resource passed through Kotlin's uppercase(),
     * which applies locale-invariant rules rather than the device locale.
     */
    val appBarPrimaryActionText: String
    val appBarPrimaryActionTextColor: Color
    val appBarPrimaryActionTextStyle: TextStyle

    /**
     * Only a color is declared for the secondary action. Its text and text style are not part of
     * this template.
     */
    val appBarSecondaryActionButtonColor: Color

    val surfaceColor: Color
    val contentColor: Color // Color of form content

    val titleFieldLabelText: String
    val titleFieldPlaceholderText: String

    val aboutFieldLabelText: String
    val aboutFieldPlaceholderText: String

    /**
     * A plain flag with no logic attached here. generate defaults it to false, while showInterests
     * and showDivider default to true.
     */
    val showSplitSubmissionCounts: Boolean
    val numSubmissionsFieldLabelText: String
    val numSubmissionsFieldPlaceholderText: String

    val minimumFieldLabelText: String
    val minimumFieldPlaceholderText: String

    val maximumFieldLabelText: String
    val maximumFieldLabelPlaceholderText: String

    /**
     * The start date has a label but no placeholder property, unlike the duration fields declared
     * after it.
     */
    val startDateFieldLabelText: String

    val timeToEnterFieldLabelText: String
    val timeToEnterFieldPlaceholderText: String

    val roundLengthFieldLabelText: String
    val roundLengthEnterFieldPlaceholderText: String

    val timeBetweenFieldLabelText: String
    val timeBetweenFieldPlaceholderText: String

    /**
     * Declared as TextUnit so it can be given in sp. generate's default of 12.sp gives 24 px text
     * at font scale 1.0 and density 2.0, and 36 px at density 3.0.
     */
    val startDateSelectedTextSize: TextUnit

    val endDateFieldLabelText: String
    val endDateSelectedTextSize: TextUnit

    /**
     * These default to the shared confirm and dismiss resources rather than edit_tournament ones.
     */
    val confirmText: String
    val dismissText: String

    val showInterests: Boolean
    val showDivider: Boolean

    /**
     * These four properties together describe a single divider. generate defaults them to 16 dp
     * horizontal padding, 8 dp vertical padding, Color.Gray and 0.5 dp thickness.
     */
    val horizontalPaddingDivider: Dp
    val verticalPaddingDivider: Dp
    val colorDivider: Color
    /**
     * Dp wraps a Float, so fractional values are allowed. The 0.5.dp default comes to 1 px at
     * density 2.0 and 0.5 px at density 1.0.
     */
    val thicknessDivider: Dp

    val deleteText: String
    /**
     * generate defaults this to the theme's errorRed. This sets the delete action apart from the
     * primary action, whose text defaults to the theme's text color.
     */
    val deleteTextColor: Color
    val deleteTextStyle: TextStyle

    companion object {
        @Composable
        fun generate(
            appBarTitle: String = "",
            appBarTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            appBarPrimaryActionButtonColor: Color = Color.Transparent,
            appBarPrimaryActionText: String = stringResource(R.string.save).uppercase(),
            appBarPrimaryActionTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            appBarPrimaryActionTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            appBarSecondaryActionButtonColor: Color = Color.Transparent,
            surfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            titleFieldLabelText: String = stringResource(R.string.edit_tournament_title),
            titleFieldPlaceholderText: String = stringResource(R.string.edit_tournament_enter_title),
            aboutFieldLabelText: String = stringResource(R.string.edit_tournament_description),
            aboutFieldPlaceholderText: String = stringResource(R.string.edit_tournament_enter_description),
            showSplitSubmissionCounts: Boolean = false,
            numSubmissionsFieldLabelText: String = stringResource(R.string.edit_tournament_number_submissions),
            numSubmissionsFieldPlaceholderText: String = stringResource(R.string.edit_tournament_number_submissions_placeholder),
            minimumFieldLabelText: String = stringResource(R.string.edit_tournament_minimum_submissions),
            minimumFieldPlaceholderText: String = stringResource(R.string.edit_tournament_enter_minimum_submissions),
            maximumFieldLabelText: String = stringResource(R.string.edit_tournament_maximum_submissions),
            maximumFieldLabelPlaceholderText: String = stringResource(R.string.edit_tournament_enter_maximum_submissions),
            startDateFieldLabelText: String = stringResource(R.string.edit_tournament_start_date),
            timeToEnterFieldLabelText: String = stringResource(R.string.edit_tournament_time_to_enter),
            timeToEnterFieldPlaceholderText: String = stringResource(R.string.edit_tournament_enter_time_to_enter),
            roundLengthFieldLabelText: String = stringResource(R.string.edit_tournament_round_length),
            roundLengthEnterFieldPlaceholderText: String = stringResource(R.string.edit_tournament_enter_round_length),
            timeBetweenFieldLabelText: String = stringResource(R.string.edit_tournament_time_between_rounds),
            timeBetweenFieldPlaceholderText: String = stringResource(R.string.edit_tournament_enter_time_between_rounds),
            startDateSelectedTextSize: TextUnit = 12.sp,
            endDateFieldLabelText: String = stringResource(R.string.edit_tournament_end_date),
            endDateSelectedTextSize: TextUnit = 12.sp,
            confirmText: String = stringResource(R.string.confirm),
            dismissText: String = stringResource(R.string.dismiss),
            showInterests: Boolean = true,
            showDivider: Boolean = true,
            horizontalPaddingDivider: Dp = 16.dp,
            verticalPaddingDivider: Dp = 8.dp,
            colorDivider: Color = Color.Gray,
            thicknessDivider: Dp = 0.5.dp,
            deleteText: String = stringResource(R.string.delete).uppercase(),
            deleteTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().errorRed,
            deleteTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
        ): TournamentManagementTemplate =
            object : TournamentManagementTemplate {
                // Each override captures the generate parameter of the same name. The vals are
                // assigned once, so a later theme or locale change appears only after generate
                // runs again.
                override val appBarTitle = appBarTitle
                override val appBarTitleTextStyle = appBarTitleTextStyle
                override val appBarPrimaryActionButtonColor = appBarPrimaryActionButtonColor
                override val appBarPrimaryActionText = appBarPrimaryActionText
                override val appBarPrimaryActionTextColor = appBarPrimaryActionTextColor
                override val appBarPrimaryActionTextStyle = appBarPrimaryActionTextStyle
                override val appBarSecondaryActionButtonColor = appBarSecondaryActionButtonColor
                override val surfaceColor = surfaceColor
                override val contentColor = contentColor
                override val titleFieldLabelText = titleFieldLabelText
                override val titleFieldPlaceholderText = titleFieldPlaceholderText
                override val aboutFieldLabelText = aboutFieldLabelText
                override val aboutFieldPlaceholderText = aboutFieldPlaceholderText
                // Member order here differs from the interface, which lists the submission count
                // fields before minimum and maximum. Kotlin matches overrides by name, so the
                // order has no effect.
                override val showSplitSubmissionCounts = showSplitSubmissionCounts
                override val minimumFieldLabelText = minimumFieldLabelText
                override val minimumFieldPlaceholderText = minimumFieldPlaceholderText
                override val maximumFieldLabelText = maximumFieldLabelText
                override val maximumFieldLabelPlaceholderText = maximumFieldLabelPlaceholderText
                override val numSubmissionsFieldLabelText = numSubmissionsFieldLabelText
                override val numSubmissionsFieldPlaceholderText = numSubmissionsFieldPlaceholderText
                override val startDateFieldLabelText = startDateFieldLabelText
                override val timeToEnterFieldLabelText = timeToEnterFieldLabelText
                override val timeToEnterFieldPlaceholderText = timeToEnterFieldPlaceholderText
                override val roundLengthFieldLabelText = roundLengthFieldLabelText
                override val roundLengthEnterFieldPlaceholderText = roundLengthEnterFieldPlaceholderText
                override val timeBetweenFieldLabelText = timeBetweenFieldLabelText
                override val timeBetweenFieldPlaceholderText = timeBetweenFieldPlaceholderText
                // Both date text sizes arrive as separate parameters with the same 12.sp default,
                // so one can be changed without the other.
                override val startDateSelectedTextSize = startDateSelectedTextSize
                override val endDateFieldLabelText = endDateFieldLabelText
                override val endDateSelectedTextSize = endDateSelectedTextSize
                override val confirmText = confirmText
                override val dismissText = dismissText
                override val showInterests = showInterests
                override val showDivider = showDivider
                override val horizontalPaddingDivider = horizontalPaddingDivider
                override val verticalPaddingDivider = verticalPaddingDivider
                override val colorDivider = colorDivider
                override val thicknessDivider = thicknessDivider
                // deleteText, like appBarPrimaryActionText, keeps whatever casing was passed in.
                // Only the defaults are uppercased inside generate.
                override val deleteText = deleteText
                override val deleteTextColor = deleteTextColor
                override val deleteTextStyle = deleteTextStyle
            }
    }
}
