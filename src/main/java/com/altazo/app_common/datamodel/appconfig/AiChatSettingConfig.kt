/*
 * Holds four AI chat toggles as HasActiveAndDefaultConfig pairs: video and audio default to (true,
 * false), and third-party use defaults to (false, false).
 */
package com.altazo.app_common.datamodel.appconfig

data class AiChatSettingConfig(
    val shouldGenerateVideo: HasActiveAndDefaultConfig = HasActiveAndDefaultConfig(true, false),
    val shouldStreamVideo: HasActiveAndDefaultConfig = HasActiveAndDefaultConfig(true, false),
    val shouldGenerateAudio: HasActiveAndDefaultConfig = HasActiveAndDefaultConfig(true, false),
    val shouldUse3rdParty: HasActiveAndDefaultConfig = HasActiveAndDefaultConfig(false, false),
)
