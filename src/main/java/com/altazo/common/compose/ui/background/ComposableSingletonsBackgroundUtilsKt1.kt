/*
 * Supplies a BoxScope content block that emits nothing; it records its source information with the
 * composer before any skip check.
 */
package com.altazo.common.compose.ui.background

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.sourceInformation

// Empty composable body: it only honours a skip request.
internal object ComposableSingletonsBackgroundUtilsKt1 : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        sourceInformation(composer, "C:BackgroundUtils.kt#51oxry")
        // The scope is unused; the skip happens only when the change flags masked by 0x51 equal 16
        // and the composer is skipping.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
