/*
 * Builds the offer detail screen as a tree of composables driven by one view model.
 * OfferDetailsView passes the navigation settings, offer id and id mode to the model, starts a
 * refresh and toggles a progress dialog. OfferDetailUI shows content only after the first load.
 * OfferDetailInternal lays out a lazy list: type-specific items, then a tab bar and tab content
 * that share one pager state. The public header, info and specifics helpers choose their sub-views
 * from the offer's contentType.
 */
package com.altazo.views.ui.offer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.enums.OfferType
import com.altazo.views.ui.offer.event.EventDetail
import com.altazo.views.ui.offer.event.EventDetails
import com.altazo.views.ui.offer.event.EventHeaderImage
import com.altazo.views.ui.offer.interfaces.IOfferDetailTabProvider
import com.altazo.views.ui.offer.product.ProductDetail
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun OfferDetailsView(navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer?, offerId: Long, offerIdIsLocationId: Boolean) {

    val viewModel = hiltViewModel<OfferDetailViewModel>()
    // These assignments run on every recomposition and come before the LaunchedEffect below, so
    // refresh reads the current offerId and offerIdIsLocationId.
    viewModel.DefaultSyncTimeZoneValuesEffect()
    viewModel.navigationSettings = navigationSettings
    viewModel.offerId = offerId
    viewModel.offerIdIsLocationId = offerIdIsLocationId

    // Keyed on Unit, so refresh starts once when this view enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    OfferDetailContent(viewModel, appBarComposer)

    // Re-evaluated on every recomposition, so the progress dialog tracks showLoadingDialog and is
    // hidden again once it turns false.
    when {
        viewModel.showLoadingDialog -> {
            Utility.showIndeterminateProgress(LocalContext.current)
        }
        else -> {
            Utility.hideIndeterminateProgress(LocalContext.current)
        }
    }

}


@Composable
private fun OfferDetailContent(viewModel: BaseOfferDetailViewModel, appBarComposer: AppBarComposer?) {

    AssignAppComposer(viewModel, appBarComposer)

    // Main content methods
    OfferDetailUI(viewModel)

}

@Composable
private fun AssignAppComposer(viewModel: BaseOfferDetailViewModel, appBarComposer: AppBarComposer? = null) {
}

@Composable
private fun OfferDetailUI(viewModel: BaseOfferDetailViewModel) {
    // Before the first load completes, the pull-to-refresh box is empty. Later refreshes keep the
    // already loaded content visible.
    viewModel.DefaultPullRefreshBox(Modifier.fillMaxSize(), viewModel) {
        if (viewModel.hasBeenLoadedOnce) {
            OfferDetailInternal(viewModel)
        }
    }
}


@Composable
private fun OfferDetailInternal(viewModel: BaseOfferDetailViewModel) {

    val density = LocalDensity.current

    // initial page configuration
    val pagerState = rememberPagerState(initialPage = viewModel.initialLandingPage(), pageCount = { (viewModel.contentTabs.size) })

    // creates a coroutine scope bound to the composition
    val coroutineScope = rememberCoroutineScope()

    // Keyed on pagerState, so one collector lives as long as that pager. Each page change resets
    // the "Tabs" collapsable and reports a scroll delta of 1000f. The cast requires the model to
    // implement ICollapsableHeader, otherwise a ClassCastException is thrown.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->

            (viewModel as ICollapsableHeader).getCollapsable("Tabs").resetCollapsableValues(coroutineScope)
            (viewModel as ICollapsableHeader).onScrollDeltaChanged(1000f)
        }
    }

    // Occasionally, the constraints might change (rotation). Also,
    // we might need the available height and available width.
    // The most efficient way to do this is with BoxWithConstraints
    BoxWithConstraints() {
        // create the max constraints
        viewModel.maximumConstraints = constraints
    }

    // Containing surface
    Surface(
        color = Color.Transparent,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {

        // Container
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {

            // Create a list state monitor
            val listState = rememberLazyListState()

            // horizontal padding for all contents
            val horizontalPadding = PaddingValues(horizontal = 15.dp)
            // This 10 dp modifier, not the 15 dp padding values above, is what gets passed to
            // every detail and tab section.
            val horizontalPaddingModifier = Modifier.padding(horizontal = 10.dp)

            // the overall list sequence
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
                state = listState
            ) {

                // Content
                when(viewModel.content.contentType) {
                    // This runs in the LazyColumn's non-composable builder lambda, so these calls
                    // add list items rather than drawing directly. Only EVENT uses EventDetail.
                    // Every other type, including unknown ones, uses ProductDetail with the same
                    // arguments.
                    OfferType.EVENT -> { EventDetail(horizontalPaddingModifier, viewModel, viewModel.content, pagerState) }
                    OfferType.PRODUCT, OfferType.MEDIA -> { ProductDetail(horizontalPaddingModifier, viewModel, viewModel.content, pagerState) }
                    else -> { ProductDetail(horizontalPaddingModifier, viewModel, viewModel.content, pagerState) }
                }

                // -- Tab Controller --

                item {
                    // The item is always added, even when showTabs is false, in which case it
                    // stays empty. The tab bar and the tab content below share pagerState, so
                    // switching tabs moves both.
                    if (viewModel.showTabs) {

                        OfferDetailTabView(
                            viewModel.contentTabs,
                            viewModel as IOfferDetailTabProvider,
                            viewModel as ICollapsableHeader,
                            pagerState
                        )
                    }
                }

                item {
                    if(viewModel.showTabs) {
                        // Receives the enclosing LazyColumn scope together with the shared pager.
                        // The model must implement both provider interfaces, or the casts will
                        // throw.
                        OfferDetailTabContent(horizontalPaddingModifier, viewModel, viewModel as IOfferDetailTabProvider, viewModel as ICollapsableHeader, viewModel.contentTabs, pagerState, this@LazyColumn)
                    }
                }

            }
        }
    }
}

@Composable
fun OfferDetailHeader(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {

    // handles header image
    if (content.contentType == OfferType.EVENT) {
        // Only EVENT offers get a header image. Every other type renders nothing here.
        EventHeaderImage(modifier, viewModel, content)
    }

}

@Composable
fun OfferDetailInfo(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {

    // Content
    when(content.contentType) {
        // Every branch is empty, so the type does not affect the output.
        OfferType.EVENT -> { }
        OfferType.PRODUCT -> { }
        else -> {}
    }

    // attempts to handle only generic information
    OfferDetailGenericInfo(modifier,viewModel, content)

}

@Composable
fun OfferDetailSpecifics(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {

    // content dependent details
    when(content.contentType) {
        // EVENT, PRODUCT and MEDIA all go to EventDetails. Any other type shows no specifics.
        OfferType.EVENT -> { EventDetails(modifier, viewModel, content) }
        OfferType.PRODUCT -> { EventDetails(modifier, viewModel, content) }
        OfferType.MEDIA -> { EventDetails(modifier, viewModel, content) }
        else -> {}
    }

}
