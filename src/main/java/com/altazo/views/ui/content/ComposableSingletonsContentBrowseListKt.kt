/*
 * Creates one composable lambda with an empty body, so this no-op content is made only once and
 * then reused.
 */
package com.altazo.views.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Composable singletons holder for ContentBrowseList.kt.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsContentBrowseListKt {
    internal var lambda_1: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.composableLambdaInstance(
        1357878576,
        false,
        @Composable { }
    ) as Function2<Composer, Int, Unit>
}
