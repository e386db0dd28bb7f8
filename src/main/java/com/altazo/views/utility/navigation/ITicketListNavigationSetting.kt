package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "Screen.TicketsList.route". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface ITicketListNavigationSetting {
    /**
     * Takes no arguments, so the ticket list gets no caller-supplied state.
     */
    val toTicketList: () -> Unit
}
