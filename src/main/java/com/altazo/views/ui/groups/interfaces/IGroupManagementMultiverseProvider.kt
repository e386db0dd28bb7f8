/*
 * Covers choosing a multiverse provider from an ordered list, with calls to start picking, report
 * a selection, and finish by done or cancel.
 */
package com.altazo.views.ui.groups.interfaces

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderOrderedResponse

interface IGroupManagementMultiverseProvider {
    val multiverseProviders:List<MultiverseProviderOrderedResponse>
    val showMultiverseProvider:Boolean
    fun onMultiverseProviderSelected(selectedMultiverseProvider: MultiverseProviderOrderedResponse)
    /**
     * Writable, so the picking state can be set directly as well as through the calls below.
     */
    var isPickingMultiverseProvider:Boolean
    val enableMultiverseEdit: Boolean
    fun pickMultiverseProvider()
    fun onDonePickingMultiverseProvider()
    fun onCancelPickingMultiverseProvider()
}
