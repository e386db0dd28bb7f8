/*
 * Contract for managing an editable list of polls, tracking the position of the poll being edited
 * and minimum and maximum submission counts.
 */
package com.altazo.skylab_views.ui.polls.interfaces

import android.content.Context
import com.altazo.white_label.data_model.Poll

interface IPollsManageCells {
    var pollsList : MutableList<Poll>
    var positionPollInEdition:Int
    var minSubMissions:Int
    var maxSubMissions:Int
    suspend fun updatePoll(context: Context, itemToUpdate: Poll)
    suspend fun updatePollMedia(context: Context, itemToUpdate: Poll)
    fun removePoll(poll: Poll)
    fun addNewPoll(context: Context)
    /**
     * This is not a suspend function, so an implementation must start a coroutine to call
     * continueWith.
     */
    fun getUpdatedPollList(joinCode: String, continueWith: suspend () -> Unit)
}
