/*
 * Renders the details screen for one offer using Jetpack Compose. SkylabOfferDetailsView passes
 * the route arguments to a Hilt view model and triggers a refresh. The screen body waits until
 * that model has loaded once, then builds a single LazyColumn: event header rows first, then a tab
 * row and a HorizontalPager. One PagerState links the tab row and the pager, and a snapshotFlow
 * reports page changes back to the model. The date rows, tab row and pager page bodies are public
 * composables that take the same model and Offer.
 */
package com.altazo.skylab_views.ui.offer

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.SingleItemTabRowWidget
import com.altazo.sdk.enums.OfferType
import com.altazo.views.ui.offer.BaseOfferDetailViewModel
import com.altazo.views.ui.offer.OfferDetailTabType
import com.altazo.views.ui.offer.OfferDetailViewModel
import com.altazo.views.ui.offer.event.EventHeaderImage
import com.altazo.views.ui.offer.interfaces.IOfferDetailTabProvider
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.skylab_views.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Entry composable for the screen. It writes the route arguments onto the shared view model on
 * every recomposition, so the model always holds the latest offerId and flag before refresh or any
 * child reads them.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class, ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun SkylabOfferDetailsView(navigationSettings : MasterNavigationSettings,
            appBarComposer: AppBarComposer?,
            offerId: Long, offerIdIsLocationId: Boolean) {


    // hiltViewModel scopes the model to the current navigation entry or owner, so recompositions
    // keep the same instance and its loaded state.
    val model : OfferDetailViewModel = hiltViewModel()


    model.DefaultSyncTimeZoneValuesEffect()
    model.navigationSettings = navigationSettings
    model.offerId = offerId
    model.offerIdIsLocationId = offerIdIsLocationId

    // Keyed on Unit, so refresh runs once each time this composable enters the composition, not on
    // every recomposition. The assignments above run first, so refresh sees the current offerId.
    LaunchedEffect(Unit) {
        model.refresh()
    }

    OfferDetailContent(model, appBarComposer)

    val context = LocalContext.current

    // The progress indicator is driven imperatively through Utility on every recomposition. Each
    // pass calls show or hide to match showLoadingDialog, so Utility's indicator follows the
    // model's flag.
    if(model.showLoadingDialog) {
        Utility.showIndeterminateProgress(context)
    } else {
        Utility.hideIndeterminateProgress(context)
    }
}

@ExperimentalFoundationApi
@Composable
private fun OfferDetailContent(model : BaseOfferDetailViewModel,
                       appBarComposer: AppBarComposer?) {
    AssignAppComposer(model, appBarComposer)
    OfferDetailUI(model)
}

@Composable
private fun AssignAppComposer(model : BaseOfferDetailViewModel,
                      appBarComposer: AppBarComposer? = null) {
}

/**
 * Wraps the body in the model's pull-to-refresh box. The details stay empty until
 * hasBeenLoadedOnce is true, so child composables can read model.content without seeing a first,
 * unloaded state.
 */
@ExperimentalFoundationApi
@Composable
private fun OfferDetailUI(model : BaseOfferDetailViewModel) {
    model.DefaultPullRefreshBox(
        Modifier,
        viewModel = model
    ) {
        if(model.hasBeenLoadedOnce) {
            OfferDetailInternal(model = model)
        }
    }
}



/**
 * Builds the scrolling body. It owns the PagerState shared by the tab row and the pager items, and
 * it mirrors the pager's current page into the model.
 */
