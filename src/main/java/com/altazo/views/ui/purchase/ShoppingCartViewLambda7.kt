/*
 * Holds a lazy-list item body that draws a full-width SectionDivider, inset 10.dp horizontally,
 * with animated item placement.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal object ShoppingCartViewLambda7 {
    /**
     * Differs from lambda-4 in ShoppingCartViewLambda4 only in the order of its first two
     * modifiers, animateItemPlacement and fillMaxWidth.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val `lambda-7`: @Composable LazyItemScope.() -> Unit =
        {
            SectionDivider(
                Modifier.animateItemPlacement().fillMaxWidth().padding(horizontal = 10.dp)
            )
        }
}
