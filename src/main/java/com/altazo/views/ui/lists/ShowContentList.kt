/*
 * Renders horizontally scrolling, paged rows of cards in Jetpack Compose and decides which card
 * composable draws each source item. ShowContentList walks a LazyPagingItems list inside a LazyRow
 * and hands each loaded item to ShowContentCard. After items, at the category's ad frequency, it
 * inserts ad cards through AdUtility, and it retries a failed refresh or append once.
 * ShowContentCard branches first on whether the item is an ad, a create-content entry or valid
 * content, then on the runtime class of the content and its Type or OfferType, choosing a card
 * cell and the matching set of fallback cover images. ShowVerticalContentCard is a narrower path
 * for vertical feeds that draws only ads and FeedSourceItem posts. Many branches force-unwrap
 * repositories from ISourceRepositories, so those repositories must be non-null before such cards
 * compose, or a NullPointerException is thrown.
 */
package com.altazo.views.ui.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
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

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.feed.FeedSourceItem
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.ad.AdCardCell
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.card.ActivityCardCell
import com.altazo.views.ui.card.BadgeCard
import com.altazo.views.ui.card.CustomContentCardCell
import com.altazo.views.ui.card.CustomListCardCell
import com.altazo.views.ui.card.EventCardCell
import com.altazo.views.ui.card.GenericCardCell
import com.altazo.views.ui.card.GroupCardCell
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.card.NewsListCardCell
import com.altazo.views.ui.card.PostCardCell
import com.altazo.views.ui.card.ProductCardCell
import com.altazo.views.ui.card.QuizCardCell
import com.altazo.views.ui.card.RetailerLocationCardCell
import com.altazo.views.ui.card.StoryCardCell
import com.altazo.views.ui.card.StoryEpisodeCardCell
import com.altazo.views.ui.card.StoryVideoCardCell
import com.altazo.views.ui.card.TournamentCardCell
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.utility.RandomImageProvider
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IListContentNavigable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultBadgesEarnedParameters

/**
 * Draws one row of paged cards. index is the row's position and goes into every ad key built
 * below, so keys stay distinct across rows. rowLazyListState is owned by the caller, so the row's
 * scroll position lives as long as the caller keeps that state. cardBackgroundColor defaults to
 * the theme's alternating row colour 2 and is forwarded unchanged to every card.
 */
