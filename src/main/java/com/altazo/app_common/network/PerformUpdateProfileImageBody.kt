/*
 * Uploads a local file as an asset and makes it the account's profile image, then returns the user
 * rebuilt from the updated profile. The asset upload must succeed before the account update runs.
 * A failure or a thrown error at either step returns the given user unchanged.
 */
package com.altazo.app_common.network

import android.location.Location

import com.altazo.app_common.datamodel.user.User
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.loader.MimeUtils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull

internal suspend fun AccountClient.performUpdateProfileImageBody(
    uri: String,
    user: User,
    location: Location?,
    markUserAsLoggedIn: Boolean,
): User {
    val file = File(uri)
    val extension = MimeUtils.getFileExtension(file.absolutePath)
    val guessedContentType = MimeUtils.guessMimeTypeFromExtension(extension)
    val mediaType = guessedContentType?.toMediaTypeOrNull()
    // The content type is guessed from the file extension. If the extension is unknown or its type
    // does not parse, image/png is used.
    val contentType = mediaType?.toString() ?: "image/png"
    
    val assetCall = altazo.api().assetApi().createAsset(
        buildMap<String, Any> {
            add(this, "accountId", user.id)
            add(this, "appKey", altazo.appKey)
            add(this, "mediaFilePath", file.absolutePath)
            add(this, "mediaContentType", contentType)
            add(this, "caption", file.name)
            add(this, "location", location)
        }
    )

    val assetResponse = try {
        assetCall.executeSynchronously()
    } catch (ignored: Throwable) {
        null
    }

    if(assetResponse != null && assetResponse.isValid()) {
        val call = altazo.api().accountApi().updateAccount(
            buildMap<String, Any> {
                add(this, "accountId", user.id)
                add(this, "appKey", altazo.appKey)
                add(this, "assetId", assetResponse.assetId)
                // The profile is requested back, using the caching filters, so that User.from can
                // rebuild the user from this response.
                add(this, "responseFilters", AccountClient.profileFiltersForCaching())
                add(this, "returnProfile", true)
                add(this, "location", location)
            }
        )

        val response = try {
            call.executeSynchronously()
        } catch (ignored: Throwable) {
            null
        }
        if(response != null && response.isValid()) {
            // Cached profile data is refreshed only when the changed user is the signed-in
            // account.
            if(user.id == AccountHelp.accountId()) AccountHelp.updateProfile(response, markUserAsLoggedIn)
            return User.from(response)
        }
    }
    return user
}
