/*
 * Backs a post-composing screen by holding the draft text, the picked attachments and the target
 * Content as Compose state, loading that Content first when a saved content id is present.
 * addSelectedAttachment turns a picked URI into an AttachmentWrapper. For videos it also writes a
 * frame image, and that file is tracked in tempFiles. createPost uploads each attachment through
 * chatRepository, posts the collected ids through activityRepository, then deletes temp files and
 * navigates back. assignNavigationSettings must run before a successful createPost finishes.
 */
package com.altazo.views.ui.post

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.BitmapUtils
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.repository.image.IFileAuthority
import com.altazo.views.ui.chat.BaseConversationViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreatePostViewModel
@Inject
constructor(
  val loggedInUserProvider: ILoggedInUserProvider,
  val application: Application? = null,
  val chatRepository: ChatRepository? = null,
  val activityRepository: ActivityRepository? = null,
  val accountRepository: AccountRepository? = null,
  val contentRepository: ContentRepository? = null,
  val fileAuthority: IFileAuthority? = null,
  savedStateHandle: SavedStateHandle
) : ViewModel(), ICreatePostViewModel {

  // lateinit, so reading it before assignNavigationSettings throws; createPost reads it only after
  // a valid post.
  override lateinit var navigationSettings: MasterNavigationSettings

  override fun assignNavigationSettings(navigationSettings: MasterNavigationSettings) {
    this.navigationSettings = navigationSettings
  }

  var content by mutableStateOf("")

  val selectedAttachments = mutableStateListOf<AttachmentWrapper>()
  // Frame images written by the IO coroutine; createPost locks the list while it deletes and
  // clears them.
  val tempFiles = Collections.synchronizedList(mutableListOf<Uri>())

  // True only when no post is in flight and there is non-blank text or at least one attachment;
  // for example, text "  " with no attachments gives false.
  val canPost: Boolean
    get() {
      return isCreatingPost.not() && (content.isNotBlank() || hasUserContent)
    }

  val hasUserContent: Boolean
    get() {
      return selectedAttachments.isNotEmpty()
    }
  var cropAttachment: AttachmentWrapper? = null

  var isCreatingPost by mutableStateOf(false)
  var creatingContent by mutableStateOf(Content())
  var loadingContent by mutableStateOf(false)

  init {
    // -1 means no id was saved, so creatingContent stays an empty Content().
    val contentId = savedStateHandle.get<Long>(CONTENT_ID_KEY) ?: -1L
    if (-1L != contentId) {
      viewModelScope.launch {
        loadingContent = true
        creatingContent = contentRepository?.fetchContent(contentAlbumId = contentId)!!
        loadingContent = false
      }
    }
  }

  // Only group, influencer, team and page content carry audience ids; every other type posts with
  // an empty list.
  fun getContentAudienceIds(creatingContent: Content): List<Long?> {
    return when (creatingContent.type) {
      Type.Group, Type.Influencer, Type.Team, Type.Page -> {
        val audienceIds: MutableList<Long?> = mutableListOf()
        if (creatingContent.audienceIdsForPosting.isNotEmpty())
          audienceIds.addAll(creatingContent.audienceIdsForPosting)

        audienceIds
      }
      else -> listOf()
    }
  }

  fun addSelectedAttachment(context: Context, contentUri: Uri) {
    // Compares against each attachment's current displayed URI, so once an attachment is cropped,
    // its original URI no longer counts as a duplicate.
    if (selectedAttachments.any { it.uri.value == contentUri }) {
      return
    }

    viewModelScope.launch(Dispatchers.IO) {
      Utility.showIndeterminateProgress(context)

      application!!.let { app ->
        // Get the content resolver for the application
        val contentResolver = app.contentResolver
        // A missing MIME type becomes "", which gives no extension and a non-video attachment.
        val mimeType = contentResolver.getType(contentUri) ?: ""
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
        // Query for the display name, falling back to the extension
        val cursor = contentResolver.query(contentUri, arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME), null, null, null)

        // The extension is kept as the name unless the query returns a row with DISPLAY_NAME.
        var displayName = ext
          cursor?.use {
              if (it.moveToFirst()) {
                  displayName = it.getString(0) // 0 is the index for the display name column
              }
          }

        // For example, "video/mp4" matches and "image/png" does not.
        val isVideo = mimeType.contains("video/")

        // For videos, a captured frame is shown in place of the video itself
        var captureUri: Uri? = null
        if(isVideo) {
          val mVideoMetadataRetriever = MediaMetadataRetriever()
          mVideoMetadataRetriever.setDataSource(app, contentUri)
          // A null frame skips the capture, leaving captureUri null.
          val bitmap: Bitmap? = mVideoMetadataRetriever.frameAtTime
          mVideoMetadataRetriever.release()
          bitmap?.let {
            try {
              // Recorded in tempFiles so that a successful createPost deletes the generated file.
              captureUri = BitmapUtils.writeBitmapToUri(context, bitmap, fileAuthority!!.authority, Bitmap.CompressFormat.PNG, 95, null)
              captureUri?.let {
                tempFiles.add(it)
              }
            } catch (e: Throwable) {
              LogCat.e(BaseConversationViewModel.TAG, "error generating screen capture for video.", e)
            }

          }
        }

        // A video with a frame shows the frame, a video without one shows itself, and any other
        // type shows its own URI.
        val captureOrUri = if(captureUri == null || !isVideo) { contentUri  } else captureUri
        // The first argument keeps the original video URI as attachedUri; the three false flags
        // start the attachment unsent.
        val attachment = AttachmentWrapper(
          if(isVideo) contentUri else null,
          mutableStateOf(captureOrUri),
          displayName,
          mimeType,
          false,
          false,
          false
        )

        selectedAttachments.add(attachment)

      }
      // Runs after the attachment is added, so the progress indicator covers the whole conversion.
      Utility.hideIndeterminateProgress(context)
    }
  }

  fun removeSelectedAttachment(attachment: AttachmentWrapper) {
    selectedAttachments.remove(attachment)
  }

  fun startCropAttachment(attachment: AttachmentWrapper) {
    cropAttachment = attachment
  }

  // A null uri, as from a cancelled crop, leaves the attachment unchanged; either way
  // cropAttachment is cleared.
  fun finishCropAttachment(uri: Uri?) {
    cropAttachment?.let { crop ->
      uri?.let {
        val attachment = selectedAttachments.firstOrNull { it.uri.value == crop.uri.value }
        attachment?.let {
          attachment.uri.value = uri
        }
      }
    }
    cropAttachment = null
  }

  fun createPost(context: Context) {
    if(canPost.not()) return

    // Set before launching, so a second call fails canPost and cannot submit twice.
    isCreatingPost = true

    viewModelScope.launch {
      Utility.showIndeterminateProgress(context)

      val attachmentIds: MutableList<Long> = mutableListOf()

      // Uploads run one after another; each item is replaced by a copy so the state list notices
      // the changed send flags.
      selectedAttachments.forEachIndexed { index, attachment ->
        selectedAttachments[index] = selectedAttachments[index].copy(sendingAttachment = true)

        // For a video, contentPath is the frame image and attachedContentPath is the video itself.
        val attachChat = chatRepository!!.createAttachment(
          accountId = loggedInUserProvider.getLoggedInUser().id,
          contentPath = attachment.uri.value.toString(),
          attachedContentPath = if(attachment.attachedUri != null) attachment.attachedUri!!.toString() else null
        )

        selectedAttachments[index] = selectedAttachments[index].copy(sendingAttachment = false, sendAttempted = true, sendSucceeded = attachChat.isValid())
        if(attachChat.isValid()) {
          attachmentIds.add(attachChat.id)
        }
      }

      // Aborts only when there is no text and every upload failed, for example blank text with two
      // failed attachments, and clears sendAttempted so the items look unsent again.
      if(content.isBlank() && attachmentIds.isEmpty()) {
        selectedAttachments.forEachIndexed { index, _ ->
          selectedAttachments[index] = selectedAttachments[index].copy(sendAttempted = false)
        }

        Utility.hideIndeterminateProgress(context)
        isCreatingPost = false
        return@launch
      }

      // Null audience ids are dropped before posting.
      val audienceIds = getContentAudienceIds(creatingContent)

      val postAct = activityRepository!!.createPost(
        content = creatingContent,
        audienceIds = audienceIds.filterNotNull(),
        text = content,
        assetIds = attachmentIds
      )

      // On failure the attachments and temp files are kept, so the user can retry.
      if(postAct.isValid.not()) {
        Utility.hideIndeterminateProgress(context)
        isCreatingPost = false
        return@launch
      }

      synchronized(tempFiles) {
        tempFiles.forEach { context.contentResolver.delete(it, null, null) }
        tempFiles.clear()
      }
      selectedAttachments.clear()

      // Waits three seconds with progress still shown before leaving the screen.
      delay(3000)

      navigationSettings.onBack.invoke()

      Utility.hideIndeterminateProgress(context)
      isCreatingPost = false
    }

  }
  companion object {
    /**
     * SavedStateHandle key holding the Long id that init loads.
     */
    const val CONTENT_ID_KEY = "creating_content_id"
  }

}
