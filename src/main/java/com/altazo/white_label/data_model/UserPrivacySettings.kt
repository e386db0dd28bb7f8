/*
 * Holds a user's privacy choices for friends, followers and following, and folds them into a
 * single Visibility value.
 */
package com.altazo.white_label.data_model

import com.altazo.sdk.enums.Visibility

data class UserPrivacySettings(
    val following_settings: PrivacySetting = PrivacySetting(),
    val followers_settings: PrivacySetting = PrivacySetting(),
    val friends_settings: PrivacySetting = PrivacySetting(),
    val isPrivate: Boolean? = null
) {
    /**
     * Checks cases in order, so the widest mix of true can_see flags wins; e.g. friends and
     * followers true with following false gives FRIENDS_FOLLOWER.
     */
    fun getDefaultVisibility(fallback: Visibility): Visibility {
        // If isPrivate or any can_see flag is missing, the caller's fallback is returned rather
        // than a guess.
        if (this.isPrivate == null || this.friends_settings.can_see == null || this.following_settings.can_see == null || this.followers_settings.can_see == null) {
            return fallback
        }
        else if (this.isPrivate == false) {
            // A public account ignores all three can_see flags.
            return Visibility.PUBLIC
        }
        else if (this.friends_settings.can_see == true && this.followers_settings.can_see == true && this.following_settings.can_see == true) {
            return Visibility.FRIENDS_FOLLOWER_FOLLOWING
        }
        else if (this.friends_settings.can_see == true && this.followers_settings.can_see == true) {
            return Visibility.FRIENDS_FOLLOWER
        }
        else if (this.friends_settings.can_see == true && this.following_settings.can_see == true) {
            return Visibility.FRIENDS_FOLLOWING
        }
        else if (this.followers_settings.can_see == true && this.following_settings.can_see == true) {
            return Visibility.FOLLOWING_FOLLOWER
        }
        else if (this.friends_settings.can_see == true) {
            return Visibility.FRIENDS
        }
        else if (this.following_settings.can_see == true) {
            return Visibility.FOLLOWING
        }
        else if (this.followers_settings.can_see == true) {
            return Visibility.FOLLOWER
        }
        else {
            // Reached only when isPrivate is true and all three flags are false.
            return Visibility.PRIVATE
        }
    }
}
