package com.altazo.views.ui.map

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.map.mappables.IMappable
import com.altazo.views.ui.map.mappables.MappableItem
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

/**
 * Interface for any Map view model type
 */
interface IMapViewViewModel : IViewModelScope, IUsesMasterNavigationSettings {
    /**
     * List of mappables which place items on the map
     */
    val mappables:List<IMappable>

    /**
     * List of mappable items
     */
    val mappableItems:List<MappableItem>

    /**
     * Flag to initiate a force update of mappable items
     */
    val mappablesNeedUpdate:Boolean

    /**
     * Max number of items per mappable
     */
    val maxItemsPerMappable:Int

    /**
     * Special filter id's
     */
    val specialFilterIds: List<Long>

    /**
     * Starting zoom level for the map
     */
    val startingZoomLevel:Float
}
