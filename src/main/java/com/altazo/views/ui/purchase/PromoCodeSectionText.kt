/*
 * Renders the promo code prompt text inside a row. The RowScope comes in through the constructor
 * rather than as a receiver, so the class works as a plain no-argument composable.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.altazo.views.R

class PromoCodeSectionText(
    private val scope: RowScope
) : @Composable (() -> Unit) {

   @Composable
   override fun invoke() {
       // weight is an extension on RowScope, so this with block is required; weight 1f lets the
       // text fill the row width left by unweighted siblings.
       with(scope) {
           Text(
               modifier = Modifier.weight(1f),
               text = stringResource(id = R.string.enter_promo_code),
               color = greyDarkColor,
               fontWeight = FontWeight.Normal,
               style = MaterialTheme.typography.bodyLarge,
           )
       }
   }
}
