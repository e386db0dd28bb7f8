/*
 * Read-only profile data for the tabs: the viewed user's id and public details, the privacy and
 * own-profile flags, and which tab opens first.
 */
package com.altazo.views.ui.profile.interfaces

interface IProfileTabInfoProvider : IProfileTabAboutInfoProvider {
    val isLoggedInUserProfile: Boolean
    val isPrivate: Boolean

    val initialTabIndex: Int

    val userId: Long
    val userHandle: String
    val imageContent: String
    val userDescription: String
    val websiteLink: String
}
