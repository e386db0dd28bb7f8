/*
 * Renders paged event search results as a scrolling list of event rows and ad cards.
 * EventSearchListView keeps its scroll state and paging items on the view model, so recompositions
 * reuse them instead of rebuilding them. It then passes these to ShowEventSearchList, along with
 * the view model cast to the interfaces that supply analytics, time formatting, navigation and
 * repositories. Each paged item becomes either an ad card or an event row for an Offer, and a
 * content ad may follow any index depending on the section category's ad frequency.
 */
package com.altazo.views.ui.events.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.views.R
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.ad.AdCardCell
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.common.EventRow
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModelGeneratesClickableAnalytic
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters

@Composable
fun EventSearchListView(viewModel: EventSearchViewModel) {
    // The remembered scroll state is stored only when the view model has none, so later
    // compositions keep the stored state and its scroll position.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // Until the pager is initialized, the function emits no UI at all.
    if (viewModel.itemPagerInitialized) {
        // The events flow is collected again only when the view model says it is needed; otherwise
        // the stored LazyPagingItems is reused across compositions.
        if (viewModel.doesLazyPagingNeedRecollected()) {
            viewModel.lazyPagingItems = viewModel.getEvents().collectAsLazyPagingItems()
        }

        // While no paging items have been collected (null), nothing is drawn.
        viewModel.lazyPagingItems?.let { lazyPagingItems ->

            val sourceModifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp)

            //EventSearchListView uses a hardcoded category response for its section.
            val generatedCategoryResponse = HardcodedCategoryResponse()
            // A new section is built on each composition. Its category supplies the ad frequency,
            // mission id, ad type and layout size that ShowEventSearchList uses for inserted
            // content ads.
            val sourceSection = ContentDetailRowContent(
                category = generatedCategoryResponse,
                activityRepository = viewModel.activityRepository
            )

            // Each `as` cast throws ClassCastException at runtime if the view model does not
            // implement that interface.
            ShowEventSearchList(
                modifier = sourceModifier,
                section = sourceSection,
                viewModel = viewModel as IViewModelGeneratesClickableAnalytic,
                viewModelTimeFormat = viewModel as IViewModelFormatTime,
                viewModelNavigable = viewModel,
                viewModelRepositories = viewModel as ISourceRepositories,
                lazyPagingItems = lazyPagingItems,
                lazyListState = viewModel.lazyListState
            )
        }
    }
}

/**
 * Draws one LazyColumn slot per paging index. Each slot holds an ad cell or an event row, followed
 * by a hairline spacer and possibly an inserted content ad. Clicking an event records an analytic
 * and then navigates to the offer detail screen.
 */
