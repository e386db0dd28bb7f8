/*
 * Describes a live stream setting as an active flag, a type and a numeric value.
 */
package com.altazo.app_common.datamodel.appconfig

data class LiveStreamInfo(
    val active: Boolean = false,
    val type: String = "",
    val value: Long = -1L,
) {
    val isValid: Boolean
        get() {
            // The defaults give false.
            return value !=-1L && active
        }
}
