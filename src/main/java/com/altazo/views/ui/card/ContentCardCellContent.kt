/*
 * Renders one content card cell in Jetpack Compose, along with the pieces that can fill it: an
 * identification strip, a cover image, and per-type detail blocks for activities, news, events and
 * products. The outer card is a bordered, clickable Surface. A tap calls navigateToContent on the
 * view model, the body crossfades on contentsType using the view model's crossfadeContent(), and
 * an overflow button can be drawn in the top-end corner. Each composable reads colors, text styles
 * and sizes from LocalThemeTemplate's content card template and reads its state from an
 * ICardCellViewModel. ShowDetailedInformation picks which detail block to draw from contentsType.
 * Several blocks cast the view model's content to Content or Activity, so they need content of
 * that class. ContentImage writes the measured image_width and cell_width back into the view
 * model, and other blocks read cell_width to limit their width.
 */
package com.altazo.views.ui.card

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.Utility
import com.altazo.views.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.views.ui.utility.BlurTransformation
import androidx.compose.foundation.layout.Column
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.remember
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.sp
import java.net.URL
import com.altazo.app_common.datamodel.offer.Offer
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime

/**
 * Builds the whole card for content type T with a provider of social actions for U. The card keeps
 * its full CARD_CELL_HEIGHT when showSocialInteractions is true and is 45.dp shorter when it is
 * false. The overflow button appears only if the theme enables it and the content is not a Content
 * whose type is Event, Product, Media or RetailerLocation.
 */
@Composable
fun <T, U> ContentCardCellContent(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
    contentProvider: ISocialInteractionInfoProvider<U>,
    showSocialInteractions: Boolean = true
)
where U: ILikeable, U: IFavoritable, U: IShareable, U: ICommentable, T: ISourceableContent, T: IHasTimestamp
{
    // The context is read here during composition because the click lambda below runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    // Padding comes before clickable in the modifier chain, so the padded margin around the card
    // does not respond to taps.
    Surface(
        modifier = modifier
            .padding(Constants.CARD_PADDING)
            .clickable {
                viewModel.navigateToContent(context = context)
            },
        shape = LocalThemeTemplate.current.contentCardTemplate().contentCardShape,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(
            width = 1.dp,
            color = LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor
        )
    ) {
        val density = LocalDensity.current

        // The height is CARD_CELL_HEIGHT minus 0.dp when social interactions are shown, and minus
        // 45.dp when they are hidden.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .height(Constants.CARD_CELL_HEIGHT - if (showSocialInteractions) 0.dp else 45.dp)
        ) {
            /* TODO: Would be nice to adapt the Crossfade animation function according to the contentsType value
                without changing between different Composables with completely different dimension/position */
            Crossfade(
                targetState = viewModel.contentsType,
                content = viewModel.crossfadeContent()
            )

            // safeContent is null whenever the content is not a Content. The elvis below then
            // yields false, so the overflow button is still shown for such content.
            val content = viewModel.content
            val safeContent = (content as? Content)


            // Overflow Icon
            if (LocalThemeTemplate.current.contentCardTemplate().showOverflowButton) {
                // isTypeOf is true for any of the four listed types. For those, the overflow
                // button is suppressed.
                val excludeContent = safeContent?.let { it.type!!.isTypeOf(Type.Event, Type.Product, Type.Media, Type.RetailerLocation) } ?: false

                val shouldShowOverflowButton = !excludeContent

                if (shouldShowOverflowButton) {
                    // The button is declared after the Crossfade inside the same Box, so it is
                    // drawn on top of the card body. It is pinned 10.dp in from the top-end
                    // corner.
                    Box (modifier = Modifier.align(Alignment.TopEnd).padding(top = 10.dp, end = 10.dp)) {
                        // sizeIn caps the pill at 30.dp by 20.dp, keeping it small over the card.
                        HeaderOverflowButton(
                            modifier = Modifier.sizeIn(maxWidth = 30.dp, maxHeight = 20.dp),
                            viewModel = viewModel,
                            contentProvider = contentProvider
                        )
                    }
                }
            }

        }
    }
}

/**
 * Draws a single-line title strip only when the view model's shouldShowContentIdentification is
 * true. Otherwise it emits nothing and takes no space.
 */
