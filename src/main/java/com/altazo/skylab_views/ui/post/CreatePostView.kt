/*
 * Builds the compose screen for writing a post or reposting an activity, with attachments taken
 * from the library, the camera or a gif picker. CreatePostView wraps CreatePostViewContent with
 * the camera capture and permission flow. The content switches between the editor and the post
 * options, and installs the app bar actions. All state lives in CreatePostViewModel. Camera flows
 * store tempFile and tempFileUri before launching the capture and clear both after a successful
 * one. Each attachment source records a cache file for its uri with setUriToCacheFileMap before
 * calling addSelectedAttachment. handleDoneButtonAction first reveals the post options and creates
 * the post on the next press, while a repost goes straight to performRepost.
 */
package com.altazo.skylab_views.ui.post

import com.altazo.views.ui.chat.AttachmentItem
import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.app_common.datamodel.user.userPlaceholder
import com.altazo.app_common.di.user.implementations.DefaultLoggedInUserProvider
import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.app_common.ui.tags.TaggableTextField
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.gif.GiphyBottomSheetSelector
import com.altazo.common.help.CaptureVideoWithPermission
import com.altazo.common.help.FileHelp
import com.altazo.common.help.FileHelpKt
import com.altazo.common.help.GetSingleImageVideo
import com.altazo.common.help.TakePictureWithPermission
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.post.interfaces.IRepostActivity
import com.altazo.skylab_views.ui.post.interfaces.IRepostOptions
import com.altazo.skylab_views.ui.post.share.PostOptionsUI
import com.altazo.views.repository.image.IFileAuthority
import com.altazo.views.ui.content_detail.di.PreviewContentDetailContentProvider
import com.altazo.views.ui.dialog.alert.AlertDialogAction
import com.altazo.views.ui.utility.DefaultStringResourceProvider
import com.altazo.views.ui.utility.checkAcceptedImageDataStorageDialog
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.launch

/**
 * Builds a view model directly from preview providers, a fresh SavedStateHandle and a bare
 * Application, so the screen can be composed in the preview tool.
 */
@Preview
@Composable
fun PreviewCreatePostView() {

    //THEME
    val context = LocalContext.current
    // The theme template gets its resources from this context before any themed content below is
    // composed.
    IThemeTemplate.setResources { context.resources }

    val provider = PreviewContentDetailContentProvider()

    val previewSettings = DefaultLoggedInUserProvider()

    val handle = SavedStateHandle()
    val createPostViewModel = CreatePostViewModel(provider, previewSettings, Application(), savedStateHandle = handle, stringResourceProvider = DefaultStringResourceProvider(context))

    createPostViewModel.navController = rememberNavController()
    // This has to follow the navController assignment above, because the navigation settings are
    // generated from that controller.
    createPostViewModel.navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(navController = createPostViewModel.navController, context = LocalContext.current)

    AppCommonTheme3 {
        CreatePostViewContent(createPostViewModel)
    }
}

/**
 * Wraps the content with the camera flow. A result under CAMERA_SELECT_RESULT_KEY of CONFIRM leads
 * to a photo, and NEUTRAL leads to a video. Each passes through the image data storage consent
 * check and then sets a flag, and that flag composes RequestCameraPermission. After the permission
 * answer, the camera opens on a grant and onCameraOrDiskPermissionDenied runs on a denial. The
 * progress indicator is shown or hidden from loadingContent on every recomposition.
 */
