/*
 * Draws a dashboard of action buttons over a background image, in one of two layouts: a lazily
 * scrolled horizontal grid or fixed rows described by disposition entries. The entry composable
 * gets a view model keyed by canvas ID, passes navigation settings into it and sizes the whole
 * widget from dashboardHeight. The layout composables and the button composable read their items,
 * sizes, colors and shapes from the IActionsDashboardWidgetViewModel interface. In the fixed
 * layout, items are sorted by their index field, filtered and limited, then handed out row by row
 * according to each disposition's item count, and the first row flagged with a center button is
 * overlaid in the middle of the box. A button click sends an analytics event and then passes the
 * item to the view model's click action.
 */
package com.altazo.skylab_views.ui.widget

import android.content.Context
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyGridState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.white_label.data_model.DashboardRowDispose
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.views.ui.utility.BlurTransformation
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.data_model.ActionsDashboardButtons

@Composable
fun ActionsDashboardWidget(
    modifier: Modifier = Modifier,
    canvasID: Int = 0,
    navigationSettings: MasterNavigationSettings,
) {
    // The key gives each canvas ID its own view model instance in the store, so two widgets with
    // the same canvasID share one instance and its state.
    val dashboardViewModel = hiltViewModel<ActionsDashboardWidgetViewModel>(key = canvasID.toString())
    // This is assigned on every recomposition, before the UI is built, so the view model holds the
    // latest navigation settings when a click reaches onClickAction.
    dashboardViewModel.navigationSettings = navigationSettings
    ActionsDashboardWidgetUI(
        modifier = modifier
            .fillMaxWidth()
            .height(dashboardViewModel.dashboardHeight),
        viewModel = dashboardViewModel
    )
}

@Composable
fun ActionsDashboardWidgetUI(
    modifier: Modifier,
    viewModel: IActionsDashboardWidgetViewModel,
) {
    // canScroll alone picks the layout: the lazy grid honours scrolling and the item count, while
    // the fixed variant lays out rows from dashboardDispositionsList.
    if (viewModel.canScroll) {
        ActionsDashboardWidgetUIScrollable(modifier = modifier, viewModel = viewModel)
    } else {
        ActionsDashboardWidgetUINonScrollable(modifier = modifier, viewModel = viewModel)
    }
}

@Composable
fun ActionsDashboardWidgetUIScrollable(
    modifier: Modifier,
    viewModel: IActionsDashboardWidgetViewModel,
) {
    Box(
        modifier = modifier,
    ) {

        val context = LocalContext.current

        // The background is composed first, so the grid composed after it is drawn on top; Crop
        // fills the whole box and trims any overflow.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(viewModel.backgroundImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),

            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        val itemsList = viewModel.items
        // This is called before the grid reads viewModel.lazyGridState below.
        viewModel.InitLazyGridState()

        // Each row is the button tile height plus a fixed 30 dp, used only for the height cap
        // below.
        val height   = viewModel.imageBackgroundHeight + 30.dp
        val rows     = viewModel.itemRowCount
        val spacing  = 10.dp
        // The font scale is wrapped in Dp only to carry the number; fontScale.value gives back the
        // raw multiplier, such as 1.3.
        val fontScale = LocalConfiguration.current.fontScale.dp

        val gridModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = viewModel.dashboardButtonRowPadding)
            .align(viewModel.buttonsAlignment)
            .background(Color.Transparent)
            // Caps the height to what all rows and their spacing need, scaled by the font scale
            .layout { measurable, constraints ->

                val perRow    = height.toPx()
                // Example at density 1 with imageBackgroundHeight 100 dp: perRow is 130 px, and
                // with 2 rows and 10 px spacing the total is 2*130 + 10 = 270 px, or 351 px at
                // font scale 1.3.
                val totalH    = fontScale.value * (rows * perRow + (rows - 1) * spacing.toPx())

                // Only maxHeight is replaced, so the width limits and minimum height from the
                // parent still apply.
                val child = measurable.measure(
                    constraints.copy(maxHeight = totalH.toInt())
                )

                // The layout reports the child's own size, which lets align(buttonsAlignment)
                // position the shorter grid inside the box.
                layout(child.width, child.height) {
                    child.placeRelative(0, 0)
                }
            }

        // With a fixed row count the grid fills column by column, so extra items add columns and
        // scrolling runs sideways.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(rows),
            modifier = gridModifier,
            state = viewModel.lazyGridState,
            horizontalArrangement = Arrangement.SpaceAround,
            verticalArrangement = if (viewModel.canScroll)
                Arrangement.spacedBy(spacing, Alignment.CenterVertically)
            else
                Arrangement.SpaceEvenly,
            userScrollEnabled = viewModel.canScroll
        ) {
            // Example: with 10 items and itemLimit 6, all 10 are shown when scrolling is on and 6
            // when it is off.
            items(
                count = if (viewModel.canScroll) itemsList.size else itemsList.size.coerceAtMost(viewModel.itemLimit)
            ) { index ->
                ActionsDashboardWidgetUIScrollableItem(
                    lazyGridItems = itemsList,
                    index = index,
                    this@Box,
                    viewModel = viewModel
                )
            }
        }
    }
}



