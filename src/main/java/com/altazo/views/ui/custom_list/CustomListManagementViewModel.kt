/*
 * Backs a screen that creates or edits a user's custom list, keeping the title, description,
 * categories, items and per-type item ids in Compose state that the UI reads and writes directly.
 * Navigation arguments read in init pick the mode and the list to load, and refresh then fills the
 * editable state from the repository, app config and settings store. Category picks go through the
 * tags provider, whose checked search results become selectedCategories. Save, delete and item
 * removal are exposed as lambdas that run repository calls in viewModelScope, show and hide a
 * progress indicator around them, and branch to success or failure handlers.
 */
package com.altazo.views.ui.custom_list

import android.app.Application
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.StreamingProviderOrderedResponse
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.custom_list.ListItem
import com.altazo.app_common.datamodel.custom_list.toUniversalObjectModels
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.custom_list.CustomListContentType
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.views.R
import com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider
import com.altazo.views.ui.view_model.interfaces.DefaultLazyReorderableList
import com.altazo.views.ui.view_model.interfaces.ILazyReorderableList

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CustomListManagementViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val application: Application,
    val customListRepository: CustomListRepository? = null,
    val tagsProvider: CustomListCategoryProvider,
    val activityRepository: ActivityRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    savedStateHandle: SavedStateHandle
) : BaseCustomListManagementViewModel(), ILazyReorderableList by DefaultLazyReorderableList() {


    private val editableCustomListTitleState = mutableStateOf("")
    override var editableCustomListTitle: String
        get() = editableCustomListTitleState.value
        set(value) {
            editableCustomListTitleState.value = value
        }

    private val editableCustomListDescriptionState = mutableStateOf("")
    override var editableCustomListDescription: String
        get() = editableCustomListDescriptionState.value
        set(value) {
            editableCustomListDescriptionState.value = value
        }

    override val editableSelectedCategoryIds = mutableStateListOf<Long>()

    override val editableListIdsByType =
        mutableStateMapOf<CustomListContentType, MutableList<Long>>()
    override val editableListItems = mutableStateListOf<ListItem>()
    override val editableUnselectedCategoryIDs = mutableStateListOf<Long>()

    override fun updateSelectedInterests(
        selectedTags: List<Long>, unselectedTags: List<Long>
    ) {
        // Merge rule: start from the current selection plus the new picks, then drop every id ever
        // unselected; e.g. current [1,2], selected [3], unselected [2] gives [1,3], and the set
        // keeps insertion order.
        val result = editableSelectedCategoryIds.toMutableSet()
        result.addAll(selectedTags)
        editableUnselectedCategoryIDs.addAll(unselectedTags)
        // A tag picked again in this call leaves the unselected list, so it is not stripped from
        // the result on the next line.
        editableUnselectedCategoryIDs.removeAll(selectedTags)
        result.removeAll(editableUnselectedCategoryIDs.toSet())
        editableSelectedCategoryIds.clear()
        editableSelectedCategoryIds.addAll(result)

        viewModelScope.launch {
            // The callback rebuilds selectedCategories from the provider's checked results; when
            // hierarchy is respected only children of the top-level results are counted, so a
            // checked parent on its own is not listed.
            tagsProvider.beginSearchSuspend(editableSelectedCategoryIds) {
                selectedCategories.clear()
                if (tagsProvider.ignoreHierarchy) {
                    selectedCategories.addAll(tagsProvider.searchResultsV2.filter { it.isChecked })
                } else {
                    val allCategories =
                        tagsProvider.searchResultsV2.flatMap { it.getChildren() }.filter { it.isChecked }
                    selectedCategories.addAll(allCategories)
                }
            }
            // Set after the search call returns, whereas refresh sets the same flag inside the
            // callback.
            hasBeenLoadedOnce = true
        }
    }

    /**
     * Fed only from the tags provider's checked results, never straight from the ids, so it can
     * lag behind editableSelectedCategoryIds until a search finishes.
     */
    override val selectedCategories = mutableStateListOf<TagContainer>()
    private val hasBeenLoadedOnceState = mutableStateOf(false)
    override var hasBeenLoadedOnce: Boolean
        get() = hasBeenLoadedOnceState.value
        set(value) {
            hasBeenLoadedOnceState.value = value
        }
    override val managementMode: ContentManagementMode

    override val customListId: Long
    override val customListOwnerId: Long
    override var customList = CustomList()
    override var optionalActivityCoverImages = emptyList<String>()

    override val editItemsOnly: Boolean
    private val isEditingListItemsState: MutableState<Boolean>
    override val unselectedListItems = mutableStateListOf<Long>()
    private val isPickingStreamingProviderState = mutableStateOf(false)
    override var isPickingStreamingProvider: Boolean
        get() = isPickingStreamingProviderState.value
        set(value) {
            isPickingStreamingProviderState.value = value
        }
    /**
     * -1 means no item is waiting for a provider choice; pickStreamingProviderForItem replaces it
     * with the item's id.
     */
    override var pickingStreamingProviderForContentId = -1L
    override var streamingProviders: List<StreamingProviderOrderedResponse> = mutableStateListOf()

    private val randomCoverUrl: String
        get() {
            // Each read draws again, so items filled in one pass can get different covers; with
            // three images the index is 0, 1 or 2, and with none the cover is an empty string.
            return if (optionalActivityCoverImages.isNotEmpty()) {
                val chosenIndex = Random.nextInt(optionalActivityCoverImages.size)
                optionalActivityCoverImages[chosenIndex]
            } else {
                ""
            }
        }

    init {
        // A missing argument falls back to CREATE; a name that is not an enum constant makes
        // valueOf throw.
        managementMode =
            ContentManagementMode.valueOf(savedStateHandle.get<String>("management_mode") ?: ContentManagementMode.CREATE.name)
        // -1 marks a list that does not exist yet; refresh then skips the fetch.
        customListId = savedStateHandle["custom_list_id"] ?: -1
        customListOwnerId = savedStateHandle["custom_list_owner_id"] ?: -1
        editItemsOnly = savedStateHandle["edit_items_only"] ?: false
        // Item editing starts on when the screen only edits items, and resetEditValues returns to
        // this same value.
        isEditingListItemsState = mutableStateOf(editItemsOnly)

        // Both types are seeded so the safe-call addAll below and removals in onRemoveListItem
        // find a list to act on.
        editableListIdsByType[CustomListContentType.ALBUM] = mutableListOf()
        editableListIdsByType[CustomListContentType.RETAILER_LOCATION] = mutableListOf()
        val listItemIdsJson = savedStateHandle.get<String>("list_item_ids") ?: "{}"


        /** Optional Parameter Settings... */
        tagsProvider.ignoreHierarchy = false

        // Anything that does not parse as a list of ids counts as no preselected items
        val selectedIds: List<Long> = try {
            val listType = object : TypeToken<List<Long>>() {}.type
            Gson().fromJson(listItemIdsJson, listType)
        } catch (e: Throwable) {
            listOf<Long>()
        }

        // refresh runs in both branches; preselected ids only add a parallel load of those items,
        // which stores them under ALBUM and gives the new list a default title.
        if (selectedIds.isNotEmpty()) {
            viewModelScope.launch {
                // Cover images load before the items are fetched so randomCoverUrl has a pool to
                // draw from.
                SettingsProtocImpl.getSettingsDataStore(this@CustomListManagementViewModel.application).data.first().also { prefs ->
                    optionalActivityCoverImages = prefs.textPostAssetsList
                }
                editableListItems.addAll(
                    (customListRepository!!.fetchCustomListItems(
                        loggedInUserProvider.loggedInUser.id, selectedIds
                    ).map {
                        it.content.defaultCoverImage = randomCoverUrl
                        it
                    })
                )
                editableListIdsByType[CustomListContentType.ALBUM]?.addAll(selectedIds)
                editableCustomListTitle = application.getString(R.string.custom_list)
            }
            refresh()
        } else {
            refresh()
        }
    }

    override fun refresh() {
        // Guards against overlapping loads; a second call while one is running is dropped, not
        // queued.
        if (isRefreshing) return
        isRefreshing = true

        viewModelScope.launch {
            val appConfig = applicationRepository?.getAppConfigResponse()
            // Providers are replaced only when config came back and the feature is active; the
            // list keeps active entries sorted ascending by order, so orders 3 and 1 come out as
            // 1, 3.
            if (appConfig?.streamingProviders?.active == true) {
                streamingProviders = appConfig.streamingProviders.items
                    .filter { it.active }
                    .sortedBy { it.order }
            }
            SettingsProtocImpl.getSettingsDataStore(this@CustomListManagementViewModel.application).data.first().also { prefs ->
                optionalActivityCoverImages = prefs.textPostAssetsList
            }

            // Without a list id there is nothing to fetch, so the flag is cleared here because the
            // normal reset at the end is never reached; the new list's fields are shown as loaded.
            if (customListId == -1L) {
                isRefreshing = false
                hasBeenLoadedOnce = true
                return@launch
            }

            // The passed owner id is used only when it was given and the mode is CREATE; e.g.
            // owner 42 in CREATE fetches as 42, while EDIT or a missing owner uses the logged-in
            // user's id.
            customList = customListRepository!!.fetchCustomList(
                if (customListOwnerId != -1L && managementMode == ContentManagementMode.CREATE) {
                    customListOwnerId
                } else {
                    loggedInUserProvider.loggedInUser.id
                },
                customListId, true
            )
            // Loaded items replace anything shown so far, each with a freshly drawn default cover.
            editableListItems.clear()
            editableListItems.addAll(customList.listItems.map {
                it.content.defaultCoverImage = randomCoverUrl
                it
            })
            // Existing id lists are emptied first so a type absent from the fetched list ends up
            // empty instead of keeping old ids; types present get a mutable copy.
            editableListIdsByType.forEach { (_, u) ->
                u.clear()
            }
            customList.listIdsByType.forEach { (key, value) ->
                editableListIdsByType[key] = value.toMutableList()
            }
            editableCustomListTitle = customList.title
            editableCustomListDescription = customList.about
            // Category ids are reset to the saved ones before the provider search so the checked
            // results match the loaded list.
            editableSelectedCategoryIds.clear()
            editableSelectedCategoryIds.addAll(customList.categoryIds)
            tagsProvider.beginSearchSuspend(editableSelectedCategoryIds) {
                selectedCategories.clear()
                if (tagsProvider.ignoreHierarchy) {
                    selectedCategories.addAll(tagsProvider.searchResultsV2.filter { it.isChecked })
                } else {
                    val allCategories =
                        tagsProvider.searchResultsV2.flatMap { it.getChildren() }.filter { it.isChecked }
                    selectedCategories.addAll(allCategories)
                }
                hasBeenLoadedOnce = true
            }

            // Cleared after the provider call returns, which lets a later refresh through.
            isRefreshing = false
        }
    }

    override val viewTitle: String
        get() = if (isEditingListItems) {
            application.getString(R.string.edit)
        } else {
            when (managementMode) {
                ContentManagementMode.CREATE -> application.getString(R.string.create_custom_list)
                ContentManagementMode.EDIT -> application.getString(R.string.edit_custom_list)
            }
        }
    override val selectedCountAsString: String
        get() =
            application.getString(R.string.format_num_selected, selectedCategories.size.toString())

    /**
     * Title and message follow the mode; a blank title falls back to the generic custom list name
     * in the message.
     */
    override val onSaveFailed: (Context) -> Unit
        get() = {
            Utility.showBasicAlertDialog(it,
                application.getString(
                    if (managementMode == ContentManagementMode.EDIT) {
                        R.string.dialog_save_failed_title
                    } else {
                        R.string.dialog_create_failed_title
                    }
                ),
                application.getString(
                    if (managementMode == ContentManagementMode.EDIT) {
                        R.string.dialog_save_failed_msg_format
                    } else {
                        R.string.dialog_create_failed_msg_format
                    }, editableCustomListTitle.ifBlank {
                        application.getString(R.string.custom_list)
                    })
            )
        }

    override val onSaveSuccess: () -> Unit
        get() = {
            viewModelScope.launch {
                // Only a newly created list posts a Created activity, using the list stored by the
                // create path and the contents of the current items; both modes then navigate
                // back.
                if (managementMode == ContentManagementMode.CREATE) {
                    activityRepository!!.createActivity(
                        ActivityType.Created,
                        customList,
                        editableListItems.map {
                            it.content
                        }
                    )
                }
                navigationSettings.backNavigationSetting.onBack()
            }
        }

    override val onClickSaveButton: (Context) -> Unit
        get() = { context: Context ->

            Utility.showIndeterminateProgress(
                context,
                application.getString(
                    if (managementMode == ContentManagementMode.EDIT) {
                        R.string.progress_updating_custom_list
                    } else {
                        R.string.progress_creating_custom_list
                    }
                ))

            viewModelScope.launch {

                val applicationFilters = AppCommonApplication.getApplicationFilters()

                // Every mode other than EDIT takes the create path, and success there is the
                // returned list's validity.
                val transactionResult = if (managementMode != ContentManagementMode.EDIT) {
                    val newList = customListRepository!!.createCustomList(
                        loggedInUserProvider.loggedInUser.id,
                        editableCustomListTitle,
                        editableCustomListDescription,
                        editableListItems,
                        editableSelectedCategoryIds,
                        applicationFilters,
                        null,
                        false
                    )

                    // Stored so onSaveSuccess and later screens work with the saved list.
                    customList = newList

                    customList.isValid
                } else {
                    // For a list that is not mixed, the update call's result is itself the success
                    // value of this branch.
                    if (!customList.isMixedList()) {
                        customListRepository!!.updateCustomList(
                            loggedInUserProvider.loggedInUser.id,
                            customList,
                            editableCustomListTitle,
                            editableCustomListDescription,
                            editableListItems,
                            editableSelectedCategoryIds,
                            editableUnselectedCategoryIDs
                        )
                    } else {
                        // Mixed lists send items converted to universal models together with the
                        // category ids.
                        val customListMaybe = customListRepository!!.updateCustomListMixedList(
                            loggedInUserProvider.loggedInUser.id,
                            customList,
                            editableListItems.toUniversalObjectModels(),
                            editableSelectedCategoryIds
                        )

                        if (customListMaybe != null && customListMaybe.isValid) {
                            // The local list is replaced only on a valid response, so a failed
                            // save keeps the list as loaded.
                            customList = customListMaybe
                        }
                        // A mixed list update is reported as saved only when a valid list came back
                        customListMaybe != null && customListMaybe.isValid
                    }

                }
                Utility.hideIndeterminateProgress(context)
                if (transactionResult) {
                    onSaveSuccess()
                } else {
                    onSaveFailed(context)
                }
            }
        }

    override fun onStreamingProviderSelected(selectedStreamingProvider: StreamingProviderOrderedResponse) {
        // Hides the picker.
        isPickingStreamingProvider = false
        pickingStreamingProviderForContentId
    }

    override fun pickStreamingProviderForItem(listItem: ListItem) {
        // The id is set before the picker opens, so the picker always has a target item.
        pickingStreamingProviderForContentId = listItem.id
        isPickingStreamingProvider = true
    }

    override val onClickActionButton: (Context) -> Unit
        get() = {
            if (editItemsOnly) {
                onClickSaveButton(it)
            } else {
                isEditingListItems = !isEditingListItems
            }
        }
    override var isEditingListItems: Boolean
        get() = isEditingListItemsState.value
        set(value) {
            isEditingListItemsState.value = value
        }

    /**
     * Hands off to onCustomListDeleted.
     */
    override val onDeleteSuccess: () -> Unit
        get() = {
            onCustomListDeleted()
        }

    /**
     * The message names the loaded list's title, not the edited one.
     */
    override val onDeleteFailed: (Context) -> Unit
        get() = {
            Utility.showBasicAlertDialog(it,
                application.getString(R.string.dialog_delete_failed_title),
                application.getString(R.string.dialog_delete_failed_msg_format, customList.title)
            )
        }

    override val onDeleteCustomList: (Context) -> Unit
        get() = {
            Utility.showBasicAlertDialog(
                it,
                application.getString(R.string.dialog_delete_custom_list_title),
                application.getString(R.string.dialog_delete_custom_list_msg),
                application.getString(R.string.dialog_basic_confirm_text),
                dismissText = application.getString(R.string.dialog_basic_dismiss_text),
                confirmAction = {
                    Utility.showIndeterminateProgress(
                        context = it, text = application.getString(
                            R.string.progress_deleting_custom_list
                        )
                    )

                    viewModelScope.launch {
                        val transactionResult =
                            customListRepository!!.deleteCustomList(customListId = customList.id)
                        Utility.hideIndeterminateProgress(it)

                        if (transactionResult) {
                            onDeleteSuccess()
                        } else {
                            onDeleteFailed(it)
                        }
                    }
                }
            )
        }


    override val onRemoveListItem: (ListItem) -> Unit
        get() = { listItem: ListItem ->
            if (!unselectedListItems.contains(listItem.id)) {
                unselectedListItems.add(listItem.id)
            }

            if (editableListIdsByType[listItem.type]?.contains(listItem.id) == true) {
                editableListIdsByType[listItem.type]?.remove(listItem.id)
            }
            if (editableListItems.contains(listItem)) {
                editableListItems.remove(listItem)
            }
        }

    override val isEditingAnything: Boolean get() {
        return isEditingListItems || isPickingStreamingProvider
    }

    /**
     * Returns both edit flags to the state the screen opened in.
     */
    override fun resetEditValues() {
        isEditingListItems = editItemsOnly
        isPickingStreamingProvider = false
    }

    override val showTitle: Boolean
        get() = !isPickingStreamingProvider
    override val showActionButton: Boolean
        get() = (editableListItems.isNotEmpty() || isEditingListItems) && !isPickingStreamingProvider
    override val showDeleteButton: Boolean
        get() = managementMode == ContentManagementMode.EDIT
    override val showSaveButton: Boolean
        get() = !isEditingListItems && !isPickingStreamingProvider
}