@Composable
fun CreatePostView(viewModel: CreatePostViewModel, composer: AppBarComposer?) {

    val context = LocalContext.current

    // While true, the flag keeps the permission request in composition. Each result callback sets
    // it back to false, so the request leaves composition after one answer and can be triggered
    // again later.
    var checkAndLaunchPhotoCapture by remember {
        mutableStateOf(false)
    }
    var checkAndLaunchVideoCapture by remember {
        mutableStateOf(false)
    }

    // Receives the photo result. It reads the uri that checkCameraAndOpenCamera stored in the view
    // model. Only on success are tempFileUri and tempFile cleared; when the capture fails, both
    // keep their values.
    val takePictureWithPermissionLauncher = rememberLauncherForActivityResult(contract = TakePictureWithPermission(), onResult = { 
            hasImage ->
        if (hasImage) {
            // When tempFileUri is null, nothing is added, but both temp fields are still reset
            // below.
            viewModel.tempFileUri?.let {
                // addSelectedAttachment checks its copy against the cache file recorded for the uri
                ActivitiesBaseViewModel.getPostMediaFile(context, it, IFileAuthority.FileTempGroup.TEMPORARY)?.let { file -> viewModel.setUriToCacheFileMap(it, file.absolutePath) }
                viewModel.addSelectedAttachment(context, it)
            }
            viewModel.tempFileUri = null
            viewModel.tempFile = null
        }
    })

    // Video capture follows the same path as the photo launcher. The uri stored by
    // checkCameraAndOpenVideoCamera is registered, added as an attachment and then cleared.
    val takeVideoWithPermissionLauncher = rememberLauncherForActivityResult(contract = CaptureVideoWithPermission(), onResult = { 
            hasImage ->
        if (hasImage) {
            viewModel.tempFileUri?.let {
                ActivitiesBaseViewModel.getPostMediaFile(context, it, IFileAuthority.FileTempGroup.TEMPORARY)?.let { file -> viewModel.setUriToCacheFileMap(it, file.absolutePath) }
                viewModel.addSelectedAttachment(context, it)
            }
            viewModel.tempFileUri = null
            viewModel.tempFile = null
        }
    })

    // Creates an empty .png temp file and turns it into a content uri through the fileAuthority's
    // authority. It stores both in the view model so that the result callback can find them, then
    // launches the capture to write into that uri. A null fileAuthority throws here, and a null
    // file or uri launches nothing.
    fun checkCameraAndOpenCamera() {
        viewModel.tempFile = FileHelp.createTempFile(context, null, ".png")
        viewModel.tempFileUri = viewModel.tempFile?.let { FileHelpKt.getUriForFile(context, viewModel.fileAuthority!!.authority, it) }

        viewModel.tempFileUri?.let { takePictureWithPermissionLauncher.launch(it) }
    }

    // Same as the photo path, but with an .mp4 temp file handed to the video capture contract.
    fun checkCameraAndOpenVideoCamera() {
        viewModel.tempFile = FileHelp.createTempFile(context, null, ".mp4")
        viewModel.tempFileUri = viewModel.tempFile?.let { FileHelpKt.getUriForFile(context, viewModel.fileAuthority!!.authority, it) }

        viewModel.tempFileUri?.let { takeVideoWithPermissionLauncher.launch(it) }
    }

    // Composed only while the flag is set. It asks for the camera and write permissions and then
    // resets the flag, whatever the answer.
    if (checkAndLaunchPhotoCapture) {
        RequestCameraPermission { result ->
            when (result) {
                PermissionAction.OnPermissionDenied -> {
                    viewModel.onCameraOrDiskPermissionDenied()
                }

                PermissionAction.OnPermissionGranted -> checkCameraAndOpenCamera()
            }
            checkAndLaunchPhotoCapture = false
        }
    }

    if (checkAndLaunchVideoCapture) {
        RequestCameraPermission { result ->
            when (result) {
                PermissionAction.OnPermissionDenied -> {
                    viewModel.onCameraOrDiskPermissionDenied()
                }

                PermissionAction.OnPermissionGranted  -> checkCameraAndOpenVideoCamera()
            }
            checkAndLaunchVideoCapture = false
        }
    }

    // Both branches go through the storage consent dialog first, and only its continuation sets a
    // flag. Any other action does nothing. accountRepository must be non-null here or this throws.
    viewModel.GetResult<AlertDialogAction>(ICreatePostViewModel.CAMERA_SELECT_RESULT_KEY) {
        if (it == AlertDialogAction.CONFIRM) {
            checkAcceptedImageDataStorageDialog(context, viewModel.accountRepository!!, viewModel.loggedInUserProvider.loggedInUser) {
                checkAndLaunchPhotoCapture = true
            }
        } else if (it == AlertDialogAction.NEUTRAL) {
            checkAcceptedImageDataStorageDialog(context, viewModel.accountRepository!!, viewModel.loggedInUserProvider.loggedInUser) {
                checkAndLaunchVideoCapture = true
            }
        }
    }

    // The content is composed after the launchers and permission requests above, so it is drawn on
    // top of whatever they compose.
    CreatePostViewContent(viewModel = viewModel, composer = composer)

    // The progress indicator is driven through the context rather than by composition. Each
    // recomposition reapplies it to match loadingContent.
    if (viewModel.loadingContent) {
        Utility.showIndeterminateProgress(context)
    } else {
        Utility.hideIndeterminateProgress(context)
    }

}

