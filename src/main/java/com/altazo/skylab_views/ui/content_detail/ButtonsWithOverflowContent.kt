/*
 * Renders the overflow menu of option buttons for a text post as a full-width, top-aligned column,
 * choosing the buttons by whether the current user owns the post. The owner gets a single delete
 * button that calls viewModelTextPost. Everyone else gets flag and favorite buttons, which cast
 * viewModel to the flag and info provider interfaces and pass it its own content. Most labels
 * arrive through the constructor; the flag label is read from string resources during composition.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost

/**
 * Contains important composable that manages the buttons that appear within the overflow with social interactions as well as owner specific interactions
 */
internal class ButtonsWithOverflowContent(
    private val viewModelTextPost: IContentHeaderTextPost,
    private val context: Context,
    private val deleteText: String,
    private val viewModel: IContentDetailSocialInteractions,
    private val unfavoriteText: String,
    private val favoriteText: String
) {

    /**
     * Declared as an invoke operator so an instance is called like a composable function, for
     * example ButtonsWithOverflowContent(...)(); the favorite label is chosen each time this
     * composes.
     */
    @Composable
    operator fun invoke() =
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Ownership is read from viewModelTextPost.content, while the delete click passes
            // viewModel.content. The branches are exclusive, so an owner never sees the flag or
            // favorite buttons.
            if (viewModelTextPost.content.isContentOwner)
                // Unlike the other two buttons, this one gets no vertical padding modifier.
                Utility.SimpleBasicOptionsButton(
                    context = context,
                    buttonText = deleteText,
                    onClick = {
                        viewModelTextPost.performDeleteTextPost(context,
                            viewModel.content)
                    }
                )
            else {
                // The cast is checked only against ISocialInteractionFlagProvider because generic
                // type arguments are erased at runtime. If viewModel does not implement that
                // interface, the click throws ClassCastException.
                Utility.SimpleBasicOptionsButton(modifier = Modifier.padding(vertical = 20.dp),
                    context = context,
                    buttonText = stringResource(R.string.flag),
                    onClick = {
                        (viewModel as ISocialInteractionFlagProvider<Content>).performFlagContent(context,
                            viewModel.content)
                    })
                // With isFavorite true the button shows unfavoriteText, and with false it shows
                // favoriteText. Either way the click calls the same performFavorite with the
                // current content, after casting viewModel to ISocialInteractionInfoProvider.
                Utility.SimpleBasicOptionsButton(modifier = Modifier.padding(vertical = 20.dp),
                    context = context,
                    buttonText = if (viewModel.content.isFavorite) unfavoriteText else favoriteText,
                    onClick = {
                        (viewModel as ISocialInteractionInfoProvider<Content>).performFavorite(context,
                            viewModel.content)
                    })
            }
        }
}