@Composable
fun <T> ContentIdentification(
    viewModel: ICardCellViewModel<T>,
    identificationTitle: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) where T : ISourceableContent, T : IHasTimestamp {
    if (viewModel.shouldShowContentIdentification) {
        Surface(
            modifier = modifier
                .fillMaxWidth(),
            // A transparent card background falls back to the theme's identification area color
            color = if (viewModel.cardBackgroundColor == Color.Transparent) LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationAreaColor else viewModel.cardBackgroundColor,
            contentColor = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationContentColor,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {
            // A long title is cut to one line and ends in an ellipsis.
            Text(
                text = identificationTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationTextStyle
            )
        }
    }
}

/**
 * Draws an icon-only pill that opens an options dialog. Every label is resolved with
 * stringResource here, during composition, because the dialog's buttons lambda runs later, outside
 * composition, where resources cannot be read this way. Those labels, the view model, the context
 * and the provider are then passed on to HeaderOverflowButtonContent.
 */
@Composable
fun <S, T> HeaderOverflowButton(
    modifier: Modifier,
    viewModel: ICardCellViewModel<S>,
    contentProvider: ISocialInteractionInfoProvider<T>
) where S : ISourceableContent, S : IHasTimestamp,
T : ILikeable, T : IFavoritable, T : IShareable, T : ICommentable {
    val context = LocalContext.current
    val cancelText = stringResource(id = R.string.cancel)
    // capitalize with the current locale upper-cases only the first character of the favorite
    // label.
    val favoriteText = stringResource(id = R.string.add_favorite).capitalize(Locale.current)
    val unfavoriteText = stringResource(id = R.string.unfavorite)
    val addToWatchlistText = stringResource(id = R.string.add_to_watchlist)
    val createNewWatchlistText = stringResource(id = R.string.create_new_watchlist)
    val onFavorite = {
        contentProvider.performFavorite(context, contentProvider.content)
    }
    // The empty text and the MoreHoriz icon make this an icon-only button. isSelected is fixed at
    // false, so the pill never shows a selected state.
    GenericPillButtonWithText(
        modifier = modifier,
        text = String(),
        action = {
            Utility.showBasicOptionsDialog(
                context = context,
                cancelText = cancelText,
                buttons = { HeaderOverflowButtonContent(viewModel, context, contentProvider, unfavoriteText, favoriteText, addToWatchlistText, createNewWatchlistText) }
            )
        },
        strokeColor = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonBorderColor,
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        shape = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonShape,
        containerColor = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonColor,
        icon = rememberVectorPainter(Icons.Filled.MoreHoriz),
        contentColor = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonContentColor,
        isSelected = false
    )
}

/**
 * Stacks up to two images in a Box: a blurred background stretched to cell_width, and the cover
 * image cropped and centered on top. The error and fallback images are the theme's zero-state
 * image for CustomList and News content only. Other types show no image when loading fails or the
 * data is null.
 */
@Composable
fun <T> ContentImage(
    modifier: Modifier = Modifier, viewModel: ICardCellViewModel<T>
) where T : ISourceableContent, T : IHasTimestamp {
    // The density is used after layout to convert the measured pixel width into dp.
    val density = LocalDensity.current
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        val backgroundImageUrl = viewModel.getBackgroundImageUrl(viewModel.content)
        // This is true when the background URL is the same as the cover image URL.
        val isNotContentUrl = backgroundImageUrl == viewModel.contentCoverImageSafe
        // The condition reduces to "URLs differ, or useBlurredCoverImage is set". For example,
        // equal URLs with the flag off give no blur layer, so only the cover image is drawn.
        if (!isNotContentUrl || (isNotContentUrl && viewModel.useBlurredCoverImage)) {
            // The blurred copy is built with Coil's ImageRequest, with BlurTransformation applied
            // and a crossfade once it loads.
            val context = LocalContext.current
            // Blurred background drawn behind the cover image
            val bkgdImagePath =
                ImageRequest.Builder(context)
                    .data(backgroundImageUrl)
                    .transformations(BlurTransformation(context, 25f, 1f)).crossfade(true).build()
            // FillBounds stretches the blurred image to the cell width without keeping its aspect
            // ratio.
            AsyncImage(
                model = bkgdImagePath,
                contentDescription = null,
                contentScale = ContentScale.FillBounds, modifier = Modifier.width(
                viewModel.cell_width
            )
            )
        }
        val context = LocalContext.current
        val contentCoverImage =
            ImageRequest.Builder(context).data(viewModel.contentCoverImageSafe)
                .crossfade(true).build()

        // The cover image is cropped to fill its box. Its width is cell_width, capped at
        // contentCellWidth by sizeIn.
        AsyncImage(
            model = contentCoverImage,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxHeight().sizeIn(maxWidth = viewModel.contentCellWidth)
                .width(viewModel.cell_width).align(Alignment.Center).onGloballyPositioned {
                    // Each time the image is positioned, its measured width is stored. cell_width
                    // is also set to contentCellWidth, so later reads of cell_width, here and in
                    // ShowAttributionText, get that width.
                    with(density) {
                        // toDp divides pixels by the density. For example, 300 px at a density of
                        // 2.0 becomes 150.dp.
                        viewModel.image_width = it.size.width.toDp()
                        viewModel.cell_width = viewModel.contentCellWidth
                    }
                },
            error = if (viewModel.contentsType == Type.CustomList || viewModel.contentsType == Type.News) LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage else null,
            fallback = if (viewModel.contentsType == Type.CustomList || viewModel.contentsType == Type.News) LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage else null,
        )
    }
}

