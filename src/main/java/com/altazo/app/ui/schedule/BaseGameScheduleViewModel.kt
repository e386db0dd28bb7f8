/*
 * Backs a tabbed game schedule screen whose tabs and rows come from the app config rather than
 * being fixed in code. Refresh, resume and the debounced search all end in load, which reads the
 * app's categories, filters and config in a coroutine. It then turns the config's active tabs into
 * ScheduleTabType entries, each holding content rows, and sets the pager's page count. Most UI
 * fields are Compose state, so writes from the coroutine recompose the screen. Refreshing, alert
 * and loading dialogs, list state and paging are delegated to default implementations.
 */
package com.altazo.app.ui.schedule

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.AppConfigTabs
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.appconfig.TabSectionOrder
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The constructor repositories are exposed again as interface overrides. The chat, activity, ad
 * and ranking repositories are nullable and default to null.
 */
abstract class BaseGameScheduleViewModel(
    application: Application,
    applicationRepository: ApplicationRepository,
    contentRepository: ContentRepository,
    chatRepository: ChatRepository? = null,
    activityRepository: ActivityRepository? = null,
    adRepository: AdRepository? = null,
    rankingRepository: RankingRepository? = null,
    val loggedInUserProvider: ILoggedInUserProvider
) : ViewModel(), IGameScheduleViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    ILazyListState by DefaultLazyListState(),
    IViewModelPager by DefaultViewModelPager(),
    IViewModelResumable,
    IFilterViewModel,
    IDisplayContent,
    IDisplayVerticalListOfContentLists,
    IViewModelScope {

    override val application = application
    override val applicationRepository: ApplicationRepository = applicationRepository
    override val contentRepository: ContentRepository = contentRepository
    override val chatRepository: ChatRepository? = chatRepository
    override val activityRepository: ActivityRepository? = activityRepository
    override val adRepository: AdRepository? = adRepository
    override val rankingRepository: RankingRepository? = rankingRepository
    /**
     * Only the location filter tab is offered, whatever the config holds.
     */
    override val enabledFilterTabs: List<FilterViewTabItem>
        get() = listOf(FilterViewTabItem.Location)

    override val optionalCoverImages: List<String>
        get() = listOf()
    override val optionalActivityCoverImages: List<String>
        get() = listOf()
    override val showRowHeaders: Boolean
        get() = true

    /**
     * Set true at the end of every completed load; load reads it to send the Viewed analytic just
     * once.
     */
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)
    override var showFilter: Boolean by mutableStateOf(false)

    override var filterables: List<IFilterable> by mutableStateOf(listOf())
    override var hideImeForSearch: Boolean by mutableStateOf(false)

    override var searchIsError: Boolean by mutableStateOf(false)
    override var searchActive: Boolean by mutableStateOf(false)
    override var searchValue: String by mutableStateOf("")

    override val scope: CoroutineScope
        get() = viewModelScope
    override var searchExpression: String? by mutableStateOf(null)
    /**
     * Plain field, not Compose state; buildTabs overwrites it on every load, and
     * initialLandingPage returns it.
     */
    var initialLandingPageIndex: Int = 0

    // Waits one second after the last search input before reloading
    private val searchDelay = object : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        // The interval equals the whole duration, so onTick does no work and only onFinish
        // matters, starting a full reload.
        override fun onFinish() {
            load()
        }
    }

    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")
    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")
    override var hideAudienceIdsSubtitle: List<Long> = mutableStateListOf()
    override var section: Section by mutableStateOf(Section.Schedule)
    override var isResuming: Boolean by mutableStateOf(false)
    override var showTabs: Boolean by mutableStateOf(true)

    /**
     * Starts as a single None placeholder so the UI has a value before the first load; load
     * filters None out afterwards.
     */
    override var contentTabs: List<ScheduleTabType> by mutableStateOf(listOf(ScheduleTabType.None))

    /**
     * Both lists are refilled from AppCommonApplication at the start of each load.
     */
    var appContentCategoryIdList: List<Long> = emptyList()
    var appContentFilterIdList: List<Long> = emptyList()

    override var listVisibilityChanged: Boolean by mutableStateOf(false)

    override lateinit var navigationSettings: MasterNavigationSettings

    override fun initialLandingPage(): Int {
        return initialLandingPageIndex
    }

    /**
     * Cancelling before starting restarts the countdown on every call. For example, calls at 0 ms
     * and 600 ms cancel the first countdown and reload once at about 1600 ms.
     */
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }

    /**
     * Cancelling here stops a pending countdown from calling load after the view model is cleared.
     */
    override fun onCleared() {
        searchDelay.cancel()
        super.onCleared()
    }

    override fun resume() {
        refresh()
    }

    override fun refresh() {
        load()
    }

    /**
     * isRefreshing is set before the coroutine starts, so the UI shows refreshing at once. Each
     * call launches its own coroutine, so overlapping calls can run side by side.
     */
    fun load() {
        isRefreshing = true
        viewModelScope.launch {
            appContentCategoryIdList = AppCommonApplication.getApplicationCategories()
            appContentFilterIdList = AppCommonApplication.getApplicationFilters()
            applicationRepository.getAppConfigResponse().also { config ->
                buildTabs(config.scheduleViewConfig.tabs)
            }
            // Drops any entry equal to ScheduleTabType.None, so the placeholder never reaches the
            // tab row.
            contentTabs = contentTabs.filter { it != ScheduleTabType.None }
            // With zero remaining tabs the tab row is hidden rather than shown empty.
            showTabs = contentTabs.isNotEmpty()
            // Checked before the flag is set below, so only the first completed load sends the
            // analytic; later refreshes and searches do not.
            if (!hasBeenLoadedOnce) {
                generateViewedAnalytics(section)
            }
            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }

    /**
     * Suspends only because it is called from load's coroutine; its work is in-memory mapping of
     * the config.
     */
    private suspend fun buildTabs(appConfigTabs: AppConfigTabs) {
        // Active tabs ordered by their configured order, ties broken by title
        val sortedTabs = appConfigTabs.items.filter {
            it.active
        }.sortedWith(
            compareBy<TabSectionOrder> { it.order }.thenBy { it.title }
        )

        // find returns the first match, so duplicate types land on the earliest one. For example,
        // with sorted tabs A(order 1), B(order 2, "Alpha"), C(order 2, "Beta") and initialTab
        // equal to C's type, the index is 2. With no match, the index is 0.
        initialLandingPageIndex = sortedTabs
            .find {
                it.type == appConfigTabs.initialTab
            }?.let {
                sortedTabs.indexOf(it)
            } ?: 0

        // Replaces the whole tab list, so the tabs and rows from an earlier load are discarded,
        // not merged.
        contentTabs =
            sortedTabs.map {
                ScheduleTabType(-1, it.type).apply {
                    tabTitle = it.title
                    // Inactive categories are skipped, and the rest become rows in ascending
                    // order, one row per category.
                    val categories = it.categories.filter { record -> record.active }.sortedBy { record -> record.order }
                    for (category in categories){
                        rowContents.createContentList(category)
                    }

                }
            }

        // The pager's page count follows the number of built tabs.
        pageCount = contentTabs.size
    }

    /**
     * Appends one row for a config category. The logged-in user's id is read when the row is
     * built, so a later change of user needs another load.
     */
    private fun MutableList<ContentDetailRowContent>.createContentList(
        it: HardcodedCategoryResponse
    ) {
        this.add(
            ContentDetailRowContent(
                loggedInUserId = loggedInUserProvider.getLoggedInUser().id,
                content = { ContentSource(contentRepository) },
                hardcodedCategoryResponse = it,
                albumTypes = it.albumTypes.joinToString(","),
                categoryIds = it.categories
            )
        )
    }

    /**
     * Records a Usage/Viewed analytic for the given section through AppCommonApplication; load
     * calls it only on the first load.
     */
    fun generateViewedAnalytics(
        section: Section,
    ) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed
            )
        )
    }
}
