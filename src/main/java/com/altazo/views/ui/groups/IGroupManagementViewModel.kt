/*
 * Gathers the role interfaces of a group management screen into one view model contract. These
 * cover the app bar, the mode, image and field editing, interests and user selection, saving,
 * multiverse provider picking and list state. Implementers must supply every member these parents
 * leave abstract. The image update default in IContentManagemementEditableImage runs on the scope
 * from IViewModelScope and writes into the fields from IGroupEditableFields, which this contract
 * brings together.
 */
package com.altazo.views.ui.groups

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.groups.interfaces.IContentManagemementEditableImage
import com.altazo.views.ui.groups.interfaces.IContentManagementSaveable
import com.altazo.views.ui.groups.interfaces.IGroupAssignable
import com.altazo.views.ui.groups.interfaces.IGroupEditableFields
import com.altazo.views.ui.groups.interfaces.IGroupManagementAppBarProvider
import com.altazo.views.ui.groups.interfaces.IGroupManagementModeProvider
import com.altazo.views.ui.groups.interfaces.IGroupManagementMultiverseProvider
import com.altazo.views.ui.profile.edit.interfaces.IInterestsSelectable
import com.altazo.views.ui.user.selection.IViewModelUsersSelectable
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestsUpdateable

interface IGroupManagementViewModel : IGroupManagementAppBarProvider, IUsesLoggedInUserProvider,
    IGroupManagementModeProvider, IContentManagemementEditableImage, IViewModelScope,
    IViewModelHasBeenLoadedOnce, IGroupEditableFields, IInterestsSelectable, IGroupAssignable,
    IContentManagementSaveable, IViewModelInterestsUpdateable, IViewModelUsersSelectable,
    IGroupManagementMultiverseProvider,
    ILazyListState {
    val allowUserRowClick: Boolean
    /**
     * Redeclaring the inherited val as var is allowed in Kotlin and makes the flag writable
     * through this contract.
     */
    override var imageSelectionRequested: Boolean
    /**
     * Kept apart from editableMultiverseProvider, which the image update default overwrites from
     * its result.
     */
    val tempMultiverseProvider: MultiverseProviderResponse
    /**
     * The two constants can be read without an instance.
     */
    companion object {
        const val MEMBERS = "MEMBERS"
        const val MODERATORS = "MODERATORS"
    }
}
