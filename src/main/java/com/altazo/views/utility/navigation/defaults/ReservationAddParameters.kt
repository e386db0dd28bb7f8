package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IReservationAddParameters

/**
 * View parameters class used to pass data to the reservation add view
 */
class ReservationAddParameters : IReservationAddParameters
