/*
 * Supplies an app bar's header slots as Compose snapshot state, so assigning a new title or action
 * lambda makes composables that read it recompose. The other AppBarComposer members come from
 * BaseAppBarComposer.
 */
package com.altazo.common.compose.ui.appbar.composer.implementations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.composer.interfaces.BaseAppBarComposer

class SimpleAppBarComposer: BaseAppBarComposer() {
    /**
     * Starts empty and holds the left-side actions, which are drawn inside a row.
     */
    override var leftActions: @Composable RowScope.() -> Unit
            by mutableStateOf(AppBarComposer.emptyAction)

    override var title: @Composable () -> Unit
            by mutableStateOf(AppBarComposer.emptyTitle)

    override var rightActions: @Composable RowScope.() -> Unit
            by mutableStateOf(AppBarComposer.emptyAction)
}
