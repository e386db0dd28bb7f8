/*
 * Maps a ConnectionStatus to one of four friendship states, each carrying a display label read
 * from string resources when the enum is first initialized.
 */
package com.altazo.common.compose.datamodel.general

import com.altazo.common.compose.R
import com.altazo.common.help.AppHelp

enum class FriendState(val displayValue:String) {
    Unfriended(AppHelp.string(R.string.friend_state_unfriended)),
    /**
     * Both pending states share one label, so only the enum value tells which side sent the
     * request.
     */
    PendingWaitingOnThem(AppHelp.string(R.string.friend_state_pending)),
    PendingWaitingOnMe(AppHelp.string(R.string.friend_state_pending)),
    Friended(AppHelp.string(R.string.friend_state_friended));

    companion object{
        fun getFriendState(connectionInfo: ConnectionStatus):FriendState{
            // Checked in priority order: friendship first, then the requestor's own request, then
            // the other user's; friend and request flags both true still give Friended.
            return  if(connectionInfo.isAboutUserAFriend)FriendState.Friended else if(connectionInfo.isRequestorRequestingFriendship)FriendState.PendingWaitingOnThem else if(connectionInfo.isAboutUserRequestingFriendship)FriendState.PendingWaitingOnMe else FriendState.Unfriended
        }
    }
}
