/*
 * Content an activity points to; a positive albumId alone makes ActivityMetaData valid.
 */
package com.altazo.common.compose.datamodel.activity

data class OriginalContentMetaData(
    val albumId: Long,
    val fullUrl: String = String(),
    val albumType: String = String(),
    val displayName: String = String(),
    )