@Composable fun ShowContentList(viewModel: IListContentNavigable, viewModelContentDisplay: IDisplayContent, viewModelRepositories: ISourceRepositories, stringResourceProvider: IStringResourceProvider, loggInUserProvider: ILoggedInUserProvider, lazyPagedItems: LazyPagingItems<ISourceItem>, rowLazyListState: LazyListState, index: Int, rowId: Long = -1L, viewModelSuppliesAdditionalAssets: ISuppliesAdditionalAssets? = null, displayLocation: IDisplayLocation.DisplayLocation, cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2, section: ContentDetailRowContent) {

    // The whole row, including the retry logic below, composes only when hasItems reports the item
    // count as non-empty; otherwise this function emits nothing.
    if (lazyPagedItems.itemCount.hasItems()) {

        // The row fills the available width and is at least Constants.CARD_CELL_HEIGHT tall, so it
        // keeps a card's height even when its visible cells are shorter.
        val feedCardModifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = Constants.CARD_CELL_HEIGHT)
        // remember keeps this flag across recompositions of the row, so a failed load is retried
        // only once until a successful load clears it. Because it is remember and not
        // rememberSaveable, it resets when the composable leaves the composition.
        var retried by remember { mutableStateOf(false) }

        LazyRow(modifier = feedCardModifier,
                state = rowLazyListState, contentPadding = PaddingValues(top = 5.dp, bottom = 5.dp), horizontalArrangement = Arrangement.Start) {

            // One lazy slot per paged item. Reading lazyPagedItems[i] inside the slot also tells
            // Paging which index is being viewed, and that is what triggers loading of further
            // pages as the user scrolls toward the end.
            items(lazyPagedItems.itemCount) { i: Int ->

                val sourceItem: ISourceItem? = lazyPagedItems[i]

                // A null entry is a placeholder for an item that has not loaded yet; its slot
                // draws no card, though an ad may still be inserted after it.
                if (sourceItem != null) {
                    // The ad key is built from the item and row positions: for example, item 3 in
                    // row 2 gives "x3y2". The ad inserted after the same item uses the identical
                    // string.
                    ShowContentCard(section = section, sourceItem = sourceItem, adMissionId = "x${i}y${index}",
                            navigationSettings = viewModel.navigationSettings, repositories = viewModelRepositories,
                            contentDisplay = viewModelContentDisplay, displayLocation = displayLocation,
                            viewModelSuppliesAdditionalAssets = viewModelSuppliesAdditionalAssets, stringResourceProvider = stringResourceProvider, loggedInUserProvider = loggInUserProvider, cardBackgroundColor = cardBackgroundColor)
                }


                // Runs for every index, loaded or not; AdUtility decides from itemIndex and
                // ads_frequency whether an ad follows this item, and no ad is placed after the
                // last item. section is cast to ILazyPagingItems, which throws ClassCastException
                // if it does not implement that interface. The log reports a one-based position: i
                // = 4 logs "after item index: 5". The ad size falls back to
                // ExploreWidgetButtonSize.forContentAds() when layoutConfig or its size is null.
                AdUtility.insertAd(itemIndex = i, adFrequency = section.category.ads_frequency, lazyPagingItems = section as ILazyPagingItems<ISourceItem>, allowAdsAtEndOfPagination = false, adContent = {

                    LogCat.i("Inserting Ads", "Inserting ad into Row $index after item index: ${i + 1}")

                    AdUtility.showContentAdCard(adKey = "x${i}y${index}", navigationSettings = viewModel.navigationSettings,
                            missionId = section.category.ads_mission_id, adType = section.category.ad_type,
                            adRepository = viewModelRepositories.adRepository!!, section = viewModelContentDisplay.section,
                            size = section.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds())
                })
            }

            // Once nothing is loading, retry a failed refresh or append once, until a load
            // succeeds again.
            if (lazyPagedItems.loadState.refresh !is LoadState.Loading && lazyPagedItems.loadState.append !is LoadState.Loading) {
                // The cases are tested in order and only the first match runs. Once retried is
                // set, further errors are not retried; the flag clears only when both refresh and
                // append reach NotLoading. For example, a refresh that fails twice is retried
                // after the first failure and then left in the Error state.
                when {
                    // Both loads finishing without error means the last retry worked, so the next
                    // failure may be retried again.
                    retried -> if (lazyPagedItems.loadState.refresh is LoadState.NotLoading && lazyPagedItems.loadState.append is LoadState.NotLoading) retried = false
                    // A failed refresh is checked before a failed append, so when both failed, the
                    // refresh error is the one that triggers the retry.
                    lazyPagedItems.loadState.refresh is LoadState.Error -> {
                        retried = true
                        // LazyPagingItems.retry() re-runs whichever load last failed; setting the
                        // flag first stops the next recomposition from calling it again while the
                        // load is still pending.
                        lazyPagedItems.retry()
                    }
                    // Same single retry for a failed load of a further page.
                    lazyPagedItems.loadState.append is LoadState.Error -> {
                        retried = true
                        lazyPagedItems.retry()
                    }
                }
            }
        }

    }
}

/**
 * Chooses and draws the card for one item. modifier is forwarded only to some cells, so cells that
 * do not receive it ignore any caller sizing. adMissionId is used only for ad items and defaults
 * to an empty string.
 */
