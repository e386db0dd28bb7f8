/*
 * Shows the interests tag picker screen. ContentInterests gets a Hilt-scoped
 * ContentInterestsViewModel and pushes the caller's navigation settings, completion callback and
 * theme template into it. It then hooks up the loading dialog and hands the view model to
 * SelectInterestsContent on a transparent surface. ShowContent builds the same view model by hand
 * from default and preview providers so the picker can render in an IDE preview.
 */
package com.altazo.skylab_views.ui.interests

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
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
import com.altazo.skylab_views.ui.profile.interests.SelectInterestsContent
import com.altazo.views.ui.interests.ContentInterestsViewModel
import com.altazo.views.ui.onboarding.setupLoadingDialog
import com.altazo.views.ui.onboarding.getTagsListForPreview
import com.altazo.views.utility.navigation.MasterNavigationSettings
import androidx.lifecycle.SavedStateHandle

@Composable
fun ContentInterests(
    navigationSettings: MasterNavigationSettings,
    onBack: () -> Unit = {},
    onDone: (tags: Map<String, List<Long>>) -> Unit,
    appBarComposer: AppBarComposer,
) {
    // The same instance comes back across recompositions, so the three assignments below overwrite
    // its mutable properties on every recomposition and always reflect the latest arguments and
    // theme.
    val contentInterestsViewModel = hiltViewModel<ContentInterestsViewModel>()
    contentInterestsViewModel.navigationSettings = navigationSettings
    contentInterestsViewModel.onDone = onDone;
    contentInterestsViewModel.tagTheme = LocalThemeTemplate.current.profileInterestsTemplate()

    val localContext = LocalContext.current

    // With enabled set to false, this handler does not intercept back presses.
    BackHandler(
        enabled = false,
        onBack = { navigationSettings.onBack }
    )

    setupLoadingDialog(contentInterestsViewModel)

    Surface(color = Color.Transparent) {
        // The view model is passed twice because it serves as both the screen's view model and its
        // tag manager.
        SelectInterestsContent(
            viewModel = contentInterestsViewModel,
            viewModelTagsManager = contentInterestsViewModel,
            tags = contentInterestsViewModel.tags,
            composer = appBarComposer,
        )
    }

}

/**
 * Previews have no Hilt graph, so the view model is constructed directly with default providers, a
 * null third dependency, a fresh Gson and an empty SavedStateHandle.
 */
@Preview(showBackground = true)
@Composable
fun ShowContent() {
    val iLoggedInUserProvider = PreviewLoggedInUserProvider()
    val iTagSearchProvider = DefaultTagSearchProvider()
    val iLanguageSelectedProvider = DefaultLanguageSelectedProvider()
    val iTagsCategoryValidator = DefaultTagsCategoryValidator()
    val iTagValidator = DefaultTagValidator()
    val defaultIdentityTagsProvider =
        DefaultIdentityTagsProvider(
            iTagSearchProvider,
            iTagsCategoryValidator,
            iTagValidator,
            iLanguageSelectedProvider
        )
    val viewModel = ContentInterestsViewModel(
        iLoggedInUserProvider,
        defaultIdentityTagsProvider,
        null,
        gson = GsonBuilder().create(),
        savedStateHandle = SavedStateHandle()
    )
    AppCommonTheme3 {
        // Preview tags come from getTagsListForPreview, not from viewModel.tags.
        SelectInterestsContent(viewModel, viewModel,getTagsListForPreview())
    }
}
