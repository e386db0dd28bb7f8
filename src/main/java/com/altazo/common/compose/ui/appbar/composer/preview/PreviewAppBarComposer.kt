/*
 * Implements AppBarComposer with mutable defaults: a visible bar and floating action button, empty
 * content slots, centered title, white background with black title and icons, the button at the
 * end, and no scroll behavior.
 */
package com.altazo.common.compose.ui.appbar.composer.preview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FabPosition
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer

class PreviewAppBarComposer: AppBarComposer {

    override var visible: Boolean = true

    /**
     * Empty lambdas draw nothing, so each slot stays blank until a caller assigns content.
     */
    override var leftActions: @Composable (RowScope.() -> Unit) = {}

    override var title: @Composable (() -> Unit) = {}

    override var rightActions: @Composable (RowScope.() -> Unit) = {}


    /**
     * The button is flagged as shown, but its content is empty until floatingActionButton is
     * replaced.
     */
    override var showFloatingActionButton: Boolean = true

    override var floatingActionButton: @Composable (() -> Unit) = {}
    override var floatingActionButtonPosition: FabPosition = FabPosition.End

    override var centerAligned: Boolean = true
    /**
     * Colors are composable lambdas, so a replacement can read theme values when composed.
     */
    override var backgroundContainerColor: (@Composable () -> Color) = { Color.White }
    override var titleContentColor: (@Composable () -> Color) = { Color.Black }
    override var actionIconContentColor: (@Composable () -> Color) = { Color.Black }
    override var scrollBehavior: TopAppBarScrollBehavior? = null
}
