package com.altazo.skylab_views.ui.tournaments.interfaces

/**
 * Tournament Edit View
 */
interface ITournamentManagementAppBarProvider :
    ITournamentManagementViewTitleProvider,
    ITournamentManagementSaveActionProvider
