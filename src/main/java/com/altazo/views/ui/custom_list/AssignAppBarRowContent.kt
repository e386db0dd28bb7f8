/*
 * Renders an animated top-app-bar text button whose label and click action come from the shared
 * view model. The button shows only while viewModel.showActionButton is true. A click force-clears
 * focus and then calls viewModel.onClickActionButton with the held Context.
 */
package com.altazo.views.ui.custom_list

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

class AssignAppBarRowContent(
    private val viewModel: BaseCustomListManagementViewModel,
    private val focusManager: FocusManager,
    private val context: Context
) {
    
    @Composable
    operator fun invoke(it: RowScope) {
        AnimatedVisibility(
            visible = viewModel.showActionButton
        ) {
            // The label depends on mode: editing with editItemsOnly shows "save", editing
            // otherwise shows "done", and not editing shows "edit".
            val descriptionButton =
                if (viewModel.isEditingListItems) {
                    if (viewModel.editItemsOnly) stringResource(R.string.save) else stringResource(R.string.done)
                } else {
                    stringResource(R.string.edit)
                }
            // Focus is cleared first, so any focused text field loses focus before the view model
            // handles the click.
            TopAppBarTextButton3(
                text = descriptionButton,
                textColor = LocalThemeTemplate.current.genericsTemplate().text,
                onClick = {
                    focusManager.clearFocus(force = true)
                    viewModel.onClickActionButton.invoke(context)
                },
            )
        }
    }
}
