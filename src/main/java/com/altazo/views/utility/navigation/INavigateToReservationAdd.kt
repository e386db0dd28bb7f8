package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "ReservationAdd". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToReservationAdd {
    /**
     * The parameter type declares no members, so any implementing object is accepted.
     */
    val toReservationAdd: (IReservationAddParameters) -> Unit
}
