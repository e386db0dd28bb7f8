/*
 * Holds a composable lazy-list item body that draws a full-width Surface around the content of
 * ShoppingCartViewLambda2, taking its background and content colours from the current
 * LocalThemeTemplate.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Suppress("ktlint:standard:function-naming")
internal object ShoppingCartViewLambda3 {
    /**
     * animateItemPlacement exists only on LazyItemScope, so this lambda can only run as a
     * lazy-list item; it needs the opt-in because that modifier is experimental.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val `lambda-3`: @Composable LazyItemScope.() -> Unit =
        {
            Surface(
                Modifier.fillMaxWidth().animateItemPlacement(),
                color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
                contentColor = LocalThemeTemplate.current.genericsTemplate().text,
                content = { ShoppingCartViewLambda2() },
            )
        }
}
