/*
 * Draws a tournament vote card: a bordered, clickable surface with cover media at the top, then a
 * title with a vote button, and a row of comment and share counts beside a vote total.
 * CustomTournamentVotesCardCellContent reads sizes and colours from the theme template and hands
 * every user action to TournamentVotesCardCellViewModel. TournamentCardCellMedia decodes the view
 * model's content as an AlbumFullResponse and uses its cover asset to choose which media cell to
 * draw.
 */
package com.altazo.app.ui.card.template

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app.R
import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.ButtonItem
import com.altazo.app_common.datamodel.appconfig.ButtonType
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.views.ui.card.TournamentCardCellAudio
import com.altazo.views.ui.card.TournamentCardCellImage
import com.altazo.views.ui.card.TournamentCardCellVideo
import com.altazo.views.ui.card.TournamentIdentification
import com.altazo.views.ui.card.TournamentVotesDisplayButton
import com.altazo.views.ui.card.TournamentVotesCardCellViewModel

@Composable
fun CustomTournamentVotesCardCellContent(
    modifier: Modifier,
    viewModel: TournamentVotesCardCellViewModel
) {

    // The Context is captured here because the click lambdas below run outside composition and
    // pass it to navigateToContent and shareContent.
    val context = LocalContext.current

    val viewTheme = LocalThemeTemplate.current.tournamentCardTemplate()
    // The Surface itself has RectangleShape, so the rounded corners come only from the clip in its
    // modifier.
    Surface(
        modifier = modifier.padding(Constants.CARD_PADDING)
            .clip(RoundedCornerShape(8.dp)).clickable {
                // A tap anywhere on the card that an inner button does not consume opens the
                // content through the view model.
                viewModel.navigateToContent(context)
            },
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(1.dp, viewTheme.tournamentCardBorderColor)
    ) {

        val tournamentCardCellHeight = viewTheme.tournamentCardCellHeight
        val tournamentCardCellWidth = viewTheme.tournamentCardCellWidth
        val optionsButtonDefaultHeight = viewTheme.optionsButtonDefaultHeight

        // This config holds one included Vote button at position 1, with the label and content
        // description both taken from R.string.vote. It is rebuilt on every recomposition.
        val optionsButtonConfig2 = ButtonConfig(
            enabled = true,
            buttonsList = listOf(
                ButtonItem(
                    included = true,
                    position = 1,
                    type = ButtonType.Vote.type
                )
            ),
            label =  context.getString(R.string.vote),
            contentDescription = context.getString(R.string.vote)
        )

        Box(
            modifier = Modifier.fillMaxSize()
                .height(tournamentCardCellHeight),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Inside the Column, weight(1f) gives the media box whatever height the title row,
                // the counts row and the three spacers leave. Its width is fixed to the theme cell
                // width.
                Box(
                    modifier = Modifier.weight(1f)
                        .width(tournamentCardCellWidth),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The media cell gets a default ButtonConfig rather than the vote config used
                    // by the button below.
                    TournamentCardCellMedia(
                        modifier = Modifier.fillMaxSize(),
                        viewModel,
                        ButtonConfig()
                    )
                }

                Spacer(Modifier.height(5.dp))

                // The title takes the width left in this row after the vote button is measured.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {

                    // The title is centred within its weighted slot, with 5dp of horizontal
                    // padding on each side.
                    TournamentIdentification(
                        viewModel,
                        viewModel.title,
                        Modifier.weight(1f).padding(horizontal = 5.dp).fillMaxWidth(),
                        TextAlign.Center
                    )

                    // The vote button has a fixed height from the theme and uses the single-vote
                    // config built above.
                    TournamentVotesDisplayButton(
                        modifier = Modifier.height(optionsButtonDefaultHeight),
                        viewModel = viewModel,
                        buttonConfig = optionsButtonConfig2
                    )

                }

                Spacer(Modifier.height(4.dp))

                // SpaceBetween pushes the comment/share group to the start and lets the vote-count
                // text take the rest of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Comment and share both show counts converted with toString. The comment
                        // click calls commentContent with no Context, while share passes the
                        // Context.
                        IconTextButton(
                            modifier = Modifier.padding(0.dp),
                            icon = painterResource(R.drawable.icn_comments),
                            text = viewModel.commentCount.toString(),
                            onClick = {
                                viewModel.commentContent()
                            },
                            background = false,
                            color = LocalThemeTemplate.current.tournamentCardTemplate().interactionButtonColor
                        )

                        IconTextButton(
                            modifier = Modifier.padding(0.dp),
                            icon = painterResource(R.drawable.icn_share),
                            text = viewModel.shareCount.toString(),
                            onClick = {
                                viewModel.shareContent(context)
                            },
                            background = false,
                            color = LocalThemeTemplate.current.tournamentCardTemplate().interactionButtonColor,
                        )

                    }

                    // fillMaxWidth here fills only the width left after the icon group is
                    // measured, so the centred text sits in the remaining space. It is cut to one
                    // ellipsised line.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 0.dp,
                                vertical = 0.dp
                            ),
                        text = if (viewModel.tournaentScoreCount == 1L) {
                            stringResource(
                                R.string.submission_card_number_of_vote,
                                viewModel.tournaentScoreCount
                            )
                        } else {
                            stringResource(
                                R.string.submission_card_number_of_votes,
                                viewModel.tournaentScoreCount
                            )
                        },
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                }

                Spacer(Modifier.height(18.dp))

            }

        }

    }

}

@Composable
fun TournamentCardCellMedia(
    modifier: Modifier = Modifier,
    viewModel: TournamentVotesCardCellViewModel,
    config: ButtonConfig = ButtonConfig()
) {

    // The content's original data is parsed with the SDK's Gson instance. Any Throwable during
    // parsing becomes null, so a malformed payload ends in the empty Box branch rather than a
    // crash.
    val coverAsset = try {
        Altazo.getInstance().gson.fromJson(
            Content.CREATOR.getOriginalData(viewModel.content),
            AlbumFullResponse::class.java
        )
    } catch (e: Throwable) {
        null
    }?.coverAsset

    // attachedMediaType is checked before mediaType. For example, an asset with attachedMediaType
    // VIDEO and mediaType IMAGE draws the video cell using attachedAssetURL.
    if (coverAsset?.attachedMediaType == MediaType.VIDEO) {
        // A null attachedAssetURL is passed as an empty string.
        TournamentCardCellVideo(
            modifier,
            viewModel,
            config,
            coverAsset?.attachedAssetURL ?: ""
        )
    } else when (coverAsset?.mediaType) {
        MediaType.AUDIO -> {
            // The audio cell gets fullURL and fileName, each replaced by an empty string when
            // null.
            TournamentCardCellAudio(
                modifier,
                viewModel,
                config,
                coverAsset?.fullURL ?: "",
                coverAsset?.fileName ?: "",
            )
        }

        MediaType.IMAGE -> {
            // Only the modifier, view model and config are passed here; the image cell gets no URL
            // from this function.
            TournamentCardCellImage(
                modifier,
                viewModel,
                config,
            )
        }

        else -> {
            // A null asset, a null type or any other media type draws an empty Box with the same
            // modifier, so the card's layout keeps its size.
            Box(modifier = modifier)
        }
    }

}
