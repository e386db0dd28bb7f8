/*
 * Makes BaseStoryTakePreviewModel injectable, forwarding the injected SavedStateHandle and
 * Application unchanged and adding no behaviour.
 */
package com.altazo.views.ui.stories.storytakepreview

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import javax.inject.Inject

class StoryTakePreviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    application: Application
): BaseStoryTakePreviewModel(savedStateHandle, application )
