/*
 * Draws a tournament card as a padded, rounded, bordered Surface that opens the tournament's
 * content through the view model when tapped. Its size comes from the section's layout config, or
 * from the theme's cell height when that config has no usable value. Inside, a weighted top area
 * stacks the background image, an options button in the top-end corner and a state label in the
 * top-start corner. Below it sit the title and, when the view model allows it, a remaining-time
 * line. Colors, sizes and label styling are read from the theme template through
 * LocalThemeTemplate, and the private label helper turns the tournament state into text and a
 * container color.
 */
package com.altazo.app.ui.card.template

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.altazo.app.R
import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.TournamentCardCellImage
import com.altazo.views.ui.card.TournamentCardCellViewModel
import com.altazo.views.ui.card.TournamentDisplayButton
import com.altazo.views.ui.card.TournamentIdentification
import com.altazo.views.ui.card.TournamentState
import com.altazo.views.ui.card.TournamentTimeRemaining
import com.altazo.views.ui.card.interfaces.ICardCellViewModel

@Composable
fun CustomTournamentCardCellContent(modifier: Modifier, viewModel: TournamentCardCellViewModel) {
    val context = LocalContext.current
    // When the category has no button config, a default ButtonConfig is used instead, so the
    // background image always receives a config.
    val buttonConfig = (viewModel.section.category.buttonConfig ?: ButtonConfig())
    // The size reads further down still use safe calls, so a missing size at every level ends in
    // the theme's cell height.
    val size = (viewModel.section.category.layoutConfig?.size
        ?: ExploreWidgetButtonSize.defaultLayoutSize())


    // The rounded corners come from the clip modifier, not from the Surface shape. Padding is
    // applied before clip and clickable, so the padded margin around the card is outside the tap
    // area.
    Surface(
        modifier = modifier
            .padding(Constants.CARD_PADDING)
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                // The context is captured from LocalContext during composition, and that captured
                // value is handed to navigation when the tap fires.
                viewModel.navigateToContent(context)
            },
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(1.dp, LocalThemeTemplate.current.tournamentCardTemplate().tournamentCardBorderColor),
        ) {
            // Casting to ICardCellViewModel makes this@with the interface type that the child
            // composables expect. The concrete viewModel is still used for tournament-specific
            // fields such as tournamentState and title.
            with(viewModel as ICardCellViewModel) {
                val cellHeight = LocalThemeTemplate.current.tournamentCardTemplate().tournamentCardCellHeight
                val buttonsList = viewModel.defaultButtonsList
                val optionsButtonHeight = LocalThemeTemplate.current.tournamentCardTemplate().optionsButtonDefaultHeight
                val optionsButtonWidth = LocalThemeTemplate.current.tournamentCardTemplate().optionsButtonDefaultWidth
                val optionsButtonColor = LocalThemeTemplate.current.tournamentCardTemplate().optionsButtonDefaultColor
                // The options button gets its own config; the image keeps the section's config
                val displayButtonConfig = ButtonConfig(buttonColor = optionsButtonColor, buttonList = buttonsList)

                // Each dimension tries points first, then pixels, then the theme cell height, and
                // the chosen number is used directly as dp. For example, if widthPoints is null
                // and widthPixels is 300, the width is 300.dp. With no size config at all, both
                // dimensions use the same cellHeight value.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .width((size?.widthPoints ?: size?.widthPixels ?: cellHeight.value.toInt()).dp)
                        .height((size?.heightPoints ?: size?.heightPixels ?: cellHeight.value.toInt()).dp),
                    contentAlignment = Alignment.TopStart
                ) {

                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // weight(1f) gives this image area whatever height is left after the
                        // unweighted text column below has been measured, so a longer title makes
                        // the image shorter.
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            // 1. Background image
                            TournamentCardCellImage(
                                modifier = Modifier.fillMaxSize(),
                                viewModel = this@with,
                                buttonConfig = buttonConfig
                            )

                            // 2. Top Right Button (AlignEnd acts only within this Box)
                            TournamentDisplayButton(
                                modifier = Modifier.padding(12.dp).size(optionsButtonWidth, optionsButtonHeight).align(Alignment.TopEnd),
                                viewModel = this@with,
                                section = viewModel.section,
                                buttonConfig = displayButtonConfig
                            )
                            // 3. State label
                            RoundedStateLabel(
                                state = viewModel.tournamentState,
                                modifier = Modifier
                                    .padding(12.dp).align(Alignment.TopStart),
                            )
                        }

                        // This column takes only the height its content needs, and the weighted
                        // image area above shrinks to make room for it.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // 4. Identification
                            TournamentIdentification(
                                viewModel = this@with,
                                identificationTitle = viewModel.title,
                                modifier = Modifier.fillMaxWidth().padding(5.dp),
                                textAlign = TextAlign.Center
                            )

                            // 5. Timer Section
                            if (viewModel.showRemainingTime) {
                                // This line is composed only while showRemainingTime is true. When
                                // it is false, the text column is shorter and the image area grows
                                // to fill the space.
                                TournamentTimeRemaining(
                                    viewModel = this@with,
                                    timeRemaining = viewModel.displayedRemainingTime,
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 5.dp, vertical = 4.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
}

/**
 * The default text color, style and shape are read from the theme at the call site. A caller can
 * override any of them, but the container color always comes from the state mapping below.
 */
@Composable
private fun RoundedStateLabel(
    state: TournamentState?,
    modifier: Modifier = Modifier,
    textColor: Color = LocalThemeTemplate.current.tournamentCardTemplate().tournamentStateLabelTextColor,
    style: TextStyle = LocalThemeTemplate.current.tournamentCardTemplate().tournamentStateLabelTextStyle,
    shape: Shape = LocalThemeTemplate.current.tournamentCardTemplate().tournamentStateLabelShape
) {
    if (state != null) {
        // Only Submission and End get their own text. Every other state, including any new one,
        // shows the voting label.
        val stateLabelText = when (state) {
            TournamentState.Submission -> stringResource(R.string.enter_now)
            TournamentState.End -> stringResource(R.string.view_winner)
            else -> stringResource(R.string.voting)
        }

        // This follows the same three-way split as the label text, so each label string always
        // appears with its matching primary, tertiary or secondary container color.
        val containerColor = when (state) {
            TournamentState.Submission -> LocalThemeTemplate.current.tournamentCardTemplate().tournamentStateContainerColorPrimary
            TournamentState.End -> LocalThemeTemplate.current.tournamentCardTemplate().tournamentStateContainerColorTertiary
            else -> LocalThemeTemplate.current.tournamentCardTemplate().tournamentStateContainerColorSecondary
        }

        Surface(
            modifier = modifier,
            shape = shape,
            color = containerColor
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // Only horizontal padding is applied, so the label's height comes entirely from
                // the text style.
                Text(
                    text = stateLabelText,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = style
                )
            }
        }
    }
}
