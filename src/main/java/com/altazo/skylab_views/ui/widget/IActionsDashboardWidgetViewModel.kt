/*
 * Describes the state and click handler that an action-button dashboard widget reads: a list of
 * button items laid out in a grid over a background image, with sizing, color, shape and border
 * settings, plus an optional list of row layouts. It also takes on the scope, navigation-settings,
 * refresh, loading-dialog and lazy-grid-state contracts. Only itemWidth is writable, so
 * implementations must let callers set it.
 */
package com.altazo.skylab_views.ui.widget

import android.content.Context
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.white_label.data_model.ActionsDashboardButtons
import com.altazo.white_label.data_model.DashboardRowDispose

interface IActionsDashboardWidgetViewModel : IViewModelScope, IUsesMasterNavigationSettings,
    IViewModelRefreshable, IViewModelShowLoadingDialog, ILazyGridState {

    val items: List<ActionsDashboardButtons>

    val backgroundImageUrl: String

    val imageBackgroundWidth: Dp
    val imageBackgroundHeight: Dp
    val buttonsAlignment: Alignment
    val dashboardHeight: Dp

    val dashboardButtonRowPadding: Dp

    var itemWidth: Dp
    val itemRowCount: Int
    val itemLimit: Int
    val itemTextColor: Color
    val itemImageTintColor: Color?
    val itemClipShape: Shape
    val imageSize: Dp
    val canScroll: Boolean

    val itemImageBorderEnabled: Boolean
    val itemImageBorderWidth: Dp
    val itemImageBorderColor: Color

    /**
     * Nullable as well as mutable, so readers must handle both a missing list and an empty one.
     */
    val dashboardDispositionsList: MutableList<DashboardRowDispose>?

    fun onClickAction(context: Context, item: ActionsDashboardButtons)
}
