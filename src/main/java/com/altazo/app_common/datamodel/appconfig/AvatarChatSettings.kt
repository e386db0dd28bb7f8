package com.altazo.app_common.datamodel.appconfig

/**
 * Represents the settings for avatar chat functionality.
 *
 * This data class encapsulates configuration settings for avatar-based chat features,
 * including the chat prompt, HeyGen integration tokens, and account identifiers.
 *
 * @property chatPrompt The prompt text for the avatar chat
 * @property heyGenAccessToken The access token for HeyGen integration
 * @property heyGenAvatarId The ID of the HeyGen avatar to use
 * @property heyGenVoiceId The ID of the HeyGen voice to use
 * @property chatAssistantAccountId The account ID for the chat assistant
 */
data class AvatarChatSettings(
    var chatPrompt: String = "",
    var heyGenAccessToken: String? = null,
    var heyGenAvatarId: Long? = null,
    var heyGenVoiceId: Long? = null,
    var chatAssistantAccountId: Long? = null
)
