/*
 * Defines what a view model for the action selection screen must provide, and a placeholder that
 * provides it. The interface joins seven shared capabilities (coroutine scope, navigation
 * settings, refresh, loading dialog, grid state, back button and title) with category data, a task
 * list, per-key selection counts and many colors. Screen events reach the view model through
 * onCategoryTaskClicked and onClickApply, and both receive a Context. The placeholder hands five
 * of those capabilities to default classes through Kotlin interface delegation. It fills every
 * other member with fixed values.
 */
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
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyGridState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowBackButtonViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowTitleViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope

interface IActionSelectionViewModel : IViewModelScope,
    IUsesMasterNavigationSettings,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    ILazyGridState,
    IViewModelShowBackButton,
    IViewModelShowTitle {

    fun onCategoryTaskClicked(context: Context, categoryTask: SkylabCategoryTask)

    fun onClickApply(context: Context)

    val categoryId: Long

    val isBottomSheet: Boolean

    val backColor: Color

    val category: SkylabCategory?

    val items: List<SkylabCategoryTask>

    val titleColor: Color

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
     * Takes a nullable key, so each implementation chooses the count returned for null. The
     * placeholder returns 1 for every input.
     */
    fun countForItem(item: Long?): Int

    val itemLabelColor: Color

    val itemIconTintColor: Color

    val useItemIconTintColor : Boolean

    val itemBackgroundColor: Color

    /**
     * Nested object, so these Dp sizes are reached as IActionSelectionViewModel.Constants without
     * an instance.
     */
    object Constants {
        val PADDING_INFO_SURFACE_CORNER_RADIUS: Dp = 4.dp
        val PADDING_INFO_ICON_WIDTH: Dp = 10.dp
    }
}

// Placeholder instance with fixed sample data
val ActionSelectionViewModelPlaceholder: IActionSelectionViewModel = object : IActionSelectionViewModel,
    IViewModelShowBackButton by DefaultShowBackButtonViewModel(initialBackButtonState = true),
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowTitle by DefaultShowTitleViewModel(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    ILazyGridState by DefaultLazyGridState()
{
    // Must be assigned before its first read, or Kotlin throws
    // UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings
    override val isBottomSheet: Boolean = true
    // Built as a mutable list but exposed as List. The two entries set only a title; every other
    // SkylabCategoryTask field keeps its default.
    override val items: List<SkylabCategoryTask> = mutableListOf<SkylabCategoryTask>().apply {
            add(SkylabCategoryTask(title = "Item 01"))
            add(SkylabCategoryTask(title = "Item 02"))
        }
    override val backgroundColor: Color = Color.Black
    override val backColor: Color = Color.White
    override val titleColor: Color = Color.White
    override val submitButtonColor: Color = Color.White
    override val submitButtonTextColor: Color = Color.Black
    // Black at 25% alpha, so whatever is behind each item shows through.
    override val itemBackgroundColor: Color = Color.Black.copy(alpha = 0.25f)
    override val itemLabelColor: Color = Color.White
    override val itemCountTextColor: Color = Color.Black
    override val itemCountCircleColor: Color = Color.White
    override val useItemIconTintColor: Boolean = true
    override val itemIconTintColor: Color = Color.Blue
    override val categoryId: Long = 1L
    // Declared non-null here, narrowing the nullable type in the interface.
    override val category: SkylabCategory = SkylabCategory(title = "Testing Title")
    override val subtitle: String = "Blah blah blah blah."
    override val subtitleTextColor: Color = Color.White

    override val scope: CoroutineScope
        get() = TODO("Not yet implemented")
    // Starts empty. It is a MutableMap, so entries can be changed in place through the interface.
    override val selectedTaskCounts: MutableMap<Long, Int> = mutableMapOf()
    // MutableList narrows the interface's List type, but callers holding the interface see only
    // List.
    override val achievementIdHistory: MutableList<Long> = mutableListOf()

    // Click and apply handlers do nothing here.
    override fun onCategoryTaskClicked(context: Context, categoryTask: SkylabCategoryTask) {}

    override fun onClickApply(context: Context) {}
    // Ignores its argument and selectedTaskCounts, so every task shows a count of 1.
    override fun countForItem(item: Long?): Int { return 1 }
}
