/*
 * Supplies the cancel and accept labels as fixed row-scoped composables, so callers can pass them
 * as button content. Each draws a string resource at 20 sp.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.altazo.views.R

object ComposableSingletonsToS {

    internal val lambda1: (@Composable RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.cancel),
            fontSize = 20.sp
        )
    }

    internal val lambda2: (@Composable RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.accept),
            fontSize = 20.sp
        )
    }
}
