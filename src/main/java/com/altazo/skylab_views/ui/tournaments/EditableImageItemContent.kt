/*
 * Shows the tournament's editable image as a 100dp picture at the start of a full-width row.
 * EditableContentImage receives the view model, its tournament and the theme's empty-image shape.
 * When it reports a chosen asset, the lambda stores that asset's full URL and id back on the view
 * model. An image icon, passed as the control icon, stays visible only while editableImageUrl is
 * null or empty.
 */
package com.altazo.skylab_views.ui.tournaments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class EditableImageItemContent(
    private val model: ITournamentManagementViewModel,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            EditableContentImage(
                Modifier.size(100.dp),
                model,
                model.tournament,
                LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape,
                {
                    // The URL and the asset id are written together, so both view model fields
                    // describe the same selected asset.
                    model.editableImageUrl = it.fullURL
                    model.editableImageId = it.assetId
                },
                controlIcon = { AnimatedVisibility(model.editableImageUrl.isNullOrEmpty()) {
                    Icon(
                        Icons.Default.Image,
                        contentDescription = null
                    )
                } }
            )
        }
    }
}
