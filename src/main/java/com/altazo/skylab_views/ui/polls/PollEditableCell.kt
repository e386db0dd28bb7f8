/*
 * Compose screens for one poll cell: an editable form, a read-only saved view, an "Add" cell, and
 * the attachment picker and preview used inside the form. PollsEditableCell gets a Hilt view model
 * by key, pushes the caller's poll and callbacks into it, and hands that same view model to
 * whichever content composable inEdition selects. Both content composables keep their LazyColumn
 * scroll state in the view model rather than in local composition state. Attachments go through
 * IPollsEditableCellImage: the pickers call addSelectedAttachment, the preview records Coil's
 * disk-cache file for the attachment URI, and cropping is bracketed by startCropAttachment and
 * finishCropAttachment.
 */
package com.altazo.skylab_views.ui.polls

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.Coil
import coil.compose.AsyncImage
import coil.disk.DiskCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.ContentType
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import com.altazo.common.help.GetSingleAudio
import com.altazo.common.help.GetSingleImage
import com.altazo.common.help.GetSingleVideo
import com.altazo.skylab_views.ui.polls.interfaces.IPollsManageCells
import com.altazo.skylab_views.ui.post.ActionButton
import com.altazo.skylab_views.ui.tournaments.interfaces.IPollsEditableCellImage
import com.altazo.views.ui.chat.AttachmentItem
import com.altazo.views.ui.utility.checkAcceptedImageDataStorageDialog
import com.altazo.views.ui.video.AudioPlayer
import com.altazo.white_label.data_model.Poll
import java.io.File

/**
 * Preview with an empty Poll and no-op callbacks; inEdition is not passed, so it takes the
 * parameter's default.
 */
@Preview
@Composable
fun PreviewPollEditableUI() {
    val context = LocalContext.current
    // Gives IThemeTemplate a resources provider for this preview's context before AppCommonTheme3
    // composes.
    IThemeTemplate.resources = { context.resources }
    AppCommonTheme3 {

        PollsEditableCell(
            key = "",
            poll = Poll(),
            onPollCreated = {

            },
            onPollDeleted = {
                // Handle poll deletion
            },
            onPollRequireEdit = {
                // Handle poll edit request
            }
        )
    }
}


/**
 * Same setup as the preview above, with inEdition passed explicitly as false.
 */
@Preview
@Composable
fun PreviewSavedPollUI() {
    val context = LocalContext.current
    IThemeTemplate.resources = { context.resources }
    AppCommonTheme3 {
        PollsEditableCell(
            key = "",
            poll = Poll(),
            onPollCreated = {

            },
            onPollDeleted = {
                // Handle poll deletion
            },
            onPollRequireEdit = {
                // Handle poll edit request
            },
            inEdition = false
        )
    }
}


/**
 * key picks the view model instance, so cells that pass the same key in the same
 * ViewModelStoreOwner share one view model and overwrite each other's poll and callbacks.
 */
@Composable
fun PollsEditableCell(
    key: String,
    modifier:Modifier = Modifier,
    color: Color = Color.Unspecified,
    shape: Shape = MaterialTheme.shapes.medium,
    poll: Poll,
    onPollDeleted: (Poll) -> Unit,
    onPollCreated: (Poll) -> Unit,
    onPollRequireEdit: (Poll) -> Unit,
    inEdition: Boolean =  false
) {

    // hiltViewModel returns the same instance for the same key while the owning
    // ViewModelStoreOwner lives, so state in it outlives recomposition of this cell.
    val viewModel: PollsEditableCellViewModel = hiltViewModel(key = key)

    // Set callbacks and poll data from parameters
    viewModel.onPollCreated = onPollCreated
    // These assignments run on every recomposition, so the view model always holds the lambdas and
    // poll from the latest call rather than the first one.
    viewModel.onPollDeleted = onPollDeleted
    viewModel.onPollRequireEdit = onPollRequireEdit
    viewModel.poll = poll

    Surface(
        modifier = modifier,
        shape = shape,
        color = color
    ) {
        // Both branches receive the same view model, so switching inEdition changes only the
        // layout and keeps the view model's state.
        when {
            inEdition -> {
                PollsEditableCellContent(
                    viewModel = viewModel
                )
            }
            else -> {
                PollsSavedCellContent(
                    viewModel = viewModel
                )
            }
        }
    }
}


/**
 * Stateless cell: it only draws a button and hands the click, with the current Context, to
 * cellsManage.addNewPoll.
 */
