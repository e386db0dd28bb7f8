/*
 * Renders a full-width, start-aligned column of three option buttons labelled from the app's
 * string resources. Each button gets the context passed into the constructor rather than the
 * composition's LocalContext.
 */
package com.altazo.views.ui.profile

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.GrayDivider
import com.altazo.views.R

// Share / flag / block options separated by hairline dividers.
class ProfileOverflowMenuContent(
    private val context: Context
) {
    /**
     * Invoking the instance composes the menu, so it must be called from a composable scope.
     */
    @Composable
    operator fun invoke() {

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Utility.SimpleBasicOptionsButton(
                context = context,
                text = stringResource(R.string.share_profile),
            )
            // Hairline dividers sit only between buttons, so two dividers separate the three rows
            // and none trails the last.
            HorizontalDivider(thickness = Dp.Hairline, color = GrayDivider)

            Utility.SimpleBasicOptionsButton(
                context = context,
                text = stringResource(R.string.flag),
            )
            HorizontalDivider(thickness = Dp.Hairline, color = GrayDivider)

            Utility.SimpleBasicOptionsButton(
                context = context,
                text = stringResource(R.string.block),
            )
        }
    }
}
