/*
 * Sets a user's handle by creating or updating their personal audience, then loads the user again.
 * Any failure returns the user it was given, unchanged.
 */
package com.altazo.app_common.network

import android.location.Location

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.enums.AudienceVisibility

// region update handle

internal suspend fun AccountClient.performUpdateProfileHandleBody(
    user: User,
    updatedHandle: String,
    markUserAsLoggedIn: Boolean,
    location: Location?,
): User {
    // a handle id of -1 means the user has no personal audience yet
    val isNewAudience = user.handleId == -1L
    val body = buildMap<String, Any> {
        add(this, "accountId", user.id)
        add(this, "appKey", altazo.appKey)
        add(this, "name", updatedHandle)
        add(this, "uniqueName", true)
        add(this, "audienceType", Constants.AUDIENCE_TYPE_USER_MENTION)
        add(this, "sendSuggestion", false)
        add(this, "visibility", AudienceVisibility.PUBLIC)
        // Only an update names the existing audience, because a create has no id to send yet.
        if(!isNewAudience) {
            add(this, "audienceId", user.handleId)
        }
    }
    val audienceCall = if (isNewAudience) {
        altazo.api().audienceApi().createAudience(body)
    } else {
        altazo.api().audienceApi().updateAudience(body)
    }

    // Any throwable from the call is treated the same as a missing response.
    val audienceResponse = try {
        audienceCall.executeSynchronously()
    } catch (ignored: Throwable) {
        null
    }
    // If the audience call failed, nothing further runs and the user is left as it was.
    if(audienceResponse == null || !audienceResponse.isValid()) {
        return user
    }

    // A new audience still has to be linked to the account, while an existing one only needs the
    // user fetched again. A null result from either falls back to the input user.
    val updatedUserResponse = if(isNewAudience) {
        // it's easier to call account.update once again at this point
        updateProfileWithPersonalAudienceId(user, audienceResponse.item, markUserAsLoggedIn, location)
    } else {
        userClient.getUser(user.id, markUserAsLoggedIn, location)
    }
    return updatedUserResponse ?: user
}

// endregion update handle