@Composable
fun PollsAddCell(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    color: Color = Color.Unspecified,
    border: BorderStroke = BorderStroke(0.dp, Color.Unspecified),
    cellsManage: IPollsManageCells
) {
    val context = LocalContext.current
    Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        border = border

    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // align(Center) overrides the Box's TopStart default for this child, so the button
            // sits centred in the cell.
            Button(
                onClick = {
                    cellsManage.addNewPoll(context)
                },
                modifier = Modifier
                    .align(Alignment.Center),
                shape = LocalThemeTemplate.current.pollEditCellTemplate().addButtonShape
            ) {
                Text("Add")
            }
        }

    }
}


/**
 * Read-only view of the poll; it uses pollEditCellTemplate, while the editable form uses
 * pollsManagementTemplate.
 */
@Composable
fun PollsSavedCellContent(viewModel: IPollsEditableCellViewModel){
        val viewTheme = LocalThemeTemplate.current.pollEditCellTemplate()
        val context = LocalContext.current

        // Lazy list state
        if (!viewModel.isLazyListStateInitialized()) {
            // A state is created only while the view model reports none. After that, each
            // composition reuses the stored state, so the scroll position follows the view model
            // and not this composable.
            viewModel.lazyListState = rememberLazyListState()
        }
        Surface(
            color = viewTheme.surfaceColor,
            contentColor = viewTheme.contentColor
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = viewModel.lazyListState
            ) {
                // The header, body, footer and actions are four separate lazy items, placed in
                // this order.
                item { PollsSavedCellHeader(viewModel) }
                item { PollsSavedCellBody(viewTheme, viewModel) }
                item { PollsSavedCellFooter(viewTheme, viewModel) }
                item { PollsSavedCellActions(viewModel, context) }


            }
        }
}


/**
 * Editable form for the poll: attachment area, title, description and footer as lazy items,
 * scrolling with the view model's stored list state.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PollsEditableCellContent(
    viewModel: IPollsEditableCellViewModel
) {

    val focusManager = LocalFocusManager.current
    val viewTheme = LocalThemeTemplate.current.pollsManagementTemplate()
    val context = LocalContext.current


    // Focus Requester to control focus of focusable items
    val (tournamentNameInput, tournamentAbout, handleInput) = remember {
        // Creates three FocusRequesters, destructured in order and remembered so the same
        // requesters survive recomposition. The title item receives the first two and the
        // description item the last two, which lets focus pass from one field to the next.
        FocusRequester.createRefs()
    }

    // Lazy list state
    if (!viewModel.isLazyListStateInitialized()) {
        // Same rule as the saved view: a list state is created only while the view model has none.
        viewModel.lazyListState = rememberLazyListState()
    }
    Surface(
        color = viewTheme.surfaceColor,
        contentColor = viewTheme.contentColor
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = viewModel.lazyListState
        ) {
            // Each item object is built with its dependencies, then its invoke member is called
            // with that object as the receiver.
            item { with(ShowAddAttachmentsItem(viewModel)) { invoke() } }
            item { with(EditableTitleItem(viewModel, viewTheme, tournamentNameInput, tournamentAbout, focusManager)) { invoke() } }
            item { with(EditableDescriptionItem(viewModel, viewTheme, tournamentAbout, handleInput, focusManager)) { invoke() } }
            item { PollsEditableFooter(viewModel, context) }
        }
    }
}

/**
 * Component that renders a horizontal divider.
 * Supports visibility toggling.
 *
 * @param visible whether the divider should show up
 * @param thickness divider line thickness
 * @param startPadding horizontal padding
 * @param endPadding vertical padding
 * @param color divider color
 */
@Composable
internal fun SectionsDivider(
    visible : Boolean = true,
    startPadding : Dp = 16.dp,
    endPadding : Dp = 8.dp,
    color: Color = Color.Unspecified,
    thickness : Dp = 1.dp,
) {
    // When visible is false nothing is emitted, including the padding. startPadding applies to
    // both horizontal sides and endPadding to both top and bottom.
    if (visible) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = startPadding,
                    vertical = endPadding
                ),
            thickness = thickness,
            color = color
        )
    }
}



/**
 * Draws one saved attachment as a 150dp tile, padded by 5dp and clipped to the template's shape,
 * with the content chosen by matching the type string.
 */
