/*
 * Builds a MainAppBarComposer inside composition and is marked deprecated at warning level.
 */
package com.altazo.views.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.altazo.views.navigation.IAppBarsViewModel
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

@Composable
@Deprecated(message = "Let ComposeEntryPoint create the app bar composer", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith(expression = "Review MainGraph for proper set up"))
fun buildMainAppBarComposer(
    viewModel: IAppBarsViewModel,
    overrides: IComposerOverrides = DefaultComposerOverrides.defaultValues()
) = remember(viewModel) {
    // The remember is keyed only on viewModel. A different overrides value passed on a later
    // recomposition is ignored until the view model changes.
    MainAppBarComposer(viewModel, overrides)
}
