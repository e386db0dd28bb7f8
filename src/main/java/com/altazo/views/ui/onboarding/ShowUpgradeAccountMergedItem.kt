/*
 * Renders a close button as a lazy list item for the merged-account step and sends its click to
 * the view model. The class holds the view model and context and draws the button as a
 * LazyItemScope extension, so it needs an item scope as receiver. The top-level function builds a
 * new instance on each call and supplies that scope.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

@Suppress("TestFunctionName")
class ShowUpgradeAccountMergedItem(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // A click passes the view model's own onSignedIn back to its onClickNext, along with the
        // stored context.
        GenericPillButtonWithText(
            modifier = Modifier,
            text = stringResource(id = R.string.close),
            borderColor = MaterialTheme.colorScheme.outline,
            backgroundColor = LocalThemeTemplate.current.genericsTemplate().primaryButton,
            textColor = LocalThemeTemplate.current.genericsTemplate().text,
            contentPadding = PaddingValues(horizontal = 50.dp),
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
            style = MaterialTheme.typography.labelLarge,
            onClick = {
                viewModel.onClickNext(context, viewModel.onSignedIn)
            }
        )
    }

}

/**
 * The merged-account screen's list item: the close button that finishes the flow.
 */
@Composable
internal fun LazyItemScope.upgradeAccountMergedContent(viewModel: IEmailAndPhoneEntryViewModel, context: Context) {
    // Captures the item scope, because inside with the receiver this is the new object.
    val scope = this
    with(ShowUpgradeAccountMergedItem(viewModel, context)) { scope.invoke() }
}