@Composable
fun ShowAssetSaved(
    modifier: Modifier = Modifier,
    attachment: AttachmentWrapper
){
    val context = LocalContext.current
    val template = LocalThemeTemplate.current.attachmentsTemplate()
    val contentModifier = modifier
        .padding(5.dp)
        .size(150.dp)
        .clip(template.attachmentItemShape)
    Box(
        modifier = contentModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The type is matched by substring and ignoring case, so values such as "image/png" or
        // "IMAGE" both count; a GIF type is shown as an image.
        val isImage = attachment.type.contains("IMAGE", ignoreCase = true)
        // Flags are not exclusive: "image/gif" sets both isImage and isGif, but the single
        // condition below still draws it once.
        val isGif = attachment.type.contains("GIF", ignoreCase = true)
        val isVideo = attachment.type.contains("VIDEO", ignoreCase = true)
        val isAudio = attachment.type.contains("AUDIO", ignoreCase = true)

        // Image, GIF and video types all load attachment.uri.value through Coil, with disk caching
        // enabled and a crossfade.
        if (isImage || isGif || isVideo) {
            val imageRequest = ImageRequest.Builder(context)
                .data(attachment.uri.value)
                .diskCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build()

            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }
        // This is a separate check, not an else, so a type string containing both AUDIO and IMAGE
        // would stack the player over the image.
        if (isAudio) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = template.attachmentContentTypeBackgroundColor
            ) {
                AudioPlayer(key = attachment.fileName, audioUrl = attachment.uri.value.toString(), audioName = attachment.fileName)
            }
        }

        // Content type overlay
        if (isImage || isVideo || isAudio) {
            // A type matching only GIF gets no overlay icon. For example, "GIF" gives
            // isImage=false and isGif=true, so the image shows without an icon, while "image/gif"
            // shows one.
            Icon(
                painter = template.getAttachmentContentTypeIcon(attachment),
                contentDescription = "Content Type",
                modifier = Modifier
                    .size(template.attachmentIconSize)
                    .align(Alignment.TopStart)
                    .background(
                        color = template.attachmentContentTypeBackgroundColor,
                        shape = template.attachmentContentTypeBackgroundShape
                    )
                    .padding(5.dp),
                tint = template.attachmentContentTypeIconColor
            )
        }
    }


}



/**
 * Container composable for the poll section's attachment.
 *
 * Shows the selected attachment, or the buttons to add one
 */
@Composable
internal fun ShowAddAttachments(
    modifier: Modifier = Modifier,
    user: User,
    image: IPollsEditableCellImage
) {

    // Shows the selected attachment while one is set; otherwise shows the add buttons. Clearing
    // selectedAttachment switches back to the buttons on the next composition.
    if (image.selectedAttachment != null)
    {
        ShowAttachment(image)
    } else
    {
        AddAttachmentButtons(
            image = image,
            user = user
        )
    }

}

/**
 * Container composable for the poll section's add attachment options.
 *
 * Displays a row of buttons for adding images, videos and audio
 */
