/*
 * Turns a shareable item into an invite link. performShareOn picks one of three inherited invite
 * calls by share type, passes the current account id and the SDK app key, and returns the URL only
 * for a valid response.
 */
package com.altazo.app_common.network

import android.app.Application
import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.common.api.IGriplyClient
import com.altazo.common.api.IInviteClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.InviteResponse
import javax.inject.Inject

class ShareableClient @Inject constructor(
    val application: Application,
    override val altazo: Altazo
) : IAltazoClient, IWorksOnShareable, IInviteClient, IGriplyClient {



    /**
     * Only the album branch uses the location; a null location sends null latitude and longitude.
     */
    override suspend fun performShareOn(shareable: IShareable, location: Location?): String {
        // Pick the invite endpoint that matches the kind of item being shared
        val invite = when(shareable.shareType) {
            Type.RetailerLocation.shareRepresentation -> getInviteUrlForRetailerLocation(
                AccountHelp.accountId().toLong(),
                altazo.appKey,
                shareable.shareId,
                null
            )
            // Products, events and media share the offer endpoint; any other share type falls
            // through to the album endpoint.
            Type.Product.shareRepresentation,
            Type.Event.shareRepresentation,
            Type.Media.shareRepresentation -> getInviteUrlForOffer(
                AccountHelp.accountId().toLong(),
                altazo.appKey,
                shareable.shareId,
            )
            else -> getInviteUrlForAlbum(
                altazo.deviceId,
                AccountHelp.accountId().toLong(),
                altazo.appKey,
                shareable.shareId,
                location?.latitude,
                location?.longitude
            )
        }

        // An invalid invite yields an empty string rather than an exception, so callers must check
        // for empty.
        return if(invite.isValid) invite.url else ""
    }

    fun buildShareUrl(host: String, type: String, subtype: String): String {
        // Slashes are not trimmed, so host "h/" with "a", "b" gives "h//a/b".
        return "$host/$type/$subtype"
    }
}
