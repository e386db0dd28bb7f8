/*
 * Describes the state a universal more widget reads: an optional title, explore options and a
 * button size, plus a coroutine scope and navigation settings from the inherited contracts.
 */
package com.altazo.views.ui.widget.universalmorewidget

import com.altazo.app_common.datamodel.appconfig.ExploreOptionResponse
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

interface IUniversalMoreWidgetViewModel: IViewModelScope, IUsesMasterNavigationSettings {
    val title: String?

    val moreOptions: List<ExploreOptionResponse>?

    val exploreWidgetButtonSize: ExploreWidgetButtonSize?
}