@Composable
fun ShowEventSearchList(modifier: Modifier = Modifier,
                        section: ContentDetailRowContent,
                        viewModel: IViewModelGeneratesClickableAnalytic,
                        viewModelTimeFormat: IViewModelFormatTime,
                        viewModelNavigable: IUsesMasterNavigationSettings,
                        viewModelRepositories: ISourceRepositories,
                        lazyPagingItems: LazyPagingItems<ISourceItem>,
                        lazyListState: LazyListState) {
    // With zero items, no LazyColumn is created and the function draws nothing.
    if (hasItems(lazyPagingItems.itemCount)) {
        LazyColumn(modifier = modifier,
            state = lazyListState
        ) {
            // Reading lazyPagingItems[index] also lets paging load more pages. A null item, such
            // as a placeholder not yet loaded, draws no row, but its slot still gets the spacer
            // and a possible inserted ad.
            items(lazyPagingItems.itemCount) { index ->
                lazyPagingItems[index]?.let { sourceItem ->
                    if (sourceItem.isAd) {
                        // Ad items are keyed "x<index>y0", so index 4 gives "x4y0". The `!!` on
                        // adRepository throws NullPointerException when the repository is null.
                        // Items that are not ads and whose content is not an Offer draw nothing.
                        AdCardCell(
                            key = "x${index}y${0}",
                            adNavigationSettings = viewModelNavigable.navigationSettings,
                            adId = sourceItem.ad_mission_id,
                            adType = sourceItem.ad_type,
                            adRepository = viewModelRepositories.adRepository!!,
                            analytic = Analytic(
                                category = Category.Usage,
                                section = viewModel.section,
                                type = Type.RowAd,
                                action = Action.Clicked
                            )
                        )
                    } else {
                        (sourceItem.content as? Offer)?.let { offer ->
                            val locationDate = offer.generateOfferDateRange(viewModelTimeFormat)
                            // When the date range is null, the row shows the contact_us string;
                            // when the time range is null, it shows the offer's phone number.
                            val locationTime =
                                offer.generateOfferTimeRange(viewModelTimeFormat)
                            // A formatted start or end line is shown only when both its date and
                            // time strings are non-blank; otherwise an empty string is passed.
                            val startDateString = offer.getDateString(offer.startDate, viewModelTimeFormat)
                            val startTimeString = offer.getTimeString(offer.startDate, viewModelTimeFormat)
                            val endDateString = offer.getDateString(offer.endDate, viewModelTimeFormat)
                            val endTimeString = offer.getTimeString(offer.endDate, viewModelTimeFormat)

                            // isPurchasedMode is true only for a positive price, and a null price
                            // counts as 0.0: a price of 12.5 gives true, while 0.0 or null gives
                            // false. The click handler navigates with the id that EventRow passes
                            // back, not with offer.offerId. The analytic sends an empty
                            // contentType.
                            EventRow(modifier = Modifier.height(170.dp),
                                locationID = offer.locationId,
                                paddingValues = PaddingValues(vertical = 0.dp),
                                images = offer.primaryImageUrl,
                                title = offer.title,
                                description = offer.description,
                                date = locationDate ?: stringResource(R.string.contact_us),
                                time = locationTime ?: offer.phoneNumber,
                                startDate = if(!startDateString.isNullOrBlank() && !startTimeString.isNullOrBlank()){stringResource(R.string.format_event_start_date, startDateString, startTimeString)}else{""},
                                endDate = if(!endDateString.isNullOrBlank() && !endTimeString.isNullOrBlank()){stringResource(R.string.format_event_end_date, endDateString, endTimeString)}else{""},
                                address = offer.locationDescription,
                                isPurchasedMode = (offer.price ?: 0.0) > 0.0,
                                titleFontSize = 18.sp,
                                onClick = { id: Long ->
                                    viewModel.generateClickedAnalytics(
                                        title = offer.title,
                                        contentId = offer.offerId,
                                        type = Type.Event,
                                        contentType = "",
                                        contentSlug = offer.offerType
                                    )
                                    viewModelNavigable.navigationSettings.toOfferDetail.invoke(
                                        OfferDetailParameters(
                                            id
                                        )
                                    )
                                }
                            )
                        }
                    }
                }

                // The spacer is drawn for every index, including null items. The ad key uses an
                // escaped dollar sign, so index 3 gives the literal "x3y$0", which differs from
                // the "x3y0" form used by AdCardCell. Casting the section to ILazyPagingItems
                // throws if ContentDetailRowContent does not implement it. The log message reports
                // index + 1. The `!!` on adRepository throws NullPointerException when the
                // repository is null. When the category has no layoutConfig size, the ad uses
                // ExploreWidgetButtonSize.forContentAds().
                Spacer(modifier = Modifier.padding(vertical = Dp.Hairline))
                // Inserts a content ad after this item based on the category's ad frequency
                AdUtility.insertAd(index,
                    section.category.ads_frequency,
                    (section as ILazyPagingItems<ISourceItem>),
                    false,
                    adContent = {
                        LogCat.i("Inserting Ads", "Inserting ad into Row 0 after item index: ${index + 1}")
                        AdUtility.showContentAdCard(
                            adKey = "x${index}y\$0",
                            navigationSettings = viewModelNavigable.navigationSettings,
                            missionId = section.category.ads_mission_id,
                            adType = section.category.ad_type,
                            adRepository = viewModelRepositories.adRepository!!,
                            section = viewModel.section,
                            size = section.category.layoutConfig?.size
                                ?: ExploreWidgetButtonSize.forContentAds()
                        )
                        Spacer(Modifier.height(5.dp))
                    })

            }
        }
    }
}
