/*
 * Draws a topic card: a themed, bordered surface that opens the content when tapped, laid out as a
 * fixed-height row with an optional cover image beside a text column. The column holds the title,
 * an optional overflow button, the description and the social buttons. Sizes, colors, shapes and
 * toggles come from the theme's topic card template, read through LocalThemeTemplate. Text, image,
 * visibility and navigation come from the ICardCellViewModel. The overflow button opens an options
 * dialog whose two actions go through the view model's navigation settings, either to add the
 * content to a custom list or to create a new list that contains it.
 */
package com.altazo.views.ui.card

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
import com.altazo.views.R
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.episode.episodeOverflow
import com.altazo.views.ui.topic.ITopicSocialButtons
import com.altazo.views.ui.topic.SocialButtons
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

/**
 * Composes the whole card for one content item. T must be both ISourceableContent and
 * IHasTimestamp, so the same bound repeats on every helper that receives the view model. The
 * socialViewModel is only handed on to SocialButtons.
 */
@Composable
fun <T> TopicCardCellContent(
    viewModel: ICardCellViewModel<T>, socialViewModel: ITopicSocialButtons, enabled: Boolean = true
) where T : ISourceableContent, T : IHasTimestamp {
    // The context is read during composition so that the click lambda can pass it to
    // navigateToContent later, when composition locals cannot be read.
    val context = LocalContext.current
    // Padding is applied before clickable, so the card's outer margin is not part of the touch
    // target. Because the Surface receives this modifier, its border and shape are also drawn
    // inside the padding.
    val modifier = Modifier
        .padding(Constants.CARD_PADDING)
        .clickable { viewModel.navigateToContent(context) }

    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.topicCardTemplate().containerColor,
        contentColor = LocalThemeTemplate.current.topicCardTemplate().contentColor,
        shape = LocalThemeTemplate.current.topicCardTemplate().shape,
        border = BorderStroke(
            1.dp,
            LocalThemeTemplate.current.topicCardTemplate().borderColor
        )
    ) {
        val density = LocalDensity.current
        // The theme's image share is clamped to 0..100 so the text column always gets the rest;
        // for example 35 gives the image weight 35 and the text weight 65, and 130 becomes 100,
        // leaving the text a weight of 0. A side whose weight is 0 is left out of the row.
        val coverImageWeight =
            LocalThemeTemplate.current.topicCardTemplate().imageWeightPercentage.coerceIn(
                0f, 100f
            )
        val textContentWeight = 100f - coverImageWeight
        // The row height comes from the template, so the image and the text column share that
        // fixed height. Both children are top-aligned within it.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .height(LocalThemeTemplate.current.topicCardTemplate().height)
        ) {

            // Compose rejects a weight of zero, which is why each side is composed only when its
            // weight is positive. The weights are relative, so 35 and 65 split the width like 0.35
            // and 0.65.
            if (coverImageWeight > 0f) CoverImage(
                modifier = Modifier
                    .weight(coverImageWeight),
                viewModel
            )
            if (textContentWeight > 0f) Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(textContentWeight)
                    .padding(horizontal = 10.dp, vertical = 5.dp)
            ) {
                // Unweighted children of a Row are measured first, so the overflow button takes
                // its own size and the title's weight(1f) fills whatever width is left.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    TopicIdentification(
                        viewModel,
                        viewModel.title,
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(vertical = 10.dp)
                    )
                    // The overflow button is optional per theme, and when it is hidden the title
                    // takes the full width of the header row.
                    if (LocalThemeTemplate.current.topicCardTemplate().showOverflowButton) {
                        Box(
                            contentAlignment = Alignment.TopStart,
                            modifier = Modifier.padding(end = 0.dp, top = 0.dp)
                        ) {
                            // sizeIn caps the pill at 30 by 20 dp, so a large icon or padding
                            // cannot push the title aside.
                            HeaderOverflowButton(
                                Modifier.sizeIn(
                                    maxWidth = 30.dp, maxHeight = 20.dp
                                ), viewModel
                            )

                        }
                    }
                }

                // Since the column's height is bounded by the fixed row height, weight(1f) gives
                // the description whatever height the header and the social buttons leave. This
                // keeps the social buttons at the bottom of the card.
                TopicDescription(
                    viewModel, viewModel.description,
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )

                // The icons and text are smaller than usual to fit the card. Their text color is
                // taken from the template's socialStatsTextBackgroundColor.
                SocialButtons(
                    modifier = Modifier.fillMaxWidth(),
                    socialViewModel = socialViewModel,
                    navigationSettings = viewModel.navigationSettings,
                    iconSize = 14.dp,
                    textSize = 10.sp,
                    textColor = LocalThemeTemplate.current.topicCardTemplate().socialStatsTextBackgroundColor,
                    hideAll = false
                )
            }
        }
    }
}

