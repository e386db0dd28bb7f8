/*
 * Holds location-filter settings for a view model: the location starts null, and both the range
 * and its maximum start at the interface's default maximum range. These three values are Compose
 * snapshot state, so UI that reads them recomposes when they change.
 */
package com.altazo.views.ui.view_model.interfaces

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.compose.datamodel.location.AppLocation

open class DefaultLocationFilterableViewModel(
    initialUseGlobalSharedLocationFilterSettings: Boolean = false
): IViewModelLocationFilterable
{
    override var filterableLocation: AppLocation? by mutableStateOf(null)
    override var filterableRange by mutableDoubleStateOf(IViewModelLocationFilterable.defaultMaxRange)
    override var filterableRangeMax by mutableDoubleStateOf(IViewModelLocationFilterable.defaultMaxRange)

    // A plain field, not snapshot state, so changing it after construction does not cause
    // recomposition on its own.
    var useGlobalSharedLocationFilterSettings = initialUseGlobalSharedLocationFilterSettings
}
