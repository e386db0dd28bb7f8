/*
 * Renders a full-width vertical menu of three option rows (share profile, flag, block) separated
 * by hairline gray dividers, handing the stored Context to each row.
 */
package com.altazo.views.ui.profile

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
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

/**
 * Only the constructor Context is stored; it is passed unchanged to each option row instead of
 * being read from the composition.
 */
internal class FollowButtonOptions (
    private val context: Context
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Labels come from string resources, so they follow the device locale; no click
            // handler is passed from here.
            Utility.SimpleBasicOptionsButton(context = context, label = stringResource(R.string.share_profile))
            // Dividers sit only between rows, so the last option, block, has none below it.
            HorizontalDivider(
                modifier = Modifier,
                thickness = Dp.Hairline,
                color = GrayDivider
            )

            Utility.SimpleBasicOptionsButton(context = context, label = stringResource(R.string.flag))
            HorizontalDivider(
                modifier = Modifier,
                thickness = Dp.Hairline,
                color = GrayDivider
            )

            Utility.SimpleBasicOptionsButton(context = context, label = stringResource(R.string.block))
        }
    }
}
