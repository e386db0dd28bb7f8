/*
 * Backs a poll editor cell. The poll being created or edited, its editable title, description and
 * image fields, and the picked attachment are all held as Compose state. The constructor reads the
 * join code, mission id and management mode from the SavedStateHandle, and assigning `poll` copies
 * its fields into the editable ones. `saveEdits` checks the edited copy and passes it to
 * `onPollCreated`. `update` first uploads any selected attachment through `updateContentImage`,
 * then sends the poll through the tournament repository and clears the form. The host must assign
 * the lateinit callbacks before save, edit, delete or update run, or Kotlin throws
 * `UninitializedPropertyAccessException`.
 */
package com.altazo.skylab_views.ui.polls

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.BitmapUtils
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IPoll
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.category.CategoryRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.tournament.TournamentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.ContentType
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.R
import com.altazo.views.repository.image.IFileAuthority
import com.altazo.views.ui.chat.BaseConversationViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.data_model.Poll
import com.altazo.white_label.repository.WhiteLabelRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * view model supporting events in [PollsEditableCell].
 */
@HiltViewModel
class PollsEditableCellViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    override val tournamentRepository: TournamentRepository? = null,
    override val accountRepository: AccountRepository? = null,
    val categoryRepository: CategoryRepository? = null,
    val audienceRepository: AudienceRepository? = null,
    val rankingRepository: RankingRepository? = null,
    val environmentRepository: EnvironmentRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    whiteLabelRepository: WhiteLabelRepository? = null,
    savedStateHandle: SavedStateHandle,
    val application: Application? = null,
    val fileAuthority: IFileAuthority? = null
) : BasePollsEditableCellViewModel(),
    ILazyListState by DefaultLazyListState(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * called when the poll is created.
     */
    override lateinit var onPollCreated: (Poll) -> Unit

    /**
     * called when the poll is deleted.
     */
    override lateinit var onPollDeleted: (Poll) -> Unit

    /**
     * called when the user clicks edit on a poll.
     */
    override lateinit var onPollRequireEdit: (Poll) -> Unit

    /**
     * Holds the URI of the PNG frame written for the most recently picked video. Only
     * `addSelectedAttachment` sets it.
     */
    var tempFile: Uri? = null
    override var imageSelectionRequested by mutableStateOf(true)

    override var allowUserRowClick by mutableStateOf(true)

    /**
     * A no-op here; saving goes through `saveEdits` and `update`.
     */
    override val onClickSaveButton: () -> Unit = {}

    /**
     * whether the user is creating or editing a poll.
     */
    override var managmentMode by mutableStateOf(ContentManagementMode.CREATE)

    override var content: Content by mutableStateOf(Content())
    /**
     * Stays -1 until a poll's image id is copied in by the `poll` setter.
     */
    override var editableImageId: Long by mutableLongStateOf(-1)
    override var editableImageUrl: String by mutableStateOf("")
    override var editablePollDescription: String by mutableStateOf("")
    override var editablePollTitle: String by mutableStateOf("")
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    override var selectedAttachment: AttachmentWrapper? by mutableStateOf(null)

    /**
     * Maps a displayed attachment URI to a local cache file path. `updateContentImage` uploads
     * that path instead of the URI string when an entry exists.
     */
    override val uriToCacheFilePath = mutableMapOf<Uri, String>()

    /**
     * The setter copies fields only when the new poll differs from the current one. Assigning an
     * equal poll therefore leaves in-progress edits in the editable fields untouched.
     */
    override var poll: Poll
        get() = _poll
        set(value) {
            if (_poll != value) {
                _poll = value
                editableImageId = _poll.pollImageId
                editableImageUrl = _poll.pollImageUrl
                editablePollTitle = _poll.pollTitle
                editablePollDescription = _poll.pollDescription
                selectedAttachment = _poll.attachment
            }
        }

    init {
        // `joinableCode` is set first so it can be stamped onto the poll below. When the key is
        // absent it falls back to an empty string, and the mission id falls back to -1.
        joinableCode = savedStateHandle["JOINABLE_CODE"] ?: ""
        missionId = savedStateHandle["MISSION_ID"] ?: -1L
        // `valueOf` throws `IllegalArgumentException` if the saved string names no
        // `ContentManagementMode` constant. A missing key defaults to `CREATE`.
        managmentMode =
            ContentManagementMode.valueOf(savedStateHandle["CONTENT_MANAGEMENT_MODE"] ?: ContentManagementMode.CREATE.name)
        poll.tournamentJoinCode = joinableCode

        // The coroutine only flips `hasBeenLoadedOnce` to true the first time; it loads nothing.
        viewModelScope.launch {
            if (!hasBeenLoadedOnce) {
                hasBeenLoadedOnce = true
            }
        }
    }

    override val showSaveAction: Boolean
        get() = true
    override val scope: CoroutineScope
        get() = viewModelScope
    override var cropAttachment: AttachmentWrapper? = null

    /**
     * save the changes made to the poll.
     */
    override fun saveEdits(context: Context) {
        // Builds the content type from the tournament prefix and the mission id. For example, with
        // `missionId` 42 it is the prefix followed by "-42"; with no saved id it ends in "-1".
        val mission = Constants.LIST_CONTENT_TYPE_TOURNAMENT + "-${missionId}"

        // This local copy shadows the property and carries the user's edits. The property is
        // replaced only after validation passes, so a rejected save keeps the edits in the
        // editable fields.
        val poll = poll.copy(
            pollTitle = editablePollTitle, pollDescription = editablePollDescription,
            pollImageId = editableImageId, pollImageUrl = editableImageUrl,
            contentType = mission, tournamentJoinCode = joinableCode,
            attachment = selectedAttachment
        )
        if (validate(context, poll)) {
            // The callback receives the poll before it becomes current. The setter then re-copies
            // the same values into the editable fields.
            onPollCreated(poll)
            this.poll = poll
        }
    }

    /**
     * edit an existing poll.
     */
    override fun editPoll(context: Context) {
        this.onPollRequireEdit(poll)
    }

    /**
     * delete a poll.
     */
    override fun deletePoll(context: Context, poll: Poll) {
        onPollDeleted(poll)
    }

    /**
     * validate the poll is valid.
     */
    private fun validate(context: Context, toValidate: IPoll): Boolean {
        // Only the title is checked. `TextUtils.isEmpty` rejects null and "", but a title of only
        // spaces passes.
        if (TextUtils.isEmpty(toValidate.pollTitle)) {
            val title = context.getString(R.string.error)
            val body = context.getString(R.string.errors_poll_title_empty)
            Utility.showBasicAlertDialog(context, title, body);
            return false
        }
        return true;
    }

    /**
     * interact with repository to update poll.
     */
    fun update(
        context: Context,
        itemToUpdate: Poll
    ) {
        viewModelScope.launch {
            // Runs on `viewModelScope`'s main dispatcher. The image is uploaded before
            // `performUpdate` so that the image id and URL that `updateContentImage` writes onto
            // `itemToUpdate` are included in the update.
            Utility.showIndeterminateProgress(context)

            selectedAttachment?.let {
                updateContentImage(context, itemToUpdate, it)
            }

            // `!!` throws `NullPointerException` if no tournament repository was injected. The
            // trailing lambda is empty.
            val result = itemToUpdate.performUpdate(tournamentRepository!!, loggedInUserProvider.loggedInUser.id) {
            }
            Utility.hideIndeterminateProgress(context)
            // A null result shows a failure dialog, and `pollId` is left as it was. In both cases
            // the item is still handed to `onPollCreated` and the form is reset.
            if (result == null) {
                val title = context.getString(R.string.unexpected_error_occurred)
                val body = context.getString(R.string.failed_to_update_poll)
                Utility.showBasicAlertDialog(context, title, body)
            } else {
                // The new poll id is taken from the result's `albumId`.
                itemToUpdate.pollId = result.albumId
            }
            onPollCreated(itemToUpdate)
            editablePollTitle = ""
            editablePollDescription = ""
            poll = Poll()
            selectedAttachment = null
        }
    }

    /**
     * set the URI of the attachment and convert it into a [AttachmentWrapper]
     * which the UI understands.
     */
    override fun addSelectedAttachment(
        context: Context,
        contentUri: Uri,
        contentType: ContentType
    ) {
        val curUri = selectedAttachment?.uri?.value
        // Picking the attachment already shown is ignored, so the same file is not queried or
        // captured twice.
        if (curUri == contentUri)
            return
        // Runs on `Dispatchers.IO` because the content resolver queries and the video frame
        // extraction block.
        viewModelScope.launch(Dispatchers.IO) {
            Utility.showIndeterminateProgress(context)
            val mime = application!!.contentResolver.getType(contentUri) ?: ""
            // The extension comes from the MIME type, for example "image/png" gives "png". Unknown
            // types give "".
            var fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: ""

            //read file name from Uri.
            application.contentResolver.query(
                contentUri,
                arrayOf(OpenableColumns.DISPLAY_NAME),
                null,
                null,
                null
            )
                ?.use {
                    if (it.moveToFirst()) {
                        // When the provider reports a display name, the whole name replaces the
                        // extension. For example, "clip.mp4" is stored rather than "mp4".
                        fileExtension = it.getString(0)
                    }
                }

            //if possible, create a frame image from the video so we have some stub to show while
            //the movie is loading.
            var screenCaptureUri: Uri? = null
            if (contentType == ContentType.VIDEO) {
                // `frameAtTime` can return null, and then no preview frame is written.
                MediaMetadataRetriever().apply {
                    setDataSource(application, contentUri)
                    frameAtTime?.also {
                        try {
                            // The frame is written as a PNG through the file authority. Android
                            // ignores the quality value of 95 for PNG. If this throws, the error
                            // is logged and the preview falls back to the video URI.
                            screenCaptureUri = BitmapUtils.writeBitmapToUri(
                                context,
                                it,
                                fileAuthority!!.authority,
                                Bitmap.CompressFormat.PNG,
                                95,
                                null
                            )
                            screenCaptureUri?.also { tempFile = it }
                        } catch (e: Throwable) {
                            LogCat.e(
                                BaseConversationViewModel.TAG,
                                "error generating screen capture for video.",
                                e
                            )
                        }
                    }
                }
            }

            // For a video, the first argument keeps the original video URI and the displayed URI
            // is the captured frame when one exists. For an image, the first argument is null and
            // the displayed URI is the image itself.
            selectedAttachment = AttachmentWrapper(
                if (contentType == ContentType.VIDEO) contentUri else null,
                mutableStateOf(
                    if (contentType == ContentType.VIDEO && screenCaptureUri != null)
                        screenCaptureUri!!
                    else
                        contentUri
                ),
                fileExtension,
                mime,
                false,
                false,
                false
            )
            Utility.hideIndeterminateProgress(context)
        }
    }

    /**
     * called from the UI when image crop is about to start.
     */
    override fun startCropAttachment() {
        //if currently cropping an image, don't do anything.
        if (cropAttachment != null)
            // Starting a crop while one is already in progress has no effect. Otherwise the crop
            // snapshots the current attachment.
            return;

        cropAttachment = selectedAttachment;
    }

    /**
     * finish the crop.
     */
    override fun finishCropAttachment(uri: Uri?) {
        // A non-null URI replaces the displayed attachment URI in place. A null URI leaves the
        // attachment unchanged, but the crop state is still cleared so a new crop can start.
        if (uri != null)
            selectedAttachment?.uri?.value = uri;
        cropAttachment = null
    }

    /**
     * map the URI of the attachment with the path to cached image file.
     */
    override fun setUriToCacheFileMap(
        uri: Uri,
        cacheFilePath: String
    ) {
        // A later call for the same URI overwrites the earlier path.
        uriToCacheFilePath[uri] = cacheFilePath;
    }

    override suspend fun updateContentImage(context: Context, poll: IPoll, selectedAttachment: AttachmentWrapper) {
        // The cached file path is preferred over the URI. For example, a cropped URI mapped to a
        // cache file uploads that file; an unmapped URI uploads its string form.
        val path = if (uriToCacheFilePath.containsKey(selectedAttachment.uri.value))
            uriToCacheFilePath[selectedAttachment.uri.value]
        else
            selectedAttachment.uri.value.toString();
        Utility.showIndeterminateProgress(context)
        // The video URI, or null for an image, is sent as the last string argument. `!!` throws if
        // no tournament repository was injected.
        val attachment = tournamentRepository!!.createAttachment(
            loggedInUserProvider.loggedInUser.id, null, path, null, selectedAttachment.attachedUri?.toString(),
            null
        )
        Utility.hideIndeterminateProgress(context)
        // Only a valid attachment overwrites the poll's image id and URL. This mutates the poll
        // passed in; an invalid result leaves the old image fields in place.
        if (attachment.isValid()) {
            poll.pollImageId = attachment.id
            poll.pollImageUrl = attachment.fullUrl
        }
    }
}