/**
 * Switches between the post options and the editor. The two AnimatedVisibility blocks use opposite
 * conditions, so only one stays visible outside of transitions. System back is routed to the view
 * model first.
 */
@Composable
fun CreatePostViewContent(viewModel: CreatePostViewModel, composer: AppBarComposer? = null) {
    // The view model handles back first. Only when onBackClicked(false) returns false does the
    // screen leave, through bottomSheetBack if one is set and otherwise through onBack.
    BackHandler {
        if (!viewModel.onBackClicked(false))
        {
            viewModel.navigationSettings.bottomSheetBack?.invoke() ?: viewModel.navigationSettings.onBack()
        }
    }
    AssignAppBarComposer(viewModel, composer)

    AnimatedVisibility(visible = viewModel.showPostOptions) {
        PostOptionsUI(modifier = Modifier.fillMaxSize(), viewModel)
    }

    AnimatedVisibility(visible = !viewModel.showPostOptions) {
        CreatePostViewUi(viewModel = viewModel)
    }
}

/**
 * Fills the app bar composer's left, title and right slots once when entering composition, because
 * LaunchedEffect(Unit) does not restart. The slots keep the viewModel and context from that first
 * run. With a null composer, nothing is assigned.
 */
@Composable
private fun AssignAppBarComposer(viewModel: CreatePostViewModel, composer: AppBarComposer? = null) {
    val context = LocalContext.current

   LaunchedEffect(Unit) {
       composer?.leftActions = { AssignAppBarBackIcon(viewModel)(this) }
       composer?.title = { AssignAppBarAnimatedVisibility(viewModel)() }
       composer?.rightActions = { AssignAppBarPostButton(viewModel, context)(this) }
   }
}

/**
 * Done action. For a repost, it launches performRepost when activityToRepost is non-null and stops
 * there. Otherwise the first press only sets showPostOptions, which swaps the editor for
 * PostOptionsUI. A press while the options are visible launches performCreatePost. For example,
 * press one shows the options and press two creates the post.
 */
fun handleDoneButtonAction(viewModel: CreatePostViewModel, context: Context) {

    if (viewModel.isARepostingActivity) {
        viewModel.scope.launch {
            viewModel.activityToRepost?.let { viewModel.performRepost(context, it) }
        }
        return
    }

    if (viewModel.showPostOptions) {
        viewModel.scope.launch {
            viewModel.performCreatePost(context)
        }
    } else {
        viewModel.showPostOptions = true
    }
}

/**
 * Stacks the scrollable post editor above the attachment bar, with the gif sheet laid over the
 * bottom of the screen. The attachment bar is hidden while the keyboard is open or while
 * reposting.
 */
@Composable
fun CreatePostViewUi(modifier: Modifier = Modifier, viewModel: CreatePostViewModel) {
    val context = LocalContext.current
    val imeOpen = WindowInsets.isImeVisible

    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.createPostTemplate().createPostSurfaceColor,
        contentColor = LocalThemeTemplate.current.createPostTemplate().createPostContentColor
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives the list all the height left over after the attachment bar
                // below it.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    item { CreatePostUserRowItem(viewModel)(this) }
                    item { ShowPostText(viewModel) }
                    item { CreatePostRepostDescriptionItem(viewModel)(this) }
                    item { CreatePostRepostAttachmentItem(viewModel)(this) }
                    item { CreatePostAttachmentsItem(viewModel)(this) }
                    // The view model itself is passed as the IRepostOptions whose switches are
                    // shown.
                    item { if (viewModel.isARepostingActivity) ShowRepostOptions(viewModel) }
                }
                // Hiding the bar while the keyboard is visible keeps it from sitting above the
                // keyboard. A repost never offers new attachments.
                AnimatedVisibility(visible = !imeOpen && !viewModel.isARepostingActivity, content = { ShowAddAttachments(viewModel = viewModel) }
                )
            }
            // A selected gif is added by its public Giphy URL; the desired file name is registered
            // first so the attachment is stored as "<id>.gif" with an image/gif type, and the cache
            // file of that name is recorded for the URL, as the picker's and camera's results do.
            // A null selection only closes the sheet.
            GiphyBottomSheetSelector(modifier = Modifier.align(Alignment.BottomCenter), showView = viewModel.showGifSelection, apiKey = stringResource(id = R.string.giphy_api_key), onMediaSelected = { media ->
                viewModel.showGifSelection = false
                media?.let { gif ->
                    val urlLink = "https://media.giphy.com/media/${gif.id}/giphy.gif"
                    viewModel.setUriToDesiredFileName(Uri.parse(urlLink), gif.id + ".gif")
                    ActivitiesBaseViewModel.getPostMediaFile(context, Uri.parse(urlLink), IFileAuthority.FileTempGroup.TEMPORARY, gif.id + ".gif")?.let { file -> viewModel.setUriToCacheFileMap(Uri.parse(urlLink), file.absolutePath) }
                    viewModel.addSelectedAttachment(context, Uri.parse(urlLink), gif.id + ".gif", "image/gif")
                }
            })
        }
   }
}

