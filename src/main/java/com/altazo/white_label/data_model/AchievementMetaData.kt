/*
 * Holds display settings for an achievement (colors, icon asset ids, publication and tag flags,
 * ordering) built from JSON text with the SDK's Gson instance. When parsing fails, the error is
 * logged and an all-default instance comes back instead of an exception, so callers check isValid
 * before use.
 */
package com.altazo.white_label.data_model

import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat

data class AchievementMetaData (
    var actionGroupDescription: String? = null,
    var actionGroupStackedDescription: String? = null,
    var assetId: Long = -1,
    var count_circle_color: String? = null,
    var group: String? = null,
    var icon_activity_circle_bg_color: String? = null,
    var icon_activity_circle_fg_color: String? = null,
    var icon_web_activity_detail_count_bg_color: String? = null,
    var icon_web_activity_detail_count_fg_color: String? = null,
    var icon_web_activity_detail_selected_color: String? = null,
    var icon_web_activity_detail_unselected_color: String? = null,
    var icon_web_modal_count_bg_color: String? = null,
    var icon_web_modal_count_fg_color: String? = null,
    var icon_web_modal_selected_color: String? = null,
    var icon_web_modal_unselected_color: String? = null,
    var is_published: Boolean? = null,
    var make_tag: Boolean? = null,
    var order: Int? = null,
    var overlay_bg_color: String? = null,
    var overlay_bg_color_alpha: String? = null,
    var overlay_button_color: String? = null,
    var png_icon: Long? = null,
    var png_stats_icon: Long? = null,
    var restrict_user_env_activity: Boolean? = null,
    var svg_icon: Long? = null,
    var svg_stats_icon: Long? = null,
    var tint: String? = null
    ){

/**
 * Only order decides validity, and every other field may stay null; the default instance from a
 * failed parse has a null order and so reports false.
 */
fun isValid(): Boolean {
    return order != null
}

    companion object {
        private val TAG = AchievementMetaData::class.simpleName as String

        /**
         * Any Throwable raised while getting the SDK instance or parsing is caught here, so this
         * never throws.
         */
        fun String.toAchievementMetaData(): AchievementMetaData {
            try {
                return Altazo.getInstance().getGson().fromJson(this, AchievementMetaData::class.java)
            }
            catch (t: Throwable) {
                LogCat.e(TAG, "FAILURE to parse AchievementMetaData json. ${t.message}")
            }
            return AchievementMetaData()
        }
    }
}
