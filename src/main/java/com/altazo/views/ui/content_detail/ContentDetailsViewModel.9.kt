package com.altazo.views.ui.content_detail

import android.content.res.Configuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.ChatDataModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class ContentDetailsViewModel(
    content: Content,
    landingTab: String?,
    nextInMediaList: Int = -1,
    seriesContentAlbumIds: Array<Long> = emptyArray(),
    parentContentAlbumId: Long = -1,
    contentAsPlaylist: Boolean = false,
) : ViewModel(),
    IContentDetailsViewModel,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    IViewModelShowAlertDialog {


    var parentContent: Content? = null
    val contentRepository: ContentRepository? =
        KoinJavaComponent.getOrNull(ContentRepository::class.java)
    val chatRepository: ChatRepository? =
        KoinJavaComponent.getOrNull(ChatRepository::class.java)
    val applicationRepository: ApplicationRepository? =
        KoinJavaComponent.getOrNull(ApplicationRepository::class.java)

    var landingViewName =
        landingTab ?: AppCommonApplication.instance?.getLandingTab().toString()
    var contentFilters: List<String> = emptyList()
    private var proceedAsPlaylist = false


    // Loads the ids of the current playlist or series once, then moves on to the next series
    // when the current one has been played through.
    private fun updateSeriesContentIds(content: Content, parentContent: Content? = null) {
        viewModelScope.launch {
            // -1 means the ids have not been loaded yet, so they are fetched only once per view
            // model.
            if (nextInSeriesIndex == -1) {
                if (parentContent != null && contentAsPlaylist) {
                    getVideosForThisPlaylist(content, parentContent)
                } else {
                    getVideosForThisSeries(this@ContentDetailsViewModel.content)
                }
            }
            // Reached when the current item is the last one or nothing was loaded; the playlist
            // flag is cleared so playNextVideo sends the plain series ids onward.
            if (nextInSeriesIndex >= seriesContentAlbumIds.size) {
                proceedAsPlaylist = false
                getNextSeries(
                    this@ContentDetailsViewModel.content
                )
            }
        }
    }

    private suspend fun getVideosForThisPlaylist(
        content: Content,
        parentContent: Content?
    ) {
        if (parentContent != null) {
            seriesContentAlbumIds = parentContent.customListMetadata.listIds.toTypedArray()

            // A miss in indexOf gives -1, so the next index becomes 0 and playback restarts from
            // the first playlist entry; a hit on the last entry gives size, which hasNextVideo
            // treats as no next video.
            val nextContent: Int = seriesContentAlbumIds.indexOf(content.albumId) + 1
            nextInSeriesIndex = nextContent
        }
    }

    private suspend fun getVideosForThisSeries(content: Content) {
        // -1 marks content that belongs to no series; the index stays -1 and the size check in the
        // caller then asks for the next series.
        if (content.audienceIdForSeries == -1L) return
        val list =
            contentRepository
                ?.fetchAllEpisodeIdsForSeriesOrdered(
                    content.audienceIdForSeries,
                    contentFilters.ifEmpty { null },
                ) ?: emptyList()

        // Same arithmetic as for playlists: an unknown contentId starts at index 0, the last
        // episode yields list.size and triggers the move to the next series.
        val nextContent: Int = list.indexOf(contentId) + 1
        nextInSeriesIndex = nextContent
        seriesContentAlbumIds = list.toTypedArray()
    }

    override fun navigateToChat(content: Content) {
        navigationSettings.toConversation(
            DefaultNavigateToConversationParameters(
                pchatId = content.chatId,
                pchatType = content.contentType,
                pbroadcastId = content.id,
                pinitialMessage = emptyList(),
                ptitle = content.getTitle(),
                pimageUrl = content.groupImageUrl,
                autoPostlogotToChat = false,
            )
        )
    }

    override fun navigateToBroadcastChat(content: Content) {
        scope.launch {
            showLoadingDialog = true
            // -1 stands in when no repository is available; the owner comparison below is then
            // false for any real account.
            val accountId: Long = applicationRepository?.getAppOwnerAccountId() ?: -1L
            val classId = content.albumId.toString()
            var chat =
                chatRepository?.findGroupChat(
                    accountId,
                    classId,
                    Constants.LIST_CONTENT_TYPE_CHAT_BROADCAST,
                    content.contentOwner.id == accountId,
                )

            if (chat != null) {
                val chatCurrentMetadata =
                    Altazo.getInstance().gson.fromJson(chat.metaData, ChatDataModel::class.java)
                // Safe to assert here because a non-null chat could only come from a non-null
                // chatRepository.
                chatRepository!!.syncChatWithNewAudienceMembers(
                    content.contentOwner.id,
                    chat.id,
                    chatCurrentMetadata.audienceOperator ?: AudienceOperator.OR,
                )
            } else {
                // No broadcast chat exists yet: create one, attach it to the content
                // and then open it.
                val broadcastChatData =
                    ChatDataModel(
                        audienceOperator = AudienceOperator.OR,
                        selectedAudience = content.safeAudienceId,
                    )
                val metaData = Altazo.getInstance().gson.toJson(broadcastChatData)
                val newchat =
                    chatRepository?.createBroadcastChat(
                        content.contentOwner.id,
                        "${content.getTitle()}_$classId",
                        emptyList(),
                        AudienceOperator.OR,
                        metaData,
                        content.albumId,
                        ClassNameApiMap.ALBUM,
                    )
                // A failed creation becomes an empty Chat, which fails isValid, so the content is
                // not updated but navigation still happens with that chat's id.
                chat = newchat ?: Chat()

                if (chat.isValid) {
                    // The new chat id is stored on the content before the group update so the
                    // update persists the link.
                    content.groupBroadcastChatId = chat.id

                    val lastLocation = AppCommonApplication.lastLocation
                    contentRepository!!.performUpdateGroup(
                        content as IGroup,
                        lastKnownLocation = lastLocation,
                        accountId = content.contentOwner.id,
                    )
                }
            }
            // Cleared before navigating on every path, including a failed creation.
            showLoadingDialog = false

            navigationSettings.toConversation(
                DefaultNavigateToConversationParameters(
                    pchatId = chat.id,
                    pchatType = chat.chatType,
                    pbroadcastId = content.groupId,
                    pinitialMessage = emptyList(),
                    ptitle = content.getTitle(),
                    pimageUrl = content.groupImageUrl,
                    autoPostlogotToChat = false,
                    isBroadcastChat = true,
                )
            )
        }
    }

    override fun isFullScreen(orientationState: Int): Boolean =
        aboutVideoIsFullScreen ||
                (showContentDetailHeaderVideo &&
                        orientationState == Configuration.ORIENTATION_LANDSCAPE)

    override fun fullScreenVideoUrl(): String =
        if (aboutVideoIsFullScreen) {
            contentDetailAboutVideoUrl
        } else {
            contentDetailHeaderVideoUrl
        }

    override fun initialLandingPage(): Int {
        val initialPageType =
            when (landingViewName) {
                "commentsTab" -> ContentDetailTabType.Comments
                "relatedTab" -> ContentDetailTabType.Related
                "seriesTab" -> ContentDetailTabType.Series
                "feedTab" -> ContentDetailTabType.Feed
                else -> ContentDetailTabType.Episodes
            }
        val index = contentTabs.indexOfFirst {
            it == initialPageType
        }
        // Falls back to the first tab when the requested tab type is not among contentTabs.
        return if (index == -1) 0 else index
    }

    override fun playNextVideo() {
        if (hasNextVideo()) {
            val mediaId = seriesContentAlbumIds[nextInSeriesIndex]
            navigationSettings.toContentDetail(
                ContentDetailParameters(
                    contentId = mediaId,
                    contentType = content.contentType,
                    browserTabSelector = landingViewName,
                    nextInMediaList =  nextInSeriesIndex + 1,
                    seriesContentAlbumIds =  if (proceedAsPlaylist)
                        parentContent?.customListMetadata?.listIds?.toTypedArray() ?: emptyArray()
                    else
                        seriesContentAlbumIds,
                    parentContentAlbumId = if (proceedAsPlaylist)
                        parentContentAlbumId
                    else
                        -1,
                    contentAsPlaylist = if (proceedAsPlaylist)
                        contentAsPlaylist
                    else
                        false
                )
            )
        }
    }

    override fun hasNextVideo(): Boolean {
        val nextIndex =
            if (nextInSeriesIndex != -1 && nextInSeriesIndex < seriesContentAlbumIds.size) {
                nextInSeriesIndex
            } else {
                -1
            }
        return nextIndex != -1
    }
}