/**
 * In inspection mode (the preview tool), the placeholder user is shown instead of viewModel.user.
 */
@Composable
internal fun ShowUserRow(modifier: Modifier = Modifier, viewModel: CreatePostViewModel) {
    UserRow(modifier, if (LocalInspectionMode.current) userPlaceholder else viewModel.user)
}

/**
 * Shows one AttachmentItem per selected attachment, in list order, disabled while isCreatingPost
 * is true. Crop first calls startCropAttachment with the attachment, then launches the cropper on
 * its uri with guidelines shown. The attachment's uri value is cast to Uri, and any other type
 * throws. A successful crop passes uriContent to finishCropAttachment; any other outcome passes
 * null.
 */
@Composable
internal fun ShowAttachments(modifier: Modifier = Modifier, viewModel: CreatePostViewModel) {
    val context = LocalContext.current

    val launcher = rememberLauncherForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            viewModel.finishCropAttachment(result.uriContent)
        }
        else {
            result.error
            viewModel.finishCropAttachment(null)
        }
    }

    LazyRow(modifier = modifier.fillMaxWidth()) {
        viewModel.selectedAttachments.forEach {
            item {
                AttachmentItem(
                    attachment = it,
                    disabled = viewModel.isCreatingPost,
                    onRemove = { viewModel.removeSelectedAttachment(it) },
                    onCrop = {
                        viewModel.startCropAttachment(it)
                        launcher.launch(
                            CropImageContractOptions(
                                it.uri.value as Uri,
                                CropImageOptions(guidelines = CropImageView.Guidelines.ON)
                            )
                        )
                    }
                )
            }
        }
    }
}

/**
 * An edit that would exceed contentMaxChart is dropped whole, not truncated. With a maximum of 10
 * and 9 characters typed, pasting 3 more leaves the content at 9. The counter below the field
 * shows the length against that maximum, for example "9 / 10".
 */
@Composable
internal fun ShowPostText(viewModel: CreatePostViewModel) {
    val contentMaxChart = viewModel.contentMaxChart
    TaggableTextField(viewModel,
        value = viewModel.content,
        onValueChange = { if (it.length <= contentMaxChart) viewModel.content = it },
        modifier = Modifier.fillMaxWidth(),
        textStyle = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonTextPostTextStyle,
        placeholder = {
            Text(
                text = if (viewModel.isARepostingActivity.not()) stringResource(id = R.string.whats_new) else stringResource(
                    id = R.string.add_a_caption_to_your_post
                ),
                color = LocalThemeTemplate.current.createPostTemplate().createPostTextPostPlaceholderColor,
                style = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonTextPostPlaceholderTextStyle
            )
        },
        supportingText = {
            Text(
                text = "${viewModel.content.length} / $contentMaxChart",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
            )
        },
        colors = with(LocalThemeTemplate.current.createPostTemplate()) {
            // Every container state uses the same color, so the field's background does not change
            // with focus, disabled or error states.
            TextFieldDefaults.colors(
                focusedContainerColor = createPostTextPostContainerColor,
                unfocusedContainerColor = createPostTextPostContainerColor,
                disabledContainerColor = createPostTextPostContainerColor,
                errorContainerColor = createPostTextPostContainerColor,
                cursorColor = createPostTextPostCursorColor,
                errorTextColor = createPostTextPostTextColor,
                focusedTextColor = createPostTextPostTextColor,
                disabledTextColor = createPostTextPostTextColor,
                unfocusedTextColor = createPostTextPostTextColor,
                focusedIndicatorColor = createPostTextPostFocusedIndicatorColor,
                unfocusedIndicatorColor = createPostTextPostUnfocusedIndicatorColor
            )
        },
        scope = viewModel.scope
    )
}

