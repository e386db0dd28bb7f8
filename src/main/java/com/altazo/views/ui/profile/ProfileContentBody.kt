/*
 * Lays out the profile body as a full-size vertical column whose scrollable modifier takes the
 * gestures, with the user content below a small spacer. The nested scroll connection is passed
 * down to that content so scroll deltas can reach the view model.
 */
package com.altazo.views.ui.profile

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp

@Composable
fun ProfileContentBody(nestedScrollConnection: NestedScrollConnection, viewModel: BaseProfileViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            // Consumes the whole delta so scrolling is reported without moving the column
            .scrollable(
                state = rememberScrollableState { delta -> delta },
                orientation = Orientation.Vertical
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no content, 1 dp of padding on each side leaves a 2 dp gap above the user content.
        Spacer(modifier = Modifier.padding(1.dp))
        // The same view model fills three parameters, so it must satisfy each of their types; the
        // trailing lambda ignores both arguments.
        ProfileUserContent(nestedScrollConnection, viewModel, viewModel, viewModel) { _, _ -> }
    }
}
