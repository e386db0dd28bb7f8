/*
 * Renders a full-width column with a single leave-group button, whose click asks the view model to
 * take the user out of the group tied to the shown content.
 */
package com.altazo.skylab_views.ui.content_detail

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

/**
 * The view model must also implement ISocialInteractionJoinProvider of Content, because the click
 * handler casts it to that interface and the cast throws at click time otherwise.
 */
class ContentDetailStatsGroupButtonsContent(private val viewModel: IContentDetailGroupInfo, private val context: Context) {

    /**
     * As an invoke operator, an instance is called like a composable function, for example
     * ContentDetailStatsGroupButtonsContent(viewModel, context)().
     */
    @Composable
    operator fun invoke() {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val localContext = LocalContext.current

            // The button gets the composition's context, while its click passes the constructor's
            // context to performLeaveGroup.
            Utility.SimpleBasicOptionsButton(
                modifier = Modifier.padding(vertical = 20.dp ),
                context = localContext,
                text = stringResource(id = R.string.leave_group),
                onClick = {
                    (viewModel as ISocialInteractionJoinProvider<Content>).performLeaveGroup(context, viewModel.content)
                }
            )

        }
    }

}