/**
 * Shows the repost description text with the repost colors, padded 12dp sideways and 4dp
 * vertically.
 */
@Composable
internal fun ShowRepostDescription(viewModel: CreatePostViewModel) {
    Text(text = viewModel.repostDescription,
        modifier = Modifier
            .fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        color = LocalThemeTemplate.current.createPostTemplate().repostTextPostTextColor,
        style = LocalThemeTemplate.current.createPostTemplate().repostTextPostTextStyle)
}

/**
 * Loads the cover attachment with disk caching and a crossfade. The 200dp minimum height reserves
 * space before the image arrives, and FillWidth scales the image to the full width.
 */
@Composable
internal fun ShowRepostAttachment(activity: IRepostActivity) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(activity.coverRepostAttachment)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true).build(),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
            .sizeIn(minHeight = 200.dp),
        alignment = Alignment.Center,
        contentScale = ContentScale.FillWidth
    )
}

/**
 * On every composition, the show flags of the options are overwritten from the theme template, so
 * the template decides which rows appear whatever the options held before. Each shown row binds
 * its switch to the matching selected property and writes changes straight back to it.
 */
@Composable
internal fun ShowRepostOptions(options: IRepostOptions) {
    val template = LocalThemeTemplate.current.createPostTemplate()
    options.showRepostInWallOption      = template.showRepostInWallOption
    options.showRepostInChatMessages    = template.showRepostInChatMessages
    options.showRepostInGroupOption     = template.showRepostInGroupOption
    options.showExternalRepostOption    = template.showExternalRepostOption

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp)) {
        if (options.showRepostInWallOption) {
            RepostOptionRow(
                Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                template.repostInWallOptionText,
                options.repostInWallOptionSelected,
                { value -> options.repostInWallOptionSelected = value }
            )
        }

        if (options.showRepostInChatMessages) {
            RepostOptionRow(
                Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                template.repostInChatMessagesText,
                options.repostInChatMessagesSelected,
                { value -> options.repostInChatMessagesSelected = value }
            )
        }

        if (options.showRepostInGroupOption) {
            RepostOptionRow(
                Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                template.repostInGroupOptionText,
                options.repostInGroupOptionSelected,
                { value -> options.repostInGroupOptionSelected = value }
            )
        }

        if (options.showExternalRepostOption) {
            RepostOptionRow(
                Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                template.repostExternalOptionText,
                options.externalRepostOptionSelected,
                { value -> options.externalRepostOptionSelected = value }
            )
        }
    }
}

/**
 * One labelled switch row, with the label on the left and the switch on the right. It borrows its
 * colors and text style from the availability widget template.
 */
@Composable
private fun RepostOptionRow(modifier: Modifier, text: String, checked: Boolean, onCheckedChanged: (Boolean) -> Unit) {
    val template = LocalThemeTemplate.current.availabilityWidgetTemplate()
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(text = text,
            color = template.availabilityTitleTextColor,
            style = template.availabilityDescriptionTextStyle
        )

        Switch(
            checked = checked,
            onCheckedChange = onCheckedChanged,
            modifier = Modifier,
            colors = SwitchDefaults.colors(
                checkedThumbColor = template.availabilityCheckedThumbColor,
                checkedTrackColor = template.availabilityCheckedTrackColor,
                uncheckedThumbColor = template.availabilityUncheckedThumbColor,
                uncheckedTrackColor = template.availabilityUncheckedTrackColor
            )
        )
    }
}

