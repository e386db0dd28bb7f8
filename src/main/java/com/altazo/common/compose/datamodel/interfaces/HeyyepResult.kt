/*
 * Immutable outcome holding a URL, a success flag that defaults to true, and an error message.
 */
package com.altazo.common.compose.datamodel.interfaces

data class HeyyepResult(
    val url: String = "",
    val success: Boolean = true,
    val errorMessage: String = ""
)
