/*
 * Renders a full-width column that holds exactly one option button, chosen by whether the current
 * user owns the shown content. Clicks call back into the view model, passing the Context given to
 * the constructor. Ownership is read from viewModel.content each time the column composes, so the
 * button follows the latest state.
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
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost

/**
 * Overflow menu of a text post: non-owners can flag the post, owners can delete it.
 */
class TextPostOverflowContent(private val viewModel: IContentHeaderTextPost,
                              private val flagText: String,
                              private val deleteText: String,
                              private val context: Context
) {

    /**
     * Invoking an instance like a function emits the menu into the calling composable, so it must
     * be called from composition.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This condition and the one below are exact opposites, so one and only one button
            // ever shows. The flag click casts the view model, so it must also implement
            // ISocialInteractionFlagProvider<Content>.
            if (!viewModel.content.isContentOwner) Utility.SimpleBasicOptionsButton(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp),
                context = LocalContext.current,
                text = flagText,
                textColor = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostOverflowFlagTextColor,
                onClick = {
                    (viewModel as ISocialInteractionFlagProvider<Content>)
                        .performFlagContent(context, viewModel.content)
                }
            )
            // Both buttons get their text color from the current theme template, each with its own
            // color.
            if (viewModel.content.isContentOwner) Utility.SimpleBasicOptionsButton(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp),
                context = LocalContext.current,
                text = deleteText,
                textColor = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostOverflowDeleteTextColor,
                onClick = {
                    viewModel.performDeleteTextPost(context, viewModel.content)
                }
            )
        }
    }
}
