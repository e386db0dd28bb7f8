/*
 * Builds the Compose screen for composing a post: a horizontal strip of attachments, a text field
 * that fills the remaining height, and an upload button, all reading and writing state held on
 * CreatePostViewModel. CreatePostViewContent first fills the optional AppBarComposer's back, title
 * and post-button slots, then lays out the body. Picked media goes from the GetSingleImageVideo
 * launcher into addSelectedAttachment. Cropping calls startCropAttachment before the crop activity
 * opens, then finishCropAttachment with the result or null. CreatePostView also shows or hides a
 * global progress indicator from loadingContent.
 */
package com.altazo.views.ui.post

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.app_common.di.user.implementations.DefaultLoggedInUserProvider
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.AppBarTitle
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.GetSingleImageVideo
import com.altazo.views.R
import com.altazo.views.ui.chat.AttachmentItem
import com.altazo.views.ui.utility.checkAcceptedImageDataStorageDialog
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Preview(showBackground = true)
@Composable
fun PreviewCreatePostView(){
    val context = LocalContext.current
    // Theme resources are supplied from the current context before the view model and theme are
    // built.
    IThemeTemplate.setResources { context.resources }

    // The view model is built directly with an empty SavedStateHandle and a default user provider,
    // with no injection.
    val model = CreatePostViewModel(DefaultLoggedInUserProvider(), savedStateHandle = SavedStateHandle())
    val navController = rememberNavController()
    val navSettings =  MasterNavigationSettings.generateMasterNavigationSettings(
        context =  LocalContext.current,
        navController = navController
    )
    // Navigation settings are attached before the content composes, so navigationSettings is
    // already set when the screen reads it.
    model.assignNavigationSettings(
        navSettings
    )

    AppCommonTheme3 {
        // No composer is passed, so the null-safe slot assignments in AssignAppBarComposer do
        // nothing and only the body renders.
        CreatePostViewContent(model)
    }
}

@Composable
fun CreatePostView(viewModel: CreatePostViewModel, composer: AppBarComposer?){

    CreatePostViewContent(viewModel, composer)

    // This runs on every recomposition, so the progress indicator follows loadingContent each time
    // the screen recomposes.
    if(viewModel.loadingContent){
        val context = LocalContext.current
        Utility.showIndeterminateProgress(context)
    }else{
        val context = LocalContext.current
        Utility.hideIndeterminateProgress(context)
    }

}

@Composable
fun CreatePostViewContent(viewModel: CreatePostViewModel, composer: AppBarComposer? = null){
    AssignAppBarComposer(viewModel, composer)
    CreatePostViewUi(viewModel)
}

@Composable
private fun AssignAppBarComposer(model: CreatePostViewModel, composer: AppBarComposer? = null){
    val context = LocalContext.current
    // Keyed on Unit, the effect runs once while this composable stays in composition. The slot
    // lambdas are stored once, but they read model state, such as canPost, each time the app bar
    // draws them.
    LaunchedEffect(Unit) {
        composer?.leftActions = {
            BackNavigationIcon(model.navigationSettings.onBack)
        }
        composer?.title = @Composable {
                AppBarTitle(text = stringResource(id = R.string.create_post))
            }
        composer?.rightActions = {
            val buttonTextColor = if (model.canPost) {
                LocalThemeTemplate.current.createPostTemplate().createPostPostButtonTextColor
            }else {
                LocalThemeTemplate.current.createPostTemplate().createPostPostButtonDisabledTextColor
            }
            val buttonTextStyle = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonTextStyle
            val buttonShape = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonShape
            val buttonBgColor = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonBgColor

            TopAppBarTextButton3(
                modifier = Modifier.padding(end = 12.dp),
                text = stringResource(id = R.string.create_post_post_button).uppercase(),
                containerColor = buttonBgColor,
                contentColor = buttonTextColor,
                shape = buttonShape,
                textStyle = buttonTextStyle,
                onClick = {
                    model.createPost(context)
                }
            )
        }
    }
}

@Composable
fun CreatePostViewUi(viewModel: CreatePostViewModel){
    // template is a function, called once for each property read below.
    val template = LocalThemeTemplate.current.createPostTemplate

    Surface(
        color = template().createPostSurfaceColor,
        contentColor = template().createPostContentColor
    ) {
        Column() {
            ShowAttachments(modifier = Modifier.fillMaxWidth(), viewModel)
            // weight(1f) gives the text row all vertical space left after the attachment strip and
            // the upload row.
            Row(modifier = Modifier
                .weight(1f)
                .fillMaxWidth()) {
                ShowPostText(viewModel)
            }
            ShowAddAttachments(viewModel)
        }
    }
}

