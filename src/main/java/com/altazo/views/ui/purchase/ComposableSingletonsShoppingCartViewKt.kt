/*
 * Holds reusable composable content for the shopping cart screen as mutable lambda fields, most
 * pairing a string resource with a Material 3 typography style. None of the lambdas takes
 * parameters; each reads only resources, the theme and composition locals, so its output depends
 * on the surrounding theme and locale. The receiver type decides where a caller can invoke one:
 * the plain lambda fills a slot such as an app bar title, LazyItemScope lambdas render as lazy
 * list items, and RowScope lambdas fill row-scoped content slots.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.views.R

/** Shared stateless composable content used by the shopping cart screen. */
@OptIn(ExperimentalFoundationApi::class)
object ComposableSingletonsShoppingCartViewKt {
  /**
   * Top app bar title in titleMedium, given an unmodified Modifier.
   */
  internal var lambda_1: @Composable () -> Unit = {
      TopAppBarTitleText3(
      text = stringResource(R.string.shopping_cart),
      modifier = Modifier,
      style = MaterialTheme.typography.titleMedium
      )
      }

  /**
   * Unlike the other labels, this text is a fixed literal rather than a string resource.
   */
  internal var lambda_2: @Composable () -> Unit = {
      Text(
      text = "Remove", 
      style = MaterialTheme.typography.bodySmall
      )
      }

  /**
   * animateItemPlacement comes from LazyItemScope and needs the ExperimentalFoundationApi opt-in
   * on the object. Because fillMaxSize comes first, the 10dp padding is applied inside the full
   * item size.
   */
  internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
      Row(
      verticalAlignment = Alignment.CenterVertically, 
      modifier = Modifier.fillMaxSize().animateItemPlacement().padding(10.dp),
      horizontalArrangement = Arrangement.Center
      ) {
      // Takes the current content color so the spinner matches the text tinted by its container.
      CircularProgressIndicator(
      color = LocalContentColor.current
      )
      Spacer(Modifier.size(10.dp))
      // With softWrap off, the label does not break at spaces, and text wider than the row ends in
      // an ellipsis.
      Text(
      text = stringResource(R.string.loading), 
      style = MaterialTheme.typography.bodySmall,
      softWrap = false,
      maxLines = 2,
      overflow = TextOverflow.Ellipsis,
      modifier = Modifier.padding(end = 2.dp)
      )
      }
      }

  /**
   * weight(1f), a RowScope modifier, makes the caption take the row's remaining width. The 10dp
   * bottom padding separates it from the next row.
   */
  internal var lambda_4: @Composable LazyItemScope.() -> Unit = {
      Row(
      verticalAlignment = Alignment.CenterVertically, 
      modifier = Modifier.padding(bottom = 10.dp)
      ) {
      Text(
      text = stringResource(R.string.subtotal), 
      style = MaterialTheme.typography.bodyMedium, 
      modifier = Modifier.weight(1f)
      )
      }
      }

  /**
   * The content description is read from a string resource for accessibility services.
   */
  internal var lambda_5: @Composable RowScope.() -> Unit = {
      Icon(
      imageVector = Icons.Default.Remove, 
      contentDescription = stringResource(id = R.string.remove)
      )
      }

  /**
   * Same layout as the subtotal and total rows but without bottom padding.
   */
  internal var lambda_6: @Composable LazyItemScope.() -> Unit = {
      Row(
      verticalAlignment = Alignment.CenterVertically
      ) {
      Text(
      text = stringResource(R.string._return), 
      style = MaterialTheme.typography.bodyMedium, 
      modifier = Modifier.weight(1f)
      )
      }
      }

  /**
   * Total caption row, laid out like the subtotal row.
   */
  internal var lambda_7: @Composable LazyItemScope.() -> Unit = {
      Row(
      verticalAlignment = Alignment.CenterVertically, 
      modifier = Modifier.padding(bottom = 10.dp)
      ) {
      Text(
      text = stringResource(R.string.total), 
      style = MaterialTheme.typography.bodyMedium, 
      modifier = Modifier.weight(1f)
      )
      }
      }

  /**
   * The spinner is sized from the ambient line height, with its numeric sp value reused as dp. For
   * example, a 20.sp line height gives a 20.dp spinner, so it lines up with the label beside it.
   */
  internal var lambda_8: @Composable RowScope.() -> Unit = {
      CircularProgressIndicator(
      color = LocalContentColor.current, 
      modifier = Modifier.size(LocalTextStyle.current.lineHeight.value.dp)
      ) 
      Text(
      text = stringResource(R.string.processing), 
      style = MaterialTheme.typography.labelSmall,
      modifier = Modifier.padding(start = 5.dp)
      )
      }

  /**
   * Check-out label in labelSmall with no other modifiers.
   */
  internal var lambda_9: @Composable RowScope.() -> Unit = {
      Text(
      text = stringResource(R.string.check_out), 
      style = MaterialTheme.typography.labelSmall
      )
      }
}
