/*
 * Holds one composable row-content lambda that shows the R.string.eng string in upper case, using
 * Locale.ROOT so casing does not change with the device locale, in the current theme template's
 * generic text color.
 */
package com.altazo.common.compose.ui.view.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import java.util.Locale

object ComposableSingletonsUtilityKt {
  internal val lambda1: @Composable RowScope.() -> Unit =
      {
          Text(text = stringResource(R.string.eng).uppercase(Locale.ROOT),
              color = LocalThemeTemplate.current.genericsTemplate().text)
          Unit
      }
}
