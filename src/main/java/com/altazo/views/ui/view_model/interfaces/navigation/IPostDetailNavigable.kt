package com.altazo.views.ui.view_model.interfaces.navigation

import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultPostDetailParameters

/**
 * Interface for view models that can navigate to post details.
 */
interface IPostDetailNavigable : IUsesMasterNavigationSettings {
    /**
     * ID of the post to navigate to.
     */
    val postId: Long

    /**
     * Navigates to the post detail screen.
     * Only navigates if [postId] is not -1L.
     */
    fun navigateToPostDetail() {
        // -1L marks a missing post, so the default screen-level value triggers no navigation and
        // the call does nothing.
        if(this.postId != -1L) {
            // The bare ID is wrapped in the default parameter object that toPostDetail expects.
            this.navigationSettings.toPostDetail(
                DefaultPostDetailParameters(
                    this.postId
                )
            )
        }
    }
}
