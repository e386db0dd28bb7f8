/*
 * Gathers the optional settings of a group, from actions and ads to chat and posts, and every
 * field defaults to null.
 */
package com.altazo.white_label.data_model

data class GroupSettings(
    var actions: ActionItem? = null,
    var advertisements: AdsItem? = null,
    var contests: ContestItem? = null,
    var recognitionWidget: RecognitionWidgetItem? = null,
    var trophyCase: TrophyCaseItem? = null,
    var chat: GroupChatSettings? = null,
    var post: GroupPostSettings? = null
)
