/*
 * Links an audience to an account as its personal audience and returns the user rebuilt from the
 * updated profile. If the call throws or its response is invalid, the given user is returned
 * instead.
 */
package com.altazo.app_common.network

import android.location.Location

import com.altazo.app_common.datamodel.user.User
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.responses.AudienceResponse

internal suspend fun AccountClient.updateProfileFromAudienceBody(
    audienceResponse: AudienceResponse,
    user: User,
    location: Location?,
    markUserAsLoggedIn: Boolean,
): User {
    val audienceId = audienceResponse.id
    val audienceName = audienceResponse.name

    // The profile comes back in the response, so User.from can build the result without a second
    // call.
    val call = altazo.api().accountApi().updateAccount(
        buildMap<String, Any> {
            add(this, "accountId", user.id)
            add(this, "appKey", altazo.appKey)
            add(this, "personalAudienceId", audienceId)
            add(this, "responseFilters", AccountClient.profileFiltersForCaching())
            add(this, "returnProfile", true)
            add(this, "location", location)
        },
    )

    val response = try {
        call.executeSynchronously()
    } catch (ignored: Throwable) {
        null
    }
    // Stored profile data is updated only when this user is the signed-in account, and
    // markUserAsLoggedIn is passed along to that update.
    if(response != null && response.isValid()) {
        if(user.id == AccountHelp.accountId()) AccountHelp.updateProfile(response, markUserAsLoggedIn)
        return User.from(response)
    } else {
        return user
    }
}
