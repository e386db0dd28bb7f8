/*
 * Renders a leave-group action as a composable function object: invoking it draws one full-width
 * column holding a single button, and a click hands the constructor's context and the view model's
 * current content to performLeaveGroup.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.datamodel.content.Content
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ISocialInteractionJoinProvider
import com.altazo.views.ui.content_detail.interfaces.IContentDetailGroupInfo

// Group button content: a single "leave group" button.
class GroupButtonsLambda(private val viewModel: IContentDetailGroupInfo, private val context: Context) : @Composable() () -> Unit {
    /**
     * Reads no view model state during composition; viewModel.content is read only when the button
     * is clicked.
     */
    @Composable
    override fun invoke() {


        // Top and start alignment place the button at the upper left of the full-width column.
        Column(
            modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The button takes LocalContext.current from composition, while the click handler uses
            // the context passed to the constructor.
            Utility.SimpleBasicOptionsButton(
                modifier = Modifier.padding(vertical = 20.dp),
                context = LocalContext.current,
                title = stringResource(R.string.leave_group),
                onClick = {
                    with(viewModel as ISocialInteractionJoinProvider<Content>) {
                        // Requires the view model to also implement
                        // ISocialInteractionJoinProvider<Content>, or the cast above throws
                        // ClassCastException on click.
                        performLeaveGroup(context, viewModel.content)
                    }
                }
            )
        }
    }
}
