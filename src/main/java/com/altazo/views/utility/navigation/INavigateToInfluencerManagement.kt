/*
 * Exposes a callback that opens influencer management from its parameters object.
 */
package com.altazo.views.utility.navigation

interface INavigateToInfluencerManagement {
    val toInfluencerManagement: (IInfluencerManagementParameters) -> Unit
}
