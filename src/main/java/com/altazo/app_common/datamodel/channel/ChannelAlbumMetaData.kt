/*
 * Carries a channel album's metadata as mutable fields, many named after their snake_case JSON
 * keys, which Gson fills in ChannelUtils.toChannelAlbumMetaData. Field initializers supply the
 * values used when a key is absent from the JSON. Comma-separated id strings stay raw and are
 * split into Long lists only when a getter is called. The companion wraps the three access fields
 * in an IAccessLocked view.
 */
package com.altazo.app_common.datamodel.channel

import com.google.gson.annotations.SerializedName
import com.altazo.app_common.datamodel.appconfig.IAccessLocked
import com.altazo.common.compose.datamodel.deeplink.LinkTo
import com.altazo.common.help.TextHelp

class ChannelAlbumMetaData {

    var albumAudienceId: Long? = null
    var tournament_album_id: String? = null
    var rank = 0
    var albumRankType: String? = null
    var leaderboardCompletedRankType: String? = null
    var leaderboardViewedRankType: String? = null
    var badgeTags: List<String>? = null
    var image_width = 0
    var image_height = 0
    var image_offset: String? = null
    var rating = 0
    var featured = false
    var is_dark =false
    var is_mandatory  = false

    var price = "0.00"
    var is_published = false
    var is_used_to_published = false
    var image_vrad: String? = null
    var purchased = false

    var total_contents = 0
    var total_likes = 0
    var total_comments = 0

    var has_comments = false

    var clickThroughUrl: String? = null

    // Album service config
    var likingAlbumTypeId: Long? = null
    var commentingAlbumTypeId: Long? = null
    var sharingAlbumTypeId: Long? = null
    var followingAlbumTypeId: Long? = null
    var completedAlbumTypeId: Long? = null

    /**
     * Defaults to shown when the key is missing; ChannelUtils.isVisibilityShow combines this flag
     * with the tag ids and operator below.
     */
    var visibility_show = true
    var visibility_tag_ids: List<Long>? = null
    var visibility_filter_operator: String? = null

    /**
     * Defaults to unlocked; ChannelUtils.isAccessLocked combines it with access_tag_ids and
     * access_filter_operator.
     */
    var access_locked = false
    var access_tag_ids: List<Long>? = null
    var access_filter_operator: String? = null

    var hide_title = false
    var hide_header = false
    var recently_added = false
    /**
     * Private, with explicit getOrder and setOrder below; Gson still fills it by field name
     * through reflection.
     */
    private var order = 0

    var timestamp: String? = null

    var user_id: Long = 0

    // CTA info
    var cta_id = 0
    var cta_linkto: LinkTo? = null
    var shouldClickThrough = false
    var hide_follows = false
    var assetsOrder: String? = null

    /**
     * Reading accepts either the albumIds or the assetIds key; writing always uses albumIds.
     */
    @SerializedName(alternate = arrayOf("assetIds"), value = "albumIds")
    var albumIds: String? = null
    var experience = 0
    var plan_id: Long = 0

    fun getOrder(): Int { return order }

    fun setOrder(order:Int) { this.order = order }

    /**
     * Parsed anew on each call from the raw string; nothing is cached, so changing albumIds
     * changes the next result.
     */
    fun getAlbumIdsList(): List<Long> {
        return TextHelp.extractCommaSeparatedLongs(albumIds)
    }

    fun getAssetsOrderList(): List<Long> {
        return TextHelp.extractCommaSeparatedLongs(assetsOrder)
    }

    companion object {
        // Live view of the channel's access lock settings
        fun toAccessLockedModel(channel: ChannelAlbumMetaData): IAccessLocked {
            return object : IAccessLocked {
                override val accessLocked: Boolean
                    get() = channel.access_locked
                override val accessFilterOperator: String?
                    get() = channel.access_filter_operator
                override val accessTagIds: List<Long>?
                    get() = channel.access_tag_ids
            }
        }
    }

}
