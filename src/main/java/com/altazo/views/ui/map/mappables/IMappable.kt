package com.altazo.views.ui.map.mappables

import androidx.compose.runtime.Composable

interface IMappable {

    /**
     * A value of zero or below means no cap in the shown implementations.
     */
    val maxItemCount: Int

    val searchIdentifier: String

    /**
     * Returns a list of static data that can be displayed on the map.
     * @return             The list of static data that can be displayed on the map.
     */
    val mappableItems: List<MappableItem>

    /***
     * Updates the data that is provided to the list of mappables.
     */
    @Composable
    fun update()

    /**
     * Set to false by implementations once maxItemCount valid items are available.
     */
    val needsUpdate: Boolean

}