/**
 * Chooses the details block from contentsType. Activity and Event always draw their blocks. News
 * draws only when the theme's contentCardNewsShowsDetails flag is set. Product and Media draw
 * product details only in the Browse display location. Every other type leaves the Row empty.
 */
@Composable
fun <T> ShowDetailedInformation(
    viewModel: ICardCellViewModel<T>,
    modifier: Modifier = Modifier
) where T : ISourceableContent, T : IHasTimestamp {
    // A transparent card background falls back to the theme's description area color
    val backgroundColor =
        if (viewModel.cardBackgroundColor == Color.Transparent) LocalThemeTemplate.current.contentCardTemplate().contentCardDescriptionAreaBackgroundColor else viewModel.cardBackgroundColor
    // The Surface paints the chosen background behind whichever details block is drawn.
    Surface(color = backgroundColor) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            when (viewModel.contentsType) {
                Type.Activity -> ShowActivityAttribution(viewModel)
                Type.News -> {
                    if (LocalThemeTemplate.current.contentCardTemplate().contentCardNewsShowsDetails) {
                        ShowNewsDetails(viewModel)
                    }
                }

                Type.Event -> ShowEventDetails(viewModel)
                Type.Product -> {
                    // Outside Browse, a Product card draws no details here.
                    if (viewModel.displayLocation == IDisplayLocation.DisplayLocation.Browse) {
                        ShowProductDetails(viewModel)
                    }
                }

                // Media content reuses the product details layout, under the same Browse-only
                // rule.
                Type.Media -> {
                    if (viewModel.displayLocation == IDisplayLocation.DisplayLocation.Browse) {
                        ShowProductDetails(viewModel)
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Renders the attribution header of an activity card: the author's user row and the
 * content timestamp, followed by the activity's attribution text.
 *
 * @param viewModel The card-cell view model exposing the content, profile details, and actions.
 * @param T A sourceable, timestamped content type; the content is expected to be an [Activity].
 */
@Composable
fun <T: ISourceableContent> ShowActivityAttribution(
    viewModel: ICardCellViewModel<T>
) where T: IHasTimestamp {

    // The header row with the user and timestamp sits above the attribution text.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .padding(5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // weight(1f) gives the user row all the width the timestamp does not need, which
            // pushes the timestamp to the end. A null handle becomes an empty string. The click
            // ignores the profileId it is passed and calls navigateToProfile.
            UserRow(
                modifier = Modifier.weight(1f),
                userId = viewModel.profileId,
                photoUrl = viewModel.profileThumbnail,
                userName = viewModel.profileName,
                userHandle = viewModel.profileHandle ?: "",
                iconSize = LocalThemeTemplate.current.contentCardTemplate().contentCardUserRowIconSize,
                nameTextSize = LocalThemeTemplate.current.contentCardTemplate().contentCardUserRowNameSize,
                handleTextSize = LocalThemeTemplate.current.contentCardTemplate().contentCardUserRowHandleSize,
                nameColor = LocalThemeTemplate.current.contentCardTemplate().contentCardUserRowNameTextColor,
                handleColor = LocalThemeTemplate.current.contentCardTemplate().contentCardUserRowHandleTextColor,
                padding = PaddingValues(
                    vertical = 0.dp,
                    horizontal = 0.dp
                ),
                onClick = { profileId -> viewModel.navigateToProfile() },
                location = UserRowContentLocation.None
            )

            ShowTimestamp(
                viewModel = viewModel,
                content = viewModel.content,
                timestampTextColor = LocalThemeTemplate.current.contentCardTemplate().contentCardTimestampTextColor
            )
        }

        // The content must be an Activity at this point. Content of any other class makes this
        // cast throw ClassCastException.
        ShowAttributionText(
            viewModel = viewModel,
            activity = viewModel.content as Activity
        )
    }
}

/**
 * Small timestamp label displaying the relative time of the given content.
 *
 * @param viewModel The card view model the content belongs to.
 * @param content The content item whose [IHasTimestamp.timeAgo] drives the label.
 * @param timestampTextColor Optional color override; defaults to the themed default text color.
 */
@Composable
fun <T: ISourceableContent> ShowTimestamp(
    viewModel: ICardCellViewModel<T>,
    content: T,
    timestampTextColor: Color = LocalThemeTemplate.current.timestampTemplate().timestampDefaultTextColor
) where T: IHasTimestamp {

    // timeAgo needs a Context to format the relative time.
    val mContext = LocalContext.current

    // This delegates to the ShowTimestamp overload that takes a ready string and a color.
    ShowTimestamp(
        timestampString = (content as IHasTimestamp).timeAgo(mContext),
        timestampColor = timestampTextColor
    )
}

// Draws the attribution line of a content card cell. The part of the activity title that repeats
// the content title is marked with a "ContentTitle" string annotation; the line is laid out in a row.
@Composable
fun <T> ShowAttributionText(viewModel: ICardCellViewModel<T>, activity: Activity) where T : ISourceableContent, T : IHasTimestamp {
    // An empty activity title draws nothing at all, not even the row.
    if (activity.title.isNotEmpty()) {
        // substringBefore and substringAfter split at the first match. For example, the title "Ann
        // liked Summer Sale today" with the content title "Summer Sale" gives "Ann liked ", then
        // the annotated "Summer Sale", then " today". An empty content title skips the split, and
        // the title is added as plain text.
        val str = if (activity.getContentTitle().isNotEmpty() && activity.title.contains(activity.getContentTitle())) {
            // Found contentTitle in activity.title
            val beforeContentTitle = activity.title.substringBefore(activity.getContentTitle())
            val afterContentTitle = activity.title.substringAfter(activity.getContentTitle())

            buildAnnotatedString {
                // SpanStyle() with no arguments adds no visible styling. Each segment is appended
                // as plain text.
                withStyle(style = SpanStyle()) {
                    append(beforeContentTitle)
                }

                // The "ContentTitle" annotation covers only the characters appended before pop().
                // Callers can find that range with getStringAnnotations and this tag.
                pushStringAnnotation("ContentTitle", "ContentTitle")
                withStyle(style = SpanStyle()) {
                    append(activity.getContentTitle())
                }
                pop()

                withStyle(style = SpanStyle()) {
                    append(afterContentTitle)
                }
            }
        } else {
            buildAnnotatedString {
                withStyle(style = SpanStyle()) {
                    append(activity.title)
                }
            }
        }

        val attrSmallTextSize = LocalThemeTemplate.current.contentCardTemplate().contentCardAttributionSmallTextSize

        val attrLargeTextSize = LocalThemeTemplate.current.contentCardTemplate().contentCardAttributionLargeTextSize

        val attrSmallTextPadding = 2.dp
        val attrLargeTextPadding = 2.dp

        // The line height is 4/3 of the text size. For example, 12.sp gives 16.sp. remember has no
        // keys, so the value from the first composition is kept.
        val smallLineHeight = remember {
            attrSmallTextSize * 4 / 3
        }

        val largeLineHeight = remember {
            attrLargeTextSize * 4 / 3
        }

        // Compute Attribution cell (line) height
        val localDensity = LocalDensity.current
        // The height is two small lines plus 4.dp. The large-line and large-padding terms are
        // multiplied by zero and add nothing. For example, with 12.sp text, the line height is
        // 16.sp, two lines are 32.sp, that is 32.dp at font scale 1.0, and the total is 36.dp.
        val attributionCellHeight = remember {
            (with(localDensity) { (smallLineHeight * 2).toDp() })
                .plus(with(localDensity) { (largeLineHeight * 0).toDp() })
                .plus(2.dp * 2)
                .plus(attrLargeTextPadding * 0)
        }

        val attributionCellShapeSz = 7.dp

        val attributionPaddingStart = 0.dp

        val attributionTextPadding = 5.dp

        // minHeight reserves two lines of space even for one-line text, so attribution rows line
        // up across cards. maxWidth keeps the row within cell_width.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = attributionPaddingStart,
                    vertical = attributionTextPadding
                )
                .sizeIn(minHeight = attributionCellHeight, maxWidth = viewModel.cell_width),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The text is cut at two lines with an ellipsis. It is inset 7.dp on each side and
            // 2.dp from the top.
            Text(
                text = str,
                modifier = Modifier
                    .padding(
                        start = attributionCellShapeSz,
                        top = attrSmallTextPadding,
                        end = attributionCellShapeSz
                    )
                    .height(IntrinsicSize.Max),
                color = LocalThemeTemplate.current.contentCardTemplate().contentCardAttributionTextColor,
                fontSize = attrSmallTextSize,
                lineHeight = smallLineHeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardAttributionTextStyle
            )
        }
    }
}

