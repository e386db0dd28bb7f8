/*
 * Immutable call-to-action data whose fields all default to empty values, with tab -1.
 */
package com.altazo.common.compose.datamodel

data class CTAModel(
    val url: String = "",
    val title: String = "",
    val value: String = "",
    val tab: Int = -1,
    val linkto_data: Map<String, String> = emptyMap(),
    val linkto_headers: Map<String, String> = emptyMap(),
)
