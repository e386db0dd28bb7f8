package com.altazo.app_common.network

import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IGriplyClient
import com.altazo.common.api.INoteClient
import com.altazo.common.api.IOrsonClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.ITaskClient
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AltazoResponse

/**
 * Has no body of its own; every behaviour comes from the listed interfaces, all driven through the
 * one Altazo instance.
 */
class StoryClient(override val altazo: Altazo): IAltazoClient, IAlbumClient, INoteClient, IOrsonClient, IGriplyClient, ITaskClient {

    /**
     * Makes the griply short link of externalOrMessageTarget for the story's owner; when valid, the
     * response's message holds the short link, whose last path segment is the invite code.
     */
    suspend fun createCollaboratorInvite(externalOrMessageTarget: String, storyOwnerId: Long): AltazoResponse =
        createGriply(url = externalOrMessageTarget, accountId = storyOwnerId)

    /**
     * The text shared with a would-be collaborator: the story's name, the invite code and the
     * invite link; null when there is no link to share.
     */
    fun generateShareInvite(metadata: StoryItemMetadata, inviteCode: String, externalInvitePath: String): String? =
        externalInvitePath.takeIf { it.isNotBlank() }?.let {
            Altazo.getAppContext().getString(R.string.story_collaborator_share_invite_format, metadata.displayName, inviteCode, it)
        }
}