@OptIn(ExperimentalLayoutApi::class)
@ExperimentalFoundationApi
@Composable
private fun OfferDetailInternal(model : BaseOfferDetailViewModel) {

    val density = LocalDensity.current

    // The page count lambda reads model.contentTabs.size each time the pager asks, so the count
    // follows the model's tab list. initialLandingPage picks the page shown first.
    val pagerState: PagerState = rememberPagerState(initialPage = model.initialLandingPage()) {
        model.contentTabs.size
    }

    val coroutineScope = rememberCoroutineScope()

    // snapshotFlow emits the current page on start and whenever it changes, including swipes and
    // programmatic scrolls. Each new index is pushed to the model through updateSelectedTab.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { currentPage ->
            try {
                model.updateSelectedTab(currentPage)

                coroutineScope.launch(Dispatchers.IO) {
                    when (model.contentTabs.elementAt(model.selectedTabIndex.value)) {
                        else -> {}
                    }
                }
            }
            catch (e: Exception) {

            }
        }
    }

    
    // Records this slot's incoming layout constraints on the model during the measure pass. Other
    // code reading maximumConstraints therefore sees the latest constraints once layout has run.
    BoxWithConstraints {
        model.maximumConstraints = constraints
    }

    Surface(color = Color.Transparent,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text)
    {
        Column(
            Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val lazyListState = rememberLazyListState()
            val contentPadding = PaddingValues(
                horizontal = 15.dp,
                vertical = 0.dp
            )
            val itemModifier = Modifier
                .padding(horizontal = 10.dp)

            // These tab entries are shared OfferDetailTabType values whose tabTitle is mutable.
            // Assigning the localized string on every composition means any other code reading
            // tabTitle sees these strings after this runs.
            val detailsTab : OfferDetailTabType = OfferDetailTabType.Details
            detailsTab.tabTitle = stringResource(id = R.string.details)
            val aboutTab : OfferDetailTabType = OfferDetailTabType.About
            aboutTab.tabTitle = stringResource(id = R.string.about)
            val reviewsTab : OfferDetailTabType = OfferDetailTabType.Comments
            reviewsTab.tabTitle = stringResource(R.string.reviews)

            // Fixed tab order is Details, About, Comments. Pager page indices are used as
            // positions in this list by the tab row and pager composables.
            val tabs = listOf(
                detailsTab,
                aboutTab,
                reviewsTab
            )

            LazyColumn(
                Modifier
                    .fillMaxWidth(),
                state = lazyListState,
            ) {
                // Only EVENT offers get header rows. Any other type goes straight to the tab row
                // and pager items.
                when (model.content.contentType) {
                    OfferType.EVENT -> EventDetail(
                        modifier = itemModifier,
                        model,
                        model.content,
                        pagerState = pagerState
                    )
                    else -> {}
                }

                item {
                        Column(
                            Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            OfferDetailTabsItem(
                                model,
                                this,
                                tabs,
                                pagerState
                            )
                        }
                    }
                // The LazyColumn scope is passed explicitly through this@LazyColumn, because
                // inside item the receiver is the item scope, not the list scope.
                item {
                    OfferDetailTabsPagerItem(
                        model,
                        model.content,
                        tabs,
                        pagerState,
                        this@LazyColumn
                    )
                }
            }
        }
    }
}

/**
 * Adds the event header section as separate lazy items: image, like button, title and dates, with
 * a 10.dp spacer item after each of the last three. Only the image uses the content argument; the
 * later rows read viewModel.content.
 */
fun LazyListScope.EventDetail(modifier : Modifier = Modifier,
                viewModel: BaseOfferDetailViewModel,
                content: Offer,
                pagerState: PagerState) {

    item {
        EventHeaderImage(modifier, viewModel, content)
    }

    item {
        Spacer(modifier = Modifier
            .height(
                10.dp
            ))
    }


    item {
        Row(modifier =
        Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top)
        {
            // The like label is a formatted string resource filled with favoriteCount, e.g. a
            // count of 3 is inserted into the recognition-wall likes text.
            val brandLikeDescription = stringResource(id = R.string.recognition_wall_activity_card_number_of_likes, viewModel.content.favoriteCount)
            val contextLocal = LocalContext.current
            // The toggled state is true only when isFavorite is exactly true, so a null isFavorite
            // shows the unliked icon.
            IconTextButton(
                icon = painterResource(id = R.drawable.ic_like) , iconToggled = painterResource(R.drawable.ic_like_on) ,
                toggled = (viewModel.content.isFavorite == true),
                text = brandLikeDescription,
                textContentPadding = PaddingValues(),
                iconTint = Color.Unspecified,
                textColor = LocalThemeTemplate.current.genericsTemplate().text,
                textToggledColor = Color.Transparent, toggledIconTint = Color.Unspecified,
                iconSize = 40.dp,
                drawIcon = true,
                onClick = {
                    viewModel.performFavorite(contextLocal, Content(viewModel.content), { })
                }
            )

        }
    }

    item {
        Spacer(modifier = Modifier
            .height(
                10.dp
            ))
    }

    item {
        // The caller's modifier is extended with 10.dp horizontal padding, so the title lines up
        // with the date rows, which get the same padding inside SkylabEventDetails.
        SkylabEventDetailInfo(modifier.then(Modifier.padding(horizontal = 10.dp)), viewModel = viewModel, content = viewModel.content)
    }

    item {
        Spacer(modifier = Modifier
            .height(
                10.dp
            ))
    }

    item {
        SkylabEventDetails(modifier = modifier, viewModel, viewModel.content)
    }

    item {
        Spacer(modifier = Modifier
            .height(
                10.dp
            ))
    }

}

