/*
 * Builds the profile interests screen in Compose. Interests gets a Hilt SelectInterestsViewModel,
 * copies the callbacks and the profile-interests theme template into it and its tags provider,
 * starts a one-time tag load for the logged-in user's audiences, and renders
 * SelectInterestsContent inside a themed Surface. SelectInterestsContent turns off the language
 * button, fills the app bar slots through AssignAppComposer and passes the view model to
 * ShowViewPortrait. ShowContent is a preview that wires the same content with hand-built providers
 * and sample tags.
 */
package com.altazo.views.ui.profile.interests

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
import com.altazo.views.R
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.ui.onboarding.SelectInterestsViewModel
import com.altazo.views.ui.onboarding.ShowViewPortrait
import com.altazo.views.ui.onboarding.getTagsListForPreview
import com.altazo.views.ui.onboarding.setupLoadingDialog
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun Interests(navigationSettings: MasterNavigationSettings, appBarComposer : AppBarComposer, onClickSkip : ((Context) -> Unit), onClickDone : ((Context) -> Unit)){

    val viewModel = hiltViewModel<SelectInterestsViewModel>()
    // These assignments run on every recomposition, so the view model keeps following the current
    // template. They also run before the LaunchedEffect body, so the tagsProvider flags are set
    // before getTags loads anything.
    viewModel.run {
        this.navigationSettings = navigationSettings
        this.onSkip = onClickSkip
        this.onDone = onClickDone
        this.tagTheme = LocalThemeTemplate.current.profileInterestsTemplate()
        this.showSkipButton = LocalThemeTemplate.current.profileInterestsTemplate().showSkipButton
        this.tagsProvider.ignoreHierarchy = LocalThemeTemplate.current.profileInterestsTemplate().ignoreHierarchy
        this.tagsProvider.tagsIgnoreShowOnFlags = LocalThemeTemplate.current.profileInterestsTemplate().tagsIgnoreShowOnFlags
        this.tagsProvider.setViewForShowing(LocalThemeTemplate.current.profileInterestsTemplate().viewForShowing)
        this.tagsProvider.removeGroupTags = LocalThemeTemplate.current.profileInterestsTemplate().removeGroupTags
    }
    // Keyed on Unit, so tags load once each time the screen enters composition, not on
    // recomposition. With no logged-in user or no audiences, an empty list is passed.
    LaunchedEffect(Unit){
        viewModel.run {
            getTags(viewModel.loggedInUserProvider?.loggedInUser?.audiences ?: listOf())
        }
    }

    // The system back press calls navigationSettings.onBack directly. Unlike the app-bar back
    // icon, it does not clear a showing loading dialog first.
    BackHandler { navigationSettings.onBack() }

    /** Setup the visibility of the loading dialog. */
    setupLoadingDialog(viewModel)

    val template = LocalThemeTemplate.current.profileInterestsTemplate()
    Surface(
        color = template.interestsSurfaceColor,
        contentColor = template.interestsContentColor,
    ) {
        // The same view model fills both the IInterestsViewModel and ITagSelectedManager
        // parameters.
        SelectInterestsContent(
            viewModel,
            viewModel,
            viewModel.tags,
            appBarComposer
        )
    }
}
@Preview(showBackground = true)
@Composable
fun ShowContent(){
    // Built directly, without Hilt. getTags is never called, so the tags come from
    // getTagsListForPreview. No appBarComposer is given, so the app bar slots are left unset.
    val viewModel = SelectInterestsViewModel(Application(),
        PreviewLoggedInUserProvider(),
        DefaultIdentityTagsProvider(DefaultTagSearchProvider(), DefaultTagsCategoryValidator(), DefaultTagValidator(), DefaultLanguageSelectedProvider()),
        savedStateHandle = SavedStateHandle()
    )
    viewModel.navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(navController = rememberNavController(), context = LocalContext.current)
    MainFullScreenImageBackground {
        AppCommonTheme3 {
            val template = LocalThemeTemplate.current.profileInterestsTemplate()
            // Assigned inside AppCommonTheme3, so the template is read from the theme that block
            // provides.
            viewModel.tagTheme = template
            Surface(
                color = template.interestsSurfaceColor,
                contentColor = template.interestsContentColor,
            ) {
                SelectInterestsContent(
                    viewModel,
                    viewModel,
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
    tags : List<TagsGroupedByCategory>,
    appBarComposer : AppBarComposer? = null
) {
    // The language flag is forced off on every composition, before the view reads it; the skip
    // flag is left as the caller set it (Interests copies it from the template).
    viewModel.showLanguageButton = false
    AssignAppComposer(viewModel, appBarComposer)
    // The done button gets two entries, both the same primaryButton colour.
    ShowViewPortrait(viewModel = viewModel,
        viewModelTagManager = viewModelTagsManager,
        tabs = tags,
        doneButtonColors = listOf(LocalThemeTemplate.current.genericsTemplate().primaryButton, LocalThemeTemplate.current.genericsTemplate().primaryButton))
}
@Composable
private fun AssignAppComposer(model:IInterestsViewModel, appBarComposer: AppBarComposer?){
    // The context is captured here in composition, because the back lambda built inside the effect
    // cannot read LocalContext itself.
    val context = LocalContext.current
    // Keyed on Unit, so the slots are assigned once per entry into composition. The lambdas
    // themselves are composable, so their contents are read each time the app bar draws them.
    LaunchedEffect(Unit){
        appBarComposer?.leftActions = {
            BackNavigationIcon(onBack = {
                if (model.showLoadingDialog) {
                    model.showLoadingDialog = false
                    Utility.hideIndeterminateProgress(context)
                }
                model.navigationSettings?.onBack?.invoke()
            })
        }
        appBarComposer?.title = {
            TopAppBarTitleText3(title = when(model.providerType){
                IIdentityTagsProvider.ProviderType.CUSTOM_LIST -> stringResource(id = R.string.categories).uppercase()
                else -> stringResource(id = R.string.edit_profile_interests).uppercase()
            }, style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold))
        }
        // The empty lambda replaces any right actions set earlier on this composer, leaving that
        // slot blank.
        appBarComposer?.rightActions = {
            //Won't show anything
        }
    }
}
