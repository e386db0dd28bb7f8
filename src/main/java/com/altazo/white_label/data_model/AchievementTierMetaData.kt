package com.altazo.white_label.data_model

import android.text.TextUtils
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat

/**
 * ### AchievementTier metaData model
 *
 * **activity_type** associated ActivityType <br>
 * **activity_album_type_id** Id of bubble displayed on map when user meet this level <br>
 * **category_type** type category of the graphics tied to the tier. Tier may provide PNG or SVG option <br>
 * **hashkey** Given hashkey to associate with an activity <br>
 * **period** Interval in days that tier is valid (example: user performs an action every 365 days to retain the tier) <br>
 * **max_completions** Maximum number of completions allowed before the record is deleted (at 0 completions, all completions are valid) <br>
 * **order**  Order of the tier <br>
 * **is_to_create_activity** Determine if to create an activity <br>
 * **is_published** Determine if this meta data is published <br>
 * **photo_verify** used to associate asset type that the resulting created activity must reference <br>
 * **show_counter_bubble** Defines whether a number bubble is displayed on map for the activityAlbumTypeId assigned to the tier. This displays the number of activity albums the user has associated with the tier <br>
 * **points** To set points allocated to user <br>
 * **assetIds**  *assetIds* string used to contain a comma separated list of assetIds to implement activity filtering <br>
 * **png_icon** Given id of the png_icon that will be used to display the AchievementTier graphics <br>
 * **svg_icon** Given id for the svg_icon that will be used to display the graphics for this  AchievementTier <br>
 * **badgeTags** Tag strings that causes the AchievementTier to be a part of a badge. <br>
 *               *&-* used to represent "AND" logic and *,* represents "OR" logic
 * **group_id** user or system created ID used to reference the collection that the AchievementTier belongs <br>
 */
data class AchievementTierMetaData(
    var activity_album_type_id: Long? = null,
    var activity_type: ActivityTypeResponse? = null,
    var albumRankType: String? = null,
    var assetIds: String? = null,
    var badgeTags: List<String>? = null,
    var category_type: SkylabCategoryType? = null,
    var group_id: Long? = null,
    var hashkey: String? = null,
    var interval: String? = null,
    var is_published:Boolean? = null,
    var is_to_create_activity: Boolean? = null,
    var linkto: LinkTo? = null,
    var linkto_data: LinkToData? = null,
    var linkto_url: String? = null,
    var max_completions: Int? = null,
    var order: Int? = null,
    var period: String? = null,
    var photo_verify: Int? = null,
    var png_icon: Long? = null,
    var points: Double? = null,
    var show_counter_bubble: Boolean? = null,
    var svg_icon: Long? = null,
) {

    /**
     * Decodes the encoded *assetIds* string into a list of Long values
     * @return List long for assetIds
     */
    fun assetIdsList(): List<Long> {
        // Returns a new list on every call, so callers may modify it without affecting assetIds.
        val list: MutableList<Long> = ArrayList()
        // Empty or null assetIds gives an empty list, because splitting "" would yield one blank
        // part.
        if (!TextUtils.isEmpty(assetIds)) {
            val parts = assetIds?.split(",") ?: emptyList()
            for (part in parts){
                try{
                    // Parts are not trimmed, so "1, 2" keeps 1 and drops " 2". Duplicates are kept
                    // in order, so "5,x,5" gives [5, 5].
                    list.add(part.toLong())
                }catch(ex:Exception){
                    // A bad entry is only logged and skipped, so one malformed id never discards
                    // the rest.
                    LogCat.d(TAG, "Unable to convert Asset ID to long. Value: $part")
                }
            }
        }
        return list
    }

    /**
     * Only order is checked; every other field may still be null on a valid tier.
     */
    fun isValid(): Boolean {
        return order != null
    }

    companion object{
        private val TAG = AchievementTierMetaData::class.simpleName

        /**  Parse the metaData into [AchievementTierMetaData] object
         * @return  [AchievementTierMetaData] object or `default` object when parsing fails
         */
        fun String.toAchievementTierMetaData():  AchievementTierMetaData {
            // Any Throwable, including malformed JSON, yields an empty default whose isValid() is
            // false.
            return try {
                // Gson maps JSON keys by field name, so renaming a snake_case property breaks
                // parsing of that key.
                Altazo.getInstance().getGson()
                    .fromJson(this, AchievementTierMetaData::class.java)
            } catch (ex: Throwable) {
                LogCat.e(TAG,"FAILURE to parse AchievementTierMetaData from json. ${ex.message}")
                AchievementTierMetaData()  //default object
            }
        }
    }
}