/**
 * Shows the offer title in a full-width box.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun SkylabEventDetailInfo(modifier: Modifier, viewModel: BaseOfferDetailViewModel, content: Offer) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The explicit fontSize of 30.sp and the bold weight take precedence over the matching
            // values in titleLarge. The rest of that style, such as line height, still comes from
            // the theme.
            Text(text = content.title, modifier = Modifier.fillMaxWidth(), fontSize = 30.sp,
                fontWeight = FontWeight.Bold, textAlign = TextAlign.Start, style = MaterialTheme.typography.titleLarge)
        }

    }
    
}

/**
 * Places the date rows in a Row that receives the caller's modifier. A fixed 10.dp horizontal
 * padding is applied to the inner column.
 */
@Composable
fun SkylabEventDetails(modifier: Modifier = Modifier, viewModel: BaseOfferDetailViewModel, content: Offer) {
    Row(modifier =
    modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top)
    {
        SkylabOfferDateAndLocation(
            modifier = Modifier
                .padding(horizontal = 10.dp), viewModel = viewModel, content = content)
    }

}

/**
 * Shows two lines: start date and time, then end date and time. Each date is bold and each time is
 * normal weight at 13.sp, with a 5.dp gap between them.
 */
@Composable
fun SkylabOfferDateAndLocation(modifier: Modifier = Modifier, viewModel: BaseOfferDetailViewModel, content: Offer)
{
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val startDate = content.startDate
            // Unchecked cast: a model that does not implement IViewModelFormatTime throws
            // ClassCastException here. The formatting interface is needed by getDateString and
            // getTimeString.
            val dateTimeModel = viewModel as IViewModelFormatTime

            val startDateString = content.getDateString(startDate, dateTimeModel)
            val startTimeString = content.getTimeString(content.startDate, dateTimeModel)

            val endDateString = content.getDateString(content.endDate, dateTimeModel)
            val endTimeString = content.getTimeString(content.endDate, dateTimeModel)


            Row(horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // A null or blank formatted string is shown as empty text, so a missing date still
                // keeps its slot in the row.
                Text(
                    text = if (startDateString.isNullOrBlank()) "" else startDateString,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventTimeTextStyle.copy(fontSize = 13.sp, fontWeight = FontWeight.Bold)
                )

                Spacer(modifier = Modifier.width(5.dp))

                Text(
                    text = if (startTimeString.isNullOrBlank()) "" else startTimeString,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventTimeTextStyle.copy(fontSize = 13.sp, fontWeight = FontWeight.Normal)
                )
            }

            // End date and time
            Row(horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // Bold is set both in the copied style and by the fontWeight argument. The
                // argument takes precedence, and both values are Bold.
                Text(
                    text = if (endDateString.isNullOrBlank()) "" else endDateString,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventTimeTextStyle.copy(fontSize = 13.sp, fontWeight = FontWeight.Bold),
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.width(5.dp))

                Text(
                    text = if (endTimeString.isNullOrBlank()) "" else endTimeString,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventTimeTextStyle.copy(fontSize = 13.sp, fontWeight = FontWeight.Normal)
                )
            }
        }
}

