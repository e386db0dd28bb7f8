/*
 * Builds a sample Activity filled with fixed text, profile fields and a linked Content.
 */
@file:JvmName("ActivityKt")

package com.altazo.app_common.datamodel.activity

import com.altazo.app_common.datamodel.content.Content

fun placeholderActivity(): Activity {
    val activity = Activity(1234)
    activity.title = "Watched... \"Baking with Chickens.\""
    activity.subtitle = "Season 1, Episode 3"
    // 400 * 1000 ms puts the timestamp 400 seconds, about 6.7 minutes, before now.
    activity.timestamp = System.currentTimeMillis() - 400 * 1000
    activity.profileName = "Shazaam!"
    activity.profileHandle = "@shazaam"
    activity.profileThumbnail = "https://cdn.example/media/2013/11/27/2310312-thumb148.png"
    activity.content = Content(1234)
    activity.content!!.producer = "Complex Media"
    return activity
}
