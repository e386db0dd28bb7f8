/*
 * Holds the app-bar setup for a modal bottom sheet as mutable properties that implement
 * AppBarComposer. Its defaults are a visible bar with no scroll behavior, an empty title and empty
 * side actions, a centered title, and a floating action button placed at the end. The bar is white
 * with black title and icon colors, and callers reassign properties to change it.
 */
package com.altazo.views.ui.modalbottomsheet.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FabPosition
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer

class ModalBottomSheetAppBarComposer(val viewModel: ModalBottomSheetViewModel): AppBarComposer {
    //region variables
    override var scrollBehavior: TopAppBarScrollBehavior? = null
    override var visible: Boolean = true
    override var leftActions: @Composable RowScope.() -> Unit = AppBarComposer.emptyAction
    override var title: @Composable () -> Unit = AppBarComposer.emptyTitle
    override var rightActions: @Composable RowScope.() -> Unit = AppBarComposer.emptyAction
    override var showFloatingActionButton: Boolean = true
    /**
     * The button is shown by default, but this default content emits nothing until it is replaced.
     */
    override var floatingActionButton: @Composable () -> Unit = {}
    override var floatingActionButtonPosition: FabPosition = FabPosition.End
    override var centerAligned: Boolean = true
    /**
     * Colors are composable lambdas, read during composition, so they can be replaced by
     * theme-based values.
     */
    override var backgroundContainerColor: @Composable () -> Color = { Color.White }
    override var titleContentColor: @Composable () -> Color = { Color.Black }
    override var actionIconContentColor: @Composable () -> Color = { Color.Black }
    //endregion
}
