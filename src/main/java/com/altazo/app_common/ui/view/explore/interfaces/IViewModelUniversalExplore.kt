package com.altazo.app_common.ui.view.explore.interfaces

import com.altazo.app_common.datamodel.appconfig.ExploreOptionsDataModel
import com.altazo.app_common.datamodel.appconfig.UniversalExploreResponse

/**
 * An interface for view model that handles exploring data.
 */
interface IViewModelUniversalExplore {
    /**
     * The universal Explore data that is to be rendered in the UI.
     */
    val universalExploreResponse: UniversalExploreResponse?

    /**
     * Explore options to be used in the UI for rendering or configuration purposes.
     */
    val exploreOptions: ExploreOptionsDataModel?

    /**
     * A flag to show or hide the universal Explore title in the UI.
     */
    val showUniversalExploreTitle: Boolean
}