@Composable fun ShowContentCard(modifier: Modifier = Modifier, section: ContentDetailRowContent, sourceItem: ISourceItem, adMissionId: String = "", navigationSettings: MasterNavigationSettings, repositories: ISourceRepositories, contentDisplay: IDisplayContent, displayLocation: IDisplayLocation.DisplayLocation, viewModelSuppliesAdditionalAssets: ISuppliesAdditionalAssets? = null, stringResourceProvider: IStringResourceProvider, loggedInUserProvider: ILoggedInUserProvider, cardBackgroundColor: Color) {

    val isAdmin = loggedInUserProvider.loggedInUser.isAdmin

    // The checks run in order (ad, then create-content, then valid content), and an item that
    // matches none of them draws nothing.
    if (sourceItem.isAd) {

        AdCardCell(key = adMissionId, adNavigationSettings = navigationSettings,
                adId = sourceItem.ad_mission_id, adType = sourceItem.ad_type,
                adRepository = repositories.adRepository!!, analytic = Analytic(category = Category.Usage, section = contentDisplay.section, type = Type.RowAd, action = Action.Clicked))

    } else if (sourceItem.isCreateContent) {



        when (Content.getTypeFromContentType(sourceItem.createContentType)) {

            Type.Group -> {



            }
            else -> {

            }
        }

    } else if (sourceItem.isValid) {

        // Dispatches on the runtime class of the content, first match winning; content of any
        // other class draws nothing. The explicit casts inside each branch are needed because
        // Kotlin cannot smart-cast a property read through the ISourceItem interface.
        when (sourceItem.content) {

            is RetailerLocation -> {

                val retailerLocation = sourceItem.content as RetailerLocation

                // The location is wrapped in Content so that it reaches the same cell the
                // Content-typed RetailerLocation branch uses, with location fallback images.
                RetailerLocationCardCell(navigationSettings = navigationSettings, content = Content(retailerLocation),
                        contentRepository = repositories.contentRepository!!, activityRepository = repositories.activityRepository!!, stringResourceProvider = stringResourceProvider,
                        contentDisplay = contentDisplay, displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.fallbackLocationImageUrls ?: emptyList(), cardBackgroundColor = cardBackgroundColor)

            }

            is Offer -> {

                val offer = sourceItem.content as Offer

                // PRODUCT and VOUCHER share the product card, EVENT gets the event card, and every
                // other offer type falls through to the generic card.
                when (offer.contentType) {

                    OfferType.PRODUCT, OfferType.VOUCHER -> {

                        // Offers take their fallback covers from fallbackProductImageUrls, whereas
                        // the Content-typed Product branch below uses optionalCoverImages.
                        ProductCardCell(modifier = modifier, section = section, contentDetailNavigationSettings = navigationSettings, content = Content(offer),
                                contentDisplay = contentDisplay, displayLocation = displayLocation,
                                optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.fallbackProductImageUrls ?: emptyList(), cardBackgroundColor = cardBackgroundColor)

                    }

                    OfferType.EVENT -> {

                        EventCardCell(modifier = modifier, section = section, contentDetailNavigationSettings = navigationSettings,
                                content = Content(offer), contentDisplay = contentDisplay,
                                displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalCoverImages ?: emptyList(),
                                cardBackgroundColor = cardBackgroundColor)


                    }

                    else -> {

                        GenericCardCell(modifier = modifier, section = section, contentDetailNavigationSettings = navigationSettings,
                                content = Content(offer), contentDisplay = contentDisplay,
                                displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalCoverImages ?: emptyList(),
                                cardBackgroundColor = cardBackgroundColor)

                    }
                }

            }

            is com.altazo.app_common.datamodel.activity.Activity -> {

                // The activity is converted with selfAsContent, and the !! throws if that
                // conversion yields null. Activity covers come from optionalActivityCoverImages,
                // not from the general cover list.
                ActivityCardCell(section = section, contentDetailNavigationSettings = navigationSettings, content = (sourceItem.content as com.altazo.app_common.datamodel.activity.Activity).selfAsContent!!,
                        contentDisplay = contentDisplay, displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalActivityCoverImages ?: emptyList(), cardBackgroundColor = cardBackgroundColor)

            }

            is AchievementBadgeDataModel -> {

                val achievementBadgeDataModel = sourceItem.content as AchievementBadgeDataModel

                // Badges are drawn at a fixed 100 dp width with 5 dp padding on each side. A tap
                // opens the badges-earned screen as a full screen (not a bottom sheet), with a
                // list holding only this card's badge. Badge images come from a
                // RandomImageProvider over badgeImageUrls, which is empty when no asset supplier
                // is given.
                BadgeCard(modifier = Modifier.width(100.dp).padding(horizontal = 5.dp), badge = achievementBadgeDataModel,
                        verticalPadding = 5.dp,
                        optionalCoverAssetUrls = RandomImageProvider(randomImageUrls = viewModelSuppliesAdditionalAssets?.badgeImageUrls ?: emptyList()), onClick = { achievementDataModels -> navigationSettings.toBadgesEarned(DefaultBadgesEarnedParameters(badgesEarned = listOf(achievementBadgeDataModel), asBottomSheet = false)) })

            }

            is Content -> {

                val content = sourceItem.content as Content

                // Most types map to a specific cell. Undefined and any type not listed share
                // CustomContentCardCell, and the types listed further down with empty bodies draw
                // nothing.
                when (content.type) {

                    // Custom lists take the content and activity repositories and the string
                    // provider in place of section and displayLocation, and they receive no caller
                    // modifier.
                    Type.CustomList -> {

                        CustomListCardCell(navigationSettings = navigationSettings, content = content,
                                contentRepository = repositories.contentRepository!!, activityRepository = repositories.activityRepository!!, stringResourceProvider = stringResourceProvider, contentDisplay = contentDisplay, cardBackgroundColor = cardBackgroundColor)

                    }

                    Type.News -> {

                        NewsListCardCell(modifier = modifier, section = section, navigationSettings = navigationSettings,
                                content = content, contentDisplay = contentDisplay,
                                cardBackgroundColor = cardBackgroundColor)

                    }

                    // Page and Group content share the group card.
                    Type.Page, Type.Group -> {

                        GroupCardCell(modifier = modifier, section = section, contentDetailNavigationSettings = navigationSettings,
                                content = content, contentDisplay = contentDisplay,
                                cardBackgroundColor = cardBackgroundColor)

                    }

                    // People use the generic card without the caller's modifier, unlike the topic
                    // and media groups below.
                    Type.People -> {

                        GenericCardCell(section = section, contentDetailNavigationSettings = navigationSettings,
                                content = content, contentDisplay = contentDisplay,
                                displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalCoverImages ?: emptyList(),
                                cardBackgroundColor = cardBackgroundColor)

                    }

                    // Topic types, and the media-like group that follows, all draw the generic
                    // card with the caller's modifier and the general cover fallbacks.
                    Type.Topic, Type.TopicCategory, Type.TopicPost -> {

                        GenericCardCell(modifier = modifier, section = section, contentDetailNavigationSettings = navigationSettings,
                                content = content, contentDisplay = contentDisplay,
                                displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalCoverImages ?: emptyList(),
                                cardBackgroundColor = cardBackgroundColor)

                    }

                    Type.Media, Type.Ranking, Type.Instructor, Type.Influencer, Type.Team, Type.District -> {

                        GenericCardCell(modifier = modifier, section = section, contentDetailNavigationSettings = navigationSettings,
                                content = content, contentDisplay = contentDisplay,
                                displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalCoverImages ?: emptyList(),
                                cardBackgroundColor = cardBackgroundColor)

                    }

                    Type.RetailerLocation -> {

                        RetailerLocationCardCell(navigationSettings = navigationSettings, content = content,
                                contentRepository = repositories.contentRepository!!, activityRepository = repositories.activityRepository!!, stringResourceProvider = stringResourceProvider,
                                contentDisplay = contentDisplay, displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.fallbackLocationImageUrls
                                ?: emptyList(), cardBackgroundColor = cardBackgroundColor)

                    }

                    Type.Product -> {

                        ProductCardCell(modifier = modifier, section = section, contentDetailNavigationSettings = navigationSettings, content = content,
                                contentDisplay = contentDisplay, displayLocation = displayLocation,
                                optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalCoverImages ?: emptyList(), cardBackgroundColor = cardBackgroundColor)

                    }

                    Type.Undefined -> {

                        CustomContentCardCell(modifier = modifier, section = section, contentDetailNavigationSettings = navigationSettings,
                                content = content, contentDisplay = contentDisplay,
                                displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalCoverImages ?: emptyList(),
                                cardBackgroundColor = cardBackgroundColor)

                    }

                    // Quiz covers come from contentDisplay.optionalCoverImages, not from the
                    // optional asset supplier, so a quiz card still gets cover candidates when
                    // viewModelSuppliesAdditionalAssets is null.
                    Type.Quiz -> {

                        QuizCardCell(navigationSettings = navigationSettings, content = content,
                                contentRepository = repositories.contentRepository!!, activityRepository = repositories.activityRepository!!, stringResourceProvider = stringResourceProvider,
                                contentDisplay = contentDisplay, optionalCoverAssetUrls = contentDisplay.optionalCoverImages,
                                cardBackgroundColor = cardBackgroundColor)

                    }

                    // Content-typed events use the same cell as EVENT offers but without the
                    // caller's modifier.
                    Type.Event -> {

                        EventCardCell(section = section, contentDetailNavigationSettings = navigationSettings,
                                content = content, contentDisplay = contentDisplay,
                                displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalCoverImages ?: emptyList(),
                                cardBackgroundColor = cardBackgroundColor)


                    }

                    Type.StoryEpisode -> {

                        StoryEpisodeCardCell(modifier = modifier, section = section, contentDetailNavigationSettings = navigationSettings,
                                content = content, contentDisplay = contentDisplay,
                                displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalCoverImages ?: emptyList(),
                                cardBackgroundColor = cardBackgroundColor)


                    }

                    Type.Story -> {

                        StoryCardCell(modifier = modifier, section = section, contentDetailNavigationSettings = navigationSettings,
                                content = content, contentDisplay = contentDisplay,
                                displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalCoverImages ?: emptyList(), cardBackgroundColor = cardBackgroundColor)

                    }

                    Type.StoryVideo -> {

                        StoryVideoCardCell(modifier = modifier, section = section, contentDetailNavigationSettings = navigationSettings,
                                content = content, contentDisplay = contentDisplay,
                                displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalCoverImages
                                ?: emptyList(), cardBackgroundColor = cardBackgroundColor)

                    }

                    Type.Tournament -> {

                        // Tournament cards take no contentDisplay, fallback covers or background
                        // colour; their styling comes from the tournamentCardUI of the current
                        // LocalUiTemplate.
                        TournamentCardCell(modifier = modifier, section = section, contentDetailNavigationSettings = navigationSettings,
                                content = content, displayLocation = displayLocation,
                                content2 = LocalUiTemplate.current.contentCardUiTemplate().tournamentCardUI)

                    }


                    // Activity and Post content use the same cell as Activity objects, passing the
                    // Content directly instead of converting it.
                    Type.Activity, Type.Post -> {

                        ActivityCardCell(section = section, contentDetailNavigationSettings = navigationSettings, content = content,
                                contentDisplay = contentDisplay, displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalActivityCoverImages ?: emptyList(), cardBackgroundColor = cardBackgroundColor)

                    }

                    Type.Charity, Type.Brand -> {
                    }


                    Type.Category -> {
                    }

                    // Items of these types, like Charity, Brand and Category above, compose
                    // nothing, so their slot in the row stays empty.
                    Type.Home, Type.Feed, Type.Featured, Type.SingleChat, Type.Browse, Type.GroupChat, Type.HeaderAd,
                    Type.OverallAd, Type.Profile, Type.Question, Type.MultiChat, Type.BroadcastChat, Type.RowAd,
                    Type.Badge, Type.Audio, Type.Video, Type.Streaming, Type.Channel, Type.ChannelPost, Type.Training,
                    Type.TrainingPost, Type.Challenge, Type.Star, Type.Seasons, Type.Series, Type.Episode -> {
                    }


                    Type.Note -> TODO()

                    else -> {

                        // Any Type value not matched above falls back to the custom content card.
                        CustomContentCardCell(modifier = modifier, section = section, contentDetailNavigationSettings = navigationSettings,
                                content = content, contentDisplay = contentDisplay,
                                displayLocation = displayLocation, optionalCoverAssetUrls = viewModelSuppliesAdditionalAssets?.optionalCoverImages ?: emptyList(), cardBackgroundColor = cardBackgroundColor)

                    }
                }

            }
        }

    }
}

