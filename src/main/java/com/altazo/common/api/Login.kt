package com.altazo.common.api

import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.responses.ProfileResponse
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

/**
 * Sign-in a user to Altazo. This call returns a full profile upon sign-on allowing an application to
 * update itself with all available data for the user. Also triggers a location event in the background
 * to reflect user sign-on activity.
 *
 * @param deviceId Used to verify an app running on a particular device, must be the same across login/logout/registration calls.
 * @param username
 * @param password
 * @param latitude Location Latitude to be used for a Location Event created at Login.
 * @param longitude Location Longitude to be used for a Location Event created at Login.
 * @param app Used to verify the calling app matches the account being logged into. Guards against using a login from one app to sign-into another.
 * @param appKey App Key of the app that is used to log into to match against the app being logged into
 * @param returnProfile true if you want to get the user's profile upon a login.
 * @param responseFilters Allows you to reduce the size of the user's profile that is returned. Used in conjunction with the "returnProfile" parameter and only used if that parameter is true
 */
suspend fun IAccountClient.login(
        deviceId: String,
        username: String,
        password: String,
        latitude: Double?,
        longitude: Double?,
        app: String,
        appKey: String,
        returnProfile: Boolean?,
        responseFilters: List<ProfileFilters>
) = withContext(IO) {
    val map = mutableMapOf<String, Any?>()
    map.add("deviceId", deviceId)
    map.add("username", username)
    map.add("password", password)
    // Latitude and longitude are nullable and are always added, set or not; how a null entry is
    // sent depends on add.
    map.add("latitude", latitude)
    map.add("longitude", longitude)
    map.add("app", app)
    map.add("appKey", appKey)
    // returnProfile is nullable too; responseFilters is passed as the whole list even when empty,
    // and per the doc only matters when returnProfile is true.
    map.add("returnProfile", returnProfile)
    map.add("responseFilters", responseFilters)
    // Built with ProfileResponse's constructor and run on IO so the login request doesn't block
    // the caller.
    altazo.api().accountApi().login(map).processCall(::ProfileResponse)
}
