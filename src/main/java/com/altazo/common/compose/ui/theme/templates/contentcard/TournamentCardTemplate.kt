/*
 * Supplies the colours, shapes, sizes and text styles used to draw tournament cards, their state
 * labels, vote cards and vote buttons, behind one interface. The companion's composable generate
 * reads the current theme template and MaterialTheme typography for any argument the caller leaves
 * out. It then captures every resolved value in an anonymous object that the drawing code reads
 * later. Nothing is shared or mutated after that, so the only required order is that generate runs
 * inside a composition where the theme locals are provided.
 */
package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.theme.getCommonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Read-only bundle of styling values; each member is fixed once an instance is built, and none of
 * them are computed on access.
 */
interface TournamentCardTemplate {
    val tournamentCardCellHeight: Dp
    val tournamentCardCellWidth: Dp
    val tournamentCardShape: Shape
    val tournamentStateLabelShape: Shape
    val tournamentStateLabelTextStyle: TextStyle
    val tournamentStateLabelTextColor: Color
    val tournamentStateContainerColorPrimary: Color
    val tournamentStateContainerColorSecondary: Color
    val tournamentStateContainerColorTertiary: Color
    val tournamentStateLabelMaxHeight: Dp
    /**
     * Nullable; generate fills it from its timeRemainingAreaBackgroundColor parameter (default
     * tintedBackground), not from a parameter with this member's own name.
     */
    val tournamentCardBackgroundColor: Color?

    val tournamentVoteCardBackgroundColor: Color
    val tournamentVoteCardContentColor: Color
    /**
     * Nullable and null by default, so any code reading it has to handle a missing colour.
     */
    val tournamentVoteIdentificationBackgroundColor: Color?
    val voteButtonVoteStateBorderColor: Color
    val voteButtonVoteStateColor: Color
    val voteButtonVoteStateTextColor: Color
    val voteButtonHasVotedStateBorderColor: Color
    val voteButtonHasVotedStateColor: Color
    val voteButtonHasVotedStateTextColor: Color
    val voteButtonWinnerStateBorderColor: Color
    val voteButtonWinnerStateColor: Color
    val voteButtonWinnerStateTextColor: Color

    val tournamentCardBorderColor: Color
    val optionsButtonDefaultHeight: Dp
    val optionsButtonDefaultWidth: Dp
    /**
     * Held as text rather than a Color and never parsed here, so a malformed string passes through
     * generate unchecked and only fails, if at all, wherever it is converted.
     */
    val optionsButtonDefaultColor: String
    /**
     * Both votes-button container colours are fed by generate's optionsButtonContainerActiveColor
     * and optionsButtonContainerInactiveColor parameters, which default to the primary button's
     * enabled and disabled container colours.
     */
    val votesButtonContainerActiveColor: Color
    val votesButtonContainerInactiveColor: Color
    val interactionButtonColor: Color
    val votesButtonTextSize: TextUnit
    val timeRemainingTextColor: Color
    val timeRemainingTextStyle: TextStyle

    val titleColor: Color
    val subtitleColor: Color

