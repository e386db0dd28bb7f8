/*
 * Defines a fixed 10 dp tall empty composable for use as a spacing item in a lazy list.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver type matches what lazy-list item content expects, so this lambda can
 * be passed as that content directly.
 */
private val ExternalReservationDetailItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(10.dp))
}
