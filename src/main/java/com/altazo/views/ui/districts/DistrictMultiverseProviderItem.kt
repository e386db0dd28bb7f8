/*
 * Renders one lazy-list row: a full-width button that calls the view model's
 * pickMultiverseProvider, followed by a thin divider whose color comes from the theme. The view
 * model's enableMultiverseEdit decides whether the button is enabled.
 * DistrictManagementButtonContent draws the button's inside from the same view model. Content is
 * an extension on LazyItemScope, so it can only be called inside a lazy list item.
 */
package com.altazo.views.ui.districts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Keeps no state of its own; everything it shows and does comes from the wrapped view model.
 */
internal class DistrictMultiverseProviderItem(
    private val viewModel: IDistrictManagementViewModel,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Inside this block, enableMultiverseEdit and pickMultiverseProvider resolve against the
        // view model.
        with(viewModel) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With a transparent disabled container color, a disabled button loses its fill
                // instead of showing the default grey, and RectangleShape with fillMaxWidth makes
                // it span the row edge to edge.
                Button(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RectangleShape,
                    enabled = enableMultiverseEdit,
                    colors = ButtonDefaults.buttonColors(
                        disabledContainerColor = Color.Transparent
                    ),
                    onClick = { pickMultiverseProvider() },
                    contentPadding = PaddingValues(16.dp, 10.dp)
                ) {
                    DistrictManagementButtonContent(viewModel)
                }

                // Padding comes before background in the chain, so the 1dp colored line stops 16dp
                // short of the end edge.
                Spacer(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(LocalThemeTemplate.current.multiverseProviderTemplate().multiversProviderDividerColor)
                )
            }
        }
    }
}
