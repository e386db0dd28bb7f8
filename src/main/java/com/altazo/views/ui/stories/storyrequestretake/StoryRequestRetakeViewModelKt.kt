/*
 * Supplies one fixed IStoryRequestRetakeViewModel for previews; its id getters and
 * sendNotification throw NotImplementedError when called, so it only suits code that never reads
 * them.
 */
@file:JvmName("StoryRequestRetakeViewModelKt")

package com.altazo.views.ui.stories.storyrequestretake

/**
 * Placeholder view model for preview purposes.
 */
val placeholderStoryRequestRetakeViewModel: IStoryRequestRetakeViewModel =
    object : IStoryRequestRetakeViewModel {
        override val contentId: Long
            get() = TODO("Not yet implemented")
        
        // Starts null, so the inherited notificationSent does nothing until a callback is
        // assigned.
        override var onNotificationSent: (suspend () -> Unit)? = null
        
        override val collaboratorId: Long
            get() = TODO("Not yet implemented")
        
        // Replaces the interface default, so its collaboratorId check and coroutine launch never
        // run.
        override fun sendNotification(text: String) {
            TODO("Not yet implemented")
        }
    }
