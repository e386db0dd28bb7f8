/*
 * Holds one shared composable lambda that draws the main top app bar logo title, or skips that
 * drawing when the composer allows skipping.
 */
package com.altazo.views.ui.onboarding.locationselection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.sourceInformation
import com.altazo.views.ui.main.MainTopAppBarLogoTitle

/**
 * Being an object, its lambda is built once and then reused by every caller.
 */
object `ComposableSingletons$LocationSelectionViewKt` {
  @Suppress("UNCHECKED_CAST")
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1154101908, false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C69@3377L24:LocationSelectionView.kt#xyka7r")
    // Skip when nothing changed since the last composition
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      MainTopAppBarLogoTitle(null, composer, 0, 1)
    }
  } as Function2<Composer, Int, Unit>
}
