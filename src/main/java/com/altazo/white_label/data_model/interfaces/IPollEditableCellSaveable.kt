/*
 * Contract for an editable poll cell: three callbacks that receive a Poll on create, edit request
 * or delete, and Context-taking edit, save and delete actions.
 */
package com.altazo.white_label.data_model.interfaces

import android.content.Context
import com.altazo.white_label.data_model.Poll

interface IPollEditableCellSaveable {
    val onPollCreated: (Poll) -> Unit
    val onPollRequireEdit: (Poll) -> Unit
    val onPollDeleted: (Poll) -> Unit

    fun editPoll(context: Context)

    fun saveEdits(context: Context)

    fun deletePoll(context: Context, poll: Poll)
}