// Draws the news details block (host line with timestamp) followed by the news-by-lines title.
@Composable
fun<T> ShowNewsDetails(viewModel: ICardCellViewModel<T>) where T:ISourceableContent,T:IHasTimestamp{
    // The content must be a Content here. Both the host lookup and the by-line cast it.
    Column(modifier = Modifier.padding(horizontal = 10.dp)) {
        // The host comes from newsMetaData.cta_linkto.url, parsed with java.net.URL, and is empty
        // if any step is null. java.net.URL throws MalformedURLException for a string it cannot
        // parse.
        Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Host of the news call-to-action link
            val host = (viewModel.content as Content).newsMetaData?.cta_linkto?.url?.let { URL(it).host } ?: ""
            // weight(1f) lets the host shrink and end in an ellipsis, keeping room for the
            // timestamp at the end of the row.
            Text(
                text = host,
                modifier = Modifier.padding(0.dp).weight(1.0f),
                lineHeight = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle)

            // The timestamp uses the card template's color instead of ShowTimestamp's default.
            ShowTimestamp(viewModel, viewModel.content,LocalThemeTemplate.current.contentCardTemplate().contentCardTimestampTextColor)
        }

        // A Spacer padded 3.dp on every side is 6.dp tall, so it leaves a 6.dp gap before the
        // title.
        Spacer(modifier = Modifier.padding(3.dp))
        ShowNewsByLines(viewModel.content as Content)
        // Bottom padding alone makes this Spacer a 7.dp gap under the by-lines.
        Spacer(modifier = Modifier.padding(bottom = 7.dp))
    }

}

