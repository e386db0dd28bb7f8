package com.altazo.skylab_views.ui.card

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.altazo.common.compose.Utility

/**
 * Options of a post card's overflow dialog: the post's owner may delete it; anyone else may
 * favorite or unfavorite it.
 */
@Composable
fun PostCardOverflowOptions(
    viewModel: ActivityCardCellViewModel,
    context: Context,
    deleteText: String,
    unfavoriteText: String,
    favoriteText: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        val isOwner = viewModel.profileId == viewModel.loggedInUserProvider.getLoggedInUser().id
        if (isOwner) {
            Utility.SimpleBasicOptionsButton(
                context = context,
                title = deleteText,
                onClick = {
                    viewModel.mainViewModel?.DeletePost(context, viewModel.activity)
                }
            )
        } else {
            Utility.SimpleBasicOptionsButton(
                context = context,
                title = if (viewModel.activity.isFavorite) unfavoriteText else favoriteText,
                onClick = {
                    viewModel.performFavorite(context, viewModel.activity) { }
                }
            )
        }
    }
}

/**
 * Preview body of the wide content card: the card's frame from the content card template with an
 * image area and sample text; [showButton] adds the trailing button area.
 */
@Composable
fun ContentWideCardTemplate(showButton: Boolean) {
    val template = com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate.current.contentCardTemplate()
    androidx.compose.material3.Surface(
        shape = template.contentCardShape,
        border = androidx.compose.foundation.BorderStroke(1.dp, template.contentCardBorderColor),
    ) {
        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(135.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .width(135.dp)
                    .height(135.dp)
                    .background(template.contentCardBorderColor)
            )
            Column(modifier = Modifier.weight(1f)) {
                androidx.compose.material3.Text(
                    text = "Title",
                    style = template.contentCardContentIdentificationTextStyle
                )
                androidx.compose.material3.Text(text = "Description")
            }
            if (showButton) {
                androidx.compose.material3.Button(onClick = {}) {
                    androidx.compose.material3.Text(text = "Join")
                }
            }
        }
    }
}

/**
 * Preview body of the standard content card: the card's frame from the content card template with
 * the image on top and sample text under it; [showButton] adds the button area.
 */
@Composable
fun ContentCardTemplate(showButton: Boolean) {
    val template = com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate.current.contentCardTemplate()
    androidx.compose.material3.Surface(
        shape = template.contentCardShape,
        border = androidx.compose.foundation.BorderStroke(1.dp, template.contentCardBorderColor),
    ) {
        Column(modifier = Modifier.width(135.dp)) {
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(135.dp)
                    .background(template.contentCardBorderColor)
            )
            androidx.compose.material3.Text(
                text = "Title",
                style = template.contentCardContentIdentificationTextStyle
            )
            androidx.compose.material3.Text(text = "Description")
            if (showButton) {
                androidx.compose.material3.Button(onClick = {}) {
                    androidx.compose.material3.Text(text = "Join")
                }
            }
        }
    }
}