@Composable
private fun AddAttachmentButtons(
    image: IPollsEditableCellImage,
    user: User
) {


    // Each launcher is registered on every composition through rememberLauncherForActivityResult,
    // so it must not be created conditionally or inside a click handler.
    val context = LocalContext.current

    // hide the keyboard
    val controller = LocalSoftwareKeyboardController.current

    // select picture
    val pickContentsImageLauncher = rememberLauncherForActivityResult(
        contract = GetSingleImage(),
        onResult = { uri ->
            if (uri != null) {
                // A cancelled pick delivers null and is dropped without touching the selection.
                image.addSelectedAttachment(context, uri, ContentType.IMAGE)
            }
        }
    )
    val pickContentsVideoLauncher = rememberLauncherForActivityResult(
        contract = GetSingleVideo(),
        onResult = { uri ->
            if (uri != null) {
                image.addSelectedAttachment(context, uri, ContentType.VIDEO)
            }
        }
    )
    val pickContentsAudioLauncher = rememberLauncherForActivityResult(
        contract = GetSingleAudio(),
        onResult = { uri ->
            if (uri != null) {
                // Audio picks are always tagged ContentType.MP3, whatever format the picked file
                // has.
                image.addSelectedAttachment(context, uri, ContentType.MP3)
            }
        }
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Each button is wrapped in a Surface with the template's add-button shape and a 1dp
            // border in the divider colour.
            val viewTheme = LocalThemeTemplate.current.pollEditCellTemplate()

            // Add image button
            Surface(
                modifier = Modifier.padding(2.dp),
                shape = viewTheme.addButtonShape,
                border = BorderStroke(1.dp, viewTheme.colorDivider)
            ) {
                // The image and video buttons pass the picker launch as the block of
                // checkAcceptedImageDataStorageDialog instead of launching directly.
                // image.accountRepository must be non-null at tap time, or the !! throws.
                ActionButton(
                    painter = rememberVectorPainter(Icons.Filled.Image),
                    onClick = {

                        // hide keyboard
                        controller?.hide()
                        checkAcceptedImageDataStorageDialog(
                            context = context,
                            accountRepository = image.accountRepository!!,
                            user = user,
                            block = {
                                pickContentsImageLauncher.launch("image/*")
                            }
                        )
                    }
                )
            }
            // Add video button
            Surface(
                modifier = Modifier.padding(2.dp),
                shape = viewTheme.addButtonShape,
                border = BorderStroke(1.dp, viewTheme.colorDivider)
            ) {
                ActionButton(
                    painter = rememberVectorPainter(Icons.Filled.Videocam),
                    onClick = {

                        // hide keyboard
                        controller?.hide()
                        checkAcceptedImageDataStorageDialog(
                            context = context,
                            accountRepository = image.accountRepository!!,
                            user = user,
                            block = {
                                pickContentsVideoLauncher.launch("video/*")
                            }
                        )
                    }
                )
            }
            // Add audio button
            Surface(
                modifier = Modifier.padding(2.dp),
                shape = viewTheme.addButtonShape,
                border = BorderStroke(1.dp, viewTheme.colorDivider)
            ) {
                // Unlike the image and video buttons, audio launches the picker directly, with no
                // storage dialog and no need for accountRepository.
                ActionButton(
                    painter = rememberVectorPainter(Icons.Filled.Mic),
                    onClick = {

                        // hide keyboard
                        controller?.hide()
                        pickContentsAudioLauncher.launch("audio/*")
                    }
                )
            }
        }
    }

}


/**
 * Shows the selected attachment and wires removal, cropping and the recording of its cached file
 * path. Callers reach it only when selectedAttachment is non-null.
 */
@Composable
private fun ShowAttachment(image: IPollsEditableCellImage){

    // Launches the image cropping process.
    val imageCropLauncher =
        rememberLauncherForActivityResult(
            contract = CropImageContract()
        ) { result ->
            when {
                result.isSuccessful -> {
                    // On success the cropped result's uriContent is passed on. The view model
                    // receives the result through finishCropAttachment, which closes the
                    // startCropAttachment call made in onCrop.
                    image.finishCropAttachment(result.uriContent)
                }
                else -> {
                    val exception = result.error
                    // On failure or cancellation finishCropAttachment receives null, so the crop
                    // started in onCrop is still ended.
                    image.finishCropAttachment(null)
                }
            }
        }
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // onLoaded looks up the loaded image in Coil's disk cache by the result's disk cache key
        // and maps the attachment URI to that file's path. If there is no key, no disk cache or no
        // entry, nothing is recorded. onCrop starts the crop, then launches the cropper on the
        // current URI with guidelines turned on.
        AttachmentItem(
            attachment = image.selectedAttachment!!,
            false,
            onLoaded = {
                var cachedFile: File? = null
                val cacheKey = it.result.diskCacheKey
                // Check if the image has been cached.
                val snapshot: DiskCache.Snapshot? = cacheKey?.let { cacheKey ->
                    Coil.imageLoader(context).diskCache?.openSnapshot(cacheKey)
                }
                if (snapshot != null) {
                    // The snapshot's data is the path of the cached file on disk, turned into a
                    // File only when present.
                    val path = snapshot.data
                    if (path != null) {
                        cachedFile =  path.toFile()
                    }
                    // The snapshot is closed once the path is read, including when data was null,
                    // so the cache entry is not left open.
                    snapshot.close()
                }
                cachedFile?.absolutePath?.let {
                    // The cast requires the attachment's uri value to be a Uri; any other type
                    // throws here, as it does in the crop launch.
                    image.setUriToCacheFileMap(image.selectedAttachment!!.uri.value as Uri, it)
                }
            },
            onRemove = {
                image.selectedAttachment = null
            },
            onCrop = {
                image.startCropAttachment()

                // *** crop launcherForActivityResult
                val uri = image.selectedAttachment!!.uri.value
                val cropOptions = CropImageOptions(
                    guidelines = com.canhub.cropper.CropImageView.Guidelines.ON
                )
                imageCropLauncher.launch(
                    CropImageContractOptions(
                        uri = uri as Uri,
                        cropImageOptions = cropOptions
                    )
                )

            }
        )
    }

}
