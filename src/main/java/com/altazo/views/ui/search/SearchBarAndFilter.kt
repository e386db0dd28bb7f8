package com.altazo.views.ui.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * Renders the main search bar component with an optional trailing filter icon.
 *
 * @param modifier The [Modifier] to be applied to this surface.
 * @param viewModel The [ISearchViewModel] with all state variables.
 * @param containerColor The color used for the background of the search surface. Use [Color
 *   .Transparent] to have no color.
 * @param onFilterClick Callback method to be invoked upon filter button tap.
 * @see ShowCancelButton
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchBarAndFilter(
    modifier: Modifier = Modifier,
    viewModel: ISearchViewModel,
    containerColor: Color = LocalThemeTemplate.current.searchBarTemplate()
        .searchBarSurroundingColor,
    onFilterClick: (() -> Unit)? = null
) {
    // Captured but never read; kept only so the composition reads the context here.
    val currentContext = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The keyboard is hidden once per request: hideImeForSearch is reset right after, so later
    // recompositions while the IME stays open leave it alone until the view model sets the flag
    // again.
    if (WindowInsets.isImeVisible && viewModel.hideImeForSearch) {
        keyboardController?.hide()
        // Writing view model state during composition; if the flag is observable this triggers one
        // more recomposition, in which the check fails and nothing repeats.
        viewModel.hideImeForSearch = false
    }
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = containerColor,
        tonalElevation = 0.dp
    ) {
        // Medium content alpha applies only to Material (not Material3) components that read
        // LocalContentAlpha inside the content.
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.medium
        ) {
            // Passing null for the filter callback hides the filter icon entirely rather than
            // showing an inert one.
            SearchBarAndFilterContent(
                viewModel = viewModel,
                filterClicked = onFilterClick
            )
        }
    }
}

/**
 * Renders the cancel button, which clears the current focus when tapped.
 *
 * @param modifier The [Modifier] to be applied to the [TextButton].
 * @param activeState The current state of the search, i.e. whether it is active or not.
 *
 * @see SearchBarAndFilter
 */
@Composable
fun ShowCancelButton(
    modifier: Modifier = Modifier,
    activeState: Boolean
) {
    // Read at composition so the click lambda uses the focus manager of this position in the tree.
    val focusManager = LocalFocusManager.current
    // Clearing focus with force = true drops focus even if the focused field would refuse it,
    // which also closes the keyboard; activeState is not consulted.
    TextButton(
        modifier = modifier,
        onClick = { focusManager.clearFocus(true) }
    ) {
        Text(
            text = stringResource(id = R.string.cancel)
        )
    }
}

@Preview(
    "Static",
    group = "search_bar"
)
@Composable
private fun PreviewSearchBarAndFilter() {
    // Preview stub: every callback is a no-op and the filter is null, so only the bar without a
    // filter icon is shown.
    AppCommonTheme3 {
        Column {
            SearchBarAndFilter(
                viewModel = placeholderSearchAndSortFilterViewModel(),
                modifier = Modifier,
                containerColor = Black,
                onFilterClick = null
            )
        }
    }
}