/**
 * Shows the content title as the news by-line, cut to three lines with an ellipsis.
 */
@Composable
fun ShowNewsByLines(content: Content){
    Text(content.title,
        modifier = Modifier.padding(0.dp),
        lineHeight = 12.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsByLinesTextStyle)
}

// These two composables make up the product details section of a content
// card: the event title row, and a block showing the retailer name
// alongside the formatted purchase price.
@Composable
fun <T>ShowProductDetails(viewModel: ICardCellViewModel<T>)
where T: ISourceableContent, T: IHasTimestamp {
    // Both the title and the offer below come from casting the content to Content.
    Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp)) {
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The product title takes up to two lines. An event title in ShowEventDetails gets
            // only one.
            Text(
                text = (viewModel.content as Content).title,
                modifier = Modifier
                    .padding(top = 5.dp, bottom = 5.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventTitleTextStyle
            )
        }
        // A Spacer with zero padding has zero size and adds no gap.
        Spacer(Modifier.padding(0.dp))
        ShowProductOwnerAndPrice(modifier = Modifier, content = (viewModel.content as Content).offer)
        // This leaves 10.dp of space below the retailer and price row.
        Spacer(Modifier.padding(bottom = 10.dp))
    }
}

/**
 * Puts the retailer name, which takes the remaining width and one line, next to the offer's price
 * at the end of the row.
 */
