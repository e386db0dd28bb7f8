package com.altazo.app_common.paging.user

/**
 * Interface for event attendance search parameters
 */
interface IEventAttendanceSearchParameters {
    /**
     * Account whose view of event attendance is searched.
     */
    val accountId: Long
    val offerId: Long
    val descending: Boolean
}
