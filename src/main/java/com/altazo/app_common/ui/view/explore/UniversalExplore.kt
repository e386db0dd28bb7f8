/*
 * Draws a block of explore buttons from a view model that exposes an explore response and a set of
 * explore options. UniversalExplore gives up early when the response is null or has no items, then
 * may show an uppercase title with an underline. It lays out the active options either in a
 * fixed-row, horizontally scrolling lazy grid or in a non-lazy grid with a set number of columns.
 * Each ExploreCard loads its option's mobile image with Coil and, when a callback is given, passes
 * the option's deep link to it on tap.
 */
package com.altazo.app_common.ui.view.explore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import com.altazo.app_common.datamodel.appconfig.ExploreOptionResponse
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.grid.NonLazyGrid
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * modifier styles the outer column. modifier2 and buttonSize apply to each card. innerPadding pads
 * only the title block.
 */
@Composable
fun UniversalExplore(
    modifier : Modifier = Modifier,
    modifier2 : Modifier = Modifier,
    buttonSize: DpSize = DpSize(1.dp, 1.dp),
    innerPadding: PaddingValues = PaddingValues(0.dp,0.dp),
    viewModel: IViewModelUniversalExplore,
    content: ContentDetailRowContent,
    onClickExplore: ((String) -> Unit)? = null
) {
    // The card modifier and size, the padding and the row, under the names the screens pass them.
    val cardModifier = modifier2
    val cardSize = buttonSize
    val padding = innerPadding
    val item = content

    // When the response is null the composable returns before emitting anything, so the whole
    // block disappears.
    val universalExploreValue = (viewModel.universalExploreResponse ?: return)


    // This emptiness check uses the response items, while the cards come from
    // viewModel.exploreOptions. A non-empty response with no active options still draws the title
    // above an empty grid.
    if(universalExploreValue.items.isEmpty()) return

    Column(modifier=modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        if(viewModel.showUniversalExploreTitle && !universalExploreValue.title.isNullOrBlank()){

            // The column takes its minimum intrinsic width, and the text inside takes its maximum
            // intrinsic width. As a result, the divider below spans exactly the single-line width
            // of the title.
            val widthModifier = Modifier
                .width(IntrinsicSize.Min)
                .padding(padding)

            Column( modifier = widthModifier, Arrangement.Top, Alignment.Start ) {
                Text(text = universalExploreValue.title.uppercase(),
                    modifier = Modifier.width(IntrinsicSize.Max),
                    color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseListRowTitleColor,
                    style = MaterialTheme.typography.titleMedium
                )
                // The accent string goes through parseColorStringOrNull. A null accent or an
                // unparsable one falls back to the theme underline color.
                if (LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseListRowUnderlineEnabled){
                    // Category accent color takes precedence over the theme underline color.
                    HorizontalDivider(thickness = 5.dp,
                        color = (item.category.accentColor?.let { Utility.parseColorStringOrNull(it) })
                            ?:LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseListRowUnderlineColor)
                }
            }

        }

        // Inactive options are dropped here. Missing options give an empty list, not an error.
        val exploreOptions = viewModel.exploreOptions?.exploreOptions?.filter { it.active } ?: emptyList()
        val gridState = rememberLazyGridState()
        // With no options config, the layout defaults to horizontal scrolling with 2 rows.
        val horizontalScrolling = viewModel.exploreOptions?.exploreButtonsHorizontalScrolling?:true

        if(horizontalScrolling){//horizontal scrolling.

            val rowCount = viewModel.exploreOptions?.exploreButtonsRowsCount?:2

            val spacingBetweenRows = 5.dp

            val explorePaddingHorizontal = 5.dp
            val explorePaddingVertical = 5.dp

            // Example: a card height of 100dp and 2 rows gives 100*2 + 5*1 = 205dp. The 5dp top
            // and bottom content padding comes out of this height, so each row cell gets (205 - 10
            // - 5) / 2 = 95dp. rowCount must be at least 1, because GridCells.Fixed rejects zero.
            val totalHeight = Modifier.height(cardSize.height * rowCount + spacingBetweenRows * (rowCount - 1))

            LazyHorizontalGrid(rows = GridCells.Fixed(rowCount),
                modifier = totalHeight,
                state = gridState,
                contentPadding = PaddingValues(horizontal = explorePaddingHorizontal, vertical = explorePaddingVertical),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.spacedBy(spacingBetweenRows),
                userScrollEnabled = horizontalScrolling) {

                items(exploreOptions.size){  index ->
                    val option = exploreOptions[index]?:return@items

                    if(option.active) ExploreCard(modifier = cardModifier, cardSize = cardSize, viewModel = viewModel, option, onClickExplore)

                }

            }

        } else {

            // The non-scrolling layout defaults to 3 columns.
            val exploreButtonsColumnCount = viewModel.exploreOptions?.exploreButtonsColumnCount?:3

            NonLazyGrid(columns = exploreButtonsColumnCount, itemCount = exploreOptions.size, modifier = Modifier.fillMaxWidth()) { index ->

                val option = exploreOptions[index]

                // Dp divided by Dp yields a plain ratio. For example, 160x90 gives about 1.78, so
                // each card fills its column width and takes its height from that ratio.
                if(option.active) ExploreCard(modifier = Modifier.fillMaxWidth().aspectRatio(cardSize.width / cardSize.height), cardSize = cardSize, viewModel = viewModel, option, onClickExplore)

            }

        }

    }

}

/**
 * Renders one option as a box of cardSize holding its image, clickable only when onClickExplore is
 * non-null.
 */
@Composable
fun ExploreCard(modifier : Modifier, cardSize: DpSize, viewModel: IViewModelUniversalExplore, explore: ExploreOptionResponse, onClickExplore: ((String) -> Unit)? = null){

    val density = LocalDensity.current
    val context = LocalContext.current
    // The 5dp end padding sits inside the card size, so it forms the gap between neighbouring
    // cards.
    val exploreOptionModifier = modifier.size(cardSize).defaultMinSize(minHeight = 1.dp).padding(end = 5.dp)

    val enabled = onClickExplore!=null
    // The lambda is keyed on the option and the callback, so a recomposition with a new option or
    // a new callback doesn't keep sending a stale deep link.
    val onClickRow = remember(explore, onClickExplore) {  { onClickExplore?.invoke(explore.deepLink); Unit } }

    Box(modifier = exploreOptionModifier.clickable(
        enabled = enabled,
        onClick = onClickRow
    ))
    {

        // Size.ORIGINAL loads the image at full resolution, and Scale.FIT together with
        // ContentScale.Fit keeps the whole image visible inside the card.
        val request = ImageRequest.Builder(context).data(explore.mobileImage)
            .size(Size.ORIGINAL)
            .scale(Scale.FIT)
            .crossfade(true)
            .build()

        // Transparent painters for placeholder, fallback and error leave an empty card area while
        // loading and on a null or failed image. The image URL doubles as the content description.
        AsyncImage(
            model = request,
            contentDescription = explore.mobileImage,
            placeholder = ColorPainter(Color.Transparent),
            fallback = ColorPainter(Color.Transparent),
            error = ColorPainter(Color.Transparent),
            contentScale = ContentScale.Fit,
            modifier = Modifier.align(Alignment.TopCenter).fillMaxSize(),
            alignment = Alignment.TopCenter
        )

    }

}
