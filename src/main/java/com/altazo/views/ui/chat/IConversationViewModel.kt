/*
 * Defines the contract for a conversation screen's view model by combining many capability
 * interfaces, such as search, refresh, audio recording and playback, filtering, paging and
 * tagging, with members specific to a conversation. Paged messages arrive as an optional Flow of
 * PagingData, next to display strings, the chat type and flags that pick media generation and the
 * data source. The interface holds no logic, so all of this state comes from each implementation.
 */
package com.altazo.views.ui.chat

import androidx.paging.PagingData

import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.datamodel.chat.MessageJoiner
import com.altazo.app_common.datamodel.chat.bot.ChatAnswer
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.tags.ITaggable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRecordAndPlayAudio
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.views.ui.chat.interfaces.IChatApparience
import com.altazo.views.ui.chat.interfaces.IChatBot
import com.altazo.views.ui.chat.interfaces.IChatSharedActivity
import com.altazo.views.ui.chat.interfaces.IConversationUserInput
import com.altazo.views.ui.chat.interfaces.ISupplyFallbackProductImageUrls
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.view_model.interfaces.IHeyyepChat
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestFilterable

import kotlinx.coroutines.flow.Flow

/**
 * Paging is bound to MessageJoiner, the same element type that messages emits, so paged items and
 * the flow share one type.
 */
interface IConversationViewModel :
    ISearchViewModel,
    IViewModelAutoRefreshable,
    IViewModelRefreshable,
    IHeyyepChat,
    IConversationUserInput,
    ILazyListState,
    IUsesMasterNavigationSettings,
    ISupplyFallbackProductImageUrls,
    IViewModelRecordAndPlayAudio,
    IFilterViewModel,
    IViewModelLocationFilterable,
    IChatBot,
    IChatSharedActivity,
    IViewModelResumable,
    IChatApparience,
    ILoggedInUserProvider,
    IViewModelSetGetResults,
    IViewModelInterestFilterable,
    ILazyPagingItems<MessageJoiner>,
    IViewModelScope,
    ITaggable {

    /**
     * Both arguments are nullable, so implementations must handle a click with no message or no
     * object.
     */
    fun onMessageObjClicked(message: Message?, messageObj: Any?)

    /**
     * The flow is nullable, so callers must handle its absence before collecting pages.
     */
    val messages: Flow<PagingData<MessageJoiner>>?

    var firstMessage: MessageJoiner?

    fun onDiskAccessPermissionsDenied()

    /**
     * Declared var, so any holder of the interface can change it, not only the implementation.
     */
    var showMessagesList: Boolean

    val isItemPagerInitialized: Boolean

    val backgroundImageUrl: String

    val headerImageUrl: String

    val headerSubtitle: String

    val accountRepository: AccountRepository

    val chatType: ChatType

    /**
     * Unlike the other display strings this one is nullable, so a missing location must be
     * handled.
     */
    val locationDisplay: String?

    val pagingAccountId: Long

    /**
     * This flag, the audio flag and the streaming flag are independent, and nothing here stops
     * more than one of them being true.
     */
    val shouldGenerateVideo: Boolean

    /**
     * Returns a nullable list, so callers must handle both null and an empty result.
     */
    fun generateConfigAnswers(): List<ChatAnswer>?

    val shouldUse3rdPartyDatasource: Boolean

    val shouldGenerateAudio: Boolean

    val shouldStreamVideo: Boolean
}
