/*
 * Pairs optional recording and background image strings, both null by default.
 */
package com.altazo.white_label.data_model

data class AudioImage(
    var recordingImage: String? = null,
    var backgroundImage: String? = null
)
