/*
 * Holds the state and actions behind a post composer: the typed text with @ and # tags, up to
 * attachmentLimit picked media files, and the choice of where to publish a new post or repost an
 * existing activity. Saved-state arguments set the starting mode in the init blocks, which load a
 * target group content, preselected tasks or an activity to repost. Picked uris are first
 * registered with setUriToCacheFileMap and setUriToDesiredFileName; addSelectedAttachment then
 * checks and wraps them, and createFeedPost uploads them, resolves mentions and hashtags into
 * audienceMetadata and sends one createPost request. performCreatePost and performRepost handle
 * the selected destinations one at a time, clearing each finished option and calling themselves
 * again, and navigationSettings must be assigned before any of them runs.
 */
package com.altazo.skylab_views.ui.post

import com.altazo.sdk.helpers.LogCat
import android.app.Application
import android.content.Context
import android.location.Location
import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.achievement.AchievementRepository
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.analytic.AnalyticRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.SubSection
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowBackButtonViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowTitleViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowTitle
import com.altazo.common.help.AnalyticHelp
import com.altazo.common.utility.findUrlsIn
import com.altazo.sdk.data.AnalyticShortResponse
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.post.interfaces.IAudienceMetadata
import com.altazo.views.repository.image.IFileAuthority
import com.altazo.views.ui.chat.BaseChatsListViewModel
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.DefaultNavigateToBottomAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import com.altazo.views.utility.navigation.destinationparameters.ChatsListDestinationParameters
import com.altazo.white_label.data_model.ActivityLinkTo
import com.altazo.white_label.data_model.AudienceInfo
import com.altazo.white_label.data_model.Group
import com.altazo.white_label.data_model.SkylabAppBlob
import com.altazo.white_label.data_model.SkylabCategory
import com.altazo.white_label.data_model.SkylabCategoryTask
import com.altazo.white_label.data_model.skylabAppBlob
import com.altazo.white_label.data_model.interfaces.IGroup
import com.altazo.white_label.navigation.GroupSelectionDestination
import com.altazo.white_label.repository.ActionTasksRepository
import com.altazo.white_label.repository.ContentRepository
import com.altazo.white_label.repository.SkylabActivityRepository
import com.altazo.white_label.repository.WhiteLabelRepository
import java.io.File
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only contentProvider, loggedInUserProvider, application, stringResourceProvider and
 * savedStateHandle are required. The repositories default to null and are reached through safe
 * calls in many places, but chatRepository, skylabActivityRepository, whiteLabelRepository,
 * connectionRepository and gson are dereferenced with !! on the posting and tag search paths.
 * Result passing, the loading dialog, the title and the back button come from the delegated
 * default implementations.
 */