/**
 * Draws the segmented tab row and only when there are at least two tabs. With one or zero tabs
 * nothing is shown. Selection is exchanged with the widget as title strings, not indices.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SkylabOfferDetailTabView(
    modifier : Modifier,
    tabs: List<OfferDetailTabType>,
    viewModel : IOfferDetailTabProvider,
    collapsableHeader: ICollapsableHeader,
    pagerState : PagerState
) {

    val coroutineScope = rememberCoroutineScope()

    if(tabs.count() > 1) {

        val tabRowModifier = modifier
        val shape = RoundedCornerShape(4.dp)
        // A null tabTitle becomes an empty label, so the widget still gets one entry per tab.
        val items = tabs.map {
            it.tabTitle ?: ""
        }
        // The highlighted label comes from the pager's current page. tabs.get throws
        // IndexOutOfBoundsException if currentPage is not below tabs.size.
        val selectedItem = tabs.get(pagerState.currentPage).tabTitle ?: ""
        // The widget reports the chosen title string. scrollToTab then runs in this composable's
        // coroutine scope, so the scroll is cancelled if the tab row leaves the composition. Two
        // tabs with the same title produce the same string.
        val onClick = { selectedItem : String ->
            coroutineScope.launch {
                scrollToTab(pagerState, tabs, selectedItem)
            }
        }
        // Unselected segments sit on a light gray container with no padding. The selected segment
        // is white with 15.dp by 3.dp padding and 4.dp corners.
        val containerColor = Color.LightGray
        val containerPadding = PaddingValues(0.dp)
        val containerContentColor = LocalThemeTemplate.current.genericsTemplate().text
        val selectedContainerShape = RoundedCornerShape(4.dp)
        val selectedContainerContentPadding = PaddingValues(horizontal = 15.dp, vertical = 3.dp)
        val containerSelectedContainerColor = Color.White
        val containerSelectedContentColor = LocalThemeTemplate.current.genericsTemplate().text
        val containerElevation = Color.Transparent

        SingleItemTabRowWidget(
            modifier = tabRowModifier,
            items = items,
            selectedItem = selectedItem,
            shape = shape,
            containerColor = containerColor,
            contentPadding = containerPadding,
            unselectedTextColor = containerContentColor,
            selectedShape = selectedContainerShape,
            selectedPadding = selectedContainerContentPadding,
            selectedColor = containerSelectedContainerColor,
            textColor = containerSelectedContentColor,
            showDivider = false,
            onSelectedItemChanged = { selectedItem ->
                onClick(selectedItem)
            },
        )
    }
}



/**
 * Pager that fills each page by looking up tabs[page]. Its vertical position comes from the "Tabs"
 * entry of the collapsable header.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun SkylabOfferDetailTabsHorizontalPager(modifier : Modifier = Modifier,
                                        viewModel : BaseOfferDetailViewModel,
                                        collapsableHeader: ICollapsableHeader,
                                        tabs: List<OfferDetailTabType>,
                                        pagerState : PagerState, lazyListScope: LazyListScope) {

    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current
    val density = LocalDensity.current

        // The offset lambda runs during placement, so header height changes move the pager without
        // recomposing it.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.offset { // relative offset to the composition’s parent.
                // y is headerHeight in pixels plus collapsableOffsetHeightPx. For example, 100.dp
                // at density 2 gives 200 px, and an offset of -50 puts the pager at 150 px.
                IntOffset(
                    x = 0,
                    y = collapsableHeader.getCollapsable("Tabs").headerHeight.toPx().toInt() + collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx.toInt()
                )
            },
            verticalAlignment = Alignment.Top
        ) { page ->

                when(tabs[page])
                {


                    // The About page gets full-width board contents and receives its page index,
                    // context and density.
                    OfferDetailTabType.About -> {
                        SkylabOfferDetailAboutTabboardContents(modifier = modifier
                            .then(Modifier
                                .fillMaxWidth()
                            ), tabPosition = page, viewModel = viewModel, context = context, density = density)
                    }
                    OfferDetailTabType.Comments -> {
                    }
                    OfferDetailTabType.Media -> {
                    }

                    OfferDetailTabType.Videos -> {
                    }


                    else -> {


                    }
                }

        }
    }
