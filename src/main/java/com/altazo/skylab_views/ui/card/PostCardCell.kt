package com.altazo.skylab_views.ui.card

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun PostCardCell(
    activityNavigationSettings: MasterNavigationSettings,
    activity: Activity,
    activityRepository: ActivityRepository,
    loggedInUserProvider: ILoggedInUserProvider,
    contentDisplay: IDisplayContent,
    editable: IActivityEditable?,
    response: HardcodedCategoryResponse? = null,
    shouldShowStackOnClick: Boolean,
    shouldShowCtaButton: Boolean,
    fromStackedSearch: Boolean,
    onShowAccessLockedActivity: (Context, ICardCellViewModel<Activity>) -> Unit =
        LocalUiTemplate.current.contentCardUiTemplate.invoke().onShowAccessLockedActivity,
) {

    // Keying the view model by the activity id gives each activity its own instance, so cells
    // reused in a list do not share or overwrite each other's state.
    val cellViewModel: ActivityCardCellViewModel = hiltViewModel(
        key = activity.id.toString()
    )
    cellViewModel.DefaultSyncTimeZoneValuesEffect()

    // These assignments run on every recomposition, so the view model always reflects the latest
    // parameters before the content is drawn.
    with(cellViewModel) {
        // The activity is assigned first because later steps such as containsCtaButton depend on
        // it.
        assignActivity(activity)
        mainViewModel = editable
        section = contentDisplay.section

        // Set up default values.
        optionalCoverImages = emptyList()

        categorySection = response
        this.shouldShowStackOnClick = shouldShowStackOnClick

        navigationSettings = activityNavigationSettings

        this.fromStackedSearch = fromStackedSearch
        profileId

        // The CTA button shows only when the caller allows it and the activity has one; this reads
        // containsCtaButton after assignActivity has run.
        this.shouldShowCtaButton = shouldShowCtaButton && containsCtaButton

        this.onShowContentAccessLocked = onShowAccessLockedActivity
    }
    PostCardCellContent(viewModel = cellViewModel)
}
