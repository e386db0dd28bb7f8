/*
 * Holds app bar and floating action button settings as Compose snapshot state, so any composable
 * that reads these properties recomposes when a screen assigns new values. Defaults give a visible
 * bar with an empty title, no actions and a hidden button placed at the end.
 */
package com.altazo.common.compose.ui.appbar.composer.interfaces

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FabPosition
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

abstract class BaseAppBarComposer : AppBarComposer {
    override var visible by mutableStateOf(true)
    override var leftActions: @Composable RowScope.() -> Unit by mutableStateOf({})
    override var rightActions: @Composable RowScope.() -> Unit by mutableStateOf({})
    override var title: @Composable () -> Unit by mutableStateOf({})
    override var showFloatingActionButton by mutableStateOf(false)

    override var floatingActionButton: @Composable () -> Unit by mutableStateOf({})
    override var floatingActionButtonPosition: FabPosition  by mutableStateOf(FabPosition.End)
    /**
     * Unlike the properties above, this and centerAligned are plain fields, so assigning them does
     * not by itself trigger recomposition.
     */
    override var scrollBehavior: TopAppBarScrollBehavior? = null
    override var centerAligned = true
    /**
     * These default lambdas read LocalThemeTemplate only when invoked inside composition, so the
     * colors follow whichever theme template is provided at that point.
     */
    override var backgroundContainerColor: @Composable () -> Color  by mutableStateOf({LocalThemeTemplate.current.appBarTemplate().appBarBackgroundContainerColor})
    override var titleContentColor: @Composable () -> Color    by mutableStateOf({LocalThemeTemplate.current.appBarTemplate().titleContentColor})
    override var actionIconContentColor: @Composable () -> Color by mutableStateOf({LocalThemeTemplate.current.appBarTemplate().actionIconContentColor})
}
