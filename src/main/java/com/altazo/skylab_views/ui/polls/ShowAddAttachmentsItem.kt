/*
 * Shows the add-attachments controls as a lazy-list item, passing the view model as the image
 * handler and the user currently logged in.
 */
package com.altazo.skylab_views.ui.polls

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.altazo.skylab_views.ui.tournaments.interfaces.IPollsEditableCellImage

class ShowAddAttachmentsItem(
    private val viewModel: IPollsEditableCellViewModel,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ShowAddAttachments(
            image = viewModel as IPollsEditableCellImage,
            user = viewModel.loggedInUserProvider!!.loggedInUser
        )
    }
}
