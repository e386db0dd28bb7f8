/*
 * Holds two composable lambdas as object-level instances, so every composition reuses the same
 * lambda objects instead of allocating new ones.
 */
package com.altazo.views.ui.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$Profile__Kt` {

    /**
     * Untracked lambda with a fixed key; the cast exposes it as a composable taking a provider and
     * view model, plus the Composer and the Int change flags.
     */
    internal val lambda_1: Function4<IProfileTabInfoProvider, BaseProfileViewModel, Composer, Int, Unit> =
        composableLambdaInstance(
            464159613,
            false,
            ComposableSingletonsProfile1
        ) as Function4<IProfileTabInfoProvider, BaseProfileViewModel, Composer, Int, Unit>

    /**
     * Same pattern for a composable with a String argument.
     */
    internal val lambda_2: Function3<String, Composer, Int, Unit> = composableLambdaInstance(
        -1667100318,
        false,
        ComposableSingletonsProfile2
    ) as Function3<String, Composer, Int, Unit>
}
