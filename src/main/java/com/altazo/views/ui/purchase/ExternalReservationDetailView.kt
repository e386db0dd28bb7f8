package com.altazo.views.ui.purchase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked composable lambda instances for the external reservation detail list.
@Suppress("UNCHECKED_CAST")
internal object ExternalReservationDetailViewSingletons {
    /**
     * The key identifies this lambda to the Compose runtime, so it must stay stable and differ
     * from other keys. With tracked false, recomposition does not follow reads inside the block.
     */
    val lambda1 = composableLambdaInstance(
        key = 1493794841,
        tracked = false,
        block = @Composable fun LazyItemScope.() { ExternalReservationDetailViewLambda1() }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * The cast lets list APIs take the lambda as a LazyItemScope content function; the Composer
     * and Int parameters come from the Compose runtime.
     */
    val lambda2 = composableLambdaInstance(
        key = -1097324575,
        tracked = false,
        block = @Composable fun LazyItemScope.() { ExternalReservationDetailViewLambda2() }
    ) as Function3<LazyItemScope, Composer, Int, Unit>
}
