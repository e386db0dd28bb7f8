/*
 * Holds a RowScope content lambda that shows the localized purchase label, centred vertically in
 * its row.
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
internal object ShoppingCartViewLambda9 {
    /**
     * It needs the RowScope receiver for align, and uses the same 20.dp by 5.dp padding as
     * lambda-5, so both labels get matching inner spacing.
     */
    val `lambda-9`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(id = R.string.purchase),
                modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 20.dp, vertical = 5.dp)
            )
        }
}
