/*
 * Renders the stack of option buttons on a content detail screen, deciding which ones appear from
 * the viewer's role and join state. Edit appears only to a joinable owner or app admin, and
 * broadcast chat to a joinable admin, joinable owner or app admin. Flag always appears, and leave
 * appears only to joined non-owners. Each click hands off to the navigation or interaction
 * callbacks supplied through the two interface parameters, passing along the supplied context and
 * the current content.
 */
package com.altazo.views.ui.content_detail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.utility.navigation.defaults.GroupManagementParameters

@Composable
internal fun ContentDetailStatsButtons(
    interactions: IContentDetailSocialInteractions,
    stats: IContentDetailStats,
    editFormatted: String,
    broadcastFormatted: String,
    flagFormatted: String,
    leaveFormatted: String,
    context: Context,
) {
    // Buttons stack from the top at full width in a fixed order: edit, broadcast, flag, leave,
    // with any hidden ones simply skipped.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //As Joinable Owner or App Admin, let them edit this item too.
        if (interactions.content.isJoinableOwner || stats.loggedInUserIsAppAdmin) {
            //edit button
            Utility.SimpleBasicOptionsButton(
                Modifier.padding(vertical = 20.dp),
                LocalContext.current,
                editFormatted
            ) {
                // Only the Group type has an edit action; for any other content type the edit
                // button still renders but clicking it does nothing.
                when (stats.contentTypeType) {
                    Type.Group -> {
                        // The group id plus EDIT mode opens group management on the existing group
                        // rather than creating a new one.
                        stats.navigationSettings.toGroupManagement(
                            GroupManagementParameters(
                                interactions.content.groupId,
                                ContentManagementMode.EDIT
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
        //As Joinable Admin, Joinable Owner or App Admin, let them access the broadcast chat
        if (stats.content.isJoinableAdmin || stats.content.isJoinableOwner || stats.loggedInUserIsAppAdmin) {
            //broadcast chat button
            Utility.SimpleBasicOptionsButton(
                Modifier.padding(vertical = 20.dp),
                LocalContext.current,
                broadcastFormatted
            ) {
                //take to broadcast messaging chat screen
                stats.navigateToBroadcastChat(stats.content)
            }

        }

        //Flag button
        Utility.SimpleBasicOptionsButton(
            Modifier.padding(vertical = 20.dp),
            LocalContext.current,
            flagFormatted
        ) {
            // The flag action uses the context parameter, while the button itself draws with
            // LocalContext.current.
            interactions.performFlagContent(
                context,
                interactions.content
            )
        }

        //Leave button if they are not the owner and have joined
        if (!(interactions.content.isJoinableOwner) && interactions.joinState != JoinState.Unjoined) {
            // Owners never get a leave button, even when joined; a non-owner sees it for any join
            // state other than Unjoined.
            Utility.SimpleBasicOptionsButton(
                Modifier.padding(vertical = 20.dp),
                LocalContext.current,
                leaveFormatted
            ) {
                // Leaving receives the same content object whose owner flag gated this button.
                interactions.performLeaveGroup(
                    context,
                    interactions.content
                )
            }
        }
    }
}
