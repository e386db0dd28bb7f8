/*
 * Declares a suspending vote on an album whose result reaches a suspend callback.
 */
package com.altazo.app_common.datamodel.interfaces

interface IWorksOnVotable {
    suspend fun performVote(
        albumId: Long,
        postProcess: suspend (Boolean, String) -> Unit
    )
}
