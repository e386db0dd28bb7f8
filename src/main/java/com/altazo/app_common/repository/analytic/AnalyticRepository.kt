/*
 * Forwards analytic events to AnalyticClient through two suspending sendAnalytic overloads that
 * both end in the same client call with the same device and app identity fields. One overload
 * takes each event field as its own parameter, the other copies them from an AnalyticShortResponse
 * and takes only the request-level extras separately. Both must run inside a coroutine and return
 * the client's AnalyticSummaryResponse as received.
 */
package com.altazo.app_common.repository.analytic

import com.altazo.app_common.network.AnalyticClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.data.AnalyticShortResponse
import com.altazo.sdk.responses.AnalyticSummaryResponse
import javax.inject.Inject

/**
 * Repository that stamps every analytic with the device and app identity held by
 * analyticClient.altazo, so callers supply only event-specific fields.
 */
class AnalyticRepository @Inject constructor(private val analyticClient: AnalyticClient) : IRepository {

    /**
     * Besides tag, clientTime is the only parameter without a default, so every caller must supply
     * the event time; every other event field defaults to null and is passed to the client as
     * null. The identity field deviceModel is sent under the client's model parameter name.
     * Because every argument is named, the client call does not depend on parameter order, which
     * keeps this long list from silently shifting values between same-typed fields such as
     * customLong and customLong2.
     */
    suspend fun sendAnalytic(
        tag: String,
        accountId: Long? = null,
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
        returnSummaryResponse: Boolean? = null
    ): AnalyticSummaryResponse {
        // deviceId, appKey, appVersion and the device fields are read from analyticClient.altazo
        // on each call rather than cached, so they reflect its current values at send time.
        return analyticClient.sendAnalytic(tag = tag,
            deviceId = analyticClient.altazo.deviceId,
            accountId = accountId,
            appKey = analyticClient.altazo.appKey,
            appVersion = analyticClient.altazo.appVersion,
            device = analyticClient.altazo.device,
            deviceType = analyticClient.altazo.deviceType,
            deviceOS = analyticClient.altazo.deviceOS,
            model = analyticClient.altazo.deviceModel,
            latitude = latitude,
            longitude = longitude,
            customId = customId,
            customType = customType,
            achievementIncrement = achievementIncrement,
            city = city,
            state = state,
            country = country,
            zip = zip,
            locationDescription = locationDescription,
            clientTime = clientTime,
            ip = ip,
            userAgent = userAgent,
            backgroundEvent = backgroundEvent,
            customMessage = customMessage,
            customMessage2 = customMessage2,
            customValue = customValue,
            customValue2 = customValue2,
            customLong = customLong,
            customLong2 = customLong2,
            token = token,
            aggregateColumn = aggregateColumn,
            updateRanking = updateRanking,
            returnSummaryResponse = returnSummaryResponse
        )
    }

    /**
     * Event fields come from analytic, but ip, userAgent, backgroundEvent and
     * returnSummaryResponse are never read from it and come only from these parameters. For
     * example, sendAnalytic(analytic) with no other arguments sends null for all four, whatever
     * analytic holds.
     */
    suspend fun sendAnalytic(
        analytic: AnalyticShortResponse,
        backgroundEvent: String? = null,
        ip: String? = null,
        userAgent: String? = null,
        returnSummaryResponse: Boolean? = null): AnalyticSummaryResponse {

        // The identity arguments here repeat those in the other overload field for field, so
        // adding or renaming an identity field means changing both calls, or the two overloads
        // will send different identity data for the same event.
        return analyticClient.sendAnalytic(
            tag =  analytic.tag,
            deviceId = analyticClient.altazo.deviceId,
            accountId = analytic.accountId,
            appKey = analyticClient.altazo.appKey,
            appVersion = analyticClient.altazo.appVersion,
            device = analyticClient.altazo.device,
            deviceType = analyticClient.altazo.deviceType,
            deviceOS = analyticClient.altazo.deviceOS,
            model = analyticClient.altazo.deviceModel,
            latitude =  analytic.latitude,
            longitude = analytic.longitude,
            customId = analytic.customId,
            customType = analytic.customType,
            achievementIncrement = analytic.achievementIncrement,
            city = analytic.city,
            state = analytic.state,
            country = analytic.country,
            zip = analytic.zip,
            locationDescription = analytic.locationDescription,
            clientTime = analytic.clientTime,
            ip = ip,
            userAgent = userAgent,
            backgroundEvent = backgroundEvent,
            customMessage = analytic.customMessage,
            customMessage2 = analytic.customMessage2,
            customValue = analytic.customValue,
            customValue2 = analytic.customValue2,
            customLong = analytic.customLong,
            customLong2 = analytic.customLong2,
            token = analytic.token,
            aggregateColumn = analytic.aggregateColumn,
            updateRanking = analytic.updateRanking,
            returnSummaryResponse = returnSummaryResponse
        )
    }

}
