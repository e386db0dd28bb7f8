package com.altazo.skylab_views.ui.content_detail

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.ChatDataModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.R
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import com.altazo.white_label.data_model.Group
import com.altazo.white_label.data_model.SkylabGroupMetaData
import com.altazo.white_label.data_model.interfaces.IGroup
import com.altazo.white_label.repository.ContentRepository as SkylabContentRepository
import kotlinx.coroutines.launch

class ContentDetailsViewModel(
    override val contentRepository: ContentRepository?,
    val skylabContentRepository: SkylabContentRepository?,
    override val chatRepository: ChatRepository?,
    override val applicationRepository: ApplicationRepository?,
    val gson: Gson,
) : ViewModel(), IContentDetailsViewModel,
    IViewModelRefreshable, IViewModelShowLoadingDialog,
    IViewModelSetGetResults, IViewModelShowAlertDialog {

    /**
     * The direction is chosen from the current isFavorite, so the same call favorites or
     * unfavorites. Only a successful favorite triggers a refresh.
     */
    fun favoriteUnfavoriteContent(context: Context, completionBlock: suspend () -> Unit = {}) {
        viewModelScope.launch {
            if (!content.isFavorite) {
                if (content.performFavorite(contentRepository!! as IWorksOnFavoritable)) {
                    content.generateFavoritedAnalytics(section)
                    // refresh() runs in its own coroutine, so completionBlock does not wait for
                    // it.
                    viewModelScope.launch {
                        refresh()
                    }
                } else {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_favorite_thing_format, content.title)
                    )
                }
            } else {
                if (content.performUnFavorite(contentRepository!! as IWorksOnFavoritable)) {
                    content.generateUnfavoritedAnalytics(section)
                } else {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_unfavorite_thing_format, content.title)
                    )
                }
            }
            // These are copied from content after either branch, failures included, so the UI
            // shows whatever state content ends up with.
            favorited = content.isFavorite
            favoritedCount = content.favoriteCount.toString()
            completionBlock()
        }
    }

    /**
     * For group-based types the button is hidden only when metadata explicitly sets
     * settings.chat.enabled to false. Missing fields, null metadata or unparsable JSON all fall
     * through to true.
     */
    override fun getShowMessageButton(): Boolean =
        if (isContentTypeAGroupBasedType(contentTypeType))
            try {
                gson.fromJson(
                    content.metaData,
                    SkylabGroupMetaData::class.java
                )?.settings?.chat?.enabled
            } catch (e: Exception) {
                // Malformed metadata is treated the same as absent metadata.
                null
            } ?: true
        else true

    override fun navigateToChat(content: Content) {
        navigationSettings.toConversation(
            DefaultNavigateToConversationParameters(
                chatId = content.chatId,
                chatType = content.contentType,
                audienceId = content.id,
                audienceType = listOf(),
                title = content.title,
                imageUrl = content.groupImageUrl,
                shouldStartVideoCall = false,
            )
        )
    }

    override fun navigateToBroadcastChat(content: Content) {
        scope.launch {
            showLoadingDialog = true
            // -1L stands in when there is no repository or no owner id.
            val appOwnerId = applicationRepository?.getAppOwnerAccountId() ?: -1L
            val participants = content.albumId.toString()
            val checkIdExistsLocal =
                chatRepository?.getChat(appOwnerId, content.groupBroadcastChatId)

            // A locally stored chat is reused only if it exists and is valid. Otherwise a new
            // broadcast chat is created.
            val returnChat =
                if (checkIdExistsLocal == null || !checkIdExistsLocal.isValid()) {
                    val metaData = ChatDataModel(
                        audienceOperator = AudienceOperator.OR,
                        audienceId = content.safeAudienceId,
                    )

                    // With no chat repository this falls back to an empty Chat(). It fails
                    // isValid(), so no group update happens, but navigation still goes ahead with
                    // it.
                    val newChat =
                        chatRepository?.createBroadcastChat(
                            content.contentOwner.id,
                            "${content.title}_$participants",
                            audienceMemberIds = emptyList(),
                            audienceOperator = AudienceOperator.OR,
                            metaData = Altazo.getInstance().gson.toJson(metaData),
                            audienceId = content.albumId,
                            className = ClassNameApiMap.ALBUM
                        ) ?: Chat()

                    if (newChat.isValid()) {
                        // The new chat id is stored on content and pushed through the group
                        // update, so later calls find it through groupBroadcastChatId.
                        content.groupBroadcastChatId = newChat.id
                        val newGroup = Group.toGroup(content)
                        skylabContentRepository!!.performUpdateGroup(
                            newGroup as IGroup,
                            AppCommonApplication.getLastLocation(),
                            content.contentOwner.id
                        )
                    }

                    newChat
                } else {
                    // For an existing chat, the audience operator comes from its stored metadata
                    // and defaults to OR.
                    val metaData = Altazo.getInstance().gson.fromJson(
                        checkIdExistsLocal.metaData,
                        ChatDataModel::class.java
                    )
                    chatRepository!!.syncChatWithNewAudienceMembers(
                        accountId = content.contentOwner.id,
                        chatId = checkIdExistsLocal.id,
                        audienceOperator = metaData.audienceOperator ?: AudienceOperator.OR,
                    )
                    checkIdExistsLocal
                }

            showLoadingDialog = false

            navigationSettings.toConversation(
                DefaultNavigateToConversationParameters(
                    chatId = returnChat.id,
                    chatType = returnChat.chatType,
                    audienceId = content.groupId,
                    audienceType = listOf(),
                    title = content.title,
                    imageUrl = content.groupImageUrl,
                    shouldStartVideoCall = false,
                    isBroadcastChat = true,
                )
            )
        }
    }

    /**
     * Full screen applies when the about video is expanded, or when the header video is shown in
     * landscape.
     */
    override fun isFullScreen(orientationState: Int): Boolean =
        aboutVideoIsFullScreen
                || (showContentDetailHeaderVideo && orientationState == Configuration.ORIENTATION_LANDSCAPE)

    /**
     * The about video takes precedence over the header video.
     */
    override fun fullScreenVideoUrl(): String =
        if (aboutVideoIsFullScreen) contentDetailAboutVideoUrl else contentDetailHeaderVideoUrl

    override var parentContent: Content? = null

    /**
     * Maps landingViewName to a tab, with unknown names falling back to Episodes. The result is
     * that tab's position in contentTabs, e.g. "seriesTab" with tabs [Episodes, Series] gives 1.
     * It returns 0 when the tab is not present.
     */
    override fun initialLandingPage(): Int {
        val currentLandingView = when (landingViewName) {
            "feedTab" -> ContentDetailTabType.Feed
            "seriesTab" -> ContentDetailTabType.Series
            "relatedTab" -> ContentDetailTabType.Related
            "commentsTab" -> ContentDetailTabType.Comments
            else -> ContentDetailTabType.Episodes
        }
        contentTabs.forEachIndexed { index, value ->
            if (value == currentLandingView) return index
        }
        return 0
    }

    override var landingViewName: String = ""

    /**
     * Opens the album at nextInSeriesIndex and passes nextInSeriesIndex + 1, so the next screen
     * advances one further. In playlist mode it carries the parent list's ids and id. Otherwise it
     * passes the series ids and -1L.
     */
    override fun playNextVideo() {
        if (hasNextVideo()) {
            (navigationSettings.toContentDetail)(

                ContentDetailParameters(
                    albumId = seriesContentAlbumIds[nextInSeriesIndex],
                    contentType = content.contentType,
                    landingViewTag = landingViewName,
                    inSeriesIndex = nextInSeriesIndex + 1,
                    albumAddToIds = if (proceedAsPlaylist) parentContent?.customListMetadata?.listIds?.toTypedArray() ?: arrayOf() else seriesContentAlbumIds,
                    parentListId = if (proceedAsPlaylist) parentContentAlbumId else -1L,
                    albumIsCustomList = if (proceedAsPlaylist) contentAsPlaylist else false
                )
            )
        }
    }

    private var proceedAsPlaylist: Boolean = false

    companion object {
        val TAG: String = ContentDetailsViewModel::class.java.simpleName
    }
}
