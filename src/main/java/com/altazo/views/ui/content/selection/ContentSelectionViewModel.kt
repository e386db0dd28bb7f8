/*
 * Backs a screen where the user picks custom lists and adds a given set of content ids to each
 * picked list. Navigation arguments read from SavedStateHandle at construction set the account,
 * content types, filters and incoming ids. A debounced search and refresh both rebuild the paged
 * row content through loadContent. The screen marks items with selectContent. performDone then
 * updates each selected custom list in a coroutine, showing progress and a result dialog.
 * navigationSettings must be assigned before that success dialog's callbacks run.
 */
package com.altazo.views.ui.content.selection

import android.content.Context
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.StreamingProviderOrderedResponse
import com.altazo.app_common.datamodel.appconfig.StreamingProviderResponse
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.custom_list.CustomListSource
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.enums.Ownership
import com.altazo.views.R
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Refresh state and lazy list state come from the delegated DefaultRefreshable and
 * DefaultLazyListState, so isRefreshing, used by loadContent, lives in that delegate.
 */
class ContentSelectionViewModel
@Inject
constructor(
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val stringResourceProvider: IStringResourceProvider,
    private val customListRepository: CustomListRepository,
    private val activityRepository: ActivityRepository,
    private val contentRepository: ContentRepository,
    private val gson: Gson,
    savedStateHandle: SavedStateHandle
    ) : ViewModel(),
    IViewModelScope,
    ISearchViewModel,
    IViewModelHasBeenLoadedOnce,
    IViewModelRefreshable by DefaultRefreshable(),
    ILazyListState by DefaultLazyListState() {

    // Read only by the success dialog callbacks in addIncomingContentToSelectedItems; if it is
    // still unassigned when they fire, the lateinit access throws
    // UninitializedPropertyAccessException.
    lateinit var navigationSettings: MasterNavigationSettings

    companion object {
        enum class SelectionTaskType
        {
            AddContentToSelection
        }
    }

    // Stays -1 when the CONTENT_OWNER_ID argument is absent.
    var accountId: Long by mutableLongStateOf(-1L)
    var contentTypes: List<String> = mutableStateListOf()
    // This default is replaced in init, which falls back to the same single MINE value when
    // parsing fails.
    var filterTypes: List<String> = mutableStateListOf(Ownership.MINE.toString())
    var incomingContentIds: List<Long> = mutableStateListOf()
    var selectionTaskType: SelectionTaskType by mutableStateOf(SelectionTaskType.AddContentToSelection)
    // Holds -1 ids until loadContent builds one from the current account, search text and filters.
    var contentSelectionRowContent: ContentSelectionRowContent = ContentSelectionRowContent(-1L, -1, customListSource = { CustomListSource(customListRepository) })

    var streamingProviders: List<StreamingProviderOrderedResponse> = mutableStateListOf()

    var isPickingStreamingProvider: Boolean by mutableStateOf(false)

    // Replaced by onStreamingProviderSelected with a copy of the chosen provider's title, url and
    // mobileAsset.
    var editableStreamingProvider: StreamingProviderResponse = StreamingProviderResponse()

    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    init {
        // TypeToken subclasses keep the generic element type at runtime, so Gson parses each
        // argument into a list of Long or String.
        val longItemType = object : TypeToken<List<Long>>(){}.type
        val stringItemType = object : TypeToken<List<String>>(){}.type
        // Each argument parse below falls back to a default on any Throwable, so malformed JSON
        // never fails construction.
        accountId = savedStateHandle.get<Long>("CONTENT_OWNER_ID") ?: -1L
        // Attempt to parse incoming content type data. If there is no data provide a default
        contentTypes = try { gson.fromJson(savedStateHandle.get<String>("SELECTION_CONTENT_TYPE") ?: "[${Constants.LIST_CONTENT_TYPE_CUSTOM_LIST}]", stringItemType) } catch (e: Throwable) { listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST) }
        // Attempt to parse incoming filter type data. If there is no data provide a default
        filterTypes = try { gson.fromJson(savedStateHandle.get<String>("SELECTION_FILTER_TYPE") ?: "[${Ownership.MINE}]", stringItemType) } catch (e: Throwable) { listOf(Ownership.MINE.toString()) }
        // Attempt to parse incoming content list. If there is no data provide an empty list
        incomingContentIds = try { gson.fromJson(savedStateHandle.get<String>("INCOMING_CONTENT_LIST") ?: "[]", longItemType) } catch (e: Throwable) { listOf<Long>() }
        selectionTaskType = try { SelectionTaskType.valueOf(savedStateHandle.get<String>("INCOMING_CONTENT_LIST") ?: SelectionTaskType.AddContentToSelection.toString()) } catch (e: Throwable) { SelectionTaskType.AddContentToSelection }
    }

    override fun performOnFirstLoad(
        onFirstLoad: () -> Unit
    ) {
        super<IViewModelHasBeenLoadedOnce>.performOnFirstLoad(onFirstLoad)
    }

    override val scope: CoroutineScope
        get() = viewModelScope

    override var searchIsError: Boolean by mutableStateOf(false)
    override var searchValue: String by mutableStateOf("")
    override var searchExpression: String? by mutableStateOf(null)
    override var searchActive: Boolean by mutableStateOf(false)
    override var hideImeForSearch: Boolean by mutableStateOf(false)

    override fun onValueChange(
        value: String
    ) {
        super<ISearchViewModel>.onValueChange(value)
    }

    override fun performClearSearch() {
        super<ISearchViewModel>.performClearSearch()
    }

    // onFinish runs 2000 ms after start and the 1000 ms ticks are ignored; since runSearch cancels
    // before starting, keystrokes at 0 s and 1.5 s trigger one load at 3.5 s.
    val searchDelay: CountDownTimer = object: CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            // Set before loading so the keyboard hides once the debounced search fires.
            hideImeForSearch = true
            loadContent()
        }
    }

    override fun refresh() {
        loadContent()
    }

    fun loadContent() {
        scope.launch {
            // A call made while an earlier load is still marked as refreshing returns without
            // building new row content.
            if(isRefreshing) {
                return@launch
            }

            isRefreshing = true

            val nContentSelectionRowContent = ContentSelectionRowContent(
                accountId = accountId,
                0,
                searchKeyword = String(searchValue.toCharArray()),
                customListSource = { CustomListSource(customListRepository) },
                contentTypes = contentTypes,
                searchFilters = filterTypes,
                createdContent = contentRepository.createdContent
            )
            // The field is only replaced after the refresh call returns, so the previous row
            // content stays in place until then.
            nContentSelectionRowContent.refreshLazyPagingItems()
            contentSelectionRowContent = nContentSelectionRowContent

            // The analytic is logged through the IViewModelHasBeenLoadedOnce hook instead of on
            // every load.
            performOnFirstLoad {
                when(selectionTaskType) {
                    SelectionTaskType.AddContentToSelection -> {
                        AppCommonApplication.addAnalytic(
                            analytic = Analytic.ANALYTIC_VIEWED_ADD_TO_WATCHLIST,
                            aggregate = Aggregate.Clicked
                        )
                    }
                }
            }

            isRefreshing = false
        }
    }

    override fun runSearch() {
        // Cancelling first restarts the 2-second window, so only the last call in a burst reaches
        // loadContent.
        stopSearch()
        searchDelay.start()
    }
    override fun stopSearch() {
        searchDelay.cancel()
    }

    // Passes the current selection map; with the only task type, this always goes to
    // addIncomingContentToSelectedItems.
    fun performDone(
        context: Context
    ) {
        when(selectionTaskType) {
            SelectionTaskType.AddContentToSelection -> {
                addIncomingContentToSelectedItems(
                    context = context,
                    incomingContentIds = incomingContentIds,
                    selectedContentMap = selectedContentMap
                )
            }
        }
    }

    private fun addIncomingContentToSelectedItems(
        context: Context,
        incomingContentIds: List<Long>,
        selectedContentMap: Map<Long, ISourceItem>
    ) {
        scope.launch {
            // When custom lists are not among the content types, nothing happens: no progress, no
            // dialog, no navigation.
            if( ! contentTypes.contains(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST)) {
                return@launch
            }

            // Show loading indicator
            Utility.showIndeterminateProgress(context, stringResourceProvider.getString(R.string.updating_custom_lists))

            var customListCount = 0
            var updatedCount = 0

            for(item in selectedContentMap.values) {
                // Any item whose content is not a CustomList makes the cast throw, becomes null
                // and is skipped without being counted.
                val customList = try { item.content as CustomList } catch(e: Throwable) { null }

                if (customList == null) {
                    continue
                }

                customListCount++

                val userId = loggedInUserProvider.loggedInUser.id
                // Items are fetched with the logged-in user's id, not accountId, and fetched again
                // for every selected list.
                val updateItems = customListRepository.fetchCustomListItems(accountId = userId, listIds =  incomingContentIds)

                val updatedList = customListRepository.updateCustomList(accountId = loggedInUserProvider.loggedInUser.id, customList = customList, listItemsToAdd = updateItems)

                // On the first failed update the loop stops; lists updated before it stay updated
                // and no success dialog appears.
                if (updatedList == null) {
                    Utility.hideIndeterminateProgress(context)
                    with(Utility) {
                        context.showBasicAlertDialog(
                            titleText = context.getString(R.string.unexpected_error_occurred),
                            msgText = context.getString(R.string.failed_to_update_custom_list),
                        )
                    }
                    return@launch
                }

                val addedContentList = updateItems.map { it.content }
                // An activity is recorded only after that list's update succeeds, listing the
                // content of the items just added.
                activityRepository.createActivity(
                    activityType = ActivityType.AddedToWatchlist,
                    customList = updatedList,
                    contents = addedContentList
                )

                updatedCount ++
            }

            Utility.hideIndeterminateProgress(context)

            // Equal counts mean every CustomList found was updated; with two lists selected and
            // both updated, the message gets 2. With no CustomList selected, both are 0 and
            // success is still shown.
            if (customListCount == updatedCount) {
                with(Utility) {
                    // Confirm, dismiss and the dismiss request all navigate back, so the screen
                    // closes whichever way the dialog ends.
                    context.showBasicAlertDialog(
                        titleText = context.getString(R.string.toast_success),
                        msgText = context.getString(R.string.lists_have_been_updated_format, updatedCount),
                        confirmAction = { navigationSettings.backNavigationSetting.onBack.invoke() },
                        dismissAction = { navigationSettings.backNavigationSetting.onBack.invoke() },
                        dismissRequest = { navigationSettings.backNavigationSetting.onBack.invoke() },
                    )
                }
            }
        }
    }

    fun pickStreamingProvider() {
        isPickingStreamingProvider = true
    }

    // Closes the picker before storing the chosen provider's fields as the editable provider.
    fun onStreamingProviderSelected(selectedStreamingProvider: StreamingProviderOrderedResponse) {
        isPickingStreamingProvider = false
        editableStreamingProvider = StreamingProviderResponse(
            title = selectedStreamingProvider.title,
            url = selectedStreamingProvider.url,
            mobileAsset = selectedStreamingProvider.mobileAsset
        )
    }

    // Keyed by content id, so selecting an item with an already present id replaces the earlier
    // entry; the !! calls below throw when an item has no content.
    private var selectedContentMap = mutableMapOf<Long, ISourceItem>()

    fun selectContent(content: ISourceItem, isSelected: Boolean) {
        if (isSelected) {
            selectedContentMap.put(content.content!!.id, content)
        }
        else {
            selectedContentMap.remove(content.content!!.id)
        }
    }

    fun isContentSelected(content: ISourceItem): Boolean{
        return selectedContentMap.containsKey(content.content!!.id)
    }

    // True once at least one id is in the map, regardless of whether that item holds a CustomList.
    fun isAnyContentSelected(): Boolean{
        return (selectedContentMap.size > 0)
    }
}
