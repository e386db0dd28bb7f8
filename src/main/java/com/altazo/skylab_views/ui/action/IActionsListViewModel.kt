/*
 * Defines what a view model for the actions list screen must provide. It shares the same seven
 * capabilities as the selection view model and adds colors, a value text, a list of RankResponse
 * items and an achievement id.
 */
package com.altazo.skylab_views.ui.action

import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowTitle
import com.altazo.sdk.responses.RankResponse
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

interface IActionsListViewModel : IViewModelScope,
    IUsesMasterNavigationSettings,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    ILazyGridState,
    IViewModelShowBackButton,
    IViewModelShowTitle {


    val backgroundColor: Color
    val titleTextColor: Color
    val valueText: String
    val valueTextColor: Color
    /**
     * Read-only List type, so the view cannot change rows.
     */
    val items: List<RankResponse>
    /**
     * Non-null, so implementations need a value ready before it is read.
     */
    val achievementId: Long
}
