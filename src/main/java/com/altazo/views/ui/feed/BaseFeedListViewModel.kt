/*
 * Builds a feed screen's list of rows, mixing category rows with ad rows, from the app config and
 * stored settings. Construction picks the user id and immediately calls loadFeed. loadFeed runs in
 * viewModelScope: it reads text-post assets, fetches the config, chooses a category list, then
 * assembles a header ad, interleaved ad rows and one row per active category. Results land in
 * Compose state so the UI recomposes. isRefreshing brackets each load, and refresh() reruns it.
 */
package com.altazo.views.ui.feed

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider
import com.altazo.views.ui.utility.IUsesFeedRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IFeedNavigable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * loadFeed needs applicationRepository to be non-null, and also activityRepository whenever at
 * least one active category exists; both are dereferenced with !! there.
 */
abstract class BaseFeedListViewModel(
        internal val applicationRepository: ApplicationRepository?,
        override val activityRepository: ActivityRepository?,
        internal val feedCategoryListProvider: IFeedRowCategoryListProvider?,
        internal val contentRepository: ContentRepository?,
        override val adRepository: AdRepository?,
        override val application: Application?,
        savedStateHandle: SavedStateHandle?,
        val loggedInUserProvider: ILoggedInUserProvider,
): ViewModel(), IFeedNavigable, IUsesFeedRepositories, IDisplayContent, IViewModelRefreshable by DefaultRefreshable(), ILazyListState by DefaultLazyListState() {

    override var section: Section = Section.Feed

    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")
    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")

    override var hideAudienceIdsSubtitle: List<Long> = listOf()
    var hardcodedCategoryAds: HardcodedCategoryAdResponse by mutableStateOf(HardcodedCategoryAdResponse())
    /**
     * Being a snapshot state list, this is updated in place with clear and addAll, so observers
     * keep the same list instance.
     */
    var contentList: MutableList<FeedRowContent> = mutableStateListOf()

    var showRowHeaders: Boolean by mutableStateOf(true)

    override val optionalCoverImages: List<String>
        get() = TODO("Not yet implemented")

    override var optionalActivityCoverImages: List<String> = listOf()

    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Overwritten in init before loadFeed starts, so -1 is never used to build rows.
     */
    var userId: Long = -1

    init {

        // A profile user passed in the saved state wins over the logged-in user
        userId = savedStateHandle?.get<Long>("profile_user_id") ?: loggedInUserProvider.loggedInUser.id


        // Property initializers above run before this init block, so loadFeed sees fully set-up
        // state. Constructing the ViewModel therefore starts a load at once.
        loadFeed()

    }

    fun loadFeed() {
        isRefreshing = true
        // Clears cached activity data synchronously, before the coroutine rebuilds or refreshes
        // any rows.
        activityRepository?.clearCache()
        scope.launch {

            val settingsRepo = SettingsProtocImpl.getSettingsDataStore(
                    AppCommonApplication.instance
            )
            // first() suspends for one snapshot of the settings store; later changes to the
            // settings are not observed.
            val settingsData = settingsRepo.data.first()
            optionalActivityCoverImages = settingsData.textPostAssetsList

            val config = applicationRepository!!.getAppConfigResponse()

            // When a provider exists, its category list replaces config.feedView entirely.
            feedCategoryListProvider?.let {
                hardcodedCategoryAds = it.getRowCategoryList(config)
            } ?: run {
                hardcodedCategoryAds = config.feedView
            }

            val headerAd = hardcodedCategoryAds.header
            val adListItem = hardcodedCategoryAds.overall
            val ads_frequency = adListItem.ads_frequency

            hideAudienceIdsSubtitle = config.hideAudienceIdsSubtitle

            brandBackgroundImageAssetUrl = config.brandBackgroundImageAssetUrl
            charityBackgroundImageAssetUrl = config.charityBackgroundImageAssetUrl

            // Numbers the header and interleaved ad rows in order from 0. Category rows instead
            // take their position among the active, sorted categories.
            var index = 0


            val createdContent = contentRepository?.createdContent

            val newContentList = mutableListOf<FeedRowContent>()

            if (headerAd.isValid) newContentList.add(
                    FeedRowContent(
                            index++, ad = headerAd, createdContent = null
                    )
            )

            // With ads_frequency 2 and five active categories, the rows are cat0, cat1, ad, cat2,
            // cat3, ad, cat4, preceded by the header ad when it is valid. An ads_frequency of zero
            // or less inserts no interleaved ads. The idx > 0 check keeps an ad from coming first.
            hardcodedCategoryAds.categories.filter { it.active }
                    .sortedBy { it.order }.forEachIndexed { idx, categoryItem ->

                        // An ad row goes before every ads_frequency-th category
                        if (idx > 0 && ads_frequency > 0 && idx % ads_frequency == 0) {
                            newContentList.add(
                                    FeedRowContent(
                                            index++, ad = adListItem, createdContent = null
                                    )
                            )
                        }

                        newContentList.add(
                                FeedRowContent(
                                        idx,
                                        activityRepository = activityRepository!!,
                                        accountId = userId,
                                        category = categoryItem,
                                        createdContent = createdContent
                                )
                        )
                    }

            // Compares the lists element by element using FeedRowContent's equals. Only a
            // differing list is swapped in; an equal one keeps its existing rows and just reloads
            // their paging data.
            if (contentList != newContentList) {
                contentList.clear()
                contentList.addAll(newContentList)
            } else {
                contentList.forEach { row ->
                    row.refreshLazyPagingItems()
                }
            }

            isRefreshing = false
        }
    }

    /**
     * Loads are tied to viewModelScope, so an in-flight load is cancelled when the ViewModel is
     * cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * A refresh repeats the whole load, including refetching the config and settings.
     */
    override fun refresh() = loadFeed()

    override fun onCleared() {
        super.onCleared()
    }
}
