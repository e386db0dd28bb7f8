/*
 * Converts a ProfileResponse into an AccountShortResponse by copying fields from its profileInfo,
 * one at a time, into a newly created object.
 */
package com.altazo.common.utility

import com.altazo.sdk.responses.AccountShortResponse
import com.altazo.sdk.responses.ProfileResponse

fun ProfileResponse.toAccountShortResponse(): AccountShortResponse {
    val accountShortResponse = AccountShortResponse()
    accountShortResponse.accountId = profileInfo.accountId
    // businessName is not read from the profile; it is always set to an empty string.
    accountShortResponse.businessName = ""
    accountShortResponse.gender = profileInfo.gender
    // The email and the image both come from objects nested under profileInfo, reached by chained
    // property access.
    accountShortResponse.contactEmail = profileInfo.contact.contactInfo.emailAddress
    accountShortResponse.profileImage = profileInfo.profileAvatar.fullURL
    accountShortResponse.accountType = profileInfo.accountType
    accountShortResponse.display = profileInfo.display
    accountShortResponse.locationDisplay = profileInfo.locationDisplay
    accountShortResponse.personalAudienceId = profileInfo.personalAudienceId
    accountShortResponse.personalAudienceName = profileInfo.personalAudienceName
    accountShortResponse.username = profileInfo.username
    accountShortResponse.verifiedUser = profileInfo.isVerifiedUser
    return accountShortResponse
}
