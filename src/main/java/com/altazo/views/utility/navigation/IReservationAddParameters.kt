package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for identifying that a class holds parameters for navigation to the
 * "ReservationAdd" route. Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IReservationAddParameters {
}
