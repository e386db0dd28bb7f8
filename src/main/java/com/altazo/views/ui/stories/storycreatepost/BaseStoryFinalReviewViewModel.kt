package com.altazo.views.ui.stories.storycreatepost

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.stories.StoryEpisodeDataModel
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.common.compose.datamodel.activity.ActivityMetaData
import com.altazo.common.compose.datamodel.activity.OriginalContentMetaData
import com.altazo.common.compose.datamodel.deeplink.LinkTo
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.views.R
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseStoryFinalReviewViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val appCommonRepositories: AppCommonRepositories,
    showLoadingDialogImpl: IViewModelShowLoadingDialog,
    setGetResultsAndParamsImpl: IViewModelSetGetResultsAndParams,
    val savedStateHandle: SavedStateHandle,
    val application: Application
) : ViewModel(), IStoryFinalReviewViewModel,
    IViewModelShowLoadingDialog by showLoadingDialogImpl,
    IViewModelSetGetResultsAndParams by setGetResultsAndParamsImpl,
    IUsesMasterNavigationSettings,
    IViewModelScope
{
    override val contentId: Long = savedStateHandle.get<Long>("content_id") ?: -1
    override val assetId: Long = savedStateHandle.get<Long>("asset_id") ?: -1

    override lateinit var navigationSettings: MasterNavigationSettings

    override val scope: CoroutineScope
        get() = viewModelScope

    private var album: AlbumFullResponse? = null
    private var asset: AssetResponse? = null
    private var delayedStoryTaskCreated = false

    override var videoUri by mutableStateOf(asset?.fullURL)

    override var editablePrivacy by mutableStateOf(true)

    init {
        getData()
    }

    private fun getData() {
        if (contentId == -1L) return
        if (assetId == -1L) return

        scope.launch {
            setLoading(true)
            val accountId = loggedInUserProvider.loggedInUser.id

            album = appCommonRepositories.albumRepository.getAlbum(
                accountId = accountId,
                albumId = contentId
            )

            asset = appCommonRepositories.assetRepository.getAsset(accountId, assetId)

            videoUri = asset?.fullURL

            setLoading(false)
        }
    }

    override fun publish() {
        scope.launch {
            setLoading(true)

            val endDate = album?.endDate
            if (endDate == null) {
                createStoryPost()
                setLoading(false)
                return@launch
            }

            val currentMillis = System.currentTimeMillis()
            if (endDate <= currentMillis) {
                createStoryPost()
                setLoading(false)
                return@launch
            }

            // The end date lies ahead: schedule the post and a reminder instead of posting now
            val accountId = loggedInUserProvider.loggedInUser.id
            delayedStoryTaskCreated = false
            createDelayedPublishedStory(accountId, album!!)
            if (!delayedStoryTaskCreated) {
                setLoading(false)
                return@launch
            }
            createDelayedPublishedNotification(accountId, album!!)

            val formatter = DateTimeFormatter.ofPattern("MMM d, yyyy 'at' h:mm a v")
            val convertedDateTime: ZonedDateTime = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(endDate),
                ZoneId.systemDefault()
            )
            val formattedDateTime: String = convertedDateTime.format(formatter)

            navigationSettings.toAlertDialog.invoke(
                DefaultNavigateToAlertDialogParameters(
                    title = application.getString(R.string.story_is_published_delayed, formattedDateTime),
                    message = application.getString(R.string.story_is_published_delayed_message),
                    confirmText = application.getString(R.string.ok)
                )
            )
            setLoading(false)
        }
    }

    private suspend fun createDelayedPublishedStory(accountId: Long, storyEpisodeAlbum: AlbumFullResponse) {
        val fireDate = storyEpisodeAlbum.endDate ?: return
        val metaData = storyEpisodeAlbum.metaData ?: return
        val name: String = application.getString(R.string.posted_the_story_format, storyEpisodeAlbum.title ?: "A Story")
        val albumId = storyEpisodeAlbum.albumId
        val body = mutableMapOf<String, Any?>()
            .apply {
                this["deviceId"] = Altazo.getInstance().deviceId
                this["accountId"] = accountId
                this["title"] = name
                this["assetId"] = asset?.assetId ?: return
                this["albumType"] = Constants.LIST_CONTENT_TYPE_STORY_VIDEO
                this["albumTypeId"] = albumId
                this["publicRead"] = true
                this["publicWrite"] = true
                this["publicDelete"] = false
                this["publicAdd"] = true
                this["publicRead"] = true
                this["publicRead"] = true
                this["publicRead"] = true
                this["publicRead"] = true
                this["visibility"] = if (editablePrivacy) Visibility.PRIVATE else Visibility.PUBLIC
                this["appKey"] = Altazo.getInstance().appKey

                val parsedMetaData = StoryEpisodeDataModel(appCommonRepositories.gson, metaData)

                val linkType = (if (parsedMetaData.familyAlbumId != null) Constants.LIST_CONTENT_TYPE_FAMILY else null) ?: "content"
                val linkPath = "/$linkType/${albumId}"
                this["metaData"] = try {
                    appCommonRepositories.gson.toJson(
                        ActivityMetaData(
                            linkTo = LinkTo(
                                url = linkPath,
                                title = name ?: "",
                                value = albumId.toString()
                            ),
                            originalContent = OriginalContentMetaData(
                                albumId = albumId!!,
                                fullUrl = "${storyEpisodeAlbum.coverAsset.fullURL ?: ""}",
                                albumType = (if (parsedMetaData.familyAlbumId != null) Constants.LIST_CONTENT_TYPE_FAMILY else null) ?: (storyEpisodeAlbum.albumType ?: ""),
                                displayName = storyEpisodeAlbum.title ?: ""
                            ),
                            templateAlbumId = parsedMetaData.templateAlbumId
                        )
                    )
                } catch (e: Throwable) {
                    "{}"
                }
                val filters = AppCommonApplication.getApplicationFilters()
                if (filters.isNotEmpty()) {
                    this["categoryFilterIds"] = filters.ifEmpty { null }
                }
                parsedMetaData.storyAudienceId?.let {
                    this["audienceIds"] = listOf(it)
                }

                this["linkedObjectType"] = ClassNameApiMap.ALBUM
                this["linkedObjectId"] = albumId
            }
            .let { appCommonRepositories.gson.toJson(it) }

        val taskId = "CreateStoryPostTask"
        val createTaskResponse = appCommonRepositories.storyRepository.createTask(accountId, name = taskId, payload = body, scheduledDate = fireDate)
        if (createTaskResponse.isValid) {
            LogCat.d("StoryFinalReviewViewModel", "Task Created")
            delayedStoryTaskCreated = true
        }
    }

    private suspend fun createDelayedPublishedNotification(accountId: Long, storyEpisodeAlbum: AlbumFullResponse) {
        val message: String = application.getString(R.string.story_is_published_delayed_format, storyEpisodeAlbum.title ?: "A Story")
        val fireDate = storyEpisodeAlbum.endDate ?: return
        val dateApi: ZonedDateTime =
            ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(fireDate),
                ZoneId.systemDefault()
            )
        val receiverIds: List<Long?> = listOf(accountId)
        val response = appCommonRepositories.notificationRepository.createScheduledNotification(
            accountId = accountId,
            name = "story posted",
            type = Conduits.MOBILE_NOTIFICATION,
            message = message,
            connectionAccountIds = receiverIds.filterNotNull(),
            scheduledDate = dateApi.toInstant().toEpochMilli(),
            visibility = Visibility.PUBLIC
        )

        if (response.isValid) {
            response.item
        }
    }

    private suspend fun createStoryPost() {
        val accountId = loggedInUserProvider.loggedInUser.id

        val response = appCommonRepositories.activityRepository.createStoryPost(
            accountId = accountId,
            text = null,
            album = album,
            asset = asset,
            isPrivate = editablePrivacy,
        )
        if (response.isValid) {
            TemporaryDataStore.addObject("PUBLISHED_STORY_KEY", response)
            navigationSettings.toAlertDialog.invoke(
                DefaultNavigateToAlertDialogParameters(
                    title = application.getString(R.string.story_is_published),
                    message = application.getString(R.string.story_is_ready_to_watch),
                    confirmText = application.getString(R.string.view_story),
                    dismissText = application.getString(R.string.cancel),
                )
            )
        }
    }

    override fun deleteAsset() {
        scope.launch {
            setLoading(true)

            appCommonRepositories.albumRepository.updateAlbum(
                accountId = loggedInUserProvider.loggedInUser.id,
                albumId = contentId,
                assetsToRemove = listOf(assetId)
            )

            setLoading(false)
            setResult("view_should_refresh", true)
            navigationSettings.onBack.invoke()
        }
    }
}
