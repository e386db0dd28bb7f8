/*
 * Declares two actions: changing a rating value, and rating an IRateable using an Android Context.
 */
package com.altazo.views.ui.rating

import android.content.Context

import com.altazo.app_common.datamodel.interfaces.IRateable

interface IRateUpdateable {
    fun updateRating(newRating: Int)
    fun performRating(context: Context, rateable: IRateable)
}
