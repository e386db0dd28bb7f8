/*
 * Derives an album join state from an AlbumFullResponse, pairing each state with a display label
 * loaded from string resources.
 */
package com.altazo.common.compose.datamodel.general

import com.altazo.common.compose.R
import com.altazo.common.help.AppHelp
import com.altazo.sdk.responses.AlbumFullResponse

enum class JoinState(val displayValue:String) {
    Unjoined(AppHelp.string(R.string.join)),
    Pending(AppHelp.string(R.string.pending)),
    Joined(AppHelp.string(R.string.joined));

    companion object{
        fun getJoinState(joinableAlbum: AlbumFullResponse):JoinState{
            // Membership or admin status counts as joined and outranks a pending request; anything
            // else is Unjoined.
            return if(joinableAlbum.isAlbumMember() || joinableAlbum.isAlbumAdmin())
                Joined else if(joinableAlbum.isPendingAlbumMember())
                Pending else Unjoined

        }
    }
}
