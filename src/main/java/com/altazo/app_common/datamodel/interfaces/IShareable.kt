/*
 * Defines a shareable item whose performShare hands itself to an IWorksOnShareable and increments
 * shareCount only after a non-empty response.
 */
package com.altazo.app_common.datamodel.interfaces

interface IShareable {

    val shareId: Long
    val shareSlug: String
    var shareCount: Long
    val shareType: String

    suspend fun performShare(worksOnShareable: IWorksOnShareable): String {
        val response = worksOnShareable.performShareOn(this)
        if (!response.isNullOrEmpty()) {
            ++shareCount
        }
        return response
    }
}
