/*
 * Gathers the group management, image, interests, user selection, multiverse provider and list
 * state contracts into one view-model contract for managing influencers, and adds a few members of
 * its own. BaseInfluencerManagementViewModel in this package implements it and supplies the
 * account id and the influencer-typed group.
 */
package com.altazo.views.ui.influencers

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

interface IInfluencerManagementViewModel :
    IGroupManagementAppBarProvider,
    IGroupManagementModeProvider,
    IUsesLoggedInUserProvider,
    IContentManagemementEditableImage,
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IGroupEditableFields,
    IInterestsSelectable,
    IGroupAssignable,
    IContentManagementSaveable,
    IViewModelInterestsUpdateable,
    IViewModelUsersSelectable,
    IGroupManagementMultiverseProvider,
    ILazyListState
{
    // Read-only here, so each implementation decides whether user rows respond to clicks.
    val allowUserRowClick: Boolean
    // Overridden as var, so every implementation must make this property writable.
    override var imageSelectionRequested: Boolean
    // Exposed read-only, so callers cannot replace the provider through this contract.
    val tempMultiverseProvider: MultiverseProviderResponse

    companion object {
        /**
         * Plain string constants, so any comparison against them must match this exact uppercase
         * text.
         */
        const val MEMBERS = "MEMBERS"
        const val MODERATORS = "MODERATORS"
    }
}
