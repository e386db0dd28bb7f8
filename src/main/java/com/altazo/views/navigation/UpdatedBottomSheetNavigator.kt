/*
 * Creates and remembers a BottomSheetNavigator backed by a modal sheet state that starts hidden.
 * It optionally takes a custom animation and can skip the half-expanded stop.
 */
package com.altazo.views.navigation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun rememberBottomSheetNavigator(
    animationSpec: AnimationSpec<Float>? = null,
    skipHalfExpanded: Boolean = false,
    stateOverride: MutableState<Boolean> = mutableStateOf(false)
): BottomSheetNavigator {
    // The overload taking an animation spec is used only when one is supplied, so otherwise the
    // library default animation applies.
    val sheetState = if (animationSpec == null) {
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = skipHalfExpanded
        )
    } else {
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            animationSpec,
            skipHalfExpanded = skipHalfExpanded
        )
    }
    // Keyed on the sheet state, so the navigator is rebuilt only when a new sheet state instance
    // appears, not on every recomposition.
    return remember(sheetState) { BottomSheetNavigator(sheetState) }
}
