package com.altazo.app_common.datamodel.interfaces

/**
 * An interface to identify an object that can be flagged.
 */
interface IFlagable {
    val flagableId: Long
    val flagableType: String
    var isFlagged: Boolean

    /**
     * Sets isFlagged only when the flag request succeeds; a false result leaves the flag
     * untouched.
     */
    suspend fun performFlag(worksOnFlagable: IWorksOnFlagable): Boolean {
        val success = worksOnFlagable.performFlagOn(this)
        if (success) {
            isFlagged = true
        }
        return success
    }
}
