package com.altazo.app_common.datamodel.content

/**
 * Pairs a zype video id and URL with its altazo asset id.
 */
data class Video(
    val zype_video_id: String,
    val altazo_asset_id: Long,
    val zype_video_url: String
)
