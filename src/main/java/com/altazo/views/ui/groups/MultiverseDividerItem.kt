/*
 * Renders a lazy-list row holding a full-width, square-cornered button that asks the view model to
 * pick a multiverse provider, followed by a thin divider line in the theme's provider divider
 * color. The button's enabled state is read from the view model on each recomposition.
 */
package com.altazo.views.ui.groups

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

internal class MultiverseDividerItem(
    private val viewModel: IGroupManagementViewModel
) {

    @Composable
    fun LazyItemScope.Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tapping delegates to pickMultiverseProvider; when enableMultiverseEdit is false the
            // button ignores taps and its container turns transparent instead of taking the
            // default disabled tint.
            Button(
                onClick = { viewModel.pickMultiverseProvider() },
                modifier = Modifier.fillMaxWidth(),
                enabled = viewModel.enableMultiverseEdit,
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    disabledContainerColor = Color.Transparent
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
            ) { MultiverseEditButtonContent(viewModel) }
            // Padding comes before height and background, so the 1 dp colored line stops 16 dp
            // short of the end edge.
            Spacer(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = LocalThemeTemplate.current.multiverseProviderTemplate().multiversProviderDividerColor)
            )
        }
    }
}