@Composable
internal fun ShowAddAttachments(modifier: Modifier = Modifier, viewModel: CreatePostViewModel) {
    val context = LocalContext.current

    val cancel = stringResource(id = R.string.cancel)
    val captureFromCamera = stringResource(id = R.string.take_photo)
    val selectFromLibrary = stringResource(id = R.string.choose_from_library)

    val keyboardController = LocalSoftwareKeyboardController.current

    val pickErrorTitle = stringResource(id = R.string.error)
    val pickError = stringResource(id = R.string.error_could_not_load_image)

    val launcher = rememberLauncherForActivityResult(
        contract = GetSingleImageVideo(),
        onResult = { uri ->
            uri?.let {
                ActivitiesBaseViewModel.getPostMediaFile(context, uri, IFileAuthority.FileTempGroup.TEMPORARY)?.let { file -> viewModel.setUriToCacheFileMap(uri, file.absolutePath) }
                viewModel.addSelectedAttachment(context, uri)
            }
        }
    )

    Column(modifier = modifier) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            color = LocalThemeTemplate.current.createPostTemplate().createPostContentColor)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each button carries its word under its picture.
            // The keyboard is hidden before each action so pickers and sheets are not covered;
            // library and camera first go through the image data storage consent check, and the
            // library picker opens only when onClickLibrary returns true.
            WithWord(stringResource(id = R.string.library)) {
                ActionButton(
                    painter = painterResource(id = R.drawable.icn_library_post),
                    onClick =
                    {
                        keyboardController?.hide()
                        checkAcceptedImageDataStorageDialog(context, viewModel.accountRepository!!, viewModel.loggedInUserProvider.loggedInUser) {
                            // The picker opens only when onClickLibrary returns true.
                            if (viewModel.onClickLibrary()) {
                                //** invoke photo picker
                                launcher.launch("*/*")
                            }
                        }
                    }
                )
            }

            WithWord(stringResource(id = R.string.camera)) {
                ActionButton(
                    painter = painterResource(id = R.drawable.icn_camera_post),
                    onClick =
                    {
                        keyboardController?.hide()
                        checkAcceptedImageDataStorageDialog(context, viewModel.accountRepository!!, viewModel.loggedInUserProvider.loggedInUser) {
                            // No camera is launched here. The capture itself starts in
                            // CreatePostView when an action arrives under
                            // CAMERA_SELECT_RESULT_KEY.
                            viewModel.onClickCamera()
                        }
                    }
                )
            }

            // Unlike the other two buttons, the gif button skips the storage consent check and
            // only hides the keyboard before calling onClickGif.
            WithWord(stringResource(id = R.string.gif)) {
                ActionButton(
                    painter = painterResource(id = R.drawable.icn_gif_post),
                    onClick =
                    {
                        keyboardController?.hide()
                        viewModel.onClickGif()
                    }
                )
            }

        }
    }
}

/**
 * A button with its word under the picture, over the button's lower edge (a tap on the word reaches
 * the button).
 */
@Composable
private fun WithWord(text: String, button: @Composable () -> Unit) {
    Box {
        button()
        // The word is drawn after the button, so it sits above the button's bottom edge. It is
        // kept to one small 9sp line.
        Text(text, Modifier.align(Alignment.BottomCenter), fontSize = 9.sp, lineHeight = 10.sp, maxLines = 1)
    }
}

/**
 * Icon button with a centered image. With Dp.Unspecified, the size modifiers leave that dimension
 * to the incoming constraints. The image is tinted with the generic text color unless another
 * filter, or null, is passed. The content description defaults to an empty string.
 */
@Composable
fun ActionButton(modifier: Modifier = Modifier, painter: Painter, contentDescription: String = "", colorFilter: ColorFilter? = ColorFilter.tint(LocalThemeTemplate.current.genericsTemplate().text), buttonSize: Dp = Dp.Unspecified, iconSize: Dp = Dp.Unspecified, onClick: () -> Unit = {}) {
    IconButton(onClick = onClick, modifier = modifier.then(Modifier.size(buttonSize)),
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                Image(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .size(iconSize)
                        .align(Alignment.Center),
                    colorFilter = colorFilter
                )
            }
        })
}

/**
 * Requests CAMERA together with the write external permissions in a single request. The rationale
 * is shown through the current navigation scaffold. remember(onResult) keeps the same wrapper
 * lambda for as long as the same onResult is passed in.
 */
@Composable
private fun RequestCameraPermission(onResult: (PermissionAction) -> Unit) {
    val context = LocalContext.current
    PermissionsUI(
        context = context,
        permissions = arrayOf(android.Manifest.permission.CAMERA) + Permissions.writeExternalPermissions,
        rationale = stringResource(com.altazo.views.R.string.camera_permission_rationale),
        scaffoldState = LocalNavigation.current.scaffoldState,
        onResult = remember(onResult) {
            { onResult(it) }
        }
    )
}
