/*
 * Renders one row of the influencer management list: a full-width button that starts picking a
 * multiverse provider, then a thin divider. The view model supplies the click action, the enabled
 * flag and the button's inner content. MultiverseSection builds the wrapper class and invokes it
 * inside a lazy list item.
 */
package com.altazo.views.ui.influencers

import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

private class MultiverseEditButtonItem(
    private val viewModel: IInfluencerManagementViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column {
            // Taps go to pickMultiverseProvider. While enableMultiverseEdit is false the button
            // ignores taps and its container turns transparent, so only the content stays visible.
            Button(
                onClick = {
                    viewModel.pickMultiverseProvider()
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = viewModel.enableMultiverseEdit,
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    disabledContainerColor = Color.Transparent,
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
            ) {
                InfluencerManagementButtonContent(viewModel)
            }
            // A 1 dp tall, full-width line in the theme's divider colour. The end padding stops it
            // 16 dp short of the trailing edge.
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

/** The multiverse provider item of the influencer management list. */
@Composable
internal fun LazyItemScope.MultiverseSection(viewModel: IInfluencerManagementViewModel) {
    MultiverseEditButtonItem(viewModel).invoke(this)
}
