/*
 * Holds one shared composable lambda that takes a selected flag and shows a check-mark icon, using
 * the pressed drawable when selected and the theme's inverse primary tint.
 */
package com.altazo.views.ui.onboarding.locationselection

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.sourceInformation
import androidx.compose.ui.res.painterResource
import com.altazo.views.R

object `ComposableSingletons$SelectableLocationCardCellKt` {
  @Suppress("UNCHECKED_CAST")
  internal val `lambda-1`: Function3<Boolean, Composer, Int, Unit> = composableLambdaInstance(
      1540811534, false) { selected: Boolean, composer: Composer, changed: Int ->
    sourceInformation(composer,
        "C112@3585L94,114@3777L11,111@3545L280:SelectableLocationCardCell.kt#xyka7r")
    var dirty = changed
    if ((changed and 0xe) == 0) {
      // The composer is asked about selected only when the caller left those flag bits unset; for
      // example, changed 0 with a changed value gives dirty 4, otherwise 2.
      dirty = dirty or if (composer.changed(selected)) 4 else 2
    }
    // Skip when nothing changed since the last composition
    if ((dirty and 0x5b) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // With no content description, the icon carries no accessibility label.
      Icon(painter = painterResource(
          if (selected) R.drawable.btn_check_mark_pressed
          else R.drawable.btn_check_mark
      ), contentDescription = null, tint =
      MaterialTheme.colorScheme.inversePrimary)
    }
  } as Function3<Boolean, Composer, Int, Unit>
}
