package com.altazo.app.start

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.Seed
import stubserver.Store

/**
 * For the tests of batched analytics and earned badges: the host's network with the INTERNET
 * capability that a device has (the batch is sent only then), and an achievement of the application held by
 * the stand-in server, with its rule: its one tier is reached at goal events of the analytic tag.
 */

/** The host's part: the active network has the INTERNET capability. */
fun AppStart.internet() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** An active badge achievement with one published tier, reached at goal events of the tag; returns its tier. */
fun AppStart.badge(start: AppStart.Result, tag: String, title: String, tierTitle: String, tierText: String, goal: Long = 1): Store.AchievementTier {
    val store = start.server.store
    synchronized(store) {
        val tier = Store.AchievementTier().apply {
            achievementTierId = store.nextId()
            this.title = tierTitle
            description = tierText
            goalCount = goal
            metaData = "{\"is_published\":true}"
        }
        val achievement = Store.Achievement().apply {
            achievementId = store.nextId()
            appKey = Seed.APP_KEY
            this.title = title
            achievementType = "badge"
            analyticsTag = tag
            tiers.add(tier)
        }
        store.achievements[achievement.achievementId] = achievement
        return tier
    }
}

/** The server's app config turns on the activity cards that the app creates (such as "Earned"). */
fun AppStart.activityCards(start: AppStart.Result) {
    val store = start.server.store
    synchronized(store) {
        val config = store.appConfigs.values.first()
        val json = JsonParser.parseString(config.configJson).asJsonObject
        json.addProperty("enableSocialActivityCardCreation", true)
        config.configJson = json.toString()
    }
}
