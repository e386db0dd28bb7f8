package com.altazo.app_common.datamodel.interfaces

/**
 * An interface to identify a blockable entity,
 * something that can be blocked
 */
interface IBlockable {
    val blockableId: Long
    val blockableType: String
    var isBlocked: Boolean

    /**
     * The local isBlocked flag is set only after the server call reports success, so a failed
     * block leaves it unchanged.
     */
    suspend fun performBlock(worksOnBlockable: IWorksOnBlockable): Boolean {
        val blockDone = worksOnBlockable.performBlockOnUser(this)
        if (blockDone) {
            isBlocked = true
        }
        return blockDone
    }
}
