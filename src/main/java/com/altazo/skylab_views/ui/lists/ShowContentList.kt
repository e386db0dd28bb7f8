package com.altazo.skylab_views.ui.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.feed.FeedSourceItem
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.ui.card.ActivityCardCell
import com.altazo.skylab_views.ui.card.EventCardCell
import com.altazo.skylab_views.ui.card.GenericCardCell
import com.altazo.skylab_views.ui.card.GroupCardCell
import com.altazo.skylab_views.ui.card.NewsCardCell
import com.altazo.skylab_views.ui.card.PostCardCell
import com.altazo.skylab_views.ui.card.TopicCardCell
import com.altazo.views.ui.ad.AdCardCell
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IListContentNavigable
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * One horizontal row of paged cards for a content detail tab, with ads inserted after items at
 * the row category's ad frequency. `pagerIndex` is the tab's page and feeds the ad keys. The list
 * state comes from the row content so the row keeps its scroll position.
 */
@Composable
fun ShowContentList(
    rowContent: ContentDetailRowContent,
    viewModel: IListContentNavigable,
    dataViewModel: IDisplayContent,
    repositoriesViewModel: ISourceRepositories,
    stringResourceProvider: IStringResourceProvider,
    loggedInUserProvider: ILoggedInUserProvider,
    lazyPagingItems: LazyPagingItems<ISourceItem>,
    lazyListState: LazyListState,
    pagerIndex: Int,
    displayLocation: IDisplayLocation.DisplayLocation,
    suppliesAdditionalAssets: ISuppliesAdditionalAssets? = null,
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
) {
    if (lazyPagingItems.itemCount.hasItems()) {
        var retried by remember { mutableStateOf(false) }

        LazyRow(
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = Constants.CARD_CELL_HEIGHT),
            state = lazyListState,
            contentPadding = PaddingValues(top = 5.dp, bottom = 5.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            items(lazyPagingItems.itemCount) { i: Int ->

                // Reading the index also asks Paging to load around it; null is a slot whose page
                // is not loaded yet.
                val sourceItem: ISourceItem? = lazyPagingItems[i]
                if (sourceItem != null) {
                    ShowContentCard(
                        section = rowContent,
                        sourceItem = sourceItem,
                        adMissionId = "x${i}y${pagerIndex}",
                        navigationSettings = viewModel.navigationSettings,
                        repositories = repositoriesViewModel,
                        contentDisplay = dataViewModel,
                        displayLocation = displayLocation,
                        viewModelSuppliesAdditionalAssets = suppliesAdditionalAssets,
                        stringResourceProvider = stringResourceProvider,
                        loggedInUserProvider = loggedInUserProvider,
                        cardBackgroundColor = cardBackgroundColor
                    )
                }

                AdUtility.insertAd(
                    itemIndex = i,
                    adFrequency = rowContent.category.ads_frequency,
                    lazyPagingItems = rowContent,
                    adContent = {
                        LogCat.i("Inserting Ads", "Inserting ad into Row $pagerIndex after item index: ${i + 1}")
                        AdUtility.showContentAdCard(
                            adKey = "x${i}y${pagerIndex}",
                            navigationSettings = viewModel.navigationSettings,
                            missionId = rowContent.category.ads_mission_id,
                            adType = rowContent.category.ad_type,
                            adRepository = repositoriesViewModel.adRepository!!,
                            section = dataViewModel.section,
                            size = rowContent.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds()
                        )
                    }
                )
            }

            // Once nothing is loading, a failed refresh or append is retried once, until a load
            // succeeds again.
            if (lazyPagingItems.loadState.refresh !is LoadState.Loading && lazyPagingItems.loadState.append !is LoadState.Loading) {
                when {
                    retried -> if (lazyPagingItems.loadState.refresh is LoadState.NotLoading && lazyPagingItems.loadState.append is LoadState.NotLoading) retried = false
                    lazyPagingItems.loadState.refresh is LoadState.Error -> { retried = true; lazyPagingItems.retry() }
                    lazyPagingItems.loadState.append is LoadState.Error -> { retried = true; lazyPagingItems.retry() }
                }
            }
        }
    }
}

/**
 * Chooses the card for one source item. Content types that have a skylab card are drawn here with
 * it; ads and every other item go to the shared card chooser of the views part.
 */
