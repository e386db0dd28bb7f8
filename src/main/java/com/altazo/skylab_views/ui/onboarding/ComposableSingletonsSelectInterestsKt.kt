/*
 * Holds composable lambdas as single shared instances: three empty slots, a top app bar built from
 * them, a spacer for a lazy list and a centred done label.
 */
package com.altazo.skylab_views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.main.MainTopAppBar

internal object ComposableSingletonsSelectInterestsKt {
  /**
   * lambda1, lambda2 and lambda3 are empty, so the MainTopAppBar slots they fill in lambda4 draw
   * nothing.
   */
  val lambda1: @Composable () -> Unit = {}

  val lambda2: @Composable () -> Unit = {}

  val lambda3: @Composable RowScope.() -> Unit = {}

  /**
   * The bar's container colour is read from the onboarding template of the current theme on each
   * composition.
   */
  val lambda4: @Composable () -> Unit = {
    LocalContentColor.current
    MainTopAppBar(
        Modifier,
        null,
        lambda1,
        lambda2,
        lambda3,
        LocalThemeTemplate.current.onboardingTemplate().appBarContainerColor)
  }

  /**
   * Only the height is set, so this gap is 50 dp tall and zero wide.
   */
  val lambda5: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(50.dp)) }

  /**
   * The done label fills the row's width and is centred, using the generic button text style of
   * the current theme template.
   */
  val lambda6: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.menu_action_done),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = LocalThemeTemplate.current.genericsTemplate().genericButtonContentTextStyle)
  }
}
