/*
 * Holds the settings of a community impact home-screen widget and turns its string-typed options
 * into typed answers. Every property is nullable and defaults to null, and the widget's look comes
 * from strings such as hex colours, header texts and disable flags. The computed getters read
 * widget_version and the two disable flags on each access and cache nothing, so a changed var
 * shows at the next read. Fallbacks come from the companion constants: version 1 when no version
 * is set, and header and sponsor off when their flag is empty.
 */
package com.altazo.white_label.data_model

import android.text.TextUtils

/**
 * As a data class, equals, hashCode and copy cover all constructor properties; because they are
 * var, changing one after using the object as a hash set entry or map key changes its hash.
 */
data class HomeScreenFeatureCommunityImpact(
        var widget_version: String? = null,
        var active: Boolean? = null,
        var can_delete: Boolean? = null,
        var description: String? = null,
        var asset_name: String? = null,
        var asset_path: String? = null,
        var css: String? = null,
        var impactStats: List<ImpactStatRankType>? = null,
        var impactStatsSponsor: ImpactStatSponsorData? = null,
        var id: Long? = null,
        var key: String? = null,
        var linkto: LinkTo? = null,
        var linkto_data: LinkToData? = null,
        var order: Int? = null,
        var platform: Int? = null,
        var png_active_icon_name: String? = null,
        var png_active_icon_path: String? = null,
        var png_icon_name: String? = null,
        var png_icon_path: String? = null,
        var position: String? = null,
        var svg_active_icon_name: String? = null,
        var svg_active_icon_path: String? = null,
        var user_env: String? = null,
        var value: String? = null,

        /* ---------------- Impact header and sponsor control  ------------------------------- */
        // "true" hides the header; null or empty also leaves it disabled
        var disable_impact_widget_header: String? = null,
        var impact_widget_header_title_text: String? = null,
        var impact_widget_header_title_text_color: String? = null,
        var impact_widget_header_subtitle_type: String? = null,
        var impact_widget_header_subtitle_text: String? = null,
        var impact_widget_header_subtitle_text_color: String? = null,
        var disable_impact_widget_sponsor_logo: String? = null,
        var impact_widget_sponsor_text_color: String? = null,
        var impact_widget_sponsor_text_title: String? = null,
        var impact_widget_background_start_gradient_color: String? = null,
        var impact_widget_background_end_gradient_color: String? = null,
        var impact_widget_text_color: String? = null,
        var impact_widget_numbers_color: String? = null,
        var impact_widget_icons_color: String? = null,
        var title: String? = null,
        var linkto_url: String? = null,
        var linkto_headers: Map<String, String>? = null
        ) {

    // Version keys matched by the getters below, subtitle type keys and fallback values;
    // IMPACT_Stats_DEFAULT_SUBTITLE_TYPE holds the same value as IMPACT_STATS_SUBTITLE_TYPE_NONE.
    companion object {
        /* ---------------- Keys  ------------------------------- */
        const val DISPLAY_VERSION_V1 = "1"
        const val DISPLAY_VERSION_V2 = "2"
        const val IMPACT_Stats_DEFAULT_SUBTITLE_TYPE = "NONE"
        const val IMPACT_STATS_SUBTITLE_TYPE_NONE = "NONE"
        const val IMPACT_STATS_SUBTITLE_TYPE_DATE = "DATE"
        const val IMPACT_STATS_SUBTITLE_TYPE_STRING = "STRING"

        const val IMPACT_STATS_DEFAULT_HEADER_ENABLED = false
        /**
         * Colour defaults are #RRGGBB hex strings; the header gradient goes from white to a light
         * grey.
         */
        const val IMPACT_STATS_DEFAULT_HEADER_BACKGROUND_START_COLOR = "#FFFFFF"
        const val IMPACT_STATS_DEFAULT_HEADER_BACKGROUND_END_COLOR = "#F7F7F7"
        const val IMPACT_STATS_DEFAULT_HEADER_TITLE_TEXT_COLOR = "#000000"
        const val IMPACT_STATS_DEFAULT_HEADER_SUBTITLE_TEXT_COLOR = "#000000"

        const val IMPACT_STATS_DEFAULT_SPONSOR_ENABLED = false
        const val IMPACT_STATS_DEFAULT_SPONSOR_TEXT_COLOR = "#000000"

        const val IMPACT_STATS_DEFAULT_TEXT_COLOR = "#000000"

        const val IMPACT_STATS_DEFAULT_NUMBERS_COLOR = "#000000"
        const val IMPACT_STATS_DEFAULT_ICON_COLOR = "#000000"
    }

    // Null and empty both count as version 1, so a widget with no version is V1; any other value,
    // such as "3", makes this false.
    public val isDisplayVersionV1: Boolean
        get() = TextUtils.isEmpty(widget_version) || DISPLAY_VERSION_V1.equals(widget_version)

    // Exact string match only: "2" counts, but " 2", "02" and null do not, so a version such as
    // "3" leaves both V1 and V2 false.
    public val isDisplayVersionV2: Boolean
        get() = DISPLAY_VERSION_V2.equals(widget_version)

    public val displayVersion: Int
        // Falls back to 1 when the version is missing or not a number
        get() {
            // Unlike the checks above, this parses the number: "02" gives 2 and "3" gives 3, while
            // null throws on !! and " 2" throws in toInt, and both are caught.
            return try {
                widget_version!!.toInt()
            } catch (e: Exception) {
                1
            }
        }



    public val isImpactStatsHeaderEnabled: Boolean
        // Enabled only when disable_impact_widget_header is set and does not parse as true
        get() {
            // parseBoolean is true only for "true" in any letter case, so "TRUE" hides the header
            // while "false", "no" or "0" all show it.
            if (!TextUtils.isEmpty(disable_impact_widget_header)) {
                try {
                    return !java.lang.Boolean.parseBoolean(disable_impact_widget_header)
                } catch (e: Exception) {
                    // default IMPACT_STATS_DEFAULT_HEADER_ENABLED if we cannot parse it
                    return IMPACT_STATS_DEFAULT_HEADER_ENABLED
                }
            }
            return IMPACT_STATS_DEFAULT_HEADER_ENABLED
        }


    public val isImpactStatsSponsorEnabled: Boolean
        // Enabled only when disable_impact_widget_sponsor_logo is set and does not parse as true
        get() {
            // Same rule as the header: "True" hides the sponsor logo, other non-empty text such as
            // "yes" shows it, and null or empty keeps IMPACT_STATS_DEFAULT_SPONSOR_ENABLED.
            if (!TextUtils.isEmpty(disable_impact_widget_sponsor_logo)) {
                try {
                    return !java.lang.Boolean.parseBoolean(disable_impact_widget_sponsor_logo)
                } catch (e: Exception) {
                    // default IMPACT_STATS_DEFAULT_SPONSOR_ENABLED if we cannot parse it
                    return IMPACT_STATS_DEFAULT_SPONSOR_ENABLED
                }
            }
            return IMPACT_STATS_DEFAULT_SPONSOR_ENABLED
        }


}
