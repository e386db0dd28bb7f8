/*
 * Builds the option buttons in a post's detail screen as a top-aligned, full-width column, picking
 * the buttons by whether the logged-in user owns the post. Owners get a delete button, and
 * everyone else gets a flag button plus a favorite toggle. An edit button is added only when the
 * owner's content has the notes album type. Each button's click hands the current content to the
 * view model.
 */
package com.altazo.views.ui.post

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

class PostDetailOptionsColumn constructor(private val viewModel: IPostDetailViewModel,
            private val context: Context,
            private val deleteText: String,
            private val unfavoriteText: String,
            private val favoriteText: String,
            private val editText: String): @androidx.compose.runtime.Composable () -> Unit {

    @Composable
    override fun invoke() {

        Column(
            modifier =  Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (viewModel.isLoggedInUserThePostOwner()) {

                Utility.SimpleBasicOptionsButton(context = context, text = deleteText){
                    viewModel.DeletePost(context, viewModel.content)
                }

            }
            else {

                    Utility.SimpleBasicOptionsButton(modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp),
                        context = context,
                        text = stringResource(id = R.string.flag)
                    )

                    // The label shows the action the click will take: content already marked
                    // favorite gets unfavoriteText, and anything else gets favoriteText.
                    val favoriteLabel = if (viewModel.content.isFavorite) {
                        unfavoriteText
                    } else
                        favoriteText

                    // The casts need the view model to implement ISocialInteractionInfoProvider
                    // and the content to implement ILikeable, or the click throws
                    // ClassCastException.
                    Utility.SimpleBasicOptionsButton(modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp), context = context, text = favoriteLabel) {
                        (viewModel as ISocialInteractionInfoProvider).performFavorite(
                            context,
                            viewModel.content as ILikeable
                        )
                    }
            }

            // Ownership is checked again here, so for an owner's notes content the edit button
            // comes after delete.
            if(viewModel.isLoggedInUserThePostOwner() && viewModel.content.activityAlbumType == Constants.LIST_CONTENT_TYPE_NOTES){

            Utility.SimpleBasicOptionsButton(context = context, text = editText){
                viewModel.EditPost(context, viewModel.content)
            }

            }


        }

    }
}
