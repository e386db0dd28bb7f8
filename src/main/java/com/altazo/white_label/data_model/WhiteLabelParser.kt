/*
 * Turns a white-label settings response into ready-to-use values for screens, reading
 * whiteLabel.wl_items afresh on every access so nothing is cached. Missing settings fall back to
 * fixed values: empty strings for URLs and emails, 0 or null for ids, -1 for the avatar asset and
 * an empty list for dashboard buttons. Some flags go through parseBoolean, while others are
 * returned as nullable Booleans.
 */
package com.altazo.white_label.data_model

import com.altazo.sdk.enums.Visibility
import com.altazo.white_label.parseBoolean

class WhiteLabelParser(private val whiteLabel: WhiteLabelSettingUserEnvResponse) {
    /**
     * A getter rather than a stored copy, so a later change to the response's var wl_items is seen
     * by every member.
     */
    private val wl_items get() = whiteLabel.wl_items
    val enableFriendsGlobal get() = wl_items?.enable_friends_global.parseBoolean(true)
    /**
     * Only checks that wl_items is present; the members below stay null-safe even when this is
     * false.
     */
    val isValid get() = whiteLabel.isValid()
    val supportEmail get() = wl_items?.support_email ?: ""
    val supportEmailSubject get() = wl_items?.support_email_subject ?: ""
    val action_dashboard_buttons get() = wl_items?.actions_dashboard_buttons ?: arrayListOf()
    val brandingItems get() = wl_items?.brandingItems
    val specialAssetNameToAvatars get() = wl_items?.wl_special_user_avatar_pack?.asset_name ?: -1
    val technical_onesignal_app_id: TechnicalItemResponse? get() = wl_items?.technical_onesignal_app_id
    fun getAchievementFlatFileUrl(): String = whiteLabel.wl_items?.altazo_achievements_url ?: ""
    /**
     * toLongOrNull gives null for text that is not a whole number, so "42" yields 42 and "abc"
     * yields null.
     */
    fun getSnapItAndTrackItCategoryId(): Long? = whiteLabel.wl_items?.snap_it_and_track_it_category_id?.toLongOrNull()
    fun getActionDashboardBackgroundUrl(): String {
        // A null isEnabled counts as disabled, so the URL is returned only when the flag is
        // explicitly true.
        return if(whiteLabel.wl_items?.actions_action_dashboard_background?.isEnabled == true)
            whiteLabel.wl_items?.actions_action_dashboard_background?.asset_path ?: ""
        else {
            ""
        }
    }
    /**
     * Absent and non-numeric ids both become 0 here, unlike the nullable Long above.
     */
    fun getActivityWallPostTaskId(): Long = whiteLabel.wl_items?.achievements_activity_wall_post_id?.toLongOrNull() ?: 0
    // Public unless private is the default; otherwise the friends/followers/following defaults narrow the audience.
    fun getDefaultPostVisibility(): Visibility {
        val isPrivateDefault = whiteLabel.wl_items?.private_default.parseBoolean(false)
        if(isPrivateDefault) {
            val isFriendsDefault = whiteLabel.wl_items?.friends_default.parseBoolean(false)
            val isFollowerDefault = whiteLabel.wl_items?.followers_default.parseBoolean(false)
            val isFollowingDefault = whiteLabel.wl_items?.following_default.parseBoolean(false)
            // The checks run from widest to narrowest: all three flags, then each pair, then
            // single flags. For example, friends and following on with followers off skips the
            // first two branches and returns FRIENDS_FOLLOWING. All three off gives PRIVATE.
            return if(isFriendsDefault && isFollowerDefault && isFollowingDefault) Visibility.FRIENDS_FOLLOWER_FOLLOWING else if(isFriendsDefault && isFollowerDefault) Visibility.FRIENDS_FOLLOWER else if(isFriendsDefault && isFollowingDefault) Visibility.FRIENDS_FOLLOWING else if(isFollowerDefault && isFollowingDefault) Visibility.FOLLOWING_FOLLOWER else if(isFriendsDefault) Visibility.FRIENDS else if(isFollowingDefault) Visibility.FOLLOWING else if(isFollowerDefault) Visibility.FOLLOWER else Visibility.PRIVATE
        } else {
            return Visibility.PUBLIC
        }
    }
    fun getMobileAppIconUrl(): String = whiteLabel.wl_items?.brandingItems?.mobileAppIcon?.asset_path ?: ""
    /**
     * An unset value counts as true, whereas the channel and training flags below stay null.
     */
    fun getShareAppPostsAppearInActivityFeed(): Boolean = whiteLabel.wl_items?.share_app_appears_in_activity_feed ?: true
    fun getRankType(): String? = whiteLabel.wl_items?.user_streaks_rank_type
    fun getSharingAchievementBadgeTags(): String? = whiteLabel.wl_items?.sharing_achievement_badgeTags
    fun getShareAchievementId(): Long = whiteLabel.wl_items?.sharing_achievement_id?.toLongOrNull() ?: 0
    fun getRepostAchievementId(): String? = whiteLabel.wl_items?.repost_achievement_id
    // The getters above and below, read as properties by the screens.
    @get:JvmName("repostAchievementIdValue")
    val repostAchievementId: String? get() = getRepostAchievementId()
    /**
     * JvmName renames the generated getter, which would otherwise share the JVM signature of the
     * function with the same name.
     */
    @get:JvmName("rankTypeValue")
    val rankType: String? get() = getRankType()
    @get:JvmName("defaultPostVisibilityValue")
    val defaultPostVisibility: Visibility get() = getDefaultPostVisibility()

    fun getChannelPostCompletedAppearsInActivityFeed(): Boolean? = whiteLabel.wl_items?.channel_post_completed_appears_in_activity_feed
    fun getTrainingPostCompletedAppearsInActivityFeed(): Boolean? = whiteLabel.wl_items?.training_post_completed_appears_in_activity_feed
    @get:JvmName("channelPostCompletedAppearsInActivityFeedValue")
    val channelPostCompletedAppearsInActivityFeed: Boolean? get() = getChannelPostCompletedAppearsInActivityFeed()
    @get:JvmName("trainingPostCompletedAppearsInActivityFeedValue")
    val trainingPostCompletedAppearsInActivityFeed: Boolean? get() = getTrainingPostCompletedAppearsInActivityFeed()
}
