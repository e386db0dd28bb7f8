/*
 * Renders the interests filter screen. It treats the one filter view model as both the interests
 * view model and the tag-selection manager, and wires the shared loading dialog to it. When asked
 * to, it fetches tags once, then passes the current tags to the shared selection content.
 */
package com.altazo.skylab_views.ui.filter.interests

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.altazo.skylab_views.ui.profile.interests.SelectInterestsContent
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.ui.onboarding.setupLoadingDialog

@Composable
fun InterestsFilterView(
    selectInterestsViewModel: InterestsFilterViewModel
) {
    // Setup the Modal Loading Dialog
    val context = LocalContext.current
    val iViewModel = selectInterestsViewModel as IInterestsViewModel
    setupLoadingDialog(iViewModel)

    if (selectInterestsViewModel.loadTags) {
        // Keying on Unit means recomposition does not refetch; the fetch runs on the view model's
        // scope, seeded with the inbound selected ids.
        LaunchedEffect(Unit) {
            selectInterestsViewModel.getTags(selectInterestsViewModel.inboundSelectedIds, selectInterestsViewModel.scope)
        }
    }

    SelectInterestsContent(
        iViewModel,
        selectInterestsViewModel as ITagSelectedManager,
        selectInterestsViewModel.tags,
        null
    )
}
