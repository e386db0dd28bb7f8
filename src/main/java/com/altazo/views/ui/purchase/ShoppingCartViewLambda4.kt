/*
 * Holds a lazy-list item body that draws a SectionDivider spanning the full width, inset 10.dp on
 * each side, with animated item placement.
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
internal object ShoppingCartViewLambda4 {
    /**
     * Padding comes after fillMaxWidth, so the 10.dp inset falls inside the full width and does
     * not add to it.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val `lambda-4`: @Composable LazyItemScope.() -> Unit =
        {
            SectionDivider(
                Modifier.fillMaxWidth().animateItemPlacement().padding(horizontal = 10.dp)
            )
        }
}
