/*
 * Draws one lazy-list row: a full-width button that hands clicks to the view model's
 * pickMultiverseProvider, followed by a thin divider line. The view model decides whether the
 * button is enabled. The button's label is drawn by MultiverseProviderButtonLabel, which gets the
 * same view model.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class MultiverseProviderButtonItem (
    private val viewModel: IGroupManagementViewModel,
){

    /**
     * This is an operator extension on LazyItemScope, so it can be called only inside a lazy list
     * item block, where the instance is invoked like a function.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        with(viewModel) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // When enableMultiverseEdit is false, the button ignores clicks and its container
                // becomes transparent instead of taking the default disabled tint. The label is
                // still drawn.
                Button(
                    onClick = { pickMultiverseProvider() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enableMultiverseEdit,
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(disabledContainerColor = Color.Transparent),
                    contentPadding = PaddingValues(horizontal = 16.dp,vertical = 10.dp),
                    content = { MultiverseProviderButtonLabel(viewModel = viewModel) }
                )
                // Padding comes before background, so the 16 dp end gap stays unpainted and the 1
                // dp line stops short of the right edge.
                Spacer(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(
                            color = LocalThemeTemplate.current.multiverseProviderTemplate().multiversProviderDividerColor,
                        )
                )
            }
        }
    }
}
