package com.altazo.skylab_views.ui.onboarding

import kotlinx.coroutines.flow.StateFlow

/**
 * The hub lists the communities (portal applications) a user can join before signing in.
 */
interface IHubViewModel {
    val state: StateFlow<HubViewState>

    var hasBeenLoadedOnce: Boolean

    /** Starts (or restarts) loading the list of communities into the state. */
    fun loadCommunities()

    /**
     * Applies the white label of the portal with this code; completion runs only when the portal
     * was found and applied.
     */
    fun assignPortalCode(portalCode: String, completion: () -> Unit)

    /** The portal code whose app key is the application's, or null when it has none. */
    fun getPortalCodeFor(application: ApplicationData): String?
}
