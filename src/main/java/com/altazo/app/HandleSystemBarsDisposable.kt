/*
 * Disposable effect result whose dispose step does nothing when the effect ends.
 */
package com.altazo.app

import androidx.compose.runtime.DisposableEffectResult

internal class HandleSystemBarsDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
