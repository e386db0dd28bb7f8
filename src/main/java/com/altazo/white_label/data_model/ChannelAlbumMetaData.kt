package com.altazo.white_label.data_model

import com.altazo.app_common.datamodel.appconfig.IAccessLocked
import com.altazo.common.help.TextHelp

/**
 * Holds channel album settings parsed from JSON metadata by ChannelUtils; the defaults shown apply
 * to every key absent from the JSON.
 */
class ChannelAlbumMetaData {
    var albumIds: String? = null
    var albumRankType: String? = null
    /**
     * Read only as a fallback: ChannelUtils copies it into albumIds when albumIds is null or
     * blank. The private setter leaves it to parsing alone.
     */
    var assetIds //Kept for backward compatibility with older meta data that used assetIds
            : String? = null
        private set
    var rank = 0
    var assetsOrder: String? = null
    var albumAudienceId: Long? = null
    var shouldClickThrough = false
    var clickThroughUrl: String? = null
    var followingAlbumTypeId: Long? = null
    /**
     * Kept as text, so a price is never rounded through a floating type; "0.00" is used when the
     * JSON has no price.
     */
    var price: String = "0.00"
    var rating = 0
    var user_id: Long = 0
    var completedAlbumTypeId: Long? = null
    var commentingAlbumTypeId: Long? = null
    var sharingAlbumTypeId: Long? = null
    var likingAlbumTypeId: Long? = null
    var total_comments = 0
    var total_likes = 0
    var timestamp: String? = null
    var purchased = false
    var leaderboardCompletedRankType: String? = null
    var leaderboardViewedRankType: String? = null
    var order = 0
    var plan_id: Long = 0
    /**
     * Default true, so content with no visibility setting is shown unless its tag rules hide it.
     */
    var visibility_show: Boolean = true
    var visibility_tag_ids: List<Long>? = null
    var visibility_filter_operator: String? = null
    var access_locked: Boolean = false
    var access_tag_ids: List<Long>? = null
    var access_filter_operator: String? = null
    var cta_linkto: LinkTo? = null
    var cta_id = 0
    var badgeTags: List<String>? = null
    var image_vrad: String? = null
    var image_offset: String? = null
    var image_width = 0
    var image_height = 0

    /**
     * Boolean indicating if user should be allowed to see existing comments.
     */
    var has_comments: Boolean = false

    var is_dark: Boolean = false

    /**
     * this flag indicates if the user should be required to visit the
     * content. Setting this to false, will allow the user to skip the
     * content
     */
    var is_mandatory: Boolean = false

    /**
     * Boolean specifying if table of contents hierarchy is used to publish
     * or remove form publish.
     */
    var is_used_to_published: Boolean = false
    var is_published: Boolean = false

    var featured: Boolean = false
    var experience = 0

    /**
     * extra flag to hide the card header even when type supports it
     */
    var hide_header: Boolean = false

    /**
     * extra flag to hide text shown on image
     */
    var hide_title: Boolean = false

    var hide_follows: Boolean = false

    /**
     * If true, display the card as a recently added product
     */
    var recently_added: Boolean = false

    /**
     * if set then showing first album of multiple album as tournament
     */
    var tournament_album_id: String? = null

    /**
     * Returns a list of long values containing the album ids.
     */
    val albumIdsList: List<Long>
        get() = TextHelp.extractCommaSeparatedLongs(albumIds)

    /**
     * Returns a list of long values containing the asset ids.
     */
    val assetsOrderList: List<Long>
        get() = TextHelp.extractCommaSeparatedLongs(assetsOrder)

    var total_contents = 0

    /**
     * Wraps the access fields in an IAccessLocked view. The view reads the channel live, so later
     * changes to it are seen.
     */
    companion object {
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
