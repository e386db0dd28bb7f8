/*
 * Represents one task inside a Skylab category and builds it from an achievement tier response.
 * The data class holds display, link, completion and verification fields, most of them nullable,
 * and an id of -1 means no real task. The companion extension parses the tier's metaData string
 * into AchievementTierMetaData. It then maps those values, plus the tier's own title, id and icon
 * URL, into a new task, starting completions at zero and leaving image and SVG paths null. The
 * caller supplies the parent title and rank type, since the tier does not carry them.
 */
package com.altazo.white_label.data_model

import com.altazo.sdk.responses.AchievementTierResponse

/**
 * Every field has a default, so a bare SkylabCategoryTask() is possible; such an instance keeps id
 * -1 and fails isValid.
 */
data class SkylabCategoryTask(

    var activity_type : ActivityTypeResponse? = null,
    var albumRankType: String? = null,
    var badgeTags: List<String>? = null,
    var category_type: SkylabCategoryType? = null,
    var assetIds: List<Long>? = null,
    var is_published: Boolean? = null,
    var is_to_create_activity: Boolean? = null,
    var active: Boolean? = null,

    var points: Int?= null,
    var image_name_small: String? = null,
    var hashkey: String? = null,
    var order: Int? = null,
    var audience: Int? = null,
    var completions: Completions? = null,
    var image_path: String? = null,
    var image_name: String? = null,
    var parent_title: String? = null,
    var title: String? = null,

    var show: Boolean? = null,
    var max_completions: Int = 0,
    var interval: String? = null,
    var id: Long = -1,
    var image_name_med: String? = null,
    var show_counter_bubble: Boolean = false,
    var image_name_large: String? = null,
    var period: String? = null,
    var png_icon_path: String? = null,
    var png_icon_name: String? = null,
    var linkto: LinkTo? = null,
    var linkto_data: LinkToData? = null,
    var linkto_url: String? = null,
    var linkto_headers: Map<String, String>? = null,
    var isOpenLinkto: Boolean? = null,

    var photo_verify: Int = 0,
    var svg_icon_path: String? = null,
    var svg_icon_name: String? = null,
    var parent_rankType: String? = null,
    var activityAlbumTypeId: Long? = null,
    var completed: Int? = null,

) {

    // Because -1 is the default id, this is true only once a real id was set, for example from
    // achievementTierId in toSkylabCategoryTask.
    fun isValid() = id != -1L

    // A task without a link, or linking to an internal or external url, counts as a sub task
    fun isSubTask() = linkto == null || linkto?.value == "internal_url" || linkto?.value == "external_url"

    // Both conditions must hold: with show_counter_bubble true and photo_verify 1 the result is
    // false, and with photo_verify 0 it is true.
    fun shouldShowCounterBubble(): Boolean = show_counter_bubble && photo_verify == 0

    companion object {
        private val TAG = SkylabCategoryTask::class.simpleName


        /**
         * Extension declared in the companion, so callers need the companion in scope;
         * parent_title and parent_rankType are copied into the task unchanged.
         */
        fun AchievementTierResponse.toSkylabCategoryTask(
            parent_title: String?,
            parent_rankType: String?
        ): SkylabCategoryTask {

            // A null metaData is parsed as an empty string, and with(AchievementTierMetaData)
            // brings that companion's toAchievementTierMetaData extension into scope.
            val metaData: AchievementTierMetaData = with(AchievementTierMetaData) { (this@toSkylabCategoryTask.metaData ?: "").toAchievementTierMetaData() }

            // Missing numeric and flag values fall back to 0 or false, completions start at
            // Completions(0), and isOpenLinkto mirrors is_published. The icon names use
            // toString(), so a null png_icon or svg_icon becomes the text "null".
            return  SkylabCategoryTask(
                activity_type = metaData.activity_type,
                albumRankType = metaData.albumRankType,
                badgeTags = metaData.badgeTags,
                category_type = metaData.category_type,
                assetIds = metaData.assetIdsList(),
                is_published = metaData.is_published,
                is_to_create_activity = metaData.is_to_create_activity,
                points = metaData.points?.toInt(),
                image_name_small = null,
                hashkey = metaData.hashkey,
                order = metaData.order,
                audience = null,
                completions = Completions(0),
                image_path = null,
                image_name = null,
                parent_title = parent_title,
                // the title is taken from the Achievement Tier itself, not from its metaData
                title = title,
                max_completions = metaData.max_completions ?: 0,
                interval = metaData.interval,
                id = achievementTierId.toLong(),
                image_name_med = null,
                show_counter_bubble = metaData.show_counter_bubble ?: false,
                image_name_large = null,
                period = metaData.period,
                png_icon_path = icon.fullURL,
                png_icon_name = metaData.png_icon.toString(),
                linkto = metaData.linkto,
                linkto_data = metaData.linkto_data,
                linkto_url = metaData.linkto_url,
                linkto_headers = null,
                isOpenLinkto = metaData.is_published,
                photo_verify = metaData.photo_verify ?: 0,
                svg_icon_path = null,
                svg_icon_name = metaData.svg_icon.toString(),
                parent_rankType = parent_rankType,
                activityAlbumTypeId = null,
                completed = null

            )
        }

    }

}
