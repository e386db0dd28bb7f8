/*
 * Holds the tournament edit form's values. Numeric and time fields stay as typed strings and are
 * parsed later, falling back to Int.MIN_VALUE when they cannot be parsed.
 */
package com.altazo.skylab_views.ui.tournaments.interfaces

/**
 * Tournament Edit View
 */
interface ITournamentEditableFields {
    var editableTournamentTitle: String
    var editableTournamenDescription: String
    var editableTournamentMinimumSubmissions: String
    var editableTournamentMaximumSubmissions: String

    var editableSelectedTagIds: List<Long>
    var editableTournamentTimeToEnter: String
    var editableTournamentTimeRoundLength: String
    var editableTournamentTimeBetweenRounds: String

}
