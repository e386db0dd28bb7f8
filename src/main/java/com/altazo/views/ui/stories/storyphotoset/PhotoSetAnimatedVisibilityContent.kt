/*
 * Content shown inside an AnimatedVisibility block: an icon button that draws the theme's add icon
 * and, on click, runs an ImagesMissingClickHandler built from the same values this class holds.
 * Visibility and animation are left to the caller; this class only supplies what appears while it
 * is visible.
 */
package com.altazo.views.ui.stories.storyphotoset

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.altazo.common.compose.ui.theme.templates.views.stories.StoryPhotoSetThemeTemplate

import kotlin.Unit

class PhotoSetAnimatedVisibilityContent(private val pictureSet: PictureSetDataModel,
                                        private val context: Context,
                                        private val dismissText: String,
                                        private val takePhotoText: String,
                                        private val chooseFromLibraryText: String,
                                        private val takePhoto: MutableState<PictureSetDataModel?>,
                                        private val galleryLauncher: ManagedActivityResultLauncher<String, List<@JvmSuppressWildcards Uri>>,
                                        private val viewTheme: StoryPhotoSetThemeTemplate): @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {

        // The handler and icon content are rebuilt each time this runs, each capturing the fields
        // of this instance; the view theme feeds only the icon and is not passed to the handler.
        IconButton(
            onClick = ImagesMissingClickHandler(
                pictureSet,
                context,
                dismissText,
                takePhotoText,
                chooseFromLibraryText,
                takePhoto,
                galleryLauncher
            ),
            content = { AddIconContent(viewTheme).invoke() }
        )
    }
}
