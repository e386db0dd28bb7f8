package com.altazo.skylab_views.ui.action

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowTitle
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.white_label.data_model.SkylabCategory
import com.altazo.white_label.data_model.SkylabCategoryTask

interface IActionSelectionViewModel : IViewModelScope,
    IUsesMasterNavigationSettings,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    ILazyGridState,
    IViewModelShowBackButton,
    IViewModelShowTitle {

    /**
     * Called when a task tile is tapped, with the tapped task; a Context is passed for work that
     * needs one.
     */
    fun onCategoryTaskClicked(context: Context, categoryTask: SkylabCategoryTask)

    /**
     * Called from the submit button to apply the current selection.
     */
    fun onClickApply(context: Context)

    val categoryId: Long

    /**
     * Redeclared from a parent interface, so each implementation must supply it.
     */
    override val isBottomSheet: Boolean

    val backColor: Color

    val category: SkylabCategory?

    val items: List<SkylabCategoryTask>

    val titleColor: Color

    /**
     * Mutable map from task id to selected count; callers change it in place rather than replacing
     * the map.
     */
    val selectedTaskCounts: MutableMap<Long, Int>

    val achievementIdHistory: List<Long>

    val subtitle: String

    val subtitleTextColor: Color

    val itemCountTextColor: Color

    val itemCountCircleColor: Color

    val submitButtonColor: Color

    val submitButtonTextColor: Color

    val backgroundColor: Color

    /**
     * Returns the selected count for the given id; the id may be null, so callers need not check
     * it first.
     */
    fun countForItem(item: Long?): Int

    val itemLabelColor: Color

    val itemIconTintColor: Color

    /**
     * When false, itemIconTintColor is not applied to item icons.
     */
    val useItemIconTintColor : Boolean

    val itemBackgroundColor: Color
}