@Composable
fun ActionsDashboardWidgetUINonScrollable(modifier: Modifier, viewModel: IActionsDashboardWidgetViewModel) {
    val model = viewModel
    Box(
        modifier = modifier,
    ) {
        val context = LocalContext.current
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(model.backgroundImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        // The items are sorted by their index field, not by their list position. Each remember is
        // keyed on its inputs, so the sorted, filtered and limited lists are rebuilt when items or
        // itemLimit change.
        val currentItems = model.items.toList()
        val sortedItems = remember(currentItems) { currentItems.sortedBy { it.index } }
        // Items whose index is zero or negative are dropped after sorting. Example: indexes [2, 0,
        // 3, 1] sort to [0, 1, 2, 3] and filter to [1, 2, 3]; with itemLimit 2 the next step keeps
        // [1, 2].
        val validItems = remember(sortedItems) { sortedItems.filter { it.index > 0 } }
        // take returns the whole list when itemLimit is larger than the list, and an empty list
        // when it is 0.
        val itemsToShow = remember(validItems, model.itemLimit) { validItems.take(model.itemLimit) }

        val height   = model.imageBackgroundHeight + 30.dp
        val rows     = model.itemRowCount
        val spacing  = 10.dp
        val fontScale = LocalConfiguration.current.fontScale.dp

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = model.dashboardButtonRowPadding)
                .align(model.buttonsAlignment)
                .background(Color.Transparent)
                // Caps the height to what all rows and their spacing need, scaled by the font scale
                .layout { measurable, constraints ->

                    val perRow    = height.toPx()
                    val totalH    = fontScale.value * (rows * perRow + (rows - 1) * spacing.toPx())

                    val child = measurable.measure(
                        constraints.copy(maxHeight = totalH.toInt())
                    )

                    layout(child.width, child.height) {
                        child.placeRelative(0, 0)
                    }
                },
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            // startIndex walks through itemsToShow, so each row takes the next itemsCount items
            // after the rows before it.
            var startIndex = 0

            for(i in 0 until rows){
                // A null disposition list, or fewer entries than rows, gives that row an item
                // count of 0 and so an empty slice.
                val currentRow = model.dashboardDispositionsList?.getOrNull(i)
                val itemsInThisRow = currentRow?.itemsCount ?: 0
                val endIndex = startIndex + itemsInThisRow
                // Example: with 5 items and item counts 3 and 3, row 0 takes [0, 3) and row 1's
                // end of 6 is past the list, so it takes [3, 5). A start past the end is coerced
                // down, giving an empty slice.
                val sliceToShow = if (endIndex > itemsToShow.size) {
                    itemsToShow.subList(startIndex.coerceAtMost(itemsToShow.size), itemsToShow.size)
                } else {
                    itemsToShow.subList(startIndex, endIndex)
                }
                // A row without a disposition falls back to SpaceBetween and places its text below
                // the image.
                val rowArrangement = model.dashboardDispositionsList?.getOrNull(i)?.arrangement ?: Arrangement.SpaceBetween
                val textShouldBeAbove = model.dashboardDispositionsList?.getOrNull(i)?.shouldTextBeAbove ?: false
                val hasACenterButton = model.dashboardDispositionsList?.getOrNull(i)?.hasACenterButton ?: false
                // Rows with a center button are drawn separately on top of the column
                if(!hasACenterButton){

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = rowArrangement,
                        verticalAlignment = Alignment.Top
                    ) {
                        sliceToShow.forEach { actionsButton ->
                            Box(
                                modifier = Modifier
                                    .background(Color.Transparent)
                                    .wrapContentSize()
                            ) {
                                ActionsDashboardButtonUI(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .background(Color.Transparent),
                                    item = actionsButton,
                                    viewModel = model,
                                    isTextAbove = textShouldBeAbove
                                )
                            }
                        }
                    }
                }
                // This also runs for a center-button row, so that row's items are used up here
                // even though the row itself is not drawn.
                startIndex = endIndex
            }
        }
        // Composed after the column, the overlay is drawn on top of the rows at the center of the
        // box.
        ActionsDashboardCenterButton(
            modifier = modifier,
            viewModel = model,
            itemsToShow = itemsToShow
        )
    }
}

