/*
 * Combines many capability interfaces into one contract for a group management view model, so a
 * single implementation is reachable through any of those narrower types. It adds its own members:
 * two shared string keys, a read-only row-click flag, a writable `imageSelectionRequested`, and a
 * `MultiverseProviderResponse` value.
 */
package com.altazo.skylab_views.ui.groups

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.skylab_views.ui.groups.interfaces.IContentManagemementEditableImage
import com.altazo.skylab_views.ui.groups.interfaces.IGroupActions
import com.altazo.skylab_views.ui.groups.interfaces.IGroupEditableFields
import com.altazo.skylab_views.ui.groups.interfaces.IGroupSelectableAction
import com.altazo.skylab_views.ui.groups.interfaces.IGroupsSelectable
import com.altazo.skylab_views.ui.groups.interfaces.IViewModelGroupsSelectable
import com.altazo.views.ui.groups.interfaces.IGroupManagementAppBarProvider
import com.altazo.views.ui.groups.interfaces.IGroupManagementModeProvider
import com.altazo.views.ui.groups.interfaces.IGroupManagementMultiverseProvider
import com.altazo.views.ui.profile.edit.interfaces.IInterestsSelectable
import com.altazo.views.ui.user.selection.IViewModelUsersSelectable
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestsUpdateable
import com.altazo.white_label.data_model.interfaces.IContentManagementSaveable
import com.altazo.white_label.data_model.interfaces.IGroupAssignable
import com.altazo.white_label.navigation.INavigateToGroupsSelection

// The interface for the GroupManagement viewmodel
interface IGroupManagementViewModel : IGroupManagementAppBarProvider, IGroupManagementModeProvider, IContentManagemementEditableImage,
IViewModelScope, IUsesLoggedInUserProvider, IViewModelHasBeenLoadedOnce, IGroupEditableFields, IInterestsSelectable,
IGroupAssignable, IContentManagementSaveable, IViewModelInterestsUpdateable, IViewModelUsersSelectable, IViewModelGroupsSelectable,
IGroupManagementMultiverseProvider, ILazyListState, IGroupActions, IGroupSelectableAction, IGroupsSelectable,
INavigateToGroupsSelection {

    /**
     * Because these keys are `const` in a companion object, callers read them as
     * `IGroupManagementViewModel.MEMBERS` without an instance, and their text is inlined at each
     * use site, so changing it needs callers recompiled.
     */
    companion object {
        const val MEMBERS: String = "MEMBERS"
        const val MODERATORS: String = "MODERATORS"
    }

    /**
     * Callers can only read this flag, while an implementation may back it with a `var` or compute
     * it on each access.
     */
    val allowUserRowClick: Boolean

    // Overrides the inherited property and makes it settable
    override var imageSelectionRequested: Boolean

    /**
     * The type is non-null, so every implementation must return a `MultiverseProviderResponse`
     * whenever this is read.
     */
    val tempMultiverseProvider: MultiverseProviderResponse
}
