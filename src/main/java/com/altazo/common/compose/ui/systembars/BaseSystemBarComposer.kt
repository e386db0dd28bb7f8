/*
 * Keeps system bar settings in Compose mutable state, so reads in composition are tracked and
 * writes recompose those readers. Each public property wraps one of the private states at the end
 * of the class. showContentUnderSystemBars shares the two content-under-bar flags through one
 * queue. Entering queues a setter for the caller's values. Leaving clears both flags, drops the
 * newest setter and re-applies the one that is then last.
 */
package com.altazo.common.compose.ui.systembars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

abstract class BaseSystemBarComposer : ISystemBarComposer {
    override var statusBarUseDarkIcons: Boolean
        get() = statusBarUseDarkIconsState.value
        set(value) { statusBarUseDarkIconsState.value = value }
    override var statusBarColor: Color
        get() = statusBarColorState.value
        set(value) { statusBarColorState.value = value }
    override var navigationBarColor: Color
        get() = navigationBarColorState.value
        set(value) { navigationBarColorState.value = value }
    override var navigationBarUseDarkIcons: Boolean
        get() = navigationBarUseDarkIconsState.value
        set(value) { navigationBarUseDarkIconsState.value = value }
    override var allowContentUnderStatusBar: Boolean
        get() = allowContentUnderStatusBarState.value
        set(value) { allowContentUnderStatusBarState.value = value }
    override var allowContentUnderNavigationBar: Boolean
        get() = allowContentUnderNavigationBarState.value
        set(value) { allowContentUnderNavigationBarState.value = value }

    // Pending content-under-system-bars settings; an entry is applied right away only when it is the sole one.
    val queue: ArrayDeque<() -> Unit> = ArrayDeque()

    @Composable
    fun showContentUnderSystemBars(shouldShowUnderStatus: Boolean, shouldShowUnderNavigation: Boolean) {
        // Keyed on Unit, so onDispose runs only when this call leaves composition.
        DisposableEffect(Unit) {
            onDispose {
                allowContentUnderStatusBar = false
                allowContentUnderNavigationBar = false
                // Drops the newest entry whichever call queued it; with [A, B] it removes B, then
                // invokes A to restore A's flags after the reset above.
                val removed = queue.removeLastOrNull()
                if (removed != null && queue.size > 0) {
                    queue.last().invoke()
                }
            }
        }
        // Runs once on entry, so the flags queued are the arguments from that moment.
        LaunchedEffect(Unit) {
            queue.addLast {
                allowContentUnderStatusBar = shouldShowUnderStatus
                allowContentUnderNavigationBar = shouldShowUnderNavigation
            }

            // From an empty queue the new entry applies at once; if A is already queued, adding B
            // makes the size 2 and B is not invoked here.
            if (queue.size == 1) {
                queue.lastOrNull()?.invoke()
            }
        }
    }

    private val statusBarUseDarkIconsState: MutableState<Boolean> = mutableStateOf(true)
    private val statusBarColorState: MutableState<Color> = mutableStateOf(Color.Transparent)
    private val navigationBarColorState: MutableState<Color> = mutableStateOf(Color.Transparent)
    private val navigationBarUseDarkIconsState: MutableState<Boolean> = mutableStateOf(true)
    private val allowContentUnderStatusBarState: MutableState<Boolean> = mutableStateOf(false)
    private val allowContentUnderNavigationBarState: MutableState<Boolean> = mutableStateOf(false)
}
