/*
 * Gathers everything a tournament management screen's view model must offer (app bar, mode,
 * editable image and fields, interests, assignment, saving, start and end dates, date-time picking
 * and list scroll state) into one contract, plus a few screen-level values and shared constants.
 */
package com.altazo.skylab_views.ui.tournaments

import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.skylab_views.ui.tournaments.interfaces.ITournamentDateTimePicker
import com.altazo.skylab_views.ui.tournaments.interfaces.ITournamentEditableFields
import com.altazo.skylab_views.ui.tournaments.interfaces.ITournamentEndDate
import com.altazo.skylab_views.ui.tournaments.interfaces.ITournamentManagementAppBarProvider
import com.altazo.skylab_views.ui.tournaments.interfaces.ITournamentManagementEditableImage
import com.altazo.skylab_views.ui.tournaments.interfaces.ITournamentManagementModeProvider
import com.altazo.skylab_views.ui.tournaments.interfaces.ITournamentStartDate
import com.altazo.views.ui.profile.edit.interfaces.IInterestsSelectable
import com.altazo.views.ui.tournaments.interfaces.ITournamentAssignable
import com.altazo.views.ui.tournaments.interfaces.ITournamentManagementSavable
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestsUpdateable
import com.altazo.views.utility.navigation.MasterNavigationSettings

interface ITournamentManagementViewModel:
    ITournamentManagementAppBarProvider,
    ITournamentManagementModeProvider,
    ITournamentManagementEditableImage,
    IViewModelHasBeenLoadedOnce,
    ITournamentEditableFields,
    IInterestsSelectable,
    ITournamentAssignable,
    ITournamentManagementSavable,
    IViewModelInterestsUpdateable,
    ITournamentStartDate,
    ITournamentEndDate,
    ITournamentDateTimePicker,
    ILazyListState {

    companion object {
        /**
         * Each key's value is its own name in capitals, and matching against these keys is
         * case-sensitive.
         */
        const val MEMBERS = "MEMBERS"
        const val MODERATORS = "MODERATORS"
        /**
         * These are minute counts stored as plain Ints, and the modifier default of 20 is twice
         * the 10-minute minimum.
         */
        const val DEFAULT_pollstartDateModifierMinutes = 20
        const val DEFAULT_pollStartDateMinimumMinutes = 10
    }

    /**
     * Declared as var, so every implementation must let callers set this flag as well as read it.
     */
    override var imageSelectionRequested: Boolean
    val tagsCountStr: String
    val allowUserRowClick: Boolean
    val navigationSettings: MasterNavigationSettings
}
