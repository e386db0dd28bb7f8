package com.altazo.skylab_views.ui.card

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.skylab_views.ui.topic.SocialButtons
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.episode.episodeOverflow
import com.altazo.views.ui.topic.ITopicSocialButtons
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

/**
 * A composable that represents the layout for a topic card cell, displaying an image and basic properties and content
 * @param viewModel a viewModel for the TopicCardCell consumes ICardCellViewModel
 * @param viewModelSocial a viewModel for the TopicCardCell Social Buttons
 * @param enabled enabled state of the topic card cell
 *
 * This composable then can be hosted within another composable that's responsible for enforcing the layout constraints for the topic card cell.
 */
@Composable
fun <T> TopicCardCellContent(
    viewModel: ICardCellViewModel<T>,
    viewModelSocial: ITopicSocialButtons,
    enabled: Boolean = true
) where T: ISourceableContent, T: IHasTimestamp {

    val context = LocalContext.current

    // Padding is applied before clickable, so the touch target excludes the outer card padding and
    // taps in that margin do not navigate.
    Surface(modifier = Modifier
        .padding(Constants.CARD_PADDING)
        .clickable { viewModel.navigateToContent(context) },
        shape = LocalThemeTemplate.current.topicCardTemplate().shape,
        color = LocalThemeTemplate.current.topicCardTemplate().containerColor,
        contentColor = LocalThemeTemplate.current.topicCardTemplate().contentColor,
        border = BorderStroke(1.dp, LocalThemeTemplate.current.topicCardTemplate().borderColor)
    ) {
        val density = LocalDensity.current

        val rawImagePercent = LocalThemeTemplate.current.topicCardTemplate().imageWeightPercentage
        // Clamping to 0..100 keeps both weights within range, so a template value of 120 gives the
        // image 100 and the info column 0, and -10 gives the image 0.
        val topicCardImageWeightPercentage = rawImagePercent.coerceIn(0f, 100f)
        // The two weights always sum to 100, so each acts as a percentage of the row width; for
        // example, 35 gives the image 35% and the text column 65%.
        val topicCardInfoWeightPercentage = 100f - topicCardImageWeightPercentage

        Row(modifier = Modifier
            .fillMaxWidth()
            .height(LocalThemeTemplate.current.topicCardTemplate().height),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Row weights must be greater than zero, so a clamped image weight of 0 or an info
            // weight of 0 (from a value of 100) is raised to the smallest positive float.
            CoverImage(modifier = Modifier.weight(topicCardImageWeightPercentage.coerceAtLeast(Float.MIN_VALUE)), viewModel = viewModel)
            Column(modifier = Modifier
                .weight(topicCardInfoWeightPercentage.coerceAtLeast(Float.MIN_VALUE))
                .padding(horizontal = 10.dp, vertical = 5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(modifier = Modifier
                    .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weight 1f lets the title take whatever width the overflow button leaves, so
                    // the button is never pushed out of the row by a long title.
                    TopicIdentification(viewModel = viewModel, identificationTitle = viewModel.title, modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f) // Takes up remaining space
                        .padding(vertical = 10.dp)
                    )
                    // When the overflow button is hidden, the title's weight lets it span the full
                    // column width.
                    if (LocalThemeTemplate.current.topicCardTemplate().showOverflowButton) {
                        Box(
                            modifier = Modifier.padding(top = 0.dp, end = 0.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The size cap of 30x20 dp keeps the pill button from growing the
                            // header row taller than the title line.
                            HeaderOverflowButton(
                                modifier = Modifier.sizeIn(
                                    maxWidth = 30.dp,
                                    maxHeight = 20.dp
                                ),
                                viewModel = viewModel
                            )
                        }
                    }
                }

                // Weight 1f gives the description all vertical space between the header and the
                // social buttons, which keeps the social buttons pinned to the bottom of the
                // fixed-height card.
                TopicDescription(
                    viewModel = viewModel,
                    description = viewModel.description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )

                // The comment action is always allowed here, whatever the caller passes elsewhere.
                SocialButtons(
                    modifier = Modifier.fillMaxWidth(),
                    socialViewModel = viewModelSocial,
                    navigationSettings = viewModel.navigationSettings,
                    iconSize = 14.dp,
                    textSize = 10.sp,
                    color = LocalThemeTemplate.current.topicCardTemplate().socialStatsTextBackgroundColor,
                    showAlbumMediaControls = false
                )

            }
        }
    }

}

/**
 * A composable function that displays the cover image associated with the content of a ICardCellViewModel
 * @param modifier The modifier to be applied to the image container.
 * @param viewModel The ICardCellViewModel containing the content to be displayed.
 */
@Composable
private fun <T> CoverImage(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>
) where T: ISourceableContent, T: IHasTimestamp {
    
    val context = LocalContext.current
    
    Box (modifier = modifier) {
        // A null painter means no placeholder or error image is drawn for content types other than
        // CustomList and News, so the cover area stays empty while loading or after a failure.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(viewModel.contentCoverImageSafe)
                .crossfade(true)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .onGloballyPositioned { },
            placeholder = if(viewModel.contentsType == Type.CustomList || viewModel.contentsType == Type.News)
                painterResource(R.drawable.icn_card_zerostate)
            else
                null,
            error = if(viewModel.contentsType == Type.CustomList || viewModel.contentsType == Type.News)
                painterResource(R.drawable.icn_card_zerostate)
            else null
        )
    }
}

