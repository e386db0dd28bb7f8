/*
 * Sends one analytics event to the altazo analytics API and returns an AnalyticSummaryResponse.
 * The single default method writes every argument into a mutable map under a fixed string key,
 * passes the map to analyticsApi().addAnalytic, and hands the resulting call to processCall. All
 * of this runs inside withContext on dispatcher, so the caller suspends until processCall returns.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AnalyticSummaryResponse
import kotlinx.coroutines.withContext

interface IAnalyticClient : IClient {

    /**
     * Defaults that read from altazo are evaluated on every call, so they pick up its current
     * values. tag has no default and clientTime cannot be null, so every caller must pass both
     * explicitly.
     */
    suspend fun sendAnalytic(
        tag: String?,
        deviceId:String? = altazo.deviceId,
        accountId:Long? = null,
        appKey: String? = altazo.appKey,
        appVersion: String? = altazo.appVersion,
        device: String? = altazo.device,
        deviceType: String? = altazo.deviceType,
        deviceOS: String? = altazo.deviceOS,
        model: String? = altazo.deviceModel,
        latitude: Double? = null,
        longitude: Double? = null,
        customId: Long? = null,
        customType: String? = null,
        achievementIncrement: Long? = null,
        city: String? = null,
        state: String? = null,
        country: String? = null,
        zip: String? = null,
        locationDescription: String? = null,
        clientTime: Long,
        ip: String? = null,
        userAgent: String? = null,
        backgroundEvent: String? = null,
        customMessage: String? = null,
        customMessage2: String? = null,
        customValue: Double? = null,
        customValue2: Double? = null,
        customLong: Long? = null,
        customLong2: Long? = null,
        token: String? = null,
        aggregateColumn: String? = null,
        updateRanking: Boolean? = null,
        returnSummaryResponse: Boolean? = null ): AnalyticSummaryResponse {

        // The block's last expression, processCall's result, becomes the return value of
        // sendAnalytic, so map building and the request both happen on dispatcher.
        return withContext(dispatcher) {
            // Values are typed Any? so Long, Double, Boolean and String arguments can share one
            // map; null arguments are passed to add unchanged, and add decides what enters the
            // map.
            val data = mutableMapOf<String, Any?>()
            add(data, "deviceId", deviceId)
            add(data, "accountId", accountId)
            add(data, "tag", tag)
            add(data, "appKey", appKey)
            add(data, "appVersion", appVersion)
            add(data, "device", device)
            add(data, "deviceType", deviceType)
            add(data, "deviceOS", deviceOS)
            add(data, "model", model)
            add(data, "latitude", latitude)
            add(data, "longitude", longitude)
            add(data, "customId", customId)
            add(data, "customType", customType)
            add(data, "achievementIncrement", achievementIncrement)
            add(data, "city", city)
            add(data, "state", state)
            add(data, "country", country)
            add(data, "zip", zip)
            add(data, "locationDescription", locationDescription)
            // clientTime is the only parameter typed non-null, so this entry is never handed a
            // null.
            add(data, "clientTime", clientTime)
            add(data, "ip", ip)
            add(data, "userAgent", userAgent)
            add(data, "backgroundEvent", backgroundEvent)
            add(data, "customMessage", customMessage)
            add(data, "customMessage2", customMessage2)
            add(data, "customValue", customValue)
            add(data, "customValue2", customValue2)
            add(data, "customLong", customLong)
            add(data, "customLong2", customLong2)
            add(data, "token", token)
            add(data, "appKey", appKey)

            add(data, "aggregateColumn", aggregateColumn)
            add(data, "updateRanking", updateRanking)
            add(data, "returnSummaryResponse", returnSummaryResponse)
            // The key strings written above are the field names addAnalytic receives, so renaming
            // one changes what is sent, not just this code.
            val call = altazo.api().analyticsApi().addAnalytic(data)

            // The lambda builds a new, empty AnalyticSummaryResponse whenever processCall invokes
            // it.
            processCall(call) { AnalyticSummaryResponse() }
        }
    }

}
