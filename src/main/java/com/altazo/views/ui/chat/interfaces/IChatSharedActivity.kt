package com.altazo.views.ui.chat.interfaces

interface IChatSharedActivity {
    var idSharedActivity: Long
    /**
     * -1L is the sentinel for no shared activity, so any other value, including 0, counts as
     * having one.
     */
    fun containSharedActivity(): Boolean = idSharedActivity != -1L
    var coverImageSharedActivity: String?
    var videoSharedActivity: String?
    var commentSharedActivity: String?

    /**
     * If there is a cached idSharedActivity, use the repository to get the detailed activity info and set the thread's coverImageSharedActivity value
     */
    suspend fun loadActivityShared()
}
