package com.altazo.common.compose.datamodel.user

/**
 * The privacy settings kept in the user's app blob: whether the profile is private.
 */
class PrivacySettings {
    var isPrivate: Boolean = false
}