@Composable
fun ShowProductOwnerAndPrice(modifier: Modifier, content: Offer) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Retailer name on the left, purchase price on the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = content.retailerName,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardProductRetailerNameTextStyle
            )
            // A null price is shown as 0.0, and a zero price is still shown here. "$" is passed as
            // the first argument to formatOfferPurchasePrice.
            Text(
                text = stringResource(R.string.formatOfferPurchasePrice, "$", content.price ?: 0.0),
                modifier = Modifier,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardProductPriceTextStyle
            )
        }
    }
}

// Draws the event details: a title row followed by the event times and location.
@Composable
fun <T> ShowEventDetails(
    viewModel: ICardCellViewModel<T>
) where T : ISourceableContent, T : IHasTimestamp {
    // The title row, then the times and location, are stacked inside 10.dp of horizontal padding.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 10.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        // Row aligning the title text horizontally
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The content must be a Content, or this cast throws.
            val title = (viewModel.content as Content).title

            // The template accessor is kept here and called once, where the text style is read
            // below.
            val contentCardTemplate = LocalThemeTemplate.current.contentCardTemplate

            // weight(1f) lets the single-line title fill the row and end in an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 5.dp,
                        end = 0.dp,
                        bottom = 5.dp
                    )
                    .weight(weight = 1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = contentCardTemplate().contentCardEventTitleTextStyle
            )
        }

        // A small vertical space to further separate the UI elements. This can be used to tune
        // space between the Title and other components.
        Spacer(modifier = Modifier.padding(all = 0.dp))

        // Row for displaying the time and the location of the event
        ShowEventTimesAndLocation(modifier = Modifier, viewModel = viewModel)

        // Small vertical space below the time row
        Spacer(modifier = Modifier.padding(bottom = 10.dp))
    }
}

// Lays out the event start and end times, followed by a row with the event
// location and, when it is not zero, the price.
@Composable
fun <T> ShowEventTimesAndLocation(
    modifier: Modifier,
    viewModel: ICardCellViewModel<T>
) where T: ISourceableContent, T: IHasTimestamp {
    // The content must be a Content, and the view model must also implement IViewModelFormatTime.
    // Otherwise one of these casts throws.
    val offer = (viewModel.content as Content).offer
    val timeFormatter = viewModel as IViewModelFormatTime
    val startDate = offer.startDate
    // The offer formats its own date and time, using the view model's formatter. Either result can
    // be null or blank.
    val startDateStr: String? = offer.getDateString(
        startDate, timeFormatter)
    val startTimeStr = offer.getTimeString(
        offer.startDate, timeFormatter)
    val endDate = offer.endDate
    val endDateStr = offer.getDateString(
        endDate, timeFormatter)
    val endTimeStr = offer.getTimeString(
        offer.endDate, timeFormatter)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The start line needs both a date string and a time string. If either is null or blank,
        // the Text gets an empty string.
        val startDateAndTimeStr =
            if ((!startDateStr.isNullOrBlank() && !startTimeStr.isNullOrBlank())) {
                stringResource(
                    R.string.format_event_start_date, startDateStr, startTimeStr
                )
            } else {
                ""
            }
        Text(
            text = startDateAndTimeStr,
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = LocalThemeTemplate.current.contentCardTemplate()
                .contentCardEventTimeTextStyle
        )

        // The end line follows the same rule, using the end date and end time.
        val endDateAndTimeStr =
            if ((!endDateStr.isNullOrBlank() && !endTimeStr.isNullOrBlank())) {
                stringResource(
                    R.string.format_event_end_date, endDateStr, endTimeStr
                )
            } else {
                ""
            }
        Text(
            text = endDateAndTimeStr,
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = LocalThemeTemplate.current.contentCardTemplate()
                .contentCardEventTimeTextStyle
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The location takes all the width the price does not need, on a single line.
            Text(
                text = offer.locationDescription,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalThemeTemplate.current.contentCardTemplate()
                    .contentCardEventLocationTextStyle
            )
            // A null price becomes 0.0, and a price of 0.0 hides the price text. For example, a
            // price of 12.5 is formatted through formatOfferPurchasePrice with "$".
            val price = offer.price ?: 0.0
            if (price != 0.0) {
                val priceStr = stringResource(
                    R.string.formatOfferPurchasePrice, "$", price
                )
                Text(
                    text = priceStr,
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = LocalThemeTemplate.current.contentCardTemplate()
                        .contentCardEventPriceTextStyle
                )
            }
        }
    }
}
