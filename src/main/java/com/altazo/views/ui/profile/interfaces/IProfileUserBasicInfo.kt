/*
 * Exposes a user's basic identity fields as read-only values, next to a replaceable User object
 * and analytics Section.
 */
package com.altazo.views.ui.profile.interfaces

import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.analytics.Section

interface IProfileUserBasicInfo {
    val userId: Long
    val userFirstName: String
    val userImageUrl: String
    val userVerified: Boolean
    val userHandle: String
    val userLastName: String

    var user: User
    var section: Section
}
