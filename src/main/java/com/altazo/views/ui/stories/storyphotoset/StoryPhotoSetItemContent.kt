/*
 * Renders one entry of a lazy list of picture sets: a prompt and a max-count line beside an action
 * control, then a horizontal strip of that set's pictures. The class is itself a composable
 * function of (LazyItemScope, Int), so it can be passed as item content, and it looks up its entry
 * by index. Gallery and crop results go to handler objects bound to the current entry and the view
 * model. Taking a photo is driven by a remembered state: once it holds a value, a permission-gated
 * capture composable appears whose handler can launch the cropper. The action control shows only
 * while the view model reports that the logged-in user owns the submission.
 */
package com.altazo.views.ui.stories.storyphotoset

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.canhub.cropper.CropImageContract
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryPhotoSetThemeTemplate
import com.altazo.common.help.GetMultipleContents
import com.altazo.views.R

class StoryPhotoSetItemContent(
    private val items: List<PictureSetDataModel>,
    private val leftPadding: Float,
    private val rightPadding: Float,
    private val viewModel: IStoryPhotoSetViewModel,
    private val viewTheme: StoryPhotoSetThemeTemplate,
    private val modifier: Modifier,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must be within the bounds of items, or this
        // throws IndexOutOfBoundsException.
        val item = items[index]
        // The left padding indents the whole entry, but the right padding is applied only to the
        // header row, so the photo strip runs to the right edge.
        Column(Modifier.fillMaxWidth().padding(start = leftPadding.dp)) {

            Row(
                modifier = Modifier.fillMaxWidth().padding(end = rightPadding.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // Weight 1 gives the text column all the width left after the spacer and action
                // control, so long prompts wrap instead of pushing the control off screen.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        modifier = Modifier,
                        text = item.pictureSetItem.prompt,
                        style = viewTheme.photoSetPromptTextStyle,
                        color = viewTheme.photoSetPromptTextColor
                    )

                    Spacer(modifier = Modifier.height(5.dp))

                    // The theme's format receives maxCount already turned into a String, so a
                    // format of "Up to %s photos" with maxCount 3 yields "Up to 3 photos"; a %d
                    // placeholder would throw on a String argument.
                    Text(
                        modifier = Modifier,
                        text = String.format(
                            viewTheme.photoSetRestrictionsTextFormat,
                            item.pictureSetItem.maxCount.toString()
                        ),
                        style = viewTheme.photoSetRestrictionsTextStyle,
                        color = viewTheme.photoSetRestrictionsTextColor
                    )
                }

                Spacer(modifier = Modifier.width(10.dp))

                //region launchers
                val context = LocalContext.current

                val cancelText = stringResource(id = R.string.cancel)
                val takePhotoOptionText = stringResource(id = R.string.take_photo)
                val getImageText = stringResource(R.string.choose_from_library)

                // The gallery picker accepts only JPEG, PNG and GIF, and its results go to a
                // handler bound to this entry.
                val launchGetGalleryImages =
                    rememberLauncherForActivityResult(
                        contract = GetMultipleContents(
                            contentTypes = arrayOf(
                                "image/jpeg",
                                "image/png",
                                "image/gif"
                            )
                        ),
                        onResult = GalleryResultHandler(
                            context = context,
                            pictureSet = item,
                            viewModel = viewModel
                        )
                    )

                // This state is shared by the action control and the permission handler, which
                // both receive it. A non-null value brings the capture composable into
                // composition.
                val takePictureUri: MutableState<PictureSetDataModel?> = remember {
                    mutableStateOf(null)
                }

                // These texts are resolved during composition and handed to the crop handler,
                // which runs later as a result callback.
                val error = stringResource(id = R.string.error)
                val errorCouldNotLoadImage = stringResource(id = R.string.error_could_not_load_image)

                // Crop results go to a handler bound to this entry, which is given this row scope
                // and the error texts resolved above.
                val cropImageLauncher = rememberLauncherForActivityResult(
                    contract = CropImageContract(),
                    onResult = CropImageResultHandler(
                        context = context,
                        rowScope = this,
                        pictureSet = item,
                        generalErrorString = error,
                        couldntLoadImage = errorCouldNotLoadImage,
                        viewModel = viewModel
                    )
                )

                // The capture composable stays in composition only while the state holds a value,
                // and it leaves when the state becomes null again.
                if (takePictureUri.value != null) {

                    TakePictureWithPermission(
                        action = PhotoPermissionResultHandler(
                            viewModel = viewModel,
                            cropImage = cropImageLauncher,
                            takePhoto = takePictureUri
                        )
                    )
                }
                //endregion

                AnimatedVisibility(visible = viewModel.isLoggedInUserSubmissionOwner(),
                    content = {
                        PhotoSetAnimatedVisibilityContent(
                            pictureSet = item,
                            context = context,
                            dismissText = cancelText,
                            takePhotoText = takePhotoOptionText,
                            chooseFromLibraryText = getImageText,
                            takePhoto = takePictureUri,
                            galleryLauncher = launchGetGalleryImages,
                            viewTheme = viewTheme
                        ).invoke(this)
                    }
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // The strip has a fixed 120 dp height, and its content object receives this Column
            // scope and the modifier passed into this class.
            LazyRow(
                modifier = Modifier.height(120.dp),
                content = StoryPhotoSetRowContent(
                    item,
                    modifier = modifier,
                    scope = this,
                    viewModel = viewModel,
                    viewTheme = viewTheme
                )
            )
        }
    }
}
