/*
 * Renders a vertical column of up to four option buttons for a content detail screen, and shows
 * each button only when the viewer's role or join state allows it. The role checks mix flags from
 * interactions.content and stats.content. A tap either navigates through stats or calls an action
 * on interactions. The composable keeps no state of its own.
 */
package com.altazo.skylab_views.ui.content_detail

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
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.utility.navigation.defaults.GroupManagementParameters

@Composable
fun ContentDetailStatsOptionButtons(
    interactions: IContentDetailSocialInteractions,
    stats: IContentDetailStats,
    editText : String,
    broadcastText : String,
    flagText : String,
    leaveText: String,
    context: Context
){
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The edit button is shown to the owner, an app admin, or an admin of the content.
        // Ownership is read from interactions.content, while admin status is read from
        // stats.content.
        if(
            interactions.content.isJoinableOwner
            || stats.loggedInUserIsAppAdmin
            || stats.content.isJoinableAdmin
        ){
            Utility.SimpleBasicOptionsButton(
                modifier = Modifier
                    .padding(vertical = 20.dp),
                context = LocalContext.current,
                text = editText,
                onClick = {
                    when(stats.contentTypeType){
                        // Only groups have an edit route, which opens group management in EDIT
                        // mode and passes the group's id as contentAlbumId. For any other content
                        // type the button still appears, but tapping it does nothing.
                        Type.Group ->{
                            //Edit Group Route
                            stats.navigationSettings.toGroupManagement(
                                GroupManagementParameters(
                                    contentAlbumId = interactions.content.groupId,
                                    managementMode = ContentManagementMode.EDIT
                                )
                            )
                        }
                        else -> {
                            //nothing
                        }
                    }
                }
            )
        }
        // The broadcast button uses the same three roles as the edit button, but here ownership
        // comes from stats.content. An ordinary member never sees it.
        if(
            stats.content.isJoinableAdmin
            || stats.content.isJoinableOwner
            || stats.loggedInUserIsAppAdmin
        ){
            Utility.SimpleBasicOptionsButton(
                modifier = Modifier
                    .padding(vertical = 20.dp),
                context = LocalContext.current,
                text = broadcastText,
                onClick = {
                    stats.navigateToBroadcastChat(stats.content)
                }
            )
        }

        // The flag button has no condition, so every viewer, the owner included, can report the
        // content. Its click passes the context parameter, while the button itself is given
        // LocalContext.current.
        Utility.SimpleBasicOptionsButton(
            modifier = Modifier
                .padding(vertical = 20.dp),
            context = LocalContext.current,
            text = flagText,
            onClick = {
                interactions.performFlagContent(context, interactions.content)
            }
        )


        // An owner can't leave, and an Unjoined viewer has nothing to leave. For example, a joined
        // member who isn't the owner or an admin sees only the flag and leave buttons.
        if(!interactions.content.isJoinableOwner && interactions.joinState != JoinState.Unjoined){
            Utility.SimpleBasicOptionsButton(
                modifier = Modifier
                    .padding(vertical = 20.dp),
                context = LocalContext.current,
                text = leaveText,
                onClick = {
                    interactions.performLeaveGroup(context, interactions.content)
                }
            )
        }
    }
}
