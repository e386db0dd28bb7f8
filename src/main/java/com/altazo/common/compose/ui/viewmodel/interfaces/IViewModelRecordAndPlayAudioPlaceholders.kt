package com.altazo.common.compose.ui.viewmodel.interfaces

/**
 * The record-and-play placeholder as a property: each read gives a new placeholder (see
 * getIViewModelRecordAndPlayAudioPlaceholder).
 */
val iViewModelRecordAndPlayAudioPlaceholder: IViewModelRecordAndPlayAudio
    get() = getIViewModelRecordAndPlayAudioPlaceholder()
