/*
 * Loads a story album by the "content_id" saved-state key and turns its template's picture sets
 * into fixed-length image slot lists that the UI edits. Loading runs in the init block: the album,
 * the user's latest submission and the local state from loadItem are fetched first, because
 * setData reads the last two to prefill slots. Slots are filled and cleared through
 * addImagesToPictureSet and removeImageFromPictureSet. save checks each set's minimum count,
 * uploads only the slots that changed since loading, stores the result with savePhotoSet and
 * passes the next task to onHandleNextTask.
 */
package com.altazo.views.ui.stories.storyphotoset

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.stories.StoryEpisodeDataModel
import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.app_common.datamodel.stories.StoryPictureSetItem
import com.altazo.app_common.datamodel.stories.orson.OrsonCollaboratorItem
import com.altazo.app_common.datamodel.stories.orson.OrsonPictureItem
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.views.R
import com.altazo.views.ui.stories.di.IStoryStateManager
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseStoryPhotoSetViewModel(
    showLoadingDialog: IViewModelShowLoadingDialog,
    setGetResultsAndParams: IViewModelSetGetResultsAndParams,
    val loggedInUserProvider: ILoggedInUserProvider,
    val appCommonRepositories: AppCommonRepositories,
    val savedStateHandle: SavedStateHandle,
    override val application: Application
) : ViewModel(), IStoryPhotoSetViewModel, IStoryStateManager,
    IViewModelShowLoadingDialog by showLoadingDialog,
    IViewModelSetGetResultsAndParams by setGetResultsAndParams,
    IUsesMasterNavigationSettings,
    IViewModelScope {

    /**
     * lateinit, so it must be assigned before save or an upload failure shows an alert, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Invoked from handleNextTask in viewModelScope after a successful save; if it is null, the
     * next task is dropped.
     */
    var onHandleNextTask: (suspend (IStoryStateManager.NextTask) -> Unit)? = null

    /**
     * Both are set in init before setContent runs and are read only by getImageListFrom, as
     * prefill sources.
     */
    private var usersSubmission: AlbumFullResponse? = null
    private var loadedLocalState: OrsonCollaboratorItem? = null

    var interstitialContent by mutableStateOf<Content?>(null)

    /**
     * Each element's images list has one entry per slot, with null for an empty slot; elements are
     * replaced with copies, never changed in place.
     */
    override var pictureSets: MutableList<PictureSetDataModel> = mutableStateListOf()

    /**
     * True only when the logged-in user's id equals the "collaborator_id" argument.
     */
    private var loggedInUserSubmissionOwner by mutableStateOf(false)
    override fun isLoggedInUserSubmissionOwner(): Boolean = loggedInUserSubmissionOwner

    /**
     * -1 marks a missing argument; with contentId at -1 nothing is loaded and the template stays
     * empty.
     */
    val contentId: Long = savedStateHandle.get<Long>("content_id") ?: -1L
    val collaboratorId: Long = savedStateHandle.get<Long>("collaborator_id") ?: -1L

    var template: StoryItemMetadata = StoryItemMetadata(0L, 0L)
        private set

    /**
     * Holds the sets as built by setData; update compares each slot against the element at the
     * same index to skip re-uploading unchanged images.
     */
    private val pictureSetsInitialState: MutableList<PictureSetDataModel> = mutableListOf()

    init {
        if (contentId != -1L) {
            viewModelScope.launch {
                setLoading(true)
                val content = this@BaseStoryPhotoSetViewModel.appCommonRepositories.albumRepository.getAlbum(
                    accountId = loggedInUserProvider.loggedInUser.id,
                    albumId = contentId
                )

                // Assigned before setContent because setData builds the slots from these values.
                usersSubmission = this@BaseStoryPhotoSetViewModel.getUsersSubmission(collaboratorId, contentId)
                this@BaseStoryPhotoSetViewModel.loadedLocalState =
                    this@BaseStoryPhotoSetViewModel.loadItem(collaboratorId, contentId)
                this@BaseStoryPhotoSetViewModel.loggedInUserSubmissionOwner =
                    loggedInUserProvider.loggedInUser.id == collaboratorId

                // Only album content that passes isValid reaches setContent; otherwise pictureSets
                // stays empty.
                val item = Content(content)
                if (item.isValid()) {
                    setContent(item)
                }
                setLoading(false)
            }
        }
    }

    /**
     * Fills the first null slot once for each new image, so surplus images are dropped: slots [a,
     * null, null] plus [x, y, z] give [a, x, y]. A set not found by equality in pictureSets is
     * ignored.
     */
    override fun addImagesToPictureSet(pictureSet: PictureSetDataModel, images: List<String>) {
        val indexOfPictureSet = pictureSets.indexOf(pictureSet)
        if (indexOfPictureSet > -1) {
            val indexesToModify = pictureSet.images.toMutableList()

            images.forEachIndexed { i, s ->
                val index = indexesToModify.indexOf(null)
                if (index > -1) {
                    indexesToModify[index] = s
                }
            }

            // The state list is rebuilt with the copied element so observers of pictureSets see
            // the new slots.
            val mutable = pictureSets.toMutableList()
            mutable[indexOfPictureSet] = pictureSet.copy(images = indexesToModify.toList())
            pictureSets.clear()
            pictureSets.addAll(mutable)
        }
    }

    /**
     * Removes the first matching uri, shifts later images left, then pads with null back to
     * maxCount: [a, b, c] minus a gives [b, c, null].
     */
    override fun removeImageFromPictureSet(pictureSet: PictureSetDataModel, uri: String) {
        val indexOfPictureSet = pictureSets.indexOf(pictureSet)
        if (indexOfPictureSet > -1) {
            val indexesToModify = pictureSet.images.toMutableList()
            indexesToModify.remove(uri)
            while (indexesToModify.size < pictureSet.pictureSetItem.maxCount) {
                indexesToModify.add(null)
            }

            val mutable = pictureSets.toMutableList()
            mutable[indexOfPictureSet] = pictureSet.copy(images = indexesToModify.toList())
            pictureSets.clear()
            pictureSets.addAll(mutable)
        }
    }

    fun setContent(content: Content?) {
        interstitialContent = content

        content?.let {
            // The template is read from the content's metadata through Gson; content without a
            // template only updates interstitialContent.
            val template = StoryEpisodeDataModel(appCommonRepositories.gson, it.metaData).template
            template?.let { s ->
                setData(s)
            }
        }
    }

    /**
     * Clears and rebuilds pictureSets from the interview's picture sets, then snapshots them as
     * the initial state; a template with no interview or picture sets leaves both lists empty.
     */
    protected fun setData(metadata: StoryItemMetadata) {
        this.template = metadata
        pictureSets.clear()
        val pictureSetsData = metadata.interview?.pictureSets?.map {
            PictureSetDataModel(
                it,
                getImageListFrom(it, loadedLocalState, usersSubmission).toMutableList()
            )
        }
        if (pictureSetsData != null)
            pictureSets.addAll(pictureSetsData)

        pictureSetsInitialState.clear()
        pictureSetsInitialState.addAll(pictureSets)
    }

    /**
     * Prefers the local state, then the submitted album's metadata, then empty slots. A matching
     * file list is padded with nulls and cut to maxCount: with maxCount 4, [a, b] becomes [a, b,
     * null, null], and six files keep only the first four.
     */
    private fun getImageListFrom(
        storyPictureSetItem: StoryPictureSetItem,
        initialState: OrsonCollaboratorItem?,
        usersSubmission: AlbumFullResponse?
    ): List<String?> {
        // one empty slot per allowed picture
        val emptyList = mutableListOf<String?>()
        repeat(storyPictureSetItem.maxCount) {
            emptyList.add(null)
        }

        // If the local state has no entry for this set, the search falls through to the
        // submission.
        if (initialState != null) {
            // take first element matching the ID
            initialState.pictures?.find { it.pictureSetId == storyPictureSetItem.pictureSetUuid }
                ?.files?.plus(emptyList)?.take(storyPictureSetItem.maxCount)
                ?.let { return it }
        }

        // fall back to the pictures stored in the user's submitted album
        if (usersSubmission != null) {
            // Metadata that cannot be parsed is treated as absent, so the slots fall back to
            // empty.
            val json = try {
                appCommonRepositories.gson.fromJson(
                    usersSubmission.metaData,
                    OrsonCollaboratorItem::class.java
                )
            } catch (e: Throwable) {
                null
            }

            json?.pictures?.find { it.pictureSetId == storyPictureSetItem.pictureSetUuid }
                ?.files?.plus(emptyList)?.take(storyPictureSetItem.maxCount)
                ?.let { return it }
        }

        return emptyList
    }

    /**
     * Fire-and-forget: the suspend callback runs in a new coroutine and this call returns at once.
     */
    private fun handleNextTask(nextTask: IStoryStateManager.NextTask) {
        onHandleNextTask?.let {
            scope.launch { it(nextTask) }
        }
    }

    /**
     * Returns the first result of a one-item, descending search for story-submission albums of
     * this album marked MINE, or null when the search returns null or no items.
     */
    suspend fun getUsersSubmission(accountId: Long, albumId: Long): AlbumFullResponse? {
        return appCommonRepositories.albumRepository.searchAlbums(
            accountId = accountId,
            albumType = listOf(Type.storySubmission(albumId)),
            filter = listOf(Ownership.MINE),
            descending = true,
            start = 0,
            limit = 1,
        )?.items?.firstOrNull()
    }

    /**
     * Nothing is uploaded unless every set meets its minimum.
     */
    override fun save() {
        validateUserMadeSelection(pictureSets) {
            update()
        }
    }


    /**
     * Stops at the first set whose filled slots are below minCount, shows an alert and never calls
     * function: with minCount 2, [a, null, null] counts 1 and fails.
     */
    private fun validateUserMadeSelection(
        pictureSetsData: List<PictureSetDataModel>,
        function: () -> Unit
    ) {
        pictureSetsData.forEach {
            val selection = it.images.count { img -> img != null }
            if (selection < it.pictureSetItem.minCount) {
                navigationSettings.toAlertDialog(
                    DefaultNavigateToAlertDialogParameters(
                        title = application.getString(R.string.error),
                        message = application.getString(R.string.photo_set_missing_submission),
                        confirmText = application.getString(R.string.ok)
                    )
                )
                return
            }
        }

        function()
    }

    /**
     * Relies on pictureSets and pictureSetsInitialState having the same order and length, and on
     * each images list holding at least maxCount entries, which setData and the add and remove
     * methods keep.
     */
    private fun update() {
        viewModelScope.launch {
            setLoading(true)

            val localAssets = ArrayList<OrsonPictureItem>()
            pictureSets.forEachIndexed { i1, set ->
                val initialState = pictureSetsInitialState[i1]

                val assets = ArrayList<String>()

                for (index in 0 until set.pictureSetItem.maxCount) {
                    val uri = set.images[index]
                    val uriInitialState = initialState.images[index]

                    // Empty slots add nothing, so assets holds only the filled images in slot
                    // order.
                    if (uri != null) {
                        if (uri == uriInitialState) {
                            assets.add(uri) // because same image
                        } else {
                            // A changed slot is uploaded as a new media item under the
                            // collaborator's account, and its full URL is stored in place of the
                            // local uri.
                            val media = appCommonRepositories.assetRepository.createMediaFromLocalFile(
                                accountId = collaboratorId,
                                uri
                            )

                            if (media?.isValid == true) {
                                assets.add(media.fullURL)
                            } else {
                                val message = media?.message
                                    ?: "We were unable to save your picture. Please try again."

                                // One failed upload aborts the whole save: nothing is passed to
                                // savePhotoSet and no next task is raised.
                                navigationSettings.toAlertDialog(
                                    DefaultNavigateToAlertDialogParameters(
                                        title = application.getString(R.string.error),
                                        message = message,
                                        confirmText = application.getString(R.string.ok)
                                    )
                                )

                                setLoading(false)
                                return@launch
                            }
                        }
                    }
                }

                // Keyed by the set's uuid from the initial snapshot, which matches the current
                // element because copies keep pictureSetItem.
                localAssets.add(OrsonPictureItem(initialState.pictureSetItem.pictureSetUuid, assets))
            }

            savePhotoSet(collaboratorId, contentId, localAssets)

            setLoading(false)

            // The state is reloaded after saving so the next task is chosen from what was actually
            // stored.
            val item = this@BaseStoryPhotoSetViewModel.loadItem(collaboratorId, contentId)

            val nextTask = this@BaseStoryPhotoSetViewModel.getNextTask(
                template,
                collaboratorId,
                item
            )
            handleNextTask(nextTask)
        }
    }
}
