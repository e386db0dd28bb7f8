/*
 * Contract for the account, achievement, progress and publication filters of a badge search, which
 * GenericSearchParameters implements.
 */
package com.altazo.common.compose.paging

interface IBadgeSearchParameters {
    val contentTypes:String
    val sortField: String?
    val accountId:Long
    val achievementId: Long
    val connectionAccountId: Long
    val descendingGoal: Boolean
    val inProgressOnly:Boolean
    val inProgressIncludesCompleted:Boolean
    val filterUnpublished:Boolean

}
