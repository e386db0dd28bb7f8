/*
 * Two composables wrap content in an AnimatedVisibility that fades and slides it up from below
 * when first shown, and back down on exit. Each remembers a MutableTransitionState, passes it to
 * content and returns it, so either side can set targetState to false to close. A LaunchedEffect
 * calls onExitAnimationFinished once the exit has settled. Both bodies are identical.
 */
package com.altazo.common.compose.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * The remembered state survives recomposition, so a later change to its targetState drives the
 * same transition.
 */
@Composable
fun simpleDialogAnimation(
    modifier: Modifier = Modifier,
    onExitAnimationFinished: () -> Unit = {},
    content: @Composable (visibleState: MutableTransitionState<Boolean>) -> Unit,
) = remember {
    MutableTransitionState(false).apply {
        // Starting at false with a target of true makes the enter transition play on the first
        // frame rather than the content appearing already shown.
        targetState = true
    }
}.also { visibleState ->
    LaunchedEffect(
        key1 = visibleState.targetState,
        key2 = visibleState.currentState
    ) {
        // Both flags are false only after an exit completes; at first composition currentState is
        // false but targetState is true, so the callback does not fire then.
        if (!visibleState.targetState && !visibleState.currentState) {
            onExitAnimationFinished()
        }
    }

    // The slide offset is half the measured height, e.g. a 600 px dialog starts and ends 300 px
    // lower; the exit slide starts 50 ms after the fade.
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 450
            )
        ) + slideIn(
            animationSpec = tween(
                durationMillis = 350
            ),
            initialOffset = { dialogSize ->
                IntOffset(
                    0,
                    dialogSize.height / 2,
                )
            }
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 450
            )
        ) + slideOut(
            animationSpec = tween(
                delayMillis = 50,
                durationMillis = 350
            ),
            targetOffset = { dialogSize ->
                IntOffset(
                    0,
                    dialogSize.height / 2,
                )
            }
        )
    ) {
        content(visibleState)
    }

}

/**
 * Same state handling, timings and offsets as simpleDialogAnimation.
 */
@Composable
fun simpleBottomSheetAnimation(
    modifier: Modifier = Modifier,
    onExitAnimationFinished: () -> Unit = {},
    content: @Composable (visibleState: MutableTransitionState<Boolean>) -> Unit,
) = remember {
    MutableTransitionState(false).apply {
        targetState = true
    }
}.also { visibleState ->
    LaunchedEffect(
        key1 = visibleState.targetState,
        key2 = visibleState.currentState
    ) {
        if (!visibleState.targetState && !visibleState.currentState) {
            onExitAnimationFinished()
        }
    }

    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 450
            )
        ) + slideIn(
            animationSpec = tween(
                durationMillis = 350
            ),
            initialOffset = { dialogSize ->
                IntOffset(
                    0,
                    dialogSize.height / 2,
                )
            }
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 450
            )
        ) + slideOut(
            animationSpec = tween(
                delayMillis = 50,
                durationMillis = 350
            ),
            targetOffset = { dialogSize ->
                IntOffset(
                    0,
                    dialogSize.height / 2,
                )
            }
        )
    ) {
        content(visibleState)
    }

}
