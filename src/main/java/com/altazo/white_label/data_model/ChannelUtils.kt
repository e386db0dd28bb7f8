/*
 * Parses metadata JSON into channel or curated-channel models and decides, for the logged-in user,
 * whether content is visible and whether it is access-locked. Parsing catches any exception, logs
 * it with the album id and returns null instead of throwing. The visibility and lock checks return
 * at once for admins; otherwise, when a tag list is present, they keep or invert the stored flag
 * depending on whether the matching helper reports a match. The matching helpers read the user's
 * audiences on each call, and the class keeps no mutable state.
 */
package com.altazo.white_label.data_model

import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat

/**
 * This class helps in converting metadata string to Model
 */

class ChannelUtils {

    companion object {
        val TAG: String = ChannelUtils::class.java.simpleName
        fun toChannelAlbumMetaData(metaDataJson: String?, logId: Long): ChannelAlbumMetaData? {
            var data: ChannelAlbumMetaData?
            try {
                // The LinkToData adapter is registered so the cta_linkto field can be read; a null
                // JSON string makes Gson return null, which skips the fallback below.
                data = GsonBuilder()
                    .registerTypeAdapter(LinkToData::class.java, LinkToData.LinkToDataTypeAdapter())
                    .create().fromJson(
                        metaDataJson, ChannelAlbumMetaData::class.java
                    )
            } catch (e: Exception) {
                LogCat.e(TAG, "Failed to parse channel album meta data. albumId " + logId, e)
                data = null
            }

            // Older metadata used assetIds, so a null or blank albumIds takes its value; for
            // example albumIds "" and assetIds "7,8" end with albumIds "7,8".
            if (data != null) {
                // backward compatibility
                data.albumIds =
                    if (!data.albumIds.isNullOrBlank()) data.albumIds else data.assetIds
            }

            return data
        }


        /*Returns true if content should be visible, otherwise false*/
        fun isVisibilityShow(visibility_show: Boolean,visibility_tag_ids: List<Long>?,visibility_filter_operator:String?): Boolean {
            var isVisible = visibility_show

            // Admins skip the tag rules and always see the content.
            if (User.Companion.from(AccountHelp.profile())!!.isAdmin) {

                return true
            } else {
                //if propertyTag is visible and current user has the tag, then return true otherwise return false
                //if propertyTag is hidden and current user has the tag, then return false otherwise return true

                if (visibility_tag_ids != null && !visibility_tag_ids.isEmpty()) {
                    // A shown item stays shown only for users matching the tags; a hidden item is
                    // hidden only for those users. Example: visibility_show false, tags [5], user
                    // has audience 5 gives false; without it, true.
                    if (isVisible) {
                        isVisible = if (isVisibilityShowMatched(
                                visibility_tag_ids,
                                visibility_filter_operator
                            )
                        ) true else false
                    } else {
                        isVisible = if (isVisibilityShowMatched(
                                visibility_tag_ids,
                                visibility_filter_operator
                            )
                        ) false else true
                    }
                }

            }

            return isVisible
        }


        fun isVisibilityShowMatched(visibilityTagIds: List<Long>?, operator: String?): Boolean {
            // Only the exact operator "and" requires every tag; null, empty or any other value
            // means any single tag suffices.
            val isAndOp = !TextUtils.isEmpty(operator) && "and" == operator

            if (visibilityTagIds != null && !visibilityTagIds.isEmpty()) {


                for (audienceId in visibilityTagIds) {
                    if (isAndOp) {
                        if (!User.loggedInHasAudience(audienceId)) {
                            return false
                        }
                    } else {
                        if (User.loggedInHasAudience(audienceId)) {
                            return true
                        }
                    }
                }

                // Reaching here means no early return: with "and" every tag was present, so true;
                // otherwise no tag matched, so false.
                return isAndOp
            }

            // An empty or null list never matches.
            return false
        }

        fun isAccessLocked(access_locked: Boolean,access_tag_ids: List<Long>?,access_filter_operator: String?): Boolean {
            var isLock = access_locked


            // Admins are never locked.
            if (User.Companion.from(AccountHelp.profile())!!.isAdmin) {

                return false
            } else {
                //if propertyTag is locked and current user has the tag, then return false otherwise return true
                //if propertyTag is not-locked and current user has the tag, then return true otherwise return false

                if (access_tag_ids != null && !access_tag_ids.isEmpty()) {
                    // Example: access_locked true, tags [3,4], operator "or", user has 4 gives a
                    // match, so the result is unlocked; access_locked false with that match gives
                    // locked.
                    if (isLock) {
                        isLock = if (isAccessLockedMatched(
                                access_tag_ids,
                                access_filter_operator
                            )
                        ) false else true
                    } else {
                        isLock = isAccessLockedMatched(
                                access_tag_ids,
                                access_filter_operator
                            )
                    }
                }

            }

            return isLock
        }

        fun isAccessLockedMatched(accessTagIds: List<Long>?, operator: String?): Boolean {
            // The user is resolved once per call, before the loop.
            val user = User.Companion.from(AccountHelp.profile())
            // Example: operator "and", tags [1,2], user has only 1, so the loop returns false at
            // tag 2.
            val isAndOp = !TextUtils.isEmpty(operator) && "and".equals(operator)

            if (accessTagIds != null && !accessTagIds.isEmpty()) {


                for (audienceId in accessTagIds) {
                    if (isAndOp) {
                        if (!user!!.hasAudience(audienceId)) {
                            return false
                        }
                    } else {
                        if (user!!.hasAudience(audienceId)) {
                            return true
                        }
                    }
                }

                return isAndOp
            }

            return false
        }

        fun toCuratedChannelMetaData(metaDataJson: String?, logId: Long): CuratedChannelAlbumMetaData? {
            var data: CuratedChannelAlbumMetaData?
            try {
                // Unlike toChannelAlbumMetaData, no albumIds fallback is applied to the result.
                data = Altazo.getInstance().gson.fromJson(
                    metaDataJson, CuratedChannelAlbumMetaData::class.java
                )
            } catch (e: Exception) {
                LogCat.e(
                    TAG, "Failed to parse curated channel meta data, albumId: " + logId,
                    e
                )
                data = null
            }

            return data
        }
    }
}
