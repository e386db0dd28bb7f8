/*
 * Composes a full-width, top-aligned column of option buttons for the activity held by an
 * ActivityCardCellViewModel. Which buttons appear depends on ownership. The post's owner gets a
 * delete option, which hands the activity to the main view model's DeletePost. Anyone else gets a
 * flag option and a favorite toggle. The delete and favorite labels come in as ready-made strings,
 * while the flag label is read from resources during composition.
 */
package com.altazo.skylab_views.ui.card

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.common.compose.Utility
import com.altazo.skylab_views.R
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider

/**
 * Keeps the view model and context so that both click handlers can pass them on when tapped.
 */
class PostCardOverflowButtonContent(
    private val viewModel: ActivityCardCellViewModel,
    private val context: Context,
    private val deleteText: String,
    private val unfavoriteText: String,
    private val favoriteText: String
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth(),verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start){

            // Ownership is checked on every recomposition, so the buttons switch if the owner
            // check changes.
            if (viewModel.isLoggedInUserThePostOwner()){
                Utility.SimpleBasicOptionsButton(context=context, text = deleteText, onClick = {
                    viewModel.mainViewModel!!.DeletePost(context = context, viewModel.activity)

                })
            }else{
                Utility.SimpleBasicOptionsButton(context=context, text = stringResource(R.string.flag))
                // The label follows the current state: isFavorite true shows unfavoriteText, false
                // shows favoriteText. The click passes the activity to performFavorite through the
                // view model's ISocialInteractionInfoProvider role.
                Utility.SimpleBasicOptionsButton(context=context, text =  if (viewModel.activity.isFavorite) unfavoriteText else favoriteText, onClick = {
                    (viewModel as ISocialInteractionInfoProvider<Activity>)
                        .performFavorite(context,viewModel.activity)

                })
            }



        }
    }
}
