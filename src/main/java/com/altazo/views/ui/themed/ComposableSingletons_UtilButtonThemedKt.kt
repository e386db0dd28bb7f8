package com.altazo.views.ui.themed

import androidx.compose.runtime.Composable

/**
 * The preview lambdas of the themed buttons (UtilButtonThemed.kt), in the style of the Compose
 * compiler's singletons: each odd lambda draws one button, the numbered objects wrap them in a
 * surface.
 */
internal object ComposableSingletons_UtilButtonThemedKt {
    val lambda_1: @Composable () -> Unit = { ComposableSingletons_UtilButtonThemedKt_1(null, 0) }
    val lambda_3: @Composable () -> Unit = { ComposableSingletons_UtilButtonThemedKt_4(null, 0) }
    val lambda_5: @Composable () -> Unit = { ComposableSingletons_UtilButtonThemedKt_6(null, 0) }
    val lambda_7: @Composable () -> Unit = { ComposableSingletons_UtilButtonThemedKt_8(null, 0) }
    val lambda_9: @Composable () -> Unit = { ComposableSingletons_UtilButtonThemedKt_10(null, 0) }
}
