/*
 * Provides reusable composable lambdas for the product detail screen: vertical gaps of three sizes
 * for lazy list items, plus a text renderer driven by ExpandableTextResults.
 */
package com.altazo.views.ui.offer.product

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.text.ExpandableTextResults

// Shared composable lambdas used by the product detail screen.
internal object ComposableSingletonsProductDetailKt {
  /**
   * Vertical padding on an unsized Spacer applies above and below, so 10 dp yields a 20 dp gap;
   * lambda_2 and lambda_3 likewise give 30 and 40 dp.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(vertical = 10.dp))
  }

  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(vertical = 15.dp))
  }

  internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(vertical = 20.dp))
  }

  /**
   * When expanded, Int.MAX_VALUE lifts the line limit. Each layout pass stores its result in
   * textLayoutResultState for code holding that state.
   */
  internal val lambda_4: @Composable (ExpandableTextResults) -> Unit = { results ->
    Text(text = results.text, modifier = results.modifier,
        textAlign = TextAlign.Start,
        maxLines = if (results.isExpanded) Int.MAX_VALUE else results.maxLines,
        onTextLayout = { results.textLayoutResultState.value = it })
  }
}
