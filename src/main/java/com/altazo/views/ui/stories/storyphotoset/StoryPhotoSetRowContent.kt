/*
 * Builds the lazy row for one picture set, with one square, padded cell per entry in the set's
 * image list. A non-null path is loaded asynchronously with a crossfade and shows the zero-state
 * icon if loading fails. An image cell also gets an animated remove button, shown only while the
 * view model reports the logged-in user as the submission owner. A null entry is drawn as a dashed
 * white outline instead.
 */
package com.altazo.views.ui.stories.storyphotoset

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryPhotoSetThemeTemplate
import com.altazo.views.R

/**
 * The outer modifier is used only for the empty-slot outline, never for image cells.
 */
internal class StoryPhotoSetRowContent(
    private val pictureSet: PictureSetDataModel,
    private val modifier: Modifier,
    private val scope: ColumnScope,
    private val viewModel: IStoryPhotoSetViewModel,
    private val viewTheme: StoryPhotoSetThemeTemplate
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyRow: LazyListScope) {
        val count = pictureSet.images.size
        // Items have no key and a null content type, so Compose identifies cells only by their
        // index.
        lazyRow.items(count = count, key = null, contentType = { null }, itemContent = { index ->

            val picturePath = pictureSet.images[index]

            Box(
                modifier = Modifier
                    .aspectRatio(1f)
                    .padding(10.dp)
                ,
                contentAlignment = Alignment.TopStart
            ) {
                // Null entries in the image list stand for empty slots.
                if( picturePath != null ) {
                    // Crop fills the square cell and trims the overflow, and a failed load shows
                    // the zero-state icon.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(picturePath)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        error = painterResource(R.drawable.icn_card_zerostate),
                        fallback = painterResource(R.drawable.icn_card_zerostate),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.Center,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxSize()
                            ,
                    )

                    // Visibility is read from the view model on each recomposition, so the button
                    // fades in or out when ownership changes. The cell's Box scope, the set and
                    // this path are handed to the remove button.
                    scope.AnimatedVisibility(
                        visible = viewModel.isLoggedInUserSubmissionOwner(),
                        content = {
                            RemoveButtonContent(
                                thisBox = this@Box,
                                viewModel = viewModel,
                                pictureSet = pictureSet,
                                uri = picturePath,
                                viewTheme = viewTheme
                            ).invoke(this)
                        }
                    )
                } else {
                    // Empty slot: show a dashed outline instead of an image
                    Box(
                        modifier = with(Utility) {
                            // Because the caller's modifier is the base here, any size or padding
                            // it carries affects only empty slots.
                            modifier.fillMaxSize().dashedBorder(
                                Color.White,
                                shape = MaterialTheme.shapes.small,
                                strokeWidth = 1.dp
                            )
                        },

                    )
                }
            }
        })
    }
}
