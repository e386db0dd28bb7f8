/*
 * Holds a RowScope content lambda that shows the localized apply label in upper case, centred
 * vertically in its row.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.views.R

@Suppress("ktlint:standard:function-naming")
internal object ShoppingCartViewLambda8 {
    /**
     * Kotlin's uppercase() uses the invariant locale, so the case change does not vary with the
     * device language; the 10.dp by 3.dp padding is tighter than the other labels.
     */
    val `lambda-8`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(id = R.string.apply).uppercase(),
                modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 10.dp, vertical = 3.dp)
            )
        }
}
