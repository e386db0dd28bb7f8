package com.altazo.views.ui.view_model.interfaces.navigation

import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

/**
 * Interface for view models that can navigate to user profiles.
 */
interface IProfileNavigable : IUsesMasterNavigationSettings {
    /**
     * ID of the profile to navigate to.
     */
    val profileId: Long

    /**
     * Navigates to the profile screen.
     * Only navigates if [profileId] is not -1L.
     */
    fun navigateToProfile() {
        // -1L marks a missing profile, so a view model that has no user yet silently skips
        // navigation.
        if(this.profileId != -1L) {
            this.navigationSettings.toProfile(
                this.profileId
            )
        }
    }
}