/**
 * Vertical-feed counterpart of ShowContentCard. Ads are drawn exactly as in the row version,
 * including the RowAd analytics type; any other item draws a card only when it is a
 * FeedSourceItem.
 */
@Composable fun ShowVerticalContentCard(sourceItem: ISourceItem, adMissionId: String = "", navigationSettings: MasterNavigationSettings, repositories: ISourceRepositories, contentDisplay: IDisplayContent, loggedInUserProvider: ILoggedInUserProvider, mainViewModel: IActivityEditable, categoryHeaderResponse: HardcodedCategoryResponse?, showStackOnClick: Boolean, toggleStackOnExpand: Boolean) {


    if (sourceItem.isAd) {

        AdCardCell(key = adMissionId, adNavigationSettings = navigationSettings,
                adId = sourceItem.ad_mission_id, adType = sourceItem.ad_type,
                adRepository = repositories.adRepository!!, analytic = Analytic(category = Category.Usage, section = contentDisplay.section, type = Type.RowAd, action = Action.Clicked))

    } else {

        when (sourceItem) {

            is FeedSourceItem -> {

                // sourceItem is a parameter, so here Kotlin smart-casts it to FeedSourceItem and
                // its activity is read without a cast. mainViewModel is passed as the card's
                // editable handler.
                PostCardCell(activityNavigationSettings = navigationSettings, activity = sourceItem.activity,
                        activityRepository = repositories.activityRepository!!, loggedInUserProvider = loggedInUserProvider,
                        contentDisplay = contentDisplay, editable = mainViewModel)

            }
        }
    }
}
