/*
 * Renders the options list for a post detail screen, choosing which buttons to show by whether the
 * logged-in user owns the post. Owners get delete, plus edit for notes posts; everyone else gets
 * flag and a favorite toggle. Delete, favorite and edit labels come in through the constructor,
 * while the flag label comes from string resources. Clicks go back to the view model with the
 * context and the current content, which must be non-null whenever this composes.
 */
package com.altazo.skylab_views.ui.post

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
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.common.compose.Utility
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.post.IPostDetailViewModel

internal class PostDetailViewContentInternalOptions(
     val viewModel: IPostDetailViewModel,
     val context: Context,
     val deleteText : String,
     val unfavoriteText : String,
     val favoriteText: String,
     val editText: String): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // `run` makes `content`, the ownership check and the action methods resolve against
            // the view model without qualification.
            viewModel.run {
                if (isLoggedInUserThePostOwner()) {
                    Utility.SimpleBasicOptionsButton(
                        label = deleteText,
                        onClick = { DeletePost(context, content!!) },
                        context = context,
                    )
                } else {
                    // Flag option has no click handler
                    Utility.SimpleBasicOptionsButton(
                        modifier = Modifier.padding(vertical = 20.dp),
                        label = stringResource(R.string.flag),
                        context = context
                    )
                    // The label reflects `isFavorite` at composition time, while the click handler
                    // rereads `content` when tapped.
                    Utility.SimpleBasicOptionsButton(
                        modifier = Modifier.padding(vertical = 20.dp),
                        label = if (content!!.isFavorite) unfavoriteText else favoriteText,
                        onClick = { performFavorite(context, content!!) },
                        context = context,

                        )
                }
                // The `&&` short-circuits, so `content` is only read for owners; the edit button
                // then appears below delete.
                if (isLoggedInUserThePostOwner() && content!!.activityAlbumType == Constants.LIST_CONTENT_TYPE_NOTES) {
                    Utility.SimpleBasicOptionsButton(
                        label = editText,
                        onClick = { EditPost(context, content!!) },
                        context = context,
                    )
                }
            }
        }
    }

}
