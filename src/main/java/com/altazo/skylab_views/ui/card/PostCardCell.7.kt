package com.altazo.skylab_views.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.card.interfaces.ISkylabSocialInteractionInfoProvider

@Composable
fun PostCardCellSocialButtons(viewModel: ActivityCardCellViewModel,
                              contentProvider: ISkylabSocialInteractionInfoProvider<Activity>) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The social buttons take half of the row's width; the rest is left for the spacer and
        // overflow button when that icon is shown.
        SocialButtons(
            modifier = Modifier.fillMaxWidth(0.5f),
            viewModel = viewModel,
            contentProvider = contentProvider,
            iconSize = LocalThemeTemplate.current.postCardTemplate().postSocialButtonsIconSize,
            textSize = LocalThemeTemplate.current.postCardTemplate().postSocialButtonsTextSize,
            color = Color.Transparent
        )

        if (LocalThemeTemplate.current.postCardTemplate().postCardShowSocialOverflowIcon) {

            // The weighted empty Box takes all the width left after the social buttons, pushing
            // the overflow button to the far right edge.
            Box(modifier = Modifier.weight(1f))

            // Overflow options to the right
            PostCardOverflowButton(
                modifier = Modifier.padding(vertical = 1.dp, horizontal = 1.dp).size(
                    LocalThemeTemplate.current.postCardTemplate().postCardOverflowButtonIconSize
                ),
                viewModel = viewModel,
            )
        }
    }
}

@Composable
fun PostCardOverflowButton(
    modifier: Modifier,
    viewModel: ActivityCardCellViewModel
) {

    // Captured during composition so the click handler can open the dialog with this context
    // later.
    val context = LocalContext.current
    // Strings are resolved here because stringResource needs composition; the onClick lambda runs
    // outside it and can only use these captured values.
    val cancelText = stringResource(R.string.cancel)
    val deleteText = stringResource(R.string.delete)
    // Both favorite labels are loaded up front since the dialog content picks one of them, so each
    // needs to be ready when the click happens.
    val favoriteText =
        stringResource(R.string.add_favorite).capitalize(Locale.current)
    val unfavoriteText = stringResource(R.string.unfavorite).capitalize(Locale.current)

    IconButton(
        modifier = modifier,
        onClick = {
            Utility.showBasicOptionsDialog(
                context = context, cancelText = cancelText,
            ) {

                PostCardOverflowOptions(
                    viewModel, context, deleteText, unfavoriteText, favoriteText
                )
            }
        }
    ) {
        // fillMaxSize makes the icon scale to the size the caller gives the button, from the theme
        // template.
        Icon(
            modifier = Modifier.fillMaxSize(),
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(R.string.more),
            tint = Color.Gray
        )
    }
}