@Composable
private fun ShowAttachments(modifier: Modifier = Modifier, model: CreatePostViewModel){
    val context = LocalContext.current

    // attachment cropping
    val launcher = rememberLauncherForActivityResult(CropImageContract()) { result ->
        if(result.isSuccessful){
            model.finishCropAttachment(result.uriContent)
        }else{
            val error = result.error
            model.finishCropAttachment(null)
        }
    }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
    ){
        // attachments
        val attachments = model.selectedAttachments

        // Each attachment becomes its own item with no key, so items are matched by position when
        // the list changes.
        attachments.forEach { a ->
            item {
                // Attachments are disabled while isCreatingPost is true, so they cannot be removed
                // or cropped during posting.
                AttachmentItem(
                    attachment = a,
                    disabled = model.isCreatingPost,
                    onRemove = { model.removeSelectedAttachment(a) },
                    onCrop = {
                        model.startCropAttachment(a)
                        launcher.launch(
                            CropImageContractOptions(
                                a.uri.value as Uri,
                                CropImageOptions(
                                    guidelines = CropImageView.Guidelines.ON,
                                )
                            )
                        )
                    }
                )
            }
        }
    }
}

@Composable
private fun ShowPostText(model: CreatePostViewModel){
    val template = LocalThemeTemplate.current.createPostTemplate
    // Text and container colors are identical in the focused, unfocused, disabled and error
    // states. Only the cursor and the focused or unfocused indicator colors vary.
    val colors = TextFieldDefaults.colors(
        focusedTextColor = template().createPostTextPostTextColor,
        unfocusedTextColor = template().createPostTextPostTextColor,
        disabledTextColor = template().createPostTextPostTextColor,
        errorTextColor = template().createPostTextPostTextColor,
        focusedContainerColor = template().createPostTextPostContainerColor,
        unfocusedContainerColor = template().createPostTextPostContainerColor,
        disabledContainerColor = template().createPostTextPostContainerColor,
        errorContainerColor = template().createPostTextPostContainerColor,
        cursorColor = template().createPostTextPostCursorColor,
        focusedIndicatorColor = template().createPostTextPostFocusedIndicatorColor,
        unfocusedIndicatorColor = template().createPostTextPostUnfocusedIndicatorColor,
    )
    val textStyle = template().createPostPostButtonTextPostTextStyle
    // The field is fully controlled: each edit is written to model.content, and the field shows
    // whatever the model holds on the next recomposition.
    TextField(
        value = model.content,
        onValueChange = { model.content = it },
        modifier = Modifier.fillMaxWidth(),
        textStyle = textStyle,
        placeholder = {
            Text("placeholder")
        },
        colors = colors,
    )
}

@Composable
private fun ShowAddAttachments(model: CreatePostViewModel){

    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val cancelText = stringResource(id = R.string.cancel)
    val takePhotoText = stringResource(id = R.string.take_photo)
    val chooseFromLibraryText = stringResource(id = R.string.choose_from_library)
    val errorText = stringResource(id = R.string.error)
    val couldNotLoadImageText = stringResource(id = R.string.error_could_not_load_image)

    // A null uri, as when the picker is dismissed, is ignored. Any other uri is added as an
    // attachment with the current context.
    val launcher = rememberLauncherForActivityResult(contract = GetSingleImageVideo(),
    ) { uri ->
        if(uri != null){
            model.addSelectedAttachment(context, uri)
        }
    }

    val buttonModifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = 20.dp,
            vertical = 20.dp
        )

    Row(
        buttonModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        val template = LocalThemeTemplate.current.createPostTemplate
        val text = stringResource(id = R.string.upload)

        // The click hides the keyboard first, so the dialog or picker is not covered.
        GenericPillButtonWithText(
            modifier = Modifier,
            text = text,
            icon = template().createPostUploadButtonIcon,
            iconSize = 40.dp,
            iconPadding = PaddingValues(top = 0.dp, end = 10.dp, bottom = 0.dp),
            gradientStart = template().createPostUploadButtonBorderColor,
            contentColor = template().createPostUploadButtonContentColor,
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
            shape = template().createPostUploadButtonShape,
            textStyle = template().createPostUploadButtonTextStyle,
            onClick = {
                keyboardController?.hide()

                if (!model.hasUserContent) {
                    checkAcceptedImageDataStorageDialog(context, model.accountRepository!!, model.loggedInUserProvider.loggedInUser){
                        launcher.launch("*/*")
                    }
                }
            }
        )
    }
}
