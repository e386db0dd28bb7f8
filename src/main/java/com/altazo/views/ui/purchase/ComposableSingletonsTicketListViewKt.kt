/*
 * Holds reusable composable content for the ticket list screen as mutable lambda fields: an app
 * bar title, a lazy-list loading row and an upper-cased row-scoped select label. Each reads only
 * resources, the theme and composition locals, so callers can drop one into the matching slot
 * without passing arguments.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.views.R

/** Shared stateless composable content used by the ticket list screen. */
@OptIn(ExperimentalFoundationApi::class)
object ComposableSingletonsTicketListViewKt {
  /**
   * Top app bar title in titleMedium.
   */
  internal var lambda_1: @Composable () -> Unit = {
      TopAppBarTitleText3(
      text = stringResource(R.string.purchase_tickets),
      modifier = Modifier,
      style = MaterialTheme.typography.titleMedium
      )
      }

  /**
   * Here animateItemPlacement precedes fillMaxSize, the reverse of the shopping cart loading row;
   * the 10dp padding still sits inside the full size.
   */
  internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
      Row(
      verticalAlignment = Alignment.CenterVertically, 
      modifier = Modifier.animateItemPlacement().fillMaxSize().padding(10.dp),
      horizontalArrangement = Arrangement.Center
      ) {
      CircularProgressIndicator(
      color = LocalContentColor.current
      )
      Spacer(Modifier.size(10.dp))
      // softWrap is left at its default, so the label can wrap to a second line before the
      // ellipsis applies.
      Text(
      text = stringResource(R.string.loading), 
      style = MaterialTheme.typography.bodySmall,
      maxLines = 2,
      overflow = TextOverflow.Ellipsis,
      modifier = Modifier.padding(end = 2.dp)
      )
      }
      }

  /**
   * Kotlin's uppercase() is locale-invariant, so the resource string is upper-cased the same way
   * in every locale. maxLines 1 keeps the label on one line.
   */
  internal var lambda_3: @Composable RowScope.() -> Unit = {
      Text(
      text = stringResource(R.string.select).uppercase(),
      maxLines = 1,
      style = MaterialTheme.typography.labelSmall,
      textAlign = TextAlign.Center
      )
      }
}