@Composable
fun BoxScope.ActionsDashboardCenterButton(modifier: Modifier, viewModel: IActionsDashboardWidgetViewModel, itemsToShow: List<ActionsDashboardButtons>){
    // Only the first disposition flagged hasACenterButton is used; later flagged rows get neither
    // a row nor an overlay.
    val currentRow = viewModel.dashboardDispositionsList?.firstOrNull {it.hasACenterButton}
    if (currentRow != null) {
        // centerButtonPosition indexes the whole sorted, filtered and limited list rather than the
        // row's slice, and an out-of-range position draws nothing.
        val item = itemsToShow.getOrNull(currentRow.centerButtonPosition)
        item?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(Color.Transparent)
                    .wrapContentSize()
            ) {
                ActionsDashboardButtonUI(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .background(Color.Transparent),
                    item = item,
                    viewModel = viewModel,
                    isTextAbove = currentRow.shouldTextBeAbove
                )
            }
        }
    }
}


@Composable
fun ActionsDashboardButtonUI(modifier: Modifier, item: ActionsDashboardButtons, viewModel: IActionsDashboardWidgetViewModel, isTextAbove: Boolean = false) {
    // The same shape clips the tile and shapes its border, so the border follows the clipped
    // outline.
    val shape = viewModel.itemClipShape
    val density = LocalDensity.current
    val context = LocalContext.current
    Column(
        modifier = modifier
            .wrapContentHeight(Alignment.Top)
            .width(viewModel.itemWidth)
            .clickable {

                // Analytics is sent before the click action runs. A null title is concatenated as
                // the text null, giving the label null_Dashboard Button.
                AltazoManager.sendAnalytics(
                    categories = "Usage",
                    section = "Actions",
                    custom = item.title + "_Dashboard Button",
                    action = "Clicked"
                )

                // The context passed here is the one read from the composition above, not one
                // taken inside the click lambda.
                viewModel.onClickAction(context, item)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This check and the one after the image are opposites, so the title appears exactly once,
        // above or below the tile.
        if(isTextAbove) {
            Text(
                modifier = Modifier
                    .background(Color.Transparent),
                text = item.title ?: "",
                style = MaterialTheme.typography.bodySmall,
                color = viewModel.itemTextColor,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
        with(density) {
            // The 5 dp padding is applied before clip and border, so the visible tile is inset 5
            // dp inside the background size on every side.
            Box(
                modifier = Modifier
                    .size(viewModel.imageBackgroundWidth, viewModel.imageBackgroundHeight)
                    .padding(5.dp)
                    .clip(shape)
                    .border(
                        if (viewModel.itemImageBorderEnabled) viewModel.itemImageBorderWidth else 0.dp,
                        viewModel.itemImageBorderColor,
                        shape
                    )
            ) {
                // Each tile shows the dashboard's background image, blurred once by the Coil
                // transformation on the bitmap and again by the blur modifier, behind the button's
                // own icon.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(viewModel.backgroundImageUrl)
                        .transformations(BlurTransformation(context, 25f, 1f))
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(viewModel.imageBackgroundWidth, viewModel.imageBackgroundHeight)
                        .padding(0.dp)
                        .align(Alignment.Center)
                        .blur(25.dp, BlurredEdgeTreatment.Unbounded),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillBounds
                )

                // The tint is applied only when a tint color is set; a null color leaves the
                // icon's own colors.
                val colorFilter: ColorFilter? = viewModel.itemImageTintColor?.let { it1 -> ColorFilter.tint(it1) }

                // The icon is fitted inside imageSize and centered on the blurred tile, so a
                // smaller imageSize leaves a border of background around it.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(item.asset_path)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(viewModel.imageSize)
                        .padding(0.dp)
                        .align(Alignment.Center),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = colorFilter
                )
            }
        }
        if(!isTextAbove) {
            Text(
                modifier = Modifier
                    .background(Color.Transparent),
                text = item.title ?: "",
                style = MaterialTheme.typography.bodySmall,
                color = viewModel.itemTextColor,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}

/**
 * Previews a single button against an inline view model that fills every member with fixed values.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    val ctx = LocalContext.current
    // The theme resources are set before AppCommonTheme3 is composed.
    IThemeTemplate.setResources { ctx.resources }
    AppCommonTheme3 {
        ActionsDashboardButtonUI(
            modifier = Modifier,
            item = ActionsDashboardButtons(
                index = 0,
                asset_path = "",
                title = "",
            ),
            viewModel = object : IActionsDashboardWidgetViewModel,
                IViewModelRefreshable by DefaultRefreshable(),
                IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
                ILazyGridState by DefaultLazyGridState() {
                override var items: SnapshotStateList<ActionsDashboardButtons> = mutableStateListOf()
                override var backgroundImageUrl: String = ""
                override var canScroll: Boolean = false
                override var itemRowCount: Int = 0
                override var itemLimit: Int = 0
                override var imageBackgroundHeight: Dp = 100.dp
                override var imageBackgroundWidth: Dp = 100.dp
                override var imageSize: Dp = 100.dp
                override var itemImageTintColor: Color? = null
                override var itemImageBorderEnabled: Boolean = true
                override var itemImageBorderColor: Color = Color.Black
                override var itemImageBorderWidth: Dp = 2.dp
                override var itemWidth: Dp = 100.dp
                override var itemTextColor: Color = Color.Black
                override var itemClipShape: Shape =RoundedCornerShape(0)
                override var buttonsAlignment: Alignment =Alignment.TopStart
                override var dashboardHeight: Dp = 100.dp
                override var dashboardButtonRowPadding: Dp = 0.dp
                override lateinit var navigationSettings: MasterNavigationSettings
                // The button composable does not read the disposition list, so null is enough
                // here.
                override val dashboardDispositionsList: MutableList<DashboardRowDispose>? = null
                override fun onClickAction(context: Context, item: ActionsDashboardButtons) {}
                // ActionsDashboardButtonUI never reads scope, so this throwing getter is not
                // reached in the preview.
                override val scope: CoroutineScope
                    get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")
            }
        )
    }
}
