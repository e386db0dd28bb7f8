/*
 * Defines the abstract contract for view models behind custom-list management screens. Subclasses
 * supply titles, button visibility, save and delete callbacks, editable copies of the list's
 * fields and streaming-provider picking state. This base holds only the navigation settings and
 * the deletion callback. Refresh support comes from a DefaultRefreshable delegate. Callers must
 * set navigationSettings through initNavigationSettings and assign onCustomListDeleted before
 * either is read.
 */
package com.altazo.views.ui.custom_list

import android.content.Context

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel

import com.altazo.app_common.datamodel.appconfig.StreamingProviderOrderedResponse
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.custom_list.ListItem
import com.altazo.app_common.paging.custom_list.CustomListContentType
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.view_model.interfaces.ILazyReorderableList
import com.altazo.views.ui.view_model.interfaces.ISuppliesOptionalActivityCoverImages
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestsUpdateable
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Each subclass instance gets its own DefaultRefreshable, built with initialEnabledState set to
 * false, which answers every IViewModelRefreshable member.
 */
abstract class BaseCustomListManagementViewModel : ViewModel(),
    ILazyReorderableList,
    IViewModelInterestsUpdateable,
    IViewModelRefreshable by DefaultRefreshable(initialEnabledState = false),

    IViewModelHasBeenLoadedOnce,
    ISuppliesOptionalActivityCoverImages
{

    lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Keeps only the first navigation settings supplied.
     */
    fun initNavigationSettings(navigationSettings: MasterNavigationSettings) {
        // The property-reference isInitialized check is needed because reading an unset lateinit
        // property throws UninitializedPropertyAccessException.
        if (!this::navigationSettings.isInitialized) {
            this.navigationSettings = navigationSettings
        }
    }

    abstract val showTitle: Boolean


    abstract val viewTitle: String

    abstract val showSaveButton: Boolean
    abstract val showDeleteButton: Boolean
    abstract val onSaveSuccess: () -> Unit
    abstract val onSaveFailed: (Context) -> Unit
    abstract val onClickSaveButton: (context: Context) -> Unit
    abstract val onClickActionButton: (context: Context) -> Unit
    abstract val showActionButton: Boolean
    abstract val managementMode: ContentManagementMode
    abstract val onDeleteSuccess: () -> Unit
    abstract val onDeleteFailed: (context: Context) -> Unit
    abstract val onDeleteCustomList: (context: Context) -> Unit
    // Unlike the abstract callbacks, this one is assigned from outside, and invoking it before
    // assignment throws UninitializedPropertyAccessException.
    lateinit var onCustomListDeleted: () -> Unit
    abstract fun resetEditValues()
    abstract var isEditingListItems: Boolean
    abstract val isEditingAnything: Boolean
    abstract val customList: CustomList?
    abstract val customListId: Long
    abstract val customListOwnerId: Long
    // Snapshot-backed lists and maps let Compose readers recompose when elements are added,
    // removed or replaced.
    abstract val selectedCategories: SnapshotStateList<TagContainer>
    abstract var editableCustomListTitle: String
    abstract var editableCustomListDescription: String
    abstract val editableSelectedCategoryIds: SnapshotStateList<Long>
    abstract val editableListItems: SnapshotStateList<ListItem>
    abstract val editableUnselectedCategoryIDs: SnapshotStateList<Long>
    // Only changes to the map's entries are tracked, so mutating a MutableList value in place goes
    // unobserved. Replacing the entry is what triggers recomposition.
    abstract val editableListIdsByType: SnapshotStateMap<CustomListContentType, MutableList<Long>>
    abstract val selectedCountAsString: String
    abstract val editItemsOnly: Boolean
    abstract val onRemoveListItem: (ListItem) -> Unit

    abstract fun onStreamingProviderSelected(selectedStreamingProvider: StreamingProviderOrderedResponse)
    abstract fun pickStreamingProviderForItem(listItem: ListItem)
    abstract val pickingStreamingProviderForContentId: Long
    abstract val streamingProviders: List<StreamingProviderOrderedResponse>
    abstract var isPickingStreamingProvider: Boolean
    abstract val unselectedListItems: SnapshotStateList<Long>
}
