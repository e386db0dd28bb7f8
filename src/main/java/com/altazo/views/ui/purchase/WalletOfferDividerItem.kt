/*
 * Draws a full-width horizontal divider, 1 dp thick and in the GrayDivider colour, as a lazy list
 * item object whose insets come from the PaddingValues it is built with.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.GrayDivider

private class WalletOfferDividerItem(
    private val values: PaddingValues
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The scope argument is not read. The padding comes after fillMaxWidth, so it insets the
        // line within the full row width.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(values),
            thickness = 1.dp,
            color = GrayDivider
        )
    }
}
