/*
 * Holds one configurable home-screen feature item, with display, linking, icon and widget styling
 * settings, plus helpers that read those settings. Visibility checks treat an unset section flag
 * as shown. The color helper exposes the private countdown color through processColor with a
 * default. The two random-id methods parse a comma-separated id list, pick one at random and
 * remember it in the "ENVIRONMENT" shared preferences so the next call avoids repeating it. When
 * no usable id results, they fall back to the item's own id.
 */
package com.altazo.white_label.data_model

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.altazo.common.help.TextHelp
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.white_label.Constants
import com.altazo.white_label.processColor
import java.util.Random

/**
 * Every property has a default, so the class can be built with no arguments. The id starts at -1,
 * and the random-id methods return it when they choose no mission id. Both stacked flags start
 * enabled.
 */
data class HomeScreenFeatureItem(
    var display_version: String? = null,
    var widget_version: String? = null,
    var disable_saving_text_post_cover_image: String? = null,
    var platform: Int = 0,
    var id: Long = -1L,
    var tournament_ids: String? = null,
    var challenges_ids: String? = null,
    var can_delete: Boolean = false,
    var value: String? = null,
    var asset_name: String? = null,
    var order: Int = 0,
    var status: String? = null,
    var description: String? = null,
    var asset_path: String? = null,
    var active: Boolean = false,
    var key: String? = null,
    var rankType: String? = null,
    var sortField: RankApiMap? = null,
    var css: String? = null,
    var impact_image_1: String? = null,
    var impact_image_2: String? = null,
    var impact_image_3: String? = null,
    var impact_image_sponser: String? = null,
    var linkto: LinkTo? = null,

    var linkto_data: LinkToData? = null,
    var png_active_icon_name: String? = null,
    var png_active_icon_path: String? = null,
    var png_icon_name: String? = null,
    var png_icon_path: String? = null,
    var position: String? = null,
    var svg_active_icon_name: String? = null,
    var svg_active_icon_path: String? = null,
    var user_env: String? = null,
    var impact_sponser_url: String? = null,
    var stacked_enabled: Boolean = true,
    var stacked_counts_enabled: Boolean = true,

    var my_actions: String? = null,
    var my_rewards: String? = null,
    var my_trainings: String? = null,
    private val voting_contest_countdown_timer_bkgrnd_color: String? = null,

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
    var linkto_headers: MutableMap<String, String>? = null
) {
    // An unset or empty value counts as shown, so the section is hidden only when my_actions holds
    // text other than Constants.ON. The next two methods apply the same rule to my_rewards and
    // my_trainings.
    fun showMyActions(): Boolean {
        return TextUtils.isEmpty(my_actions) || my_actions.equals(Constants.ON)
    }

    fun showMyRewards(): Boolean {
        return TextUtils.isEmpty(my_rewards) || my_rewards.equals(Constants.ON)
    }

    fun showMyTrainings(): Boolean {
        return TextUtils.isEmpty(my_trainings) || my_trainings.equals(Constants.ON)
    }

    // The private color field can be read only through this method, which passes it to
    // processColor with white as the fallback.
    fun votingContestCountdownTimerBkgrndColor(): String {
        return processColor(voting_contest_countdown_timer_bkgrnd_color, "#FFFFFF");
    }

    fun getRandomTournamentId(context: Context): Long {
        var mission_id: Long = -1
        try {
            if (!TextUtils.isEmpty(tournament_ids)) {
                // A HashSet drops duplicate ids, so "5,5,9" gives two candidates. Because more
                // than one candidate then always means at least two distinct values, the re-roll
                // loop below can always find an id different from the last one.
                val mission_ids =
                    HashSet<Long>(TextHelp.extractCommaSeparatedLongs(tournament_ids)).toList()
                if (mission_ids.size > 1) {
                    val random = Random(System.currentTimeMillis())
                    mission_id = mission_ids[random.nextInt(mission_ids.size)]
                    val sp: SharedPreferences =
                        context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);

                    // Avoid picking the same mission as last time
                    val last_mission_id: Long =
                        sp.getLong("last_voting_widget_mission_id", -1)
                    // Draws again until the id differs from the stored one. With candidates 5 and
                    // 9 and 5 stored last, the result is always 9. On first use the stored default
                    // is -1, so normally no re-roll happens.
                    while (last_mission_id == mission_id)
                        mission_id = mission_ids[random.nextInt(mission_ids.size)]
                    // apply writes asynchronously, and the chosen id becomes the one to avoid on
                    // the next call.
                    sp.edit().putLong("last_voting_widget_mission_id", mission_id).apply()
                } else if (mission_ids.size == 1) {
                    mission_id = mission_ids[0]
                }
            }
        } catch (t: Throwable) {
            // Any failure, including bad parsing, is logged rather than thrown, and mission_id
            // keeps whatever value it had, usually -1.
            LogCat.e(TAG, "Error parsing random tournament id.", t)
        }
        // A negative result, whether from empty or unparsable input or a negative listed id, falls
        // back to the item's own id.
        return if (mission_id < 0) id else mission_id
    }

    // Makes the same selection as getRandomTournamentId, but from challenges_ids and with its own
    // preferences key, so tournament and challenge picks avoid repeats independently.
    fun getRandomChallengeId(context: Context): Long {
        var mission_id: Long = -1
        try {
            if (!TextUtils.isEmpty(challenges_ids)) {
                val mission_ids =
                    HashSet<Long>(TextHelp.extractCommaSeparatedLongs(challenges_ids)).toList()
                if (mission_ids.size > 1) {
                    val random = Random(System.currentTimeMillis())
                    mission_id = mission_ids[random.nextInt(mission_ids.size)]
                    val sp: SharedPreferences =
                        context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);

                    // Avoid picking the same mission as last time
                    val last_mission_id: Long =
                        sp.getLong("last_challenge_widget_mission_id", -1)
                    while (last_mission_id == mission_id)
                        mission_id = mission_ids[random.nextInt(mission_ids.size)]
                    sp.edit().putLong("last_challenge_widget_mission_id", mission_id)
                        .apply()
                } else if (mission_ids.size == 1) {
                    mission_id = mission_ids[0]
                }
            }
        } catch (t: Throwable) {
            LogCat.e(TAG, "Error parsing random challenge id.", t)
        }
        return if (mission_id < 0) id else mission_id
    }

    companion object {
        /**
         * Log tag used by both random-id methods when parsing fails.
         */
        private val TAG = "HomeScreenFeatureItem"
    }
}