class CreatePostViewModel @Inject constructor(
    val contentProvider: IContentProvider,
    val loggedInUserProvider: ILoggedInUserProvider,
    override val application: Application,
    val chatRepository: ChatRepository? = null,
    val activityRepository: ActivityRepository? = null,
    val whiteLabelRepository: WhiteLabelRepository? = null,
    val skylabActivityRepository: SkylabActivityRepository? = null,
    val achievementRepository: AchievementRepository? = null,
    val actionTasksRepository: ActionTasksRepository? = null,
    val contentRepository: ContentRepository? = null,
    val fileAuthority: IFileAuthority? = null,
    val gson: Gson? = null,
    val audienceRepository: AudienceRepository? = null,
    val stringResourceProvider: IStringResourceProvider,
    val connectionRepository: ConnectionRepository? = null,
    val userRepository: UserRepository? = null,
    val accountRepository: AccountRepository? = null,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ICreatePostViewModel,
    IAudienceMetadata,
    IViewModelSetGetResults by DefaultSetGetResultsViewModel(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelShowTitle by DefaultShowTitleViewModel(true),
    IViewModelShowBackButton by DefaultShowBackButtonViewModel(true) {

    // Debug line for the attachment steps, written under the given tag.
    private fun logDebug(tag: String, message: String) {
        LogCat.d(tag, message)
    }

    /**
     * Every launch in the perform methods runs in this scope, so that work is cancelled together
     * with the ViewModel.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Filled by setUriToCacheFileMap before a uri is added. addSelectedAttachment rejects a uri
     * whose temp copy does not resolve to this recorded path, and createFeedPost uploads from it,
     * falling back to the uri string when a uri has no entry.
     */
    val uriToCacheFilePath = mutableMapOf<Uri, String>()

    /**
     * Name wanted for the uploaded file. It is passed both to the temp copy in
     * addSelectedAttachment and as the name override to createAttachment.
     */
    val uriToDesiredFileName = mutableMapOf<Uri, String>()

    /**
     * Compared with selectedAttachments.size; with the default of 1, a second pick is refused with
     * the limit alert.
     */
    override var attachmentLimit = 1

    override var showGifSelection by mutableStateOf(false)

    /**
     * Must be the name of a Section enum constant, because the repost methods call Section.valueOf
     * on it, which throws for any other non-empty value. When it is null or empty, those methods
     * show an error dialog instead.
     */
    val section: String? = savedStateHandle.get<String?>("section")

    /**
     * Read once when the ViewModel is built, so later changes in the repository are not seen here.
     */
    val parentTask: SkylabCategoryTask? = actionTasksRepository?.parentTask
    var parentCategory: SkylabCategory? = null
    val selectedTasks = mutableListOf<SkylabCategoryTask>()
    /**
     * Set from the task only when exactly one task is preselected. Above zero, canPost requires at
     * least one attachment and text alone is not enough.
     */
    var photoVerify = 0

    // Whether the post-created analytic is sent after a successful post
    var sendPostCreatedAnalytic: Boolean = savedStateHandle.get<Boolean?>("send_post_created_analytic") ?: true

    /**
     * -1 means no repost; the ids are read from saved state in the first init block.
     */
    override var repostActivityId: Long = -1L
    override var repostActivityOwnerId: Long = -1L
    override var activityToRepost: Activity? = null

    /**
     * An activity that failed to load or is invalid keeps the screen in normal post mode.
     */
    override val isARepostingActivity: Boolean get() {
        return activityToRepost?.isValid == true
    }

    override val coverRepostAttachment: String
        get() = activityToRepost?.getCoverImage() ?: ""

    override val repostDescription: String
        get() = activityToRepost?.description ?: ""

    // Tag section
    override var suggestionsList: MutableList<TagSpotterSuggestion> = mutableStateListOf()
    override var selectedTagsList: MutableList<TagSpotterItem> = mutableStateListOf()
    override var currentTag by mutableStateOf("")
    override var currentTagOptions by mutableStateOf<TagOptions?>(null)
    override var cursorPositionInTextField by mutableIntStateOf(0)
    /**
     * Filled once by initTagsOptions from the second init block, with one entry for @ and one for
     * #.
     */
    override var tagSymbols: MutableList<TagOptions> = mutableListOf()

    /**
     * The show flags are plain fields read by the UI, while the selected flags are snapshot state
     * so the checkboxes recompose when toggled.
     */
    override var showRepostInWallOption = false
    override var showRepostInChatMessages = false
    override var showRepostInGroupOption = false
    override var showExternalRepostOption = false
    override var repostInWallOptionSelected by mutableStateOf(false)
    override var repostInChatMessagesSelected by mutableStateOf(false)
    override var repostInGroupOptionSelected by mutableStateOf(false)
    override var externalRepostOptionSelected by mutableStateOf(false)
    /**
     * Also gates canPost: while the options are shown, at least one post destination must be
     * selected.
     */
    override var showPostOptions by mutableStateOf(false)
    override var showPostInWallOption = false
    override var showPostInChatMessages = false
    override var showPostInGroupOption = false
    override var showExternalPostOption = false
    override var postInWallOptionSelected by mutableStateOf(false)
    override var postInChatMessagesSelected by mutableStateOf(false)
    override var postInGroupOptionSelected by mutableStateOf(false)
    override var externalPostOptionSelected by mutableStateOf(false)

    /**
     * As a lateinit property, it has to be assigned before any click handler or perform method
     * runs, or access throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * The composer text. Its plain text is what gets posted and what is scanned for links,
     * mentions and hashtags.
     */
    var content by mutableStateOf(AnnotatedString(""))

    // Max Length Character Limit
    var contentMaxChart by mutableIntStateOf(6000)

    /**
     * Snapshot list so the UI recomposes. createFeedPost replaces entries with copies to show
     * sending progress and clears the list after a successful post.
     */
    val selectedAttachments: SnapshotStateList<AttachmentWrapper> = mutableStateListOf()

    /**
     * Synchronized list. createFeedPost locks it while deleting every entry through the content
     * resolver, and empties it only when the post succeeds.
     */
    val tempFiles = Collections.synchronizedList(mutableListOf<Uri>())

    /**
     * Set before opening the cropper and cleared in finishCropAttachment whether or not a result
     * came back.
     */
    var cropAttachment: AttachmentWrapper? = null

    /**
     * Album returned by a successful post, used later for sharing to chats and to external apps.
     * It stays null until a post succeeds with a valid response.
     */
    private var mainAlbumToShare: AlbumResponse? = null

    /**
     * Set for the whole of createFeedPost and performRepost. canPost returns false while it is
     * true, which stops a second submission.
     */
    var isCreatingPost by mutableStateOf(false)

    /**
     * Target group or other content for the post, loaded in the first init block; an empty Content
     * means there is no target.
     */
    var creatingContent by mutableStateOf(Content())

    var loadingContent by mutableStateOf(false)

    override var tempFileUri: Uri? = null

    override var tempFile: File? = null

    /**
     * Read from the provider on each access, never cached.
     */
    val user: User
        get() = loggedInUserProvider.getLoggedInUser()

    init {
        // -1 means no target content, and a wall post is then preselected right away.
        val contentId = savedStateHandle.get<Long?>("creating_content_id") ?: -1L

        repostActivityId = savedStateHandle.get<Long?>("repost_activity_id") ?: -1L

        repostActivityOwnerId = savedStateHandle.get<Long?>("repost_owner_id") ?: -1L

        if (contentId != -1L) {
            viewModelScope.launch {
                loadingContent = true
                // The default destination is chosen inside this callback, once the content
                // arrives.
                contentProvider.getContent(contentId, coroutineScope = viewModelScope) { content ->
                    creatingContent = content

                    // A valid content means the post targets that group
                    if (creatingContent.isValid()) {
                        postInGroupOptionSelected = true
                    }
                    else {
                        postInWallOptionSelected = true
                    }
                }
                loadingContent = false
            }
        }
        else {
            postInWallOptionSelected = true
        }
    }

    /**
     * Parsed from a JSON array in saved state, so "[12,34]" gives [12, 34]. A missing value parses
     * "[]" to an empty list, and any parse failure, including a null gson, also yields an empty
     * list.
     */
    val selectedTaskIds: List<Long> = try {
        val type = object : TypeToken<List<Long>>() {}.type
        gson!!.fromJson<List<Long>>(savedStateHandle.get<String?>("task_ids") ?: "[]", type)
    } catch (e: Throwable) {
        listOf()
    }

    init {
        if (selectedTaskIds.isNotEmpty()) {
            viewModelScope.launch {
                // Tasks are fetched one by one in order; ids that return nothing or an invalid
                // task are dropped.
                for (taskId in selectedTaskIds) {
                    whiteLabelRepository?.getTaskById(taskId = taskId)?.let {
                        if (it.isValid()) {
                            selectedTasks.add(it)
                        }
                    }
                }

                // With exactly one task, its photo_verify requirement applies and its category
                // becomes the parent category. With several tasks, both stay unset.
                if (selectedTasks.size == 1) {
                    val task = selectedTasks[0]
                    photoVerify = task.photo_verify

                    if (parentCategory == null) {
                        parentCategory = whiteLabelRepository?.getCategoryContainingTaskId(taskId = task.id)
                    }
                }

                // A title that is already set is kept. Tasks whose linkto is null are counted, and
                // the variable keeps the last such task seen.
                if (title.isEmpty()) {
                    var singleTaskWithNoParentTaskId: SkylabCategoryTask? = null
                    var numberOfTasksWithNoParentTaskId = 0
                    for (task in selectedTasks) {
                        if (task.linkto == null) {
                            numberOfTasksWithNoParentTaskId++
                            singleTaskWithNoParentTaskId = task
                        }
                    }

                    // Example: tasks A (linkto null) and B (linkto set) give a count of 1, so the
                    // title is A's title. Two null-linkto tasks with no parent category or parent
                    // task title fall through to the last task's parent_title formatted with
                    // set_multiple_itemtitle, or to plain set_multiple.
                    title = if (numberOfTasksWithNoParentTaskId == 1) {
                        singleTaskWithNoParentTaskId?.title ?: ""
                    } else if (!parentCategory?.title.isNullOrEmpty()) {
                        application.getString(R.string.set_multiple_itemtitle, parentCategory?.title)
                    } else if (!parentTask?.title.isNullOrEmpty()) {
                        application.getString(R.string.set_multiple_itemtitle, parentTask?.title)
                    } else if (singleTaskWithNoParentTaskId != null) {
                        if (!singleTaskWithNoParentTaskId.parent_title.isNullOrEmpty()) {
                            application.getString(R.string.set_multiple_itemtitle, singleTaskWithNoParentTaskId.parent_title)
                        } else {
                            application.getString(R.string.set_multiple)
                        }
                    } else {
                        application.getString(R.string.new_post)
                    }

                    // Covers a single task whose own title was empty.
                    if (title.isEmpty()) {
                        title = application.getString(R.string.new_post)
                    }
                }
            }
        }

        // The activity is fetched in the background, and loadActivityToRepost also preselects the
        // repost destination from its album type.
        if (repostActivityId != -1L) {
            viewModelScope.launch {
                loadingContent = true
                loadActivityToRepost()
                loadingContent = false
            }
        }

        initTagsOptions()
    }

    /**
     * Filled from mentions and hashtags during createFeedPost, sent with the request, then
     * cleared.
     */
    override val audienceMetadata = mutableMapOf<String, AudienceInfo>()

    // Whether the post can currently be submitted
    val canPost: Boolean get() {
        // Checks run in order. Example: photoVerify 1, text "done" and no attachments give false,
        // while adding one attachment gives true. With photoVerify 0, either non-blank text or one
        // attachment is enough. A repost is always allowed unless a post is already being created.
        if (isCreatingPost) return false

        if (isARepostingActivity) return true

        if (showPostOptions &&
            !postInWallOptionSelected &&
            !postInGroupOptionSelected &&
            !postInChatMessagesSelected &&
            !externalPostOptionSelected) {
            return false
        }

        else if (photoVerify == 0 && (content.text.isNotBlank() || hasUserContent)) return true

        else if (photoVerify > 0 && hasUserContent) return true

        return false
    }

    /**
     * Counts picked wrappers only, whether or not their upload has succeeded.
     */
    val hasUserContent: Boolean get() = selectedAttachments.size > 0

    /**
     * Calls resetStatus on the task repository, then prefers the bottom sheet's own back action
     * when one is set.
     */
    override fun onBackClicked(isSystemBack: Boolean) : Boolean {
        actionTasksRepository?.resetStatus()
        (navigationSettings.bottomSheetBack ?: navigationSettings.onBack).invoke()
        // The back event is always consumed here
        return true
    }

    /**
     * Returning false tells the caller not to open the library picker; the limit alert has already
     * been shown by then.
     */
    fun onClickLibrary(): Boolean {
        return if (attachmentLimitReached) {
            showAttachmentLimitPrompt()
            false
        }
        else {
            true
        }
    }

    /**
     * Shows a bottom dialog with a photo choice and a video choice; the pick comes back under
     * CAMERA_SELECT_RESULT_KEY and is handled outside this class.
     */
    override fun onClickCamera() {
        if (attachmentLimitReached) {
            showAttachmentLimitPrompt()
            return
        }

        val actionTitle = application.getString(R.string.add_media)
        val takePhotoTitle = application.getString(R.string.take_photo)
        val captureVideoTitle = application.getString(R.string.capture_video)
        val cancelTitle = application.getString(R.string.cancel)
        navigationSettings.toBottomAlertDialog(DefaultNavigateToBottomAlertDialogParameters(
            actionTitle,
            "",
            takePhotoTitle,
            captureVideoTitle,
            cancelTitle,
            ICreatePostViewModel.CAMERA_SELECT_RESULT_KEY
        ))
    }

    override fun onClickGif() {
        if (attachmentLimitReached) {
            showAttachmentLimitPrompt()
            return
        }

        showGifSelection = true
    }

    override fun setUriToCacheFileMap(uri: Uri, cacheFilePath: String) {
        uriToCacheFilePath[uri] = cacheFilePath
    }

    override fun setUriToDesiredFileName(uri: Uri, desiredFileName: String) {
        uriToDesiredFileName[uri] = desiredFileName
    }

    /**
     * Example: with attachmentLimit 1 and one attachment picked, 1 >= 1, so any further pick is
     * refused.
     */
    private val attachmentLimitReached: Boolean get() {
        return selectedAttachments.size >= attachmentLimit
    }

    private fun showAttachmentLimitPrompt() {
        val postAttachmentLimitReachedAlertTitle = application.getString(R.string.post_attachment_limit_reached_alert_title)
        val postAttachmentLimitReachedAlertMessage = application.getString(R.string.post_attachment_limit_reached_alert_message)
        val postAttachmentLimitReachedAlertConfirm = application.getString(R.string.post_attachment_limit_reached_alert_confirm)

        navigationSettings.toAlertDialog(DefaultNavigateToAlertDialogParameters(
            title = postAttachmentLimitReachedAlertTitle,
            titleCentered = true,
            message = postAttachmentLimitReachedAlertMessage,
            confirmText = postAttachmentLimitReachedAlertConfirm,
            resultKey = ICreatePostViewModel.ALERT_DIALOG_ATTACHMENT_LIMIT_RESULT_KEY
        ))
    }

    /**
     * Both early checks run on the caller's thread before the background work starts. A uri
     * already in the list, matched by its current uri value, is ignored, so picking the same file
     * twice adds it only once.
     */
    fun addSelectedAttachment(context: Context, contentUri: Uri, fileNameOverride: String? = null, fileTypeOverride: String? = null) {
        if (attachmentLimitReached) {
            return
        }
        else if (selectedAttachments.firstOrNull { it.uri.value == contentUri } != null) {
            return
        }

        // File copying and checks run on the IO dispatcher; the list is changed only back on Main.
        viewModelScope.launch(Dispatchers.IO) {
            val verificationFilePath = uriToCacheFilePath[contentUri]

            // Media is copied into the TEMPORARY temp group first (under the desired file name
            // recorded for the uri, if any); a null result means the uri could not be prepared and
            // the attachment is skipped.
            val updatedUri = ActivitiesBaseViewModel.getPostMediaUri(context, contentUri, fileAuthority, fileTempGroup = IFileAuthority.FileTempGroup.TEMPORARY, fileName = uriToDesiredFileName[contentUri])
            if (updatedUri == null) {
                return@launch
            }

            val uriFilePath = fileAuthority?.getTempPostMediaFullFile(context, updatedUri)?.absolutePath
            // The picked file must match the cache path that the picker's or camera's result
            // recorded for this uri; when the copy resolves to another temp file, nothing is added.
            if (verificationFilePath != uriFilePath) {
                return@launch
            }

            logDebug("[addSelectedAttachment] contentUri: ", contentUri.toString())

            // When the content resolver cannot give a name, the last path segment of the decoded
            // uri string is used, so ".../media/IMG_1.jpg" gives "IMG_1.jpg".
            val extensionFileName = try {
                ActivitiesBaseViewModel.getFileName(context, contentUri)
            }
            catch (e: Throwable) {
                Uri.decode(contentUri.toString()).split("/").lastOrNull() ?: ""
            }

            logDebug("[addSelectedAttachment] extensionFileName: ", contentUri.toString())

            // A non-blank override wins; otherwise the resolved name must be non-blank, or the
            // attachment is dropped.
            if ((fileNameOverride?.takeIf { it.isNotBlank() }
                ?: extensionFileName)?.takeIf { it.isNotBlank() } == null) {
                logDebug("[addSelectedAttachment] filePathDecodedLastFragment is empty: ", contentUri.toString())
                return@launch
            }

            // Same preference order, with the desired file name as the last fallback.
            val fileName = fileNameOverride?.takeIf { it.isNotEmpty() }
                ?: extensionFileName?.takeIf { it.isNotEmpty() }
                ?: uriToDesiredFileName[contentUri]
            if (fileName == null) {
                logDebug("[addSelectedAttachment] fileName is null: ", contentUri.toString())
                return@launch
            }

            val cacheFilePath = uriToCacheFilePath[contentUri]
            if (cacheFilePath == null) {
                logDebug("[addSelectedAttachment] cacheFilePath is null: ", contentUri.toString())
                return@launch
            }

            // The attachment is built from the cache copy, not from the picked uri, so that file
            // must still exist.
            val attachmentFile = File(cacheFilePath)
            if (!attachmentFile.exists()) {
                logDebug("[addSelectedAttachment] attachmentFile does not exists: ", contentUri.toString())
                return@launch
            }

            logDebug("[addSelectedAttachment] calling processFileRequirements: ", contentUri.toString())
            // The progress callback is ignored here. A non-blank type override then replaces the
            // detected type.
            var attachmentWrapper = processFileRequirements(attachmentFile) { _, _ -> }

            fileTypeOverride?.takeIf { it.isNotBlank() }?.let { contentType ->
                attachmentWrapper = attachmentWrapper.copy(type = contentType)
            }

            // attachedUri keeps the temp copy uri, which createFeedPost later sends as the
            // attached content path.
            withContext(Dispatchers.Main) {
                logDebug("[addSelectedAttachment] selectedAttachments.add: ", contentUri.toString())
                attachmentWrapper = attachmentWrapper.copy(attachedUri = updatedUri)
                attachmentWrapper.attachedUri?.let { logDebug("FileUtility", "Desired file name Result internal = $it") }
                selectedAttachments.add(attachmentWrapper)
            }
        }
    }

    /**
     * Removes by equality; nothing is deleted from disk or from tempFiles.
     */
    fun removeSelectedAttachment(attachment: AttachmentWrapper) {
        selectedAttachments.remove(attachment)
    }

    fun startCropAttachment(attachment: AttachmentWrapper) {
        cropAttachment = attachment
    }

    /**
     * The crop target is found by the uri it had when cropping began, and its uri state is updated
     * in place so the preview recomposes. A null result leaves the attachment unchanged.
     */
    fun finishCropAttachment(uri: Uri?) {
        if (cropAttachment != null && uri != null) {
            selectedAttachments.firstOrNull { it.uri.value == cropAttachment?.uri?.value }?.let { targetAttachment ->
                targetAttachment.uri.value = uri
            }
        }
        cropAttachment = null
    }

    /**
     * Does nothing when canPost is false. Each attachment is uploaded first; then the text is
     * scanned for YouTube links, mentions and hashtags, and a single createPost request carries
     * the first uploaded attachment and all collected audiences. The progress indicator and
     * isCreatingPost are reset on both return paths.
     */
    suspend fun createFeedPost(context: Context?, albumType: String?, targetContent: Content? = null, sendPostCreatedAnalytic: Boolean) {
        if (!canPost) {
            return
        }
        isCreatingPost = true

        context?.let { Utility.showIndeterminateProgress(context = it) }

        val attachments = mutableListOf<Attachment>()
        val attachmentIds = mutableListOf<Long>()

        // YouTube links in the text become link attachments, keyed by their video id
        val youtubeAttachments = checkYoutubeUrlFromText(content.text)
        val youtubeAttachmentId = youtubeAttachments.values.firstOrNull()?.id
        val youtubeAttachmentUrl = youtubeAttachments.values.firstOrNull()?.fullUrl
        val youtubeVideoId = youtubeAttachments.keys.firstOrNull()

        // The iterator's set swaps the current element for a copy, so the list shows the wrapper
        // as sending and then as attempted with its result, without changing the list's order or
        // size.
        val attachmentIterator = selectedAttachments.listIterator()
        while (attachmentIterator.hasNext()) {
            val attachmentWrapper = attachmentIterator.next()
            attachmentIterator.set(attachmentWrapper.copy(sendingAttachment = true))
            // Uris registered through setUriToCacheFileMap upload from their cache file. Any other
            // uri, such as one replaced by a crop, is passed in its string form.
            val cacheFilePath = if (uriToCacheFilePath.containsKey(attachmentWrapper.uri.value)) {
                uriToCacheFilePath[attachmentWrapper.uri.value]
            } else {
                attachmentWrapper.uri.value.toString()
            }
            val desiredFileName = uriToDesiredFileName[attachmentWrapper.uri.value]
            val attachedFileName = uriToDesiredFileName[attachmentWrapper.attachedUri]
            val attachment = chatRepository!!.createAttachment(
                accountId = loggedInUserProvider.getLoggedInUser().id,
                contentPath = cacheFilePath,
                contentFileNameOverride = desiredFileName,
                attachedContentPath = attachmentWrapper.attachedUri?.toString(),
                attachedContentFileNameOverride = attachedFileName
            )
            // A failed upload stays in the list, marked sendAttempted with sendSucceeded false,
            // and is left out of the post.
            attachmentIterator.set(attachmentWrapper.copy(sendingAttachment = false, sendAttempted = true, sendSucceeded = attachment.isValid()))
            if (attachment.isValid()) {
                attachments.add(attachment)
                attachmentIds.add(attachment.id)
            }
        }

        // Blank text and no successful upload leave nothing to post. The attempted marks are
        // cleared so the user can retry, and the request is never sent.
        if (content.text.isBlank() && attachmentIds.isEmpty()) {
            selectedAttachments.forEachIndexed { index, attachmentWrapper ->
                selectedAttachments[index] = attachmentWrapper.copy(sendAttempted = false)
            }
            context?.let { Utility.hideIndeterminateProgress(context = it) }
            isCreatingPost = false
            return
        }

        // Only the first uploaded attachment is sent with the post; the others are uploaded but
        // not referenced by the request.
        val attachment = attachments.firstOrNull()

        // Audience ids to link with the post
        // When posting within a content (a group for example), the content's audience ids are linked too
        val contentAudienceIds = targetContent?.let { getContentAudienceIds(it).toMutableList() } ?: mutableListOf()

        // Mentioned users are linked to the post; in a group they are also added as members when missing
        for ((mention, audienceInfo) in getMentionsAudienceFromText(content.text)) {
            audienceMetadata[mention] = audienceInfo
            val existingMember = creatingContent.memberList.firstOrNull { it.id == audienceInfo.accountId }
            if (existingMember == null && creatingContent.type.isTypeOf(Type.Group)) {
                addUserAccountToGroup(Group.toGroup(creatingContent), audienceInfo.accountId ?: -1L)
            }
        }

        // Hashtags are looked up (and created when not found) and linked to the post
        getCreateHashTagsFromText(content.text).forEach { mapEntry ->
            audienceMetadata[mapEntry.key] = mapEntry.value
        }

        // Example: posting into a valid group whose albumId is 42, with albumType
        // LIST_CONTENT_TYPE_POST, gives parentId 42 and parentType "ALBUM". A wall post gives null
        // for both.
        val parentId = if (targetContent != null && targetContent.isValid() && targetContent.albumId != -1L && albumType == Constants.LIST_CONTENT_TYPE_POST) {
            targetContent.albumId
        } else {
            null
        }
        val parentType = if (targetContent != null && targetContent.isValid() && targetContent.albumId != -1L && albumType == Constants.LIST_CONTENT_TYPE_POST) {
            "ALBUM"
        } else {
            null
        }

        // Add the derived audience ids into the list of audience to link with the post
        audienceMetadata.forEach {
            it.value.audienceId?.let {
                contentAudienceIds.add(it)
            }
        }

        // An empty Content stands for no target, so title, task type id, link and visibility take
        // their no-group values.
        val response = skylabActivityRepository!!.createPost(
            postTitle(targetContent ?: Content()),
            content.text,
            albumType.orEmpty(),
            attachment?.id,
            parentTask,
            parentCategory,
            selectedTasks,
            postTaskTypeId(targetContent ?: Content()),
            postAttributionLinkTo(targetContent ?: Content()),
            youtubeAttachmentId = youtubeAttachmentId,
            youtubeAttachmentUrl = youtubeAttachmentUrl,
            mediaAttachmentId = attachment?.id,
            mediaUrl = attachment?.fullUrl,
            attachedMediaUrl = attachment?.attachedUrl,
            attachedMediaType = attachment?.attachedMediaType,
            visibility = postVisibility(targetContent ?: Content()),
            audienceMetadata = audienceMetadata,
            audienceIds = contentAudienceIds.ifEmpty { null },
            parentType = parentType,
            parentId = parentId,
            youtubeVideoId = youtubeVideoId ?: ""
        )

        // Release the audience data collected from mentions and hashtags
        audienceMetadata.clear()
        // On failure, the attachments, temp files and composer stay as they are, so the user can
        // submit again.
        if (response.success) {
            synchronized(tempFiles) {
                tempFiles.forEach { application.contentResolver.delete(it, null, null) }
                tempFiles.clear()
            }
            selectedAttachments.clear()

            // Only one album is shared: the first valid one, replaced by a later activity post
            if (response.response?.isValid() == true) {
                if (mainAlbumToShare == null) {
                    mainAlbumToShare = response.response
                }
                else if (response.response?.albumType == Constants.LIST_CONTENT_TYPE_ACTIVITY_V2) {
                    mainAlbumToShare = response.response
                }
            }

            if (sendPostCreatedAnalytic) {
                AppCommonApplication.addAnalytic(
                    Analytic(
                        category = Category.Usage,
                        section = Section.Post,
                        action = Action.Created
                    )
                )
            }
        }

        context?.let { Utility.hideIndeterminateProgress(context = it) }
        isCreatingPost = false
    }

    /**
     * Example: no target content and task ids [12, 34] give 12; with neither, 0 is sent.
     */
    private fun postTaskTypeId(content: Content) : Long {
        if (content.isValid()) {
            return content.id
        }
        if (selectedTaskIds.isNotEmpty()) {
            return selectedTaskIds[0]
        }
        return 0
    }

    /**
     * Links the post back to the group page through the content id; the result is null when there
     * is no valid target.
     */
    private fun postAttributionLinkTo(content: Content): ActivityLinkTo? {
        if (content.isValid()) {
            return ActivityLinkTo(
                url = "/groups/${content.id}",
                title = content.title,
                channel_id = content.id.toString(),
                isAdminOrOwner = content.isContentOwner || content.isJoinableAdmin
            )
        }

        return null
    }

    /**
     * A public group that the user can both read and write gets a title naming the group. Any
     * other valid group gets the private-group label with a trailing newline, and no target gives
     * an empty title.
     */
    private fun postTitle(content: Content): String {
        return if (content.isValid()) {
            if (content.visibility == Visibility.PUBLIC && content.canUserWriteJoinable && content.canUserReadJoinable) {
                "${application.getString(R.string.text_posted_in_the_group)}: ${content.groupName}"
            } else {
                "${application.getString(R.string.text_posted_in_the_private_group)}:\n"
            }
        } else {
            ""
        }
    }

    /**
     * A valid target that is not fully public and open forces PRIVATE. Otherwise the user's blob
     * chooses, with the white-label parser's defaultPostVisibility passed to it as the default.
     */
    private fun postVisibility(content: Content): Visibility {
        if (content.isValid() && (content.visibility != Visibility.PUBLIC || !content.canUserWriteJoinable || !content.canUserReadJoinable || content.isJoinablePrivate)) {
            return Visibility.PRIVATE
        }
        else {
            val blob: SkylabAppBlob = user.skylabAppBlob()

            val whiteLabelParser = whiteLabelRepository!!.getWhiteLabelParser()
            return blob.getDefaultVisibility(whiteLabelParser.defaultPostVisibility)
        }
    }

    /**
     * Only group, influencer and team contents add their posting audience ids; other types add
     * none.
     */
    private fun getContentAudienceIds(content: Content): List<Long> {
        return when (content.type) {
            Type.Group,
            Type.Influencer,
            Type.Team
            -> {
                content.audienceIdsForPosting.map { it }
            }
            else -> listOf()
        }
    }

    /**
     * Returns a map from the 11-character video id to the attachment created for the link. Because
     * it is a LinkedHashMap, createFeedPost's firstOrNull picks the first link added, and a second
     * link to the same video replaces the earlier entry.
     */
    private suspend fun checkYoutubeUrlFromText(contentText: String): MutableMap<String, Attachment> {
        val map = mutableMapOf<String, Attachment>()

        val youtuBeRegex = Regex("""https?://youtu\.be/([a-zA-Z0-9_-]{11})(?:\?.*)?""")
        val youtubeRegex = Regex("""https?://(?:www\.)?youtube\.com/watch\?v=([a-zA-Z0-9_-]{11})""")

        val youtubeLinks = contentText.findUrlsIn().filter { link ->
            youtuBeRegex.matches(link) || youtubeRegex.matches(link)
        }

        youtubeLinks.forEach { currentLink ->
            var youtubeLink: String? = null

            if (youtuBeRegex.matches(currentLink)) {
                youtubeLink = youtuBeRegex.find(currentLink)?.groups?.get(1)?.value
            }
            else if (youtubeRegex.matches(currentLink)) {
                youtubeLink = youtubeRegex.find(currentLink)?.groups?.get(1)?.value
            }

            // The link is passed through generateGriplyUrl with the user id, and the result is
            // used as both the content url and the attached url of a new attachment.
            val griplyUrl = skylabActivityRepository?.generateGriplyUrl(currentLink, user.id)

            val attachment = chatRepository!!.createAttachment(
                accountId = loggedInUserProvider.getLoggedInUser().id,
                contentUrl = griplyUrl,
                attachedContentUrl = griplyUrl
            )
            // Links whose attachment is invalid are left out of the map.
            if (attachment.isValid()) {
                youtubeLink?.let {
                    map[it] = attachment
                }
            }
        }

        return map
    }

    /**
     * Handles one destination per pass. The wall post runs first, and its completion clears the
     * wall flag and calls this again; when a group is also selected, the wall flag is cleared
     * without a wall post and the next pass opens group selection. Group and chat selection only
     * navigate, leaving the rest to the screens they open. With no destination left, the screen
     * waits 3 seconds and closes, and an external option shares first and then closes.
     */
    override suspend fun performCreatePost(context: Context) {
        loadingContent = true
        if (postInWallOptionSelected){
            if (!postInGroupOptionSelected) {
                performPostInWallOption(context) {
                    // Clear the wall option so the recursive call handles the remaining options
                    postInWallOptionSelected = false

                    performCreatePost(context)
                }
            }
            else {
                // Clear the wall option so the recursive call handles the remaining options
                postInWallOptionSelected = false

                performCreatePost(context)
            }
        }
        else
            if (postInGroupOptionSelected) {
            // A valid group target is passed as already selected; otherwise the picker starts
            // empty.
            val selectedGroupList = if (creatingContent.isValid() && creatingContent.type.isTypeOf(Type.Group)) {
                listOf(Group.toGroup(creatingContent))
            }
            else {
                listOf()
            }
            val group = -1L
            val selectionIdentifier = "SELECTION_IDENTIFIER"

            navigationSettings.toDestination(GroupSelectionDestination(selectedGroupList, group, selectionIdentifier))
        }
        else
            if (postInChatMessagesSelected){
                navigationSettings.toDestination(ChatsListDestinationParameters(user.id, chatListMode = BaseChatsListViewModel.Companion.ChatListMode.SELECTION_CHAT_MODE))
        }
        else
            if (!externalPostOptionSelected) {

            delay(3000)
            navigationSettings.onBack()
        }
        else {
            performPostExternalOption(context)

            navigationSettings.onBack()
        }

        loadingContent = false
    }

    /**
     * Returns at once. The post and the completion run in the ViewModel scope, with the completion
     * running only after createFeedPost has returned.
     */
    override fun performPostInWallOption(context: Context, completionBlock: suspend () -> Unit) {
        scope.launch {
            createFeedPost(context, albumType = Constants.LIST_CONTENT_TYPE_ACTIVITY_V2, sendPostCreatedAnalytic = sendPostCreatedAnalytic)

            completionBlock()
        }
    }

    /**
     * Opens the chosen chat with the shared album id, or with -1 when no post has produced an
     * album yet.
     */
    override fun performPostInChatMessages(chatId: Long) {
        scope.launch {
            navigationSettings.toConversation(DefaultNavigateToConversationParameters(
                chatId = chatId,
                chatType = Constants.LIST_CONTENT_TYPE_CHAT_SINGLE,
                contentId = -1,
                userIds = emptyList(),
                placeholderTitle = "",
                placeholderImageUrl = "",
                sendHeyyepLinkAtStartup = false,
                sharedActivityId = mainAlbumToShare?.albumId ?: -1L
            ))
        }
    }

    /**
     * Posts once per chosen group. The attachments are copied first because a successful
     * createFeedPost clears selectedAttachments; they are restored whenever the previous group's
     * post emptied the list, so every group gets the same media.
     */
    override fun performPostInGroupOption(context: Context, groups: List<IGroup>, completionBlock: suspend () -> Unit) {
        scope.launch {
            val entityList = groups.toMutableList()
            val attachmentsToPost = selectedAttachments.toList()
            entityList.forEach { group ->
                if (selectedAttachments.isEmpty()) {
                    selectedAttachments.addAll(attachmentsToPost)
                }
                 // Each group must be a Content at runtime, or this cast throws
                 // ClassCastException.
                 createFeedPost(context, albumType = Constants.LIST_CONTENT_TYPE_POST, targetContent = group as Content, sendPostCreatedAnalytic = sendPostCreatedAnalytic)
            }

            completionBlock()
        }
    }

    /**
     * Needs a post to have succeeded first. With no album recorded it does nothing; otherwise it
     * shares a generated link or shows an error naming the album.
     */
    override fun performPostExternalOption(context: Context) {
        scope.launch {
            val response = mainAlbumToShare
            if (response == null) {
                return@launch
            }

            val shareResponseLink = activityRepository?.generateShareActivityLink(user.id, response.albumId)
            if (!shareResponseLink.isNullOrEmpty()) {
                context.startActivity(CreateShareIntent(shareResponseLink))
            }
            else {
                Utility.showBasicAlertDialog(
                    context = context,
                    title = context.getString(com.altazo.views.R.string.unexpected_error_occurred),
                    message = context.getString(com.altazo.views.R.string.failed_to_share_thing_format, response.title)
                )
            }
        }
    }

    override suspend fun getMentionsAudienceFromText(text: String): MutableMap<String, AudienceInfo> {
        val mentionMetadata = mutableMapOf<String, AudienceInfo>()

        val foundMentions = Regex("""\B@\w+""").findAll(text)
            .map { it.value }
            .toList()

        foundMentions.forEach { mention ->
            val name = mention
            val searchQuery = mention
            var existingAudience: AudienceResponse? = null
            val existingAudienceList = audienceRepository?.searchAudience(
                keyword = searchQuery,
                audienceTypes = Constants.AUDIENCE_TYPE_USER_MENTION
            )
            existingAudience = existingAudienceList?.find {
                it.name == name
            }

            existingAudience?.let {
                mentionMetadata[name] = AudienceInfo(
                    accountId = it.ownerId,
                    audienceId = it.id,
                    audienceType = it.audienceType,
                    audienceMetaData = it.metaData
                )
            }
        }

        return mentionMetadata
    }

    /**
     * Each hashtag ends up in the map when it can be found or created. Example: "#run" with search
     * results of "#running" only is created as a new hashtag, because only an exact name match
     * counts as existing.
     */
    override suspend fun getCreateHashTagsFromText(text: String): MutableMap<String, AudienceInfo> {
        val hashMetadata = mutableMapOf<String, AudienceInfo>()

        val foundHashTags = Regex("""\B#\w+""").findAll(text)
            .map { it.value }
            .toList()

        foundHashTags.forEach { hashTag ->
            val name = hashTag
            val searchQuery = hashTag
            val existingAudienceList = audienceRepository?.searchAudience(
                keyword = searchQuery,
                audienceTypes = Constants.AUDIENCE_TYPE_HASHTAG
            )

            // An existing exact match is recorded; otherwise the tag is created and its result
            // recorded.
            if (!existingAudienceList.isNullOrEmpty()) {
                val existingAudience = existingAudienceList.find {
                    it.name == name
                }

                if (existingAudience != null) {
                    hashMetadata[name] = AudienceInfo(
                        accountId = existingAudience.ownerId,
                        audienceId = existingAudience.id,
                        audienceType = existingAudience.audienceType,
                        audienceMetaData = existingAudience.metaData
                    )
                }
                else {
                    createHashTag(name)?.let { createdHashTag ->
                        hashMetadata[name] = createdHashTag
                    }
                }
            }
            else {
                // Create the hash tag when the search found nothing
                createHashTag(name)?.let { createdHashTag ->
                    hashMetadata[name] = createdHashTag
                }
            }
        }

        return hashMetadata
    }

    /**
     * Returns null when there is no audience repository or when creation gives nothing.
     */
    override suspend fun createHashTag(hashTag: String): AudienceInfo? {
        val createdAudience = audienceRepository?.createAudience(
            accountId = loggedInUserProvider.getLoggedInUser().id,
            name = hashTag,
            audienceType = Constants.AUDIENCE_TYPE_HASHTAG
        )
        val audienceInfo = createdAudience?.let {
            AudienceInfo(
                accountId = it.ownerId,
                audienceId = it.id,
                audienceType = it.audienceType,
                audienceMetaData = it.metaData
            )
        }

        return audienceInfo
    }

    /**
     * Called for mentioned users who are not yet members of the target group. Unknown or invalid
     * users are skipped, and without a content repository the member is added to the local list
     * but no update is sent.
     */
    private suspend fun addUserAccountToGroup(targetGroup: IGroup, userAccountId: Long) {
        val user = userRepository?.getUser(userAccountId)
        if (user == null || !user.isValidUser()) {
            return
        }

        // Reads the list, appends to it and assigns it back, so the group's member list is
        // replaced with the grown list.
        val memberList = targetGroup.memberListAdd
        memberList.add(user)
        targetGroup.memberListAdd = memberList

        val contentRepository = contentRepository ?: return
        val location: Location? = AppCommonApplication.getLastLocation()
        contentRepository.performUpdateGroup(targetGroup, location)
    }

    /**
     * An owner id of -1 means the logged-in user owns the activity.
     */
    override suspend fun loadActivityToRepost() {
        val accountId = if (repostActivityOwnerId == -1L) {
            loggedInUserProvider.getLoggedInUser().id
        }
        else {
            repostActivityOwnerId
        }

        activityToRepost = activityRepository?.fetchActivity(accountId, repostActivityId)

        // Wall-type albums preselect a wall repost and post albums preselect a group repost; other
        // types preselect nothing.
        when (activityToRepost?.activityAlbumType) {
            Constants.LIST_CONTENT_TYPE_ACTIVITY_V2,
            Constants.LIST_CONTENT_TYPE_ACTIVITY -> {
                repostInWallOptionSelected = true
            }
            Constants.LIST_CONTENT_TYPE_POST -> {
                repostInGroupOptionSelected = true
            }
            else -> {}
        }
    }

    /**
     * Works like performCreatePost. The wall repost runs first, and its completion clears the flag
     * and calls this again. Group and chat only open their pickers, external shares and then
     * closes, and with nothing selected the screen closes. The content parameter is passed on only
     * to the external share.
     */
    override suspend fun performRepost(context: Context, content: Activity) {
        isCreatingPost = true
        loadingContent = true

        if (repostInWallOptionSelected) {
            activityToRepost?.let { activityToRepost ->

                performRepostInWallOption(activityToRepost) {
                    // Clear the wall option so the recursive call handles the remaining options
                    repostInWallOptionSelected = false

                    performRepost(context, content)
                }
            }
        }
        else if(repostInGroupOptionSelected) {
            navigationSettings.toDestination(GroupSelectionDestination(emptyList(), -1L, "SELECTION_IDENTIFIER"))
        } else if(repostInChatMessagesSelected) {
            navigationSettings.toDestination(ChatsListDestinationParameters(user.id, chatListMode = BaseChatsListViewModel.Companion.ChatListMode.SELECTION_CHAT_MODE))
        } else if(externalRepostOptionSelected) {
            performExternalRepostOption(context, content)

            navigationSettings.onBack()
        } else {
            navigationSettings.onBack()
        }

        loadingContent = false
        isCreatingPost = false
    }

    /**
     * Needs a non-empty section; otherwise an error dialog is shown. The repost and its section
     * analytic run only when actionTasksRepository is present, and the post analytic and the
     * completion follow in the same coroutine.
     */
    override fun performRepostInWallOption(activity: Activity, completionBlock: suspend () -> Unit) {
        if (section.isNullOrEmpty().not()) {

            scope.launch {
                actionTasksRepository?.let {
                    activityRepository?.repostActivityTo(activityId = activity.id, accountId = activity.getOwnerId(), albumType = Constants.LIST_CONTENT_TYPE_ACTIVITY)
                    AppCommonApplication.addAnalytic(Analytic(category = Category.Usage, section = Section.valueOf(section!!), subsection = SubSection.Textpost, action = Action.Reposted))
                    AppCommonApplication.addAnalytic(Analytic(category = Category.Usage, section = Section.Post, action = Action.Reposted))
                }

                completionBlock()
            }
        }
        else {
            navigationSettings.toAlertDialog(DefaultNavigateToAlertDialogParameters(title = application.getString(R.string.error), message = "Critical information is missing. We cannot repost at this content at this time.", confirmText = application.getString(R.string.ok)))
        }
    }

    /**
     * Sends two local analytics and a ranked repost analytic for the activity owner with the last
     * known location. It then opens the chat with the composer text as placeholder and the
     * activity as the shared item.
     */
    override fun performRepostInChatMessages(chatId: Long, activity: Activity) {
        if (section.isNullOrEmpty().not()) {

            scope.launch {
                AppCommonApplication.addAnalytic(Analytic(category = Category.Usage, section = Section.valueOf(section!!), subsection = SubSection.Textpost, action = Action.Reposted))
                AppCommonApplication.addAnalytic(Analytic(category = Category.Usage, section = Section.Post, action = Action.Reposted))

                val analyticRepository: AnalyticRepository = AppCommonApplication.getInstance().anaylticRepository
                val analyticRequest: AnalyticShortResponse = AnalyticHelp.Builder()
                    .tag(Analytic.Companion.createAnalyticsTag(category = Category.Usage, section = Section.UserPost, action = Action.Reposted))
                    .accountId(activity.getOwnerId())
                    .latitude(AppCommonApplication.getLastLocation()?.latitude)
                    .longitude(AppCommonApplication.getLastLocation()?.longitude)
                    .updateRanking(true)
                    .build()
                analyticRepository.sendAnalytic(analyticRequest)

                navigationSettings.toConversation(DefaultNavigateToConversationParameters(
                    chatId = chatId,
                    chatType = "",
                    contentId = -1,
                    userIds = emptyList(),
                    placeholderTitle = content.text,
                    placeholderImageUrl = "",
                    sendHeyyepLinkAtStartup = false,
                    sharedActivityId = activity.id
                ))
            }
        }
        else {
            navigationSettings.toAlertDialog(DefaultNavigateToAlertDialogParameters(title = application.getString(R.string.error), message = "Critical information is missing. We cannot repost at this content at this time.", confirmText = application.getString(R.string.ok)))
        }
    }

    /**
     * Reposts into the post album, then adds the owner to each chosen group's album, using the
     * activity id as the album id, one call per group, before running the completion.
     */
    override fun performRepostInGroupOption(groups: List<IGroup>, activity: Activity, completionBlock: suspend () -> Unit) {
        if (section.isNullOrEmpty().not()) {
            scope.launch {
                actionTasksRepository?.let {
                    activityRepository?.repostActivityTo(activityId = activity.id, accountId = activity.getOwnerId(), albumType = Constants.LIST_CONTENT_TYPE_POST)
                    AppCommonApplication.addAnalytic(Analytic(category = Category.Usage, section = Section.valueOf(section!!), subsection = SubSection.Textpost, action = Action.Reposted))
                }

                groups.forEach { group ->
                    whiteLabelRepository?.addUserToGroupAlbum(accountId = activity.getOwnerId(), albumId = activity.id, groupId = group.groupId)
                }
                AppCommonApplication.addAnalytic(Analytic(category = Category.Usage, section = Section.Post, action = Action.Reposted))

                completionBlock()
            }
        }
        else {
            navigationSettings.toAlertDialog(DefaultNavigateToAlertDialogParameters(title = application.getString(R.string.error), message = "Critical information is missing. We cannot repost at this content at this time.", confirmText = application.getString(R.string.ok)))
        }
    }

    /**
     * Reposts as a post first when actionTasksRepository is present. It then shares a generated
     * link for the activity or shows an error naming its title.
     */
    override fun performExternalRepostOption(context: Context, activity: Activity) {
        if (section.isNullOrEmpty().not()) {
            scope.launch {
                actionTasksRepository?.let {
                    activityRepository?.repostActivityTo(activityId = activity.id, accountId = activity.getOwnerId(), albumType = Constants.LIST_CONTENT_TYPE_POST)
                    AppCommonApplication.addAnalytic(Analytic(category = Category.Usage, section = Section.valueOf(section!!), subsection = SubSection.Textpost, action = Action.Reposted))
                }

                val shareResponseLink = activityRepository?.generateShareActivityLink(user.id, activity.id)
                if (!shareResponseLink.isNullOrEmpty()) {
                    context.startActivity(CreateShareIntent(shareResponseLink))
                }
                else {
                    Utility.showBasicAlertDialog(
                        context = context,
                        title = context.getString(com.altazo.views.R.string.unexpected_error_occurred),
                        message = context.getString(com.altazo.views.R.string.failed_to_share_thing_format, activity.title)
                    )
                }
            }
        }
        else {
            navigationSettings.toAlertDialog(DefaultNavigateToAlertDialogParameters(title = application.getString(R.string.error), message = "Critical information is missing. We cannot repost at this content at this time.", confirmText = application.getString(R.string.ok)))
        }
    }

    /**
     * Each symbol gets a regex for the partial tag at the end of the text, a suggestion source and
     * a span style for the finished tag.
     */
    override fun initTagsOptions() {
        // Captures up to three space-separated words after an @ at the end of the text, so "hello
        // @John Smith" gives "John Smith". An @ attached to a preceding word, as in "a@b", does
        // not match.
        val partialMatchedMultiSelectSymbolRegex = Regex("""(?:^|\s)@([^\s@]+(?:\s[^\s@]+){0,2})\s*$""")

        val defaultPartialMatchedSymbolColorStyle = SpanStyle(
            color = Color.Blue
        )
        tagSymbols.add(
            TagOptions(
                '@',
                partialMatchedMultiSelectSymbolRegex,
                { wordIn -> searchUsersSource(wordIn) },
                defaultPartialMatchedSymbolColorStyle
            )
        )

        val defaultPartialMatchedSingleSelectSymbolColorStyle = SpanStyle(
            fontWeight = FontWeight.Bold
        )
        // Captures one word, so "go #run" gives "run", and a trailing space is still allowed.
        val partialMatchedSingleSelectSymbolRegex = Regex("""(?:^|\s)#([^\s#]+)\s*$""")
        tagSymbols.add(
            TagOptions(
                '#',
                partialMatchedSingleSelectSymbolRegex,
                { wordIn -> searchHashTagsSource(wordIn) },
                defaultPartialMatchedSingleSelectSymbolColorStyle
            )
        )
    }

    /**
     * Searches friends, contacts, followers and followings by name, passing 0 and 20 along with
     * the last known location.
     */
    suspend fun searchUsersSource(tag: String): List<TagSpotterSuggestion> {

        val connections = connectionRepository!!.fetchConnectionListByName(
            tag,
            user.id,
            0,
            20,
            listOf(
                ConnectionApiMap.FRIENDS,
                ConnectionApiMap.CONTACT,
                ConnectionApiMap.FOLLOWER,
                ConnectionApiMap.FOLLOWING
            ),
            AppCommonApplication.getLastLocation())

        // Example: handle "ann_k" with name "Ann" gives ("ann_k", "Ann"), while a blank handle
        // with name "Ann" gives ("Ann", "").
        return connections.map { connection ->
            TagSpotterSuggestion(
                connection.handle.ifBlank {
                    connection.name
                },
                if (connection.handle.isBlank()) "" else connection.name,
                connection.photoUrl
            )
        }
    }

    /**
     * The # is prefixed for the search, so "run" searches "#run"; a null repository gives no
     * suggestions.
     */
    suspend fun searchHashTagsSource(tag: String): List<TagSpotterSuggestion> {
        val audienceResults = audienceRepository?.searchAudience(account = user.id, keyword = "#$tag", audienceTypes = Constants.AUDIENCE_TYPE_HASHTAG)
            ?: listOf()

        return audienceResults.map { audience ->
                TagSpotterSuggestion(
                    audience.name,
                    audience.description
                )
            }
    }
}
