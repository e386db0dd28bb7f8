/*
 * Declares when a new-post button shows and how the post widget opens.
 */
package com.altazo.views.ui.profile.interfaces

import android.content.Context

interface IAbleToCreatePost {
    fun shouldShowNewPostButton(): Boolean

    fun openPostWidget(context: Context)
}
