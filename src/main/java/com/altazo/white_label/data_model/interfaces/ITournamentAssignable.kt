package com.altazo.white_label.data_model.interfaces

import com.altazo.white_label.data_model.Tournament

/**
 * Implemented by objects that may carry a tournament; null means none is assigned.
 */
interface ITournamentAssignable {
    /**
     * Property to represent the assigned tournament for this given object
     */
    val tournament: Tournament?
}
