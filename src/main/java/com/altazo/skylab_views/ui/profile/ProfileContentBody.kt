/*
 * Lays out the profile screen as a full-size column that holds a small spacer and
 * ProfileUserContent. One view model serves as the collapsable header, the tab info provider and
 * the view model. Scrolling reaches that view model through the given nested scroll connection.
 * The header is drawn only when the view model is a ProfileViewModel.
 */
package com.altazo.skylab_views.ui.profile

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ProfileContentBody(
    private val nestedScrollConnection: ProfileNestedScrollConnection,
    private val viewModel: BaseProfileViewModel
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .scrollable(
                    state = rememberScrollableState { delta -> delta },
                    orientation = Orientation.Vertical
                )
        ) {
            // An empty spacer padded by 1.dp on each side takes up 2.dp by 2.dp, leaving a small
            // gap above the user content.
            Spacer(modifier = Modifier.padding(1.dp))
            ProfileUserContent(
                nestedScrollConnection = nestedScrollConnection,
                collapsableHeader = viewModel,
                profileTabInfoProvider = viewModel,
                viewModel = viewModel,
                headerContent = { _, vm ->
                    // The header: photo, counts, streaks and the follow control, then bio, impact and actions.
                    (vm as? ProfileViewModel)?.let {
                        ProfilePhotoView(it, it)
                        ShowUserBio(it)
                        ProfileUserImpacts(it, it)
                        ProfileUserActions(it)
                    }
                },
            )
        }
    }
}
