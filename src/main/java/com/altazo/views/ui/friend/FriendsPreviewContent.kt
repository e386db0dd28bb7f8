/*
 * Passes its IFriendContentProvider to the Content composable and adds no layout or state.
 */
package com.altazo.views.ui.friend

import androidx.compose.runtime.Composable

class FriendsPreviewContent(private val viewModel: IFriendContentProvider) {
    @Composable
    operator fun invoke() {
        Content(viewModel = viewModel)
    }
}
