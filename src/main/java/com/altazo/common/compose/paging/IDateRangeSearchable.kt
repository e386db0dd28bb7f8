/*
 * Contract for nullable Long bounds on the update, creation, start and end times of searched
 * items.
 */
package com.altazo.common.compose.paging

interface IDateRangeSearchable{
    val updatedSince:Long?
    val updatedBefore:Long?
    val createdSince:Long?
    val createdBefore:Long?
    val dateCreated:Long?
    val startedSince:Long?
    val startedBefore:Long?
    val endedSince:Long?
    val endedBefore:Long?


}
