/*
 * Holds four composable lambdas for lazy-list items, each emitting one empty Spacer with only
 * vertical padding. They are built once when the object initializes and then shared by every
 * caller.
 */
package com.altazo.skylab_views.ui.offer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared vertical spacer items for the offer details list.
@Suppress("UNCHECKED_CAST")
object ComposableSingletons_OfferDetailsViewKt {
    /**
     * Padding of 5.dp applies above and below, so this spacer adds 10.dp of height. The cast to a
     * plain Function3 is unchecked, which the Suppress annotation covers.
     */
    internal var lambda_1: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1047337253, false,
        @Composable {
        // The item scope is ignored; only the spacer is emitted.
        _: LazyItemScope ->
      Spacer(Modifier.padding(0.dp, 5.dp))
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Padding of 10.dp on each side gives 20.dp of height.
     */
    internal var lambda_2: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-661474851, false,
        @Composable {
        _: LazyItemScope ->
      Spacer(Modifier.padding(0.dp, 10.dp))
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Same 20.dp spacing as lambda_2, but a separate instance with its own key.
     */
    internal var lambda_3: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-275612449, false,
        @Composable {
        _: LazyItemScope ->
      Spacer(Modifier.padding(0.dp, 10.dp))
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Largest gap: 20.dp on each side gives 40.dp of height.
     */
    internal var lambda_4: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(110249953, false,
        @Composable {
        _: LazyItemScope ->
      Spacer(Modifier.padding(0.dp, 20.dp))
    }) as Function3<LazyItemScope, Composer, Int, Unit>
}
