/*
 * Bundles mode, logged-in user, image, scope, loaded-once, field, poll assignment, save, save
 * action, list state and result contracts into one type for an editable poll cell, so a screen
 * needs only this interface. It adds navigation settings and a user-row click flag.
 */
package com.altazo.skylab_views.ui.polls

import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.skylab_views.ui.tournaments.interfaces.IPollsEditableCellFields
import com.altazo.skylab_views.ui.tournaments.interfaces.IPollsEditableCellImage
import com.altazo.skylab_views.ui.tournaments.interfaces.IPollsEditableCellModeProvider
import com.altazo.skylab_views.ui.tournaments.interfaces.IPollsEditableCellSaveActionProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.data_model.interfaces.IPollAssignable
import com.altazo.white_label.data_model.interfaces.IPollEditableCellSaveable

interface IPollsEditableCellViewModel :
    IPollsEditableCellModeProvider,
    IUsesLoggedInUserProvider,
    IPollsEditableCellImage,
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IPollsEditableCellFields,
    IPollAssignable,
    IPollEditableCellSaveable,
    IPollsEditableCellSaveActionProvider,
    ILazyListState,
    IViewModelSetGetResults
{
    val navigationSettings: MasterNavigationSettings
    val allowUserRowClick : Boolean

    // Declared as var here, so every implementation must let imageSelectionRequested be set as
    // well as read.
    override var imageSelectionRequested: Boolean
}
