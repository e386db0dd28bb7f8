/*
 * Builds a content-browse screen. ContentBrowse writes the navigation settings and the content
 * type into a tabs view model, notices when that type differs from the one the model held, and
 * passes the result to BrowseContent as a refresh flag. BrowseContent sets up a list view model
 * from its arguments and the theme template, then swaps between a filter view and a
 * pull-to-refresh list with horizontal slides, driven by the list model's showFilter.
 * AssignAppComposer reads the tabs model's viewContentType to pick app bar actions and, for
 * feed-like types, a floating action button.
 */
package com.altazo.skylab_views.ui.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Wraps nothing in the theme, so the preview shows no browse content.
 */
@Preview(showBackground = true)
@Composable
fun PreviewContentBrowse() {
    AppCommonTheme3 {
    }
}

@Composable
fun ContentBrowse(
    contentType : String,
    seeAllKey : String? = null,
    contentKey : String? = null,
    toMain : () -> Unit,
    navigationSettings: MasterNavigationSettings,
    composer: AppBarComposer?
) {
    val model = hiltViewModel<ContentBrowseTabsViewModel>()
    model.navigationSettings = navigationSettings

    // The remembered state is overwritten with the argument on every composition, so it always
    // holds the latest contentType.
    val contentTypeState = remember { mutableStateOf("")}
    contentTypeState.value = contentType

    // Refresh the list when the requested content type differs from the current one
    val viewTypeChanged =
        model.viewContentType != Content.CREATOR.getTypeFromContentType(contentTypeState.value)
    // The assignment must come after the comparison above. For example, if the model held Group
    // and the new type maps to Influencer, the flag is true on this pass, and the next pass with
    // the same type sees equal values and gives false.
    model.viewContentType = Content.CREATOR.getTypeFromContentType(contentTypeState.value)

   BrowseContent(model, contentTypeState.value,
       seeAllKey = seeAllKey,
       contentKey = contentKey,
       composer,
       refresh = viewTypeChanged,

   )
}

@Composable
fun BrowseContent(viewModel: IContentBrowseTabsViewModel,
                  contentType : String,
                  seeAllKey : String? = null,
                  contentKey : String? = null,
                  composer: AppBarComposer? = null,
                  refresh: Boolean = false) {

    val context = LocalContext.current
    val nestedScrollConnection = remember { BrowseContentNestedScrollConnection(viewModel) }

    val viewModelList = hiltViewModel<ContentBrowseViewModel>()

    // The theme template's mapping is copied into the list model again on each composition, so a
    // theme change reaches the model.
    viewModelList.appConfigSectionTitlesToCustomListMap = LocalThemeTemplate.current.contentBrowseTemplate().profileCustomListMapping

    viewModelList.contentType = contentType
    viewModelList.seeAllKey = seeAllKey
    // A null key is stored as an empty string.
    viewModelList.contentKey = contentKey ?: ""
    // Runs on every composition of this scope, using the model's current enabled filter tabs.
    viewModelList.BuildFilterables(viewModelList.enabledFilterTabs)



    AnimatedVisibility(
        visible = viewModelList.showFilter,
        enter = slideInHorizontally(),
        exit = slideOutHorizontally()
        ) {
        // AnimatedVisibility keeps its content composed while the exit runs, but this check
        // removes FilterView as soon as showFilter turns false.
        if (viewModelList.showFilter) {
            FilterView(viewModelList, composer)
        }
    }

    AnimatedVisibility(visible = !viewModelList.showFilter) {
        if (!viewModelList.showFilter) {
            // App bar actions are assigned only while the list, not the filter, is shown.
            AssignAppComposer(viewModel, composer, viewModelList.showPostButton)
        }
        // The body gets the scroll connection built from the tabs model, so list scrolling is
        // reported to that model.
        viewModelList.DefaultPullRefreshBox(Modifier, viewModelList) {
            BrowseContentPullRefreshBody(
                nestedScrollConnection,
                viewModelList,
                viewModel,
                contentType
            )
        }
    }

    // The dialogs sit outside both animated blocks, so they can appear whether the filter or the
    // list is showing.
    viewModelList.DefaultAlertDialogImpl(context)
    viewModelList.DefaultBasicOptionsDialog(context = context)

    // Refreshes once when the caller reports a type change. This scope recomposes on its own
    // (with the same arguments) whenever the list's state changes, so a refresh made during
    // composition would reload the list again after every load.
    if (refresh) {
        LaunchedEffect(contentType) { viewModelList.refresh() }
    }
}

@Composable
private fun AssignAppComposer(
    viewModel: IContentBrowseTabsViewModel,
    composer: AppBarComposer? = null,
    showPostButton : Boolean
) {
    val context = LocalContext.current
    // The as? cast gives null for any other composer, so every branch below then leaves the
    // actions unchanged.
    val mainAppBarComposer = (composer as? MainAppBarComposer)
    // Keyed on viewContentType, so the right actions are chosen again whenever the content type
    // changes.
    LaunchedEffect(viewModel.viewContentType) {
        val contentType = viewModel.viewContentType
        when (contentType) {
            Type.Group -> {
                if (mainAppBarComposer != null) {
                    (composer as MainAppBarComposer?)?.rightActions = (
                        mainAppBarComposer.rightActionsWithCreateGroup()
                    )
                }
            }
            Type.Influencer -> {
                if (mainAppBarComposer != null) {
                    (composer as MainAppBarComposer?)?.rightActions = (
                        mainAppBarComposer.rightActionsWithCreateInfluencer()
                    )
                }
            }
            Type.CustomList -> {
                if (mainAppBarComposer != null) {
                    (composer as MainAppBarComposer?)?.rightActions = (
                        mainAppBarComposer.rightActionsWithCreateCustomList()
                    )
                }
            }
            Type.Tournament -> {
                if (mainAppBarComposer != null) {
                    (composer as MainAppBarComposer?)?.rightActions = (
                        mainAppBarComposer.rightActionsWithCreateTournament()
                    )
                }
            }
            else -> {}
        }
    }

    // With Post and showPostButton true, the button is set once when this branch is entered, and
    // its position on each composition. For types such as Group, this function does not clear a
    // button set earlier.
    if (viewModel.viewContentType.isTypeOf(Type.Feed, Type.Activity, Type.Post) && showPostButton) {
        LaunchedEffect(Unit) {
            composer?.floatingActionButton = {
                AssignAppComposerFabContent(viewModel)
            }
        }
        composer?.floatingActionButtonPosition = FabPosition.End
    }
}