/**
 * A composable that displays the identification title for a topic card cell.
 * @param viewModel a viewModel for the Topic Identification consumes ICardCellViewModel
 * @param identificationTitle the identification title for the topic card cell
 * @param modifier the modifier for the topic identification
 */
@Composable
fun <T> TopicIdentification(
    viewModel: ICardCellViewModel<T>,
    identificationTitle: String,
    modifier: Modifier = Modifier
) where T: ISourceableContent, T: IHasTimestamp {
    // When identification is hidden, nothing is emitted, and the weighted space in the header row
    // is left empty.
    if (viewModel.shouldShowContentIdentification) {
        Row(modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = identificationTitle,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

/**
 * A composable that displays the description for a topic card cell.
 * @param viewModel a viewModel for the Topic Description consumes ICardCellViewModel
 * @param description the description for the topic card cell
 * @param modifier the modifier for the topic description
 */
@Composable
fun <T> TopicDescription(
    viewModel: ICardCellViewModel<T>,
    description: String,
    modifier: Modifier = Modifier
) where T: ISourceableContent, T: IHasTimestamp {
    // The description uses the same flag as the title, so both are shown or hidden together; there
    // is no separate description flag.
    if (viewModel.shouldShowContentIdentification) {
        Row(modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With softWrap set to false, the text stays on a single line even though maxLines is
            // 3, and any overflow is ellipsized.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = description,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 3,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Composable function for the overflow button mainly for adding the content to custom list.
 *
 * @param modifier Modifier for the button
 * @param viewModel The view model associated with the specific card type
 *
 * This composable displays an overflow button that triggers the display of a basic options dialog.
 * The dialog contains options for adding the content to a watchlist or creating a new watchlist (custom list).
 */
@Composable
private fun <T>HeaderOverflowButton(modifier: Modifier, viewModel: ICardCellViewModel<T>)
        where T: ISourceableContent, T: IHasTimestamp {

    val context = LocalContext.current

    // Resource strings
    val cancelText = stringResource(id = R.string.cancel)
    // The content is read at composition, and the click lambdas capture its id from this read.
    val content = viewModel.content
    val addToWatchlistText = stringResource(id = R.string.add_to_watchlist)
    val createWatchlistText = stringResource(R.string.create_new_watchlist)

    // The empty text leaves only the icon, and the empty inner padding lets the icon fill the
    // size-capped button.
    GenericPillButtonWithText(
        modifier = modifier,
        text = "",
        borderColor = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonBorderColor,
        iconPainter = rememberVectorPainter(image = Icons.Filled.MoreHoriz),
        containerColor = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonColor,
        paddingValues = PaddingValues(),
        shape = RoundedCornerShape(100),
        contentColor = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonContentColor,
        onClick = {
            Utility.showBasicOptionsDialog(context = context,
                cancelText = cancelText,
                content = {
                    Column(modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                        // Both actions act on this single card's content id. Adding to a list
                        // opens content selection filtered to the user's own custom lists, and
                        // creating opens list management in create mode with the id preselected.
                        episodeOverflow(
                            context = context,
                            addToWatchlistText = addToWatchlistText,
                            onAddToWatchlistClick = {
                                viewModel.navigationSettings.toContentSelection.invoke(
                                    ContentSelectionParameters(
                                        contentOwnerId = AccountHelp.accountId(),
                                        contentIds = listOf(content.id),
                                        selectionTaskType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                                        selectionContentTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                                        selectionFilterTypes = listOf("MINE")
                                    )
                                )
                            },
                            createNewWatchlistText = createWatchlistText,
                            onCreateNewWatchlistClick = {
                                viewModel.navigationSettings.toCustomListManagement.invoke(
                                    DefaultNavigateToCustomListManagementParameters(managementMode = ContentManagementMode.CREATE, listItemIds = listOf(content.id))
                                )
                            }
                        )
                    }
                }
            )
        }
    )
}
