package com.altazo.common.compose.ui.appbar.composer.interfaces

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// The setter calls the screens make on an AppBarComposer (composer?.setTitle { ... }). They can't be
// members of the interface next to its title/leftActions/rightActions/floatingActionButton
// properties (same JVM signatures as the property setters), so they are extensions: a calling file
// imports them from this package.

/** Sets the app bar's title slot. */
fun AppBarComposer.setTitle(title: @Composable () -> Unit) {
    this.title = title
}

/** Sets the app bar's left (navigation) actions. */
fun AppBarComposer.setLeftActions(leftActions: @Composable RowScope.() -> Unit) {
    this.leftActions = leftActions
}

/** Sets the app bar's right actions. */
fun AppBarComposer.setRightActions(rightActions: @Composable RowScope.() -> Unit) {
    this.rightActions = rightActions
}

/** Sets the floating action button's content. */
fun AppBarComposer.setFloatingActionButton(floatingActionButton: @Composable () -> Unit) {
    this.floatingActionButton = floatingActionButton
}