/**
 * Loads the cover through Coil from contentCoverImageSafe, with a crossfade. The image is clipped
 * to the medium theme shape and cropped around its center. Only CustomList and News items get the
 * zero-state drawable, both on a load error and as the fallback used when the data is null. Any
 * other type draws nothing in those cases, which leaves the weighted box empty.
 */
@Composable
private fun <T> CoverImage(
    modifier: Modifier = Modifier, model: ICardCellViewModel<T>
) where T : ISourceableContent, T : IHasTimestamp {
    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        val context = LocalContext.current
        val request = ImageRequest.Builder(context).data(model.contentCoverImageSafe)
            .crossfade(true).build()
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .onGloballyPositioned { coordinates -> },
            error = when (model.contentsType) {
                Type.CustomList, Type.News -> painterResource(R.drawable.icn_card_zerostate)
                else -> null
            },
            fallback = when (model.contentsType) {
                Type.CustomList, Type.News -> painterResource(R.drawable.icn_card_zerostate)
                else -> null
            },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Shows the title on a single row only while shouldShowContentIdentification is true, and
 * otherwise emits nothing. Its line limit comes from the topic detail template rather than the
 * topic card template, and longer text ends in an ellipsis.
 */
@Composable
fun <T> TopicIdentification(
    viewModel: ICardCellViewModel<T>, identificationTitle: String, modifier: Modifier = Modifier
) where T : ISourceableContent, T : IHasTimestamp {
    if (viewModel.shouldShowContentIdentification) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = modifier
        ) {
            Text(
                text = identificationTitle,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = LocalThemeTemplate.current.topicDetailTemplate().titleMaxLines,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

/**
 * Gated by the same shouldShowContentIdentification flag as the title, so hiding the
 * identification also hides the description. When hidden, nothing is emitted and the weighted
 * modifier passed in takes no space. When shown, the text is cut to three lines with an ellipsis.
 */
@Composable
fun <T> TopicDescription(
    viewModel: ICardCellViewModel<T>, description: String, modifier: Modifier = Modifier
) where T : ISourceableContent, T : IHasTimestamp {
    if (viewModel.shouldShowContentIdentification) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = modifier
        ) {
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Renders an icon-only round pill, an empty label with a MoreHoriz icon, colored from the content
 * card template rather than the topic one. RoundedCornerShape(100) gives corners of 100 percent,
 * which clamp to a full capsule.
 */
@Composable
private fun <T> HeaderOverflowButton(
    modifier: Modifier, model: ICardCellViewModel<T>
) where T : ISourceableContent, T : IHasTimestamp {
    val context = LocalContext.current
    // stringResource is composable and cannot be called inside onClick, so every label is resolved
    // here and captured by the lambdas, as is the content.
    val cancelText = stringResource(R.string.cancel)
    val content = model.content
    val addToWatchlistText = stringResource(R.string.add_to_watchlist)
    val createNewWatchlistText = stringResource(R.string.create_new_watchlist)
    GenericPillButtonWithText(
        modifier = modifier,
        text = "",
        onClick = {
            with(Utility) {
                // with(Utility) brings the showBasicOptionsDialog extension into scope, and the
                // dialog is given the captured cancel label as its dismiss text.
                context.showBasicOptionsDialog(dismissText = cancelText) {
                    Column(
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Both actions act on the single captured content id. Adding to a list
                        // opens content selection with the current account id, the
                        // AddContentToSelection task name, a filter of custom lists only, and the
                        // literal "MINE". Creating a list opens custom list management in CREATE
                        // mode with that id as its first item.
                        episodeOverflow(
                            context,
                            addToWatchlistText = addToWatchlistText,
                            onAddToWatchlistClick = {
                                model.navigationSettings.toContentSelection(
                                    ContentSelectionParameters(
                                        AccountHelp.accountId(), listOf(content.id),
                                        ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                                        listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                                        listOf("MINE")
                                    )
                                )
                            },
                            createNewWatchlistText = createNewWatchlistText,
                            onCreateNewWatchlistClick = {
                                model.navigationSettings.toCustomListManagement(
                                    DefaultNavigateToCustomListManagementParameters(
                                        managementMode = ContentManagementMode.CREATE,
                                        listItemIds = listOf(content.id)
                                    )
                                )
                            }
                        )
                    }
                }
            }
        },
        icon = rememberVectorPainter(Icons.Filled.MoreHoriz),
        contentColor = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonContentColor,
        containerColor = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonColor,
        borderColor = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonBorderColor,
        fillMaxWidth = false,
        contentPadding = PaddingValues(),
        shape = RoundedCornerShape(100)
    )
}
