package com.altazo.skylab_views.ui.polls

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.data_model.Poll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The polls management view model of the previews: five blank polls of a tournament being
 * created, kept in memory only; nothing is sent anywhere.
 */
class OneViewModel : IPollsManagementViewModel,
    ILazyListState by DefaultLazyListState(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel() {

    override lateinit var navigationSettings: MasterNavigationSettings
    override val allowUserRowClick: Boolean = false
    override val viewTitle: String = "Polls"
    override val onClickSaveButton: ((Context) -> Unit)? = null
    override val showSaveAction: Boolean = false
    override val managmentMode: ContentManagementMode = ContentManagementMode.CREATE
    override val scope: CoroutineScope = CoroutineScope(Dispatchers.Unconfined)
    override var hasBeenLoadedOnce: Boolean = true

    override var pollsList: MutableList<Poll> = mutableStateListOf(Poll(), Poll(), Poll(), Poll(), Poll())
    override var positionPollInEdition: Int = Int.MIN_VALUE
    override var minSubMissions: Int = 2
    override var maxSubMissions: Int = 5

    /** The poll with the same id is replaced by [itemToUpdate]. */
    override suspend fun updatePoll(context: Context, itemToUpdate: Poll) {
        val index = pollsList.indexOfFirst { it.pollId == itemToUpdate.pollId }
        if (index >= 0) pollsList[index] = itemToUpdate
    }

    /** The media lives in the poll itself, so this is the same as updatePoll. */
    override suspend fun updatePollMedia(context: Context, itemToUpdate: Poll) {
        updatePoll(context, itemToUpdate)
    }

    override fun removePoll(poll: Poll) {
        pollsList.remove(poll)
    }

    override fun addNewPoll(context: Context) {
        pollsList.add(Poll())
    }

    /** The list is already loaded, so only the continuation runs. */
    override fun getUpdatedPollList(joinCode: String, continueWith: suspend () -> Unit) {
        scope.launch { continueWith() }
    }
}
