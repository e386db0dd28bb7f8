/*
 * Carries a live stream record whose defaults act as empty markers; only the id decides validity.
 */
package com.altazo.app_common.datamodel.appconfig

data class FetchLiveStreamResponse(
    val id: Long = -1,
    val videoId: String = "",
    val admin: String = "",
    val config: Int = Int.MIN_VALUE,
    val title: String = "",
    val superchat: Boolean = false,
    val chat: Boolean = false,
    val orientation: Int = Int.MIN_VALUE,
    val experience: String = "",
    val isLive: Boolean = false,
    val createdOn: Long = 0,
    val firstName: String = "",
    val lastName: String = ""
) {
    fun isValid(): Boolean {
        // Any id other than the -1 default counts, including 0.
        return id != -1L
    }
}
