/*
 * Declares a contract for types that hold a Tournament.
 */
package com.altazo.views.ui.tournaments.interfaces

import com.altazo.skylab_views.ui.tournaments.data_model.Tournament

interface ITournamentAssignable {
	val tournament: Tournament
}
