/*
 * Holds five composable lambda instances, each wrapping one of the
 * ComposableSingletonsBackgroundUtilsKt1 to Kt5 function objects under its own fixed key, with
 * tracking turned off. Each is cast to a function of BoxScope, Composer and a change bitmask, and
 * all five are built once, when the object is first accessed.
 */
package com.altazo.common.compose.ui.background

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsBackgroundUtilsKt {
    /**
     * The key and block never change, so every read of lambda_1 yields this same instance; the
     * other four follow the same pattern with distinct keys.
     */
    internal val lambda_1 = composableLambdaInstance(
        key = -1092959587,
        tracked = false,
        block = ComposableSingletonsBackgroundUtilsKt1,
    ) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_2 = composableLambdaInstance(
        key = -1754683784,
        tracked = false,
        block = ComposableSingletonsBackgroundUtilsKt2,
    ) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_3 = composableLambdaInstance(
        key = -120037457,
        tracked = false,
        block = ComposableSingletonsBackgroundUtilsKt3,
    ) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_4 = composableLambdaInstance(
        key = 1128276121,
        tracked = false,
        block = ComposableSingletonsBackgroundUtilsKt4,
    ) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_5 = composableLambdaInstance(
        key = -1014990143,
        tracked = false,
        block = ComposableSingletonsBackgroundUtilsKt5,
    ) as Function3<BoxScope, Composer, Int, Unit>
}
