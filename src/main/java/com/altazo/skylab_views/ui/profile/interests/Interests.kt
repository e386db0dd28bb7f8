/*
 * Builds the profile interests screen. Interests takes a Hilt view model, fills it with navigation
 * callbacks and theme template settings, starts one tag load, and renders SelectInterestsContent
 * inside a themed Surface. SelectInterestsContent turns off the language button, installs the app
 * bar slots through AssignAppComposer, and passes the tags to ShowViewPortrait. ShowContent builds
 * the same view model by hand from default providers so it can be previewed. The view model holds
 * shared state: its fields are set during composition before the content reads them, and the app
 * bar lambdas read its loading flag and navigation settings only when clicked.
 */
package com.altazo.skylab_views.ui.profile.interests

import android.app.Application
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.onboarding.ShowViewPortrait
import com.altazo.views.R
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.ui.onboarding.SelectInterestsViewModel
import com.altazo.views.ui.onboarding.setupLoadingDialog
import com.altazo.views.ui.onboarding.getTagsListForPreview
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun Interests(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer,
    onClickSkip: (Context) -> Unit,
    onClickDone: (Context) -> Unit
) {
    // hiltViewModel returns the same instance across recompositions for the current owner, so the
    // assignments below run again on every recomposition and overwrite the fields with the latest
    // callbacks and template values.
    val selectInterestsViewModel: SelectInterestsViewModel = hiltViewModel()
    selectInterestsViewModel.navigationSettings = navigationSettings
    selectInterestsViewModel.onSkip = onClickSkip
    selectInterestsViewModel.onDone = onClickDone
    selectInterestsViewModel.tagTheme = LocalThemeTemplate.current.profileInterestsTemplate()
    selectInterestsViewModel.showSkipButton =
        LocalThemeTemplate.current.profileInterestsTemplate().showSkipButton
    // These tag provider flags are set during composition, which happens before the LaunchedEffect
    // below starts, so getTags already sees them.
    selectInterestsViewModel.tagsProvider.ignoreHierarchy =
        LocalThemeTemplate.current.profileInterestsTemplate().ignoreHierarchy
    selectInterestsViewModel.tagsProvider.tagsIgnoreShowOnFlags =
        LocalThemeTemplate.current.profileInterestsTemplate().tagsIgnoreShowOnFlags
    selectInterestsViewModel.tagsProvider.setViewForShowing(
        LocalThemeTemplate.current.profileInterestsTemplate().viewForShowing)
    selectInterestsViewModel.tagsProvider.removeGroupTags =
        LocalThemeTemplate.current.profileInterestsTemplate().removeGroupTags

    // With Unit as the key, the load runs once each time this enters composition, not on every
    // recomposition. If there is no logged-in user provider or no user, an empty audience list is
    // passed.
    LaunchedEffect(key1 = Unit) {
        selectInterestsViewModel.getTags(
            selectInterestsViewModel.loggedInUserProvider?.loggedInUser?.audiences ?: listOf()
        )
    }

    // System back goes straight to onBack. Unlike the app bar back icon, it does not clear the
    // loading dialog flag first.
    BackHandler {
        navigationSettings.onBack()
    }
    setupLoadingDialog(selectInterestsViewModel)
    val interestsTemplate = LocalThemeTemplate.current.profileInterestsTemplate()
    Surface(
        color = interestsTemplate.interestsSurfaceColor,
        contentColor = interestsTemplate.interestsContentColor
    ) {
        // The same object is passed twice because the view model serves as both the
        // IInterestsViewModel and the ITagSelectedManager parameters.
        SelectInterestsContent(
            selectInterestsViewModel,
            selectInterestsViewModel,
            selectInterestsViewModel.tags,
            appBarComposer
        )
    }
}

@Preview
@Composable
fun ShowContent() {
    // Hilt is not available in previews, so the view model and its tag provider chain are
    // constructed directly.
    val selectInterestsViewModel = SelectInterestsViewModel(
        Application(),
        PreviewLoggedInUserProvider(),
        DefaultIdentityTagsProvider(
            DefaultTagSearchProvider(),
            DefaultTagsCategoryValidator(),
            DefaultTagValidator(),
            DefaultLanguageSelectedProvider()
        ),
        savedStateHandle = SavedStateHandle()
    )
    val previewNavController = rememberNavController()

    val previewNavigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
        navController = previewNavController,
        context = LocalContext.current,
    )
    selectInterestsViewModel.navigationSettings = previewNavigationSettings
    MainFullScreenImageBackground {
        AppCommonTheme3 {
            val template = LocalThemeTemplate.current.profileInterestsTemplate()
            // The template is read inside AppCommonTheme3, so tagTheme reflects that theme rather
            // than any outer template.
            selectInterestsViewModel.tagTheme = template
            Surface(
                color = template.interestsSurfaceColor,
                contentColor = template.interestsContentColor
            ) {
                // No composer is passed, so AssignAppComposer installs no app bar slots. Fixed
                // preview tags stand in for getTags, which is never called here.
                SelectInterestsContent(
                    selectInterestsViewModel,
                    selectInterestsViewModel,
                    getTagsListForPreview()
                )
            }
        }
    }
}

@Composable
fun SelectInterestsContent(
    viewModel: IInterestsViewModel,
    viewModelTagsManager: ITagSelectedManager,
    tags: List<TagsGroupedByCategory>,
    composer: AppBarComposer? = null,
) {
    // The language flag is forced off on every recomposition; the skip flag is left as the caller
    // set it (Interests copies it from the theme template).
    viewModel.showLanguageButton = false
    viewModel.AssignAppComposer(composer)
    // When tagTheme is null, generateTagsByTabs falls back to false. Both entries in the button
    // list use the same primary button style.
    ShowViewPortrait(
        viewModel,
        viewModelTagsManager,
        tags,
        viewModelTagsManager.tagTheme?.generateTagsByTabs ?: false,
        listOf(
            LocalThemeTemplate.current.genericsTemplate().primaryButton,
            LocalThemeTemplate.current.genericsTemplate().primaryButton,
        )
    )
}

@Composable
private fun IInterestsViewModel.AssignAppComposer(
    composer: AppBarComposer? = null
) {
    val context = LocalContext.current
    // The slots are assigned only once per entry into composition. Because each lambda captures
    // context and reads the view model when it runs, clicks still see the current state.
    LaunchedEffect(key1 = Unit) {
        composer?.leftActions = {
            BackNavigationIcon(
                onClick = {
                    if (showLoadingDialog) {
                        showLoadingDialog = false
                        Utility.hideIndeterminateProgress(context = context)
                    }
                    navigationSettings?.onBack?.invoke()
                }
            )
        }
        composer?.title = {
            TopAppBarTitleText3(
                title = if (providerType == IIdentityTagsProvider.ProviderType.CUSTOM_LIST) {
                    stringResource(id = R.string.categories).uppercase()
                } else {
                    stringResource(id = R.string.edit_profile_interests).uppercase()
                },
                style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold)
            )
        }
        // The right slot is replaced with an empty lambda, so this screen shows no right actions.
        composer?.rightActions = {}
    }
}