@Composable
fun ShowContentCard(
    modifier: Modifier = Modifier,
    section: ContentDetailRowContent,
    sourceItem: ISourceItem,
    adMissionId: String = "",
    navigationSettings: MasterNavigationSettings,
    repositories: ISourceRepositories,
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    viewModelSuppliesAdditionalAssets: ISuppliesAdditionalAssets? = null,
    stringResourceProvider: IStringResourceProvider,
    loggedInUserProvider: ILoggedInUserProvider,
    cardBackgroundColor: Color
) {
    val isAdmin = loggedInUserProvider.loggedInUser.isAdmin
    val coverImages = viewModelSuppliesAdditionalAssets?.optionalCoverImages ?: emptyList()
    val activityCoverImages = viewModelSuppliesAdditionalAssets?.optionalActivityCoverImages ?: emptyList()

    val item = sourceItem.content
    val content: Content? = when {
        sourceItem.isAd || sourceItem.isCreateContent || !sourceItem.isValid -> null
        item is Activity -> item.selfAsContent
        item is Content -> item
        else -> null
    }
    // An activity item is always drawn as an activity card, whatever its wrapped type.
    val type: Type? = if (item is Activity && content != null) Type.Activity else content?.type

    when (type) {
        Type.Activity, Type.Post -> {
            ActivityCardCell(section = section, contentDetailNavigationSettings = navigationSettings, content = content!!,
                contentDisplay = contentDisplay, displayLocation = displayLocation, optionalCoverAssetUrls = activityCoverImages,
                cardBackgroundColor = cardBackgroundColor, loggedInUserAdmin = isAdmin)
        }
        Type.News -> {
            NewsCardCell(section = section, contentDetailNavigationSettings = navigationSettings, content = content!!,
                contentDisplay = contentDisplay, cardBackgroundColor = cardBackgroundColor, isLoggedInUserAdmin = isAdmin)
        }
        Type.Page, Type.Group -> {
            GroupCardCell(section = section, contentDetailNavigationSettings = navigationSettings, content = content!!,
                contentDisplay = contentDisplay, cardBackgroundColor = cardBackgroundColor, loggedInUserAdmin = isAdmin)
        }
        // channels and trainings are topics (their card opens the topic detail); the views card draws none
        // A row gives its items no width, so outside a vertical list the topic card takes the section's card width, as
        // the other cards do.
        Type.Topic, Type.TopicCategory, Type.TopicPost, Type.Channel, Type.ChannelPost, Type.Training, Type.TrainingPost -> Box(
            if (section.category.layoutConfig?.layoutType == "vertical") Modifier
            else Modifier.width((section.category.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize()).widthPoints.dp)
        ) {
            TopicCardCell(contentDetailNavigationSettings = navigationSettings, content = content!!,
                optionalCoverAssetUrls = coverImages, contentDisplay = contentDisplay, loggedInUserAdmin = isAdmin)
        }
        Type.Event -> {
            EventCardCell(section = section, contentDetailNavigationSettings = navigationSettings, content = content!!,
                contentDisplay = contentDisplay, displayLocation = displayLocation, optionalCoverAssetUrls = coverImages,
                cardBackgroundColor = cardBackgroundColor, loggedInUserAdmin = isAdmin)
        }
        Type.People, Type.Media, Type.Ranking, Type.Instructor, Type.Influencer, Type.Team, Type.District -> {
            GenericCardCell(section = section, contentDetailNavigationSettings = navigationSettings, content = content!!,
                contentDisplay = contentDisplay, displayLocation = displayLocation, optionalCoverAssetUrls = coverImages,
                cardBackgroundColor = cardBackgroundColor, loggedInUserAdmin = isAdmin)
        }
        else -> {
            com.altazo.views.ui.lists.ShowContentCard(modifier = modifier, section = section, sourceItem = sourceItem,
                adMissionId = adMissionId, navigationSettings = navigationSettings, repositories = repositories,
                contentDisplay = contentDisplay, displayLocation = displayLocation,
                viewModelSuppliesAdditionalAssets = viewModelSuppliesAdditionalAssets,
                stringResourceProvider = stringResourceProvider, loggedInUserProvider = loggedInUserProvider,
                cardBackgroundColor = cardBackgroundColor)
        }
    }
}

/**
 * Vertical card for feeds: an ad item draws an ad card, a feed item draws the skylab post card and
 * any other item draws nothing. `shortView` marks a post shown from a stacked listing.
 */
@Composable
fun ShowVerticalContentCard(
    sourceItem: ISourceItem,
    index: String = "",
    navigationSettings: MasterNavigationSettings,
    sourceRepositories: ISourceRepositories,
    activityRouter: IDisplayContent,
    loggedInUserProvider: ILoggedInUserProvider,
    activityEditable: IActivityEditable,
    hardcodedCategoryResponse: HardcodedCategoryResponse?,
    isPreviewActivity: Boolean,
    shortView: Boolean
) {
    if (sourceItem.isAd) {
        AdCardCell(key = index, adNavigationSettings = navigationSettings,
            adId = sourceItem.ad_mission_id, adType = sourceItem.ad_type,
            adRepository = sourceRepositories.adRepository!!,
            analytic = Analytic(category = Category.Usage, section = activityRouter.section, type = Type.RowAd, action = Action.Clicked))
    } else if (sourceItem is FeedSourceItem) {
        PostCardCell(
            activityNavigationSettings = navigationSettings,
            activity = sourceItem.activity,
            activityRepository = sourceRepositories.activityRepository!!,
            loggedInUserProvider = loggedInUserProvider,
            contentDisplay = activityRouter,
            editable = activityEditable,
            response = hardcodedCategoryResponse,
            shouldShowStackOnClick = isPreviewActivity,
            shouldShowCtaButton = true,
            fromStackedSearch = shortView
        )
    }
}
