/*
 * Parses album metadata JSON into ChannelAlbumMetaData or CuratedChannelAlbumMetaData, and decides
 * whether the signed-in profile may see or open an album. Both decisions start with an admin check
 * and fall back to the raw flag when no tag ids are given. Otherwise they test the tags against
 * the user's audiences: "and" needs all of them, anything else needs one, and the flag decides
 * whether a match grants or denies.
 */
package com.altazo.app_common.datamodel.channel

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.deeplink.LinkTo
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat

class ChannelUtils {
    companion object {
        val TAG: String = ChannelUtils::class.java.simpleName

        /**
         * A cta_linkto that is not a link object (an array, or members of another shape) reads as
         * null instead of failing the whole metadata. Malformed JSON is logged with logId and
         * gives null, and null input also gives null.
         */
        fun toChannelAlbumMetaData(metaDataJson: String?, logId: Long): ChannelAlbumMetaData? = try {
            // A new Gson is built on each call. The LinkTo adapter parses with a plain Gson() that
            // lacks the adapter, so it does not call back into itself, and any failure there
            // yields a null link.
            GsonBuilder()
                .registerTypeAdapter(LinkTo::class.java, JsonDeserializer<LinkTo?> { json, _, _ ->
                    runCatching { Gson().fromJson(json, LinkTo::class.java) }.getOrNull()
                })
                .create()
                .fromJson(metaDataJson, ChannelAlbumMetaData::class.java)
        } catch (e: Exception) {
            LogCat.e(TAG, "Failed to parse channel album meta data. albumId $logId", e)
            null
        }

        /**
         * Example: show=true, tags [5,7] and "and" shows the album only to a user holding both 5
         * and 7. Show=false with the same inputs hides it only from that user.
         */
        fun isVisibilityShow(visibility_show : Boolean, visibility_tag_ids: List<Long>?, visibility_filter_operator: String?) : Boolean {
            // Check if the user is an admin
            if (User.from(AccountHelp.profile()).isAdmin) {
                return true
            }

            if (visibility_tag_ids == null || visibility_tag_ids.isEmpty()) {
                return visibility_show
            }

            return if (visibility_show) {
                isVisibilityShowMatched(visibility_tag_ids, visibility_filter_operator)
            } else {
                !isVisibilityShowMatched(visibility_tag_ids, visibility_filter_operator)
            }
        }

        fun isVisibilityShowMatched(visibilityTagIds: List<Long>?, operator: String?): Boolean {
            // Exact, case-sensitive match, so null, empty or "AND" all mean any-of.
            val isOperatorAnd =
                !TextUtils.isEmpty(operator) && operator.equals("and")

            if (visibilityTagIds != null && !visibilityTagIds.isEmpty()) {
                for (id in visibilityTagIds) {
                    if (isOperatorAnd) {
                        if (!User.loggedInHasAudience(id)) {
                            return false
                        }
                        continue
                    }

                    if (User.loggedInHasAudience(id)) {
                        return true
                    }
                }
            } else {
                return false
            }

            // Reached after the loop: for "and" every id matched, giving true; for any-of no id
            // matched, giving false.
            return isOperatorAnd
        }


        /**
         * Example: locked=true, tags [3] and operator null stays locked unless the user holds 3.
         * Locked=false with tags [3] locks only users holding 3.
         */
        fun isAccessLocked(access_locked : Boolean, access_tag_ids : List<Long>?, access_filter_operator : String?) : Boolean {
            // Check if the user is an admin
            if (User.from(AccountHelp.profile()).isAdmin) {
                return false
            }

            if (access_tag_ids == null || access_tag_ids.isEmpty()) {
                return access_locked
            }

            return if (access_locked) {
                !isAccessLockedMatched(access_tag_ids,access_filter_operator)
            } else {
                isAccessLockedMatched(access_tag_ids, access_filter_operator)
            }
        }

        fun isAccessLockedMatched(accessTagIds: List<Long>?, operator: String?): Boolean {
            // Builds the User once before the loop, unlike the visibility check, which calls
            // User.loggedInHasAudience for each id.
            val user = User.from(AccountHelp.profile())
            val isOperatorAnd =
                !TextUtils.isEmpty(operator) && operator.equals("and")

            if (accessTagIds != null && !accessTagIds.isEmpty()) {
                for (id in accessTagIds) {
                    if (isOperatorAnd) {
                        if (!user.hasAudience(id)) {
                            return false
                        }
                        continue
                    }

                    if (user.hasAudience(id)) {
                        return true
                    }
                }
            } else {
                // Null or empty tags match nothing; isAccessLocked never reaches this with them.
                return false
            }

            return isOperatorAnd
        }

        /**
         * Uses the SDK's shared Gson, so no LinkTo adapter is registered. A parse failure is
         * logged and gives null.
         */
        fun toCuratedChannelMetaData(metaDataJson: String?, logId: Long): CuratedChannelAlbumMetaData? = try {
            // A null metaDataJson gives null from Gson without an exception.
            Altazo.getInstance().gson.fromJson(metaDataJson, CuratedChannelAlbumMetaData::class.java)
        } catch (e: java.lang.Exception) {
            LogCat.e(TAG, "Failed to parse curated channel meta data, albumId: $logId",  e)
            null
        }
    }
}
