package com.altazo.views.ui.interests

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle

import com.google.gson.GsonBuilder
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.onboarding.getTagsListForPreview
import com.altazo.views.ui.onboarding.setupLoadingDialog
import com.altazo.views.ui.profile.interests.SelectInterestsContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Main composable function for the "Select Interests" screen.
 *
 * This function sets up the ViewModel, handles navigation settings,
 * and integrates the `SelectInterestsContent` composable to show tags
 * and interest selection UI.
 *
 * @param navigationSettings Required settings for navigation, including callbacks such as `onBack`.
 * @param onDismiss Dismiss callback; defaults to a no-op.
 * @param onDone Callback invoked with the selected tags after the user confirms.
 * @param appBarComposer AppBar configuration.
 */
@Composable
fun ContentInterests(
    navigationSettings: MasterNavigationSettings,
    onDismiss: () -> Unit = {},
    onDone: (tagsBundle: Map<String, List<Long>>) -> Unit,
    appBarComposer: AppBarComposer,
) {
    // Inject ViewModel using Hilt
    val selectInterestsViewModel = hiltViewModel<ContentInterestsViewModel>()

    // Inject navigation settings and done callback
    selectInterestsViewModel.navigationSettings = navigationSettings
    // These assignments run on every recomposition, and the ViewModel outlives it, so the latest
    // settings and callback always replace earlier ones.
    selectInterestsViewModel.onDone = onDone

    // Inject theme from local template provider
    selectInterestsViewModel.tagTheme =
        LocalThemeTemplate.current.profileInterestsTemplate()

    // Local context
    val context = LocalContext.current

    // Intercept back press; invokes onBack from navigation settings
    BackHandler {
        navigationSettings.onBack()
    }

    // Setup loading dialog
    setupLoadingDialog(selectInterestsViewModel)


    // Surface with transparent background to show the tag selection UI
    Surface(color = Color.Transparent) {
        // The ViewModel is passed twice, as the screen model and as the selection manager, so
        // selection state lives in one object.
        SelectInterestsContent(
            viewModel = selectInterestsViewModel,
            viewModelTagsManager = selectInterestsViewModel,
            tags = selectInterestsViewModel.tags,
            appBarComposer = appBarComposer
        )
    }
}

/**
 * Preview of the `ContentInterests` composable for UI rendering
 * outside of runtime (not used for actual screen logic).
 */
@Preview
@Composable
fun ShowContent() {
    // Mock provider and ViewModel for previewing
    val viewModel = ContentInterestsViewModel(
        loggedInUserProvider = PreviewLoggedInUserProvider(),
        identityTagsProvider = DefaultIdentityTagsProvider(
            DefaultTagSearchProvider(),
            DefaultTagsCategoryValidator(),
            DefaultTagValidator(),
            DefaultLanguageSelectedProvider(),
        ),
        customListCategoryProvider = null,
        gson = GsonBuilder().create(),
        savedStateHandle = SavedStateHandle(),
    )

    // The preview builds the ViewModel directly with a null tagTheme and an empty SavedStateHandle
    // instead of through Hilt, and supplies preview tags rather than the ViewModel's own.
    AppCommonTheme3 {
        // No appBarComposer is passed here, so this call relies on SelectInterestsContent's
        // default for it.
        SelectInterestsContent(
            viewModel = viewModel,
            viewModelTagsManager = viewModel,
            tags = getTagsListForPreview(),
        )
    }
}