    companion object {
        @Composable
        fun generate(
            tournamentCardCellHeight: Dp = 250.dp,
            tournamentCardCellWidth: Dp = 200.dp,
            tournamentCardShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            tournamentStateLabelShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
            tournamentStateLabelTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            tournamentStateLabelTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            tournamentStateLabelMaxHeight: Dp = 50.dp,
            tournamentStateContainerColorPrimary: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButtonColors().containerColor,
            tournamentStateContainerColorSecondary: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButtonColors().containerColor,
            tournamentStateContainerColorTertiary: Color = LocalThemeTemplateInternal.current.genericsTemplate().tertiaryButtonColors().containerColor,
            tournamentCardBorderColor: Color = Color.Transparent,
            optionsButtonHeight: Dp = 24.dp,
            optionsButtonDefaultWidth: Dp = 24.dp,
            optionsButtonDefaultColorStr: String = "#FFFFFF",
            optionsButtonContainerActiveColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButtonColors().containerColor,
            optionsButtonContainerInactiveColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButtonColors().disabledContainerColor,
            interactionButtonColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            votesButtonTextSize: TextUnit = 12.sp,
            timeRemainingAreaBackgroundColor: Color? = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            timeRemainingTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            timeRemainingTextStyle: TextStyle = MaterialTheme.typography.titleLarge,

            tournamentVoteCardBackgroundColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            tournamentVoteCardContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            tournamentVoteIdentificationBackgroundColor: Color? = null,
            voteButtonVoteStateBorderColor: Color = getCommonBlue(),
            voteButtonVoteStateColor: Color = Color.Transparent,
            voteButtonVoteStateTextColor: Color = getCommonBlue(),
            voteButtonHasVotedStateBorderColor: Color = getCommonBlue(),
            voteButtonHasVotedStateColor: Color = getCommonBlue(),
            voteButtonHasVotedStateTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            voteButtonWinnerStateBorderColor: Color = Color(0xFFDDB100),
            voteButtonWinnerStateColor: Color = Color(0xFFDDB100),
            voteButtonWinnerStateTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            // Members that the app's template factories give.
            titleColor: Color = Color.Unspecified,
            subtitleColor: Color = Color.Unspecified,
        ): TournamentCardTemplate {
            // Every getter returns a captured parameter, which is an immutable val, so later theme
            // changes do not reach an existing instance; only a fresh generate call picks them up.
            return object : TournamentCardTemplate {
                /**
                 * These two use initialisers while the rest use getters; both forms return the
                 * same captured value. Their default Color.Unspecified means no explicit colour in
                 * Compose colour APIs, unlike the other members, which default to concrete theme
                 * colours.
                 */
                override val titleColor: Color = titleColor
                override val subtitleColor: Color = subtitleColor
                override val tournamentCardCellHeight: Dp
                    get() = tournamentCardCellHeight
                override val tournamentCardShape: Shape
                    get() = tournamentCardShape
                override val tournamentStateLabelShape: Shape
                    get() = tournamentStateLabelShape
                override val tournamentStateLabelTextStyle: TextStyle
                    get() = tournamentStateLabelTextStyle
                override val tournamentStateLabelTextColor: Color
                    get() = tournamentStateLabelTextColor
                override val tournamentStateContainerColorPrimary: Color
                    get() = tournamentStateContainerColorPrimary
                override val tournamentStateContainerColorSecondary: Color
                    get() = tournamentStateContainerColorSecondary
                override val tournamentStateContainerColorTertiary: Color
                    get() = tournamentStateContainerColorTertiary
                override val tournamentStateLabelMaxHeight: Dp
                    get() = tournamentStateLabelMaxHeight
                override val tournamentCardBorderColor: Color
                    get() = tournamentCardBorderColor
                /**
                 * The parameter is named optionsButtonHeight, without "Default", so renaming
                 * either side needs care to keep this mapping.
                 */
                override val optionsButtonDefaultHeight: Dp
                    get() = optionsButtonHeight
                override val optionsButtonDefaultWidth: Dp
                    get() = optionsButtonDefaultWidth
                /**
                 * Exposes the string parameter optionsButtonDefaultColorStr under the shorter
                 * member name.
                 */
                override val optionsButtonDefaultColor: String
                    get() = optionsButtonDefaultColorStr
                /**
                 * Parameter names say "options" while member names say "votes"; both refer to the
                 * same pair of values.
                 */
                override val votesButtonContainerActiveColor: Color
                    get() = optionsButtonContainerActiveColor
                override val votesButtonContainerInactiveColor: Color
                    get() = optionsButtonContainerInactiveColor
                override val interactionButtonColor: Color
                    get() = interactionButtonColor
                override val votesButtonTextSize: TextUnit
                    get() = votesButtonTextSize
                override val tournamentCardCellWidth: Dp
                    get() = tournamentCardCellWidth
                /**
                 * This is the one place where a time-remaining parameter becomes the card's
                 * overall background, so passing null here clears tournamentCardBackgroundColor.
                 */
                override val tournamentCardBackgroundColor: Color?
                    get() = timeRemainingAreaBackgroundColor
                override val timeRemainingTextColor: Color
                    get() = timeRemainingTextColor
                override val timeRemainingTextStyle: TextStyle
                    get() = timeRemainingTextStyle

                override val tournamentVoteCardBackgroundColor: Color
                    get() = tournamentVoteCardBackgroundColor
                override val tournamentVoteCardContentColor: Color
                    get() = tournamentVoteCardContentColor
                override val tournamentVoteIdentificationBackgroundColor: Color?
                    get() = tournamentVoteIdentificationBackgroundColor
                /**
                 * In the vote state the defaults give a transparent fill with a blue border and
                 * blue text, so the button reads as outlined.
                 */
                override val voteButtonVoteStateBorderColor: Color
                    get() = voteButtonVoteStateBorderColor
                override val voteButtonVoteStateColor: Color
                    get() = voteButtonVoteStateColor
                override val voteButtonVoteStateTextColor: Color
                    get() = voteButtonVoteStateTextColor
                /**
                 * In the has-voted state the defaults use blue for both border and fill, with
                 * inverseText for the label, so the button reads as filled.
                 */
                override val voteButtonHasVotedStateBorderColor: Color
                    get() = voteButtonHasVotedStateBorderColor
                override val voteButtonHasVotedStateColor: Color
                    get() = voteButtonHasVotedStateColor
                override val voteButtonHasVotedStateTextColor: Color
                    get() = voteButtonHasVotedStateTextColor
                /**
                 * The winner border and fill default to the same fixed ARGB literal, so they look
                 * identical unless a caller overrides one of them. The text uses inverseText.
                 */
                override val voteButtonWinnerStateBorderColor: Color
                    get() = voteButtonWinnerStateBorderColor
                override val voteButtonWinnerStateColor: Color
                    get() = voteButtonWinnerStateColor
                override val voteButtonWinnerStateTextColor: Color
                    get() = voteButtonWinnerStateTextColor
            }
        }
    }
}
