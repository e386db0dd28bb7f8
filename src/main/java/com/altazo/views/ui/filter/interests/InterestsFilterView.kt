/*
 * Renders the interests picker inside the filter view. It links the loading dialog to the model
 * and loads tags when loadTags is set, using the ids InterestsFilterable.updateFilter brought in.
 * It then copies the theme's interests template settings onto the tags provider and passes the
 * model and its tags to SelectInterestsContent.
 */
package com.altazo.views.ui.filter.interests

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.ui.onboarding.setupLoadingDialog
import com.altazo.views.ui.profile.interests.SelectInterestsContent

@Composable
fun InterestsFilterView(selectInterestsViewModel: InterestsFilterViewModel) {

    val context = LocalContext.current

    val modelIIT = selectInterestsViewModel as IInterestsViewModel

    setupLoadingDialog(modelIIT)

    if(selectInterestsViewModel.loadTags) {
        // The Unit key makes this fetch run once while the branch stays composed, so
        // recompositions don't fetch again.
        LaunchedEffect(Unit) {
            selectInterestsViewModel.getTags(selectInterestsViewModel.inboundSelectedIds)
        }
    }

    // These assignments run on every recomposition, and each cast throws if the theme's template
    // isn't an InterestsTemplate.
    selectInterestsViewModel.tagsProvider.ignoreHierarchy =
        (LocalThemeTemplate.current.profileInterestsTemplate() as InterestsTemplate).ignoreHierarchy
    selectInterestsViewModel.tagsProvider.tagsIgnoreShowOnFlags =
        (LocalThemeTemplate.current.profileInterestsTemplate() as InterestsTemplate).tagsIgnoreShowOnFlags
    selectInterestsViewModel.tagsProvider.setViewForShowing(
        (LocalThemeTemplate.current.profileInterestsTemplate() as InterestsTemplate).viewForShowing)
    selectInterestsViewModel.tagsProvider.removeGroupTags =
        (LocalThemeTemplate.current.profileInterestsTemplate() as InterestsTemplate).removeGroupTags

    SelectInterestsContent(
        modelIIT,
        selectInterestsViewModel as ITagSelectedManager,
        selectInterestsViewModel.tags, null
    )
}
