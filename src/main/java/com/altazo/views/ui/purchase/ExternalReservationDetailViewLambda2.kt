/*
 * Adds a fixed 40dp vertical gap as a lazy list item; lambda2 in
 * ExternalReservationDetailViewSingletons wraps it.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * This custom Composable includes a spacer for formatting.
 */
@Composable
fun LazyItemScope.ExternalReservationDetailViewLambda2() {
    Spacer(modifier = Modifier.height(40.dp))
}
