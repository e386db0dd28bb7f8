package com.altazo.white_label.repository

import android.app.Application
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.ShareableClient
import com.altazo.app_common.repository.activity.ActivityCreationParameters
import com.altazo.app_common.repository.activity.ActivityCreationResult
import com.altazo.app_common.repository.activity.IExternalActivityCreator
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.asset.AssetRepository
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.common.compose.repository.location.LocationRepository
import com.altazo.common.compose.views.navigation.INavigateToCustomDestination
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.white_label.data_model.ActivityLinkTo
import com.altazo.white_label.data_model.AudienceInfo
import com.altazo.white_label.data_model.SkylabActivityMetaData
import com.altazo.white_label.data_model.SkylabCategory
import com.altazo.white_label.data_model.SkylabCategoryTask
import com.altazo.white_label.data_model.SourceModel
import com.altazo.white_label.navigation.CreatePostDestination
import com.altazo.white_label.network.SkylabActivityClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates the white label app's activity posts (task completions, text and media posts, the
 * "shared the app" post) and stands in as the app's external activity card creator.
 */
class SkylabActivityRepository @Inject constructor(
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val assetRepository: AssetRepository,
    private val shareableClient: ShareableClient,
    private val skylabActivityClient: SkylabActivityClient,
    private val whiteLabelRepository: WhiteLabelRepository,
    private val actionTasksRepository: ActionTasksRepository,
    private val locationRespository: LocationRepository,
    private val applicationRepository: ApplicationRepository,
    private val application: Application,
) : IRepository, IExternalActivityCreator {

    companion object {
        private const val TAG = "SkylabActivityRepository"
    }

    /**
     * One request about a task (action): which task, where to navigate, the caller's scope and the
     * callbacks that report loading, errors and success back to the caller's screen.
     */
    class RequestTaskTypeObject(
        val task_id: Long,
        val navigationSettings: INavigateToCustomDestination,
        val scope: CoroutineScope,
        val listener: Listener
    ) {
        interface Listener {
            fun showComingSoon()
            fun setLoading(isLoading: Boolean, text: String)
            fun showErrorDialog(message: String)
            fun onSuccess()
        }
    }

    override fun clearCache() {}

    /**
     * Completes a task that needs no photo: the task is looked up and posted at once as an
     * activity. An unknown task reports an error, a task switched off shows "coming soon".
     */
    suspend fun requestTaskType(request: RequestTaskTypeObject, section: Section) {
        val listener = request.listener
        listener.setLoading(true, "")
        val task = whiteLabelRepository.getTaskById(taskId = request.task_id)
        if (!task.isValid()) {
            listener.setLoading(false, "")
            listener.showErrorDialog(application.getString(com.altazo.app_common.R.string.error_task_not_found))
            return
        }
        if (task.active == false) {
            listener.setLoading(false, "")
            listener.showComingSoon()
            return
        }
        val parentTask = actionTasksRepository.parentTask
        val result = createPost(
            title = task.title ?: "",
            text = "",
            albumType = Constants.LIST_CONTENT_TYPE_ACTIVITY_V2,
            assetId = null,
            parentTask = parentTask,
            parentCategory = null,
            selectedTasks = listOf(task),
            taskTypeId = task.id,
            attributionLinkTo = null
        )
        listener.setLoading(false, "")
        if (result.success) {
            listener.onSuccess()
        } else {
            LogCat.e(TAG, "Task $section request failed: ${result.errorMsg}")
            listener.showErrorDialog(result.errorMsg ?: application.getString(com.altazo.app_common.R.string.error_task_not_found))
        }
    }

    /**
     * A task that must be shown with a photo (selfie) opens the post creation screen for it (and
     * its parent task), where the photo is taken and the post made.
     */
    fun showDataTaskTypeSelfie(
        request: RequestTaskTypeObject,
        parentTask: SkylabCategoryTask?,
        category: SkylabCategory?,
        task: SkylabCategoryTask,
        section: Section
    ) {
        val taskIds = listOfNotNull(parentTask?.id?.takeIf { it != -1L && it != task.id }, task.id.takeIf { it != -1L } ?: request.task_id)
        LogCat.d(TAG, "Selfie for task ${task.id} in category ${category?.title}")
        request.navigationSettings.toDestination(CreatePostDestination(taskIds = taskIds, section = section))
    }

    suspend fun createPost(
        title: String,
        text: String?,
        albumType: String,
        assetId: Long?,
        parentTask: SkylabCategoryTask?,
        parentCategory: SkylabCategory?,
        selectedTasks: List<SkylabCategoryTask>,
        taskTypeId: Long,
        attributionLinkTo: ActivityLinkTo?,
        youtubeAttachmentId: Long? = null,
        youtubeAttachmentUrl: String? = null,
        mediaAttachmentId: Long? = null,
        mediaUrl: String? = null,
        attachedMediaUrl: String? = null,
        attachedMediaType: MediaType? = null,
        visibility: Visibility = Visibility.PUBLIC,
        audienceMetadata: Map<String, AudienceInfo>? = null,
        audienceIds: List<Long>? = null,
        parentType: String? = null,
        parentId: Long? = null,
        youtubeVideoId: String = ""
    ): TypedApiResult<AlbumResponse> {
        val user = loggedInUserProvider.getLoggedInUser()
        val mainTask = selectedTasks.firstOrNull() ?: parentTask
        val mainAssetId = mediaAttachmentId ?: assetId ?: youtubeAttachmentId
        val metaData = SkylabActivityMetaData(
            task_count = selectedTasks.size,
            photo_verify = mainTask?.photo_verify,
            actionTitle = mainTask?.title ?: parentCategory?.title,
            rankType = mainTask?.albumRankType,
            summary = text,
            audience_dictionary = audienceMetadata?.toMap(),
            link_preview_asset_id = youtubeAttachmentId,
            task_type_id = taskTypeId,
            hashkey = mainTask?.hashkey,
            main_asset_id = mainAssetId,
            timestamp = System.currentTimeMillis().toString(),
            audience = mainTask?.audience,
            video_id = youtubeVideoId.ifBlank { null },
            url = youtubeAttachmentUrl,
            link_preview_full_url = youtubeAttachmentUrl,
            main_asset_full_url = mediaUrl,
            user_id = user.id,
            attributionlinkto = attributionLinkTo,
            main_asset_attached_media_type = attachedMediaType,
            main_asset_attached_url = attachedMediaUrl
        )
        val location = AppCommonApplication.lastLocation
        return withContext(Dispatchers.IO) {
            skylabActivityClient.createActivityAlbum(
                title = title,
                description = text,
                albumType = albumType,
                albumTypeId = taskTypeId.takeIf { it > 0L },
                assetId = mainAssetId,
                assetsToAdd = listOfNotNull(mainAssetId, youtubeAttachmentId.takeIf { it != mainAssetId }).ifEmpty { null },
                mediaUrl = null,
                attachedMediaUrl = null,
                visibility = visibility,
                metaData = Altazo.getInstance().gson.toJson(metaData),
                audienceIds = audienceIds,
                categoryFilterIds = AppCommonApplication.getApplicationFilters(),
                linkedObjectType = parentType,
                linkedObjectId = parentId,
                latitude = location?.latitude,
                longitude = location?.longitude
            )
        }
    }

    /**
     * Posts that the user shared the app.
     */
    suspend fun createSharePost(): TypedApiResult<AlbumResponse> =
        createPost(
            title = application.getString(com.altazo.app_common.R.string.shared_the_app_post_title),
            text = null,
            albumType = Constants.LIST_CONTENT_TYPE_ACTIVITY_V2,
            assetId = null,
            parentTask = null,
            parentCategory = null,
            selectedTasks = emptyList(),
            taskTypeId = -1L,
            attributionLinkTo = null
        )

    suspend fun generateGriplyUrl(url: String, accountId: Long): String? =
        skylabActivityClient.generateGriplyUrl(url, accountId)

    /**
     * Activity cards made for content: an activity album about the content, linked to it.
     */
    override suspend fun createActivity(parameters: ActivityCreationParameters): ActivityCreationResult {
        val content = parameters.content
        val linkedId = content?.albumId ?: parameters.customList?.id
        val title = content?.title ?: parameters.customList?.title ?: ""
        val metaData = SkylabActivityMetaData(
            actionTitle = title,
            summary = parameters.activityType.blackListName,
            task_type_id = parameters.activityType.albumTypeId,
            main_asset_full_url = content?.coverImage,
            user_id = loggedInUserProvider.getLoggedInUser().id,
            linkto = ActivityLinkTo(title = title, value = linkedId?.toString()),
            timestamp = System.currentTimeMillis().toString()
        )
        val result = skylabActivityClient.createActivityAlbum(
            title = title,
            description = null,
            albumType = Constants.LIST_CONTENT_TYPE_ACTIVITY,
            albumTypeId = parameters.activityType.albumTypeId,
            assetId = null,
            assetsToAdd = null,
            mediaUrl = null,
            attachedMediaUrl = null,
            visibility = Visibility.PUBLIC,
            metaData = Altazo.getInstance().gson.toJson(metaData),
            audienceIds = null,
            categoryFilterIds = parameters.categoryFilterIds,
            linkedObjectType = linkedId?.let { "ALBUM" },
            linkedObjectId = linkedId,
            latitude = parameters.location?.latitude,
            longitude = parameters.location?.longitude
        )
        return ActivityCreationResult(result.success, result.response, result.errorMsg, result.errorCode)
    }

    /**
     * Adds one to the custom count (the repost count) of the reposted activity's album, on behalf
     * of the user who reposts it.
     */
    suspend fun updateCustomCount(userId: Long, activityId: Long) {
        withContext(Dispatchers.IO) {
            val response = skylabActivityClient.updateCustomCount(accountId = userId, albumId = activityId, increment = 1)
            LogCat.d(TAG, "Custom count of $activityId updated: $response")
        }
    }

    /**
     * Posts a repost by [accountId]: an activity album of the first of [albumTypes] whose metaData
     * marks it as a repost (source model "repost") of [originalAlbum], linked to that album when
     * there is one and carrying the repost's tasks. When the post is made, the original's repost
     * count goes up and each of [analyticsTags] is sent. True when the post was made.
     */
    @Deprecated("The wall repost of the older post screen")
    suspend fun performRepost(
        accountId: Long,
        title: String,
        text: String?,
        assetId: Long?,
        albumTypes: List<String>,
        taskTypeId: Long,
        audienceIds: List<Long>?,
        originalAlbum: AlbumFullResponse?,
        analyticsTags: List<String>,
        skylabCategoryTasks: List<SkylabCategoryTask> = emptyList(),
        visibility: Visibility = Visibility.PUBLIC,
        coverImage: String? = null
    ): Boolean {
        val mainTask = skylabCategoryTasks.firstOrNull()
        val metaData = SkylabActivityMetaData(
            task_count = skylabCategoryTasks.size,
            photo_verify = mainTask?.photo_verify,
            actionTitle = mainTask?.title ?: title,
            rankType = mainTask?.albumRankType,
            summary = text,
            task_type_id = taskTypeId,
            source_model = SourceModel.REPOST.value,
            source_id = originalAlbum?.albumId,
            hashkey = mainTask?.hashkey,
            main_asset_id = assetId,
            main_asset_full_url = coverImage,
            user_id = accountId,
            timestamp = System.currentTimeMillis().toString()
        )
        val location = AppCommonApplication.lastLocation
        val result = withContext(Dispatchers.IO) {
            skylabActivityClient.createActivityAlbum(
                title = title,
                description = text,
                albumType = albumTypes.firstOrNull() ?: Constants.LIST_CONTENT_TYPE_ACTIVITY_V2,
                albumTypeId = taskTypeId.takeIf { it > 0L },
                assetId = assetId,
                assetsToAdd = assetId?.let { listOf(it) },
                mediaUrl = null,
                attachedMediaUrl = null,
                visibility = visibility,
                metaData = Altazo.getInstance().gson.toJson(metaData),
                audienceIds = audienceIds,
                categoryFilterIds = AppCommonApplication.getApplicationFilters(),
                linkedObjectType = originalAlbum?.let { "ALBUM" },
                linkedObjectId = originalAlbum?.albumId,
                latitude = location?.latitude,
                longitude = location?.longitude
            )
        }
        if (!result.success) {
            LogCat.e(TAG, "Repost failed: ${result.errorMsg}")
            return false
        }
        originalAlbum?.let { updateCustomCount(accountId, it.albumId) }
        analyticsTags.forEach { AltazoManager.sendAnalytic(it, result.response?.albumId) }
        return true
    }
}
