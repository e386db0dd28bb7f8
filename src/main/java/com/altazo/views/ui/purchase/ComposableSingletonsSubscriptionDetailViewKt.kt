/*
 * Holds two row-scoped text labels for the subscription detail screen, both in bodyMedium, reading
 * the canceled and cancel string resources.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.altazo.views.R

/** Shared stateless button labels used by the subscription detail screen. */
object ComposableSingletonsSubscriptionDetailViewKt {
  /**
   * Reads the canceled string resource.
   */
  internal var lambda_1: @Composable RowScope.() -> Unit = {
      Text(
      text = stringResource(R.string.canceled), 
      modifier = Modifier,
      style = MaterialTheme.typography.bodyMedium
      )
      }

  /**
   * Reads the cancel string resource.
   */
  internal var lambda_2: @Composable RowScope.() -> Unit = {
      Text(
      text = stringResource(R.string.cancel), 
      modifier = Modifier,
      style = MaterialTheme.typography.bodyMedium
      )
      }
}
