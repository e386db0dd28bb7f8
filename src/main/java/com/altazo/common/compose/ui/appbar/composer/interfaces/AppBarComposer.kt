/*
 * Defines the app bar state that screens write and an app bar reads, along with shared empty
 * defaults. Callers assign composable lambdas for the title, actions, colors and floating action
 * button. The companion also keeps one mutex, shared by every implementation, for changing
 * showFloatingActionButton.
 */
package com.altazo.common.compose.ui.appbar.composer.interfaces

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FabPosition
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import kotlin.DeprecationLevel

/**
 * Holds the state of an app bar: its visibility and scroll behavior, the header's title and
 * left and right actions, its colors, and an optional floating action button.
 */
interface AppBarComposer {
    var visible: Boolean
    var scrollBehavior: TopAppBarScrollBehavior?
    var floatingActionButton: @Composable () -> Unit
    var floatingActionButtonPosition: FabPosition
    var showFloatingActionButton: Boolean

    var leftActions: @Composable RowScope.() -> Unit
    var title: @Composable () -> Unit
    var rightActions: @Composable RowScope.() -> Unit

    var centerAligned: Boolean
    /**
     * Colors are composable lambdas, so a color can be computed from composition-local values such
     * as the theme each time it is read.
     */
    var backgroundContainerColor: @Composable () -> Color

    var titleContentColor: @Composable () -> Color

    var actionIconContentColor: @Composable () -> Color

    /**
     * Sets [showFloatingActionButton] to [show] while holding the shared mutex.
     */
    @Deprecated("Do not use.", level = DeprecationLevel.ERROR)
    @Composable
    fun SetShowFloatingActionButtonDisposable(show: Boolean) {
        val coroutineScope = rememberCoroutineScope()
        // Keyed on Unit, so the effect runs once when this call enters composition and not again
        // on recomposition, even if show changes.
        DisposableEffect(Unit) {
            coroutineScope.launch {
                showFloatingActionButtonMutex.withLock {
                    // The prior value is read under the lock, so it pairs with the write that
                    // follows.
                    val originalValue = showFloatingActionButton
                    showFloatingActionButton = show

                    onDispose {
                        coroutineScope.launch {
                            showFloatingActionButtonMutex.withLock {
                                showFloatingActionButton = originalValue
                            }
                        }
                    }
                }
            }
            onDispose {}
        }


    }

    companion object {
        val emptyAction: @Composable RowScope.() -> Unit = {}
        val emptyTitle: @Composable () -> Unit = {}

        /**
         * Because it lives in the companion, this one lock serializes these updates across all
         * instances.
         */
        private val showFloatingActionButtonMutex = Mutex()
    }
}
