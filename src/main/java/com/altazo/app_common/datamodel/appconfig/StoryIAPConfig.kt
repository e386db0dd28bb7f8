/*
 * Holds a story's access and visibility settings, each with an optional filter operator and tag
 * ids, plus a ticket price, and converts those settings into a new ChannelAlbumMetaData.
 */
package com.altazo.app_common.datamodel.appconfig

import com.altazo.app_common.datamodel.channel.ChannelAlbumMetaData

data class StoryIAPConfig(
        val accessLocked: Boolean,
        val accessFilterOperator: String? = null,
        val accessTagIds: List<Long>? = null,
        val visibilityShow: Boolean,
        val visibilityFilterOperator: String? = null,
        val visibilityTagIds: List<Long>? = null,
        val storyTicketPrice: Long?) {

    companion object {
        /**
         * Each call builds a fresh ChannelAlbumMetaData and copies the six access and visibility
         * fields onto it; storyTicketPrice is not set by this method.
         */
        fun asChannelAlbumMetadata(config: StoryIAPConfig) : ChannelAlbumMetaData {
            val data = ChannelAlbumMetaData()
            data.access_locked = config.accessLocked
            data.access_filter_operator = config.accessFilterOperator
            data.access_tag_ids = config.accessTagIds
            data.visibility_show = config.visibilityShow
            data.visibility_filter_operator = config.visibilityFilterOperator
            data.visibility_tag_ids = config.visibilityTagIds
            return data
        }
    }

}
