/*
 * Wraps the altazo flag endpoints as suspend calls that report, remove, read, threshold and
 * override flags on an item. Each method switches to the inherited dispatcher, resolves the item
 * type, packs its arguments into a name-keyed map through add, builds a call with
 * altazo.api().flagApi(), and hands that call to processCall with a factory for the expected
 * response type. No state is kept between calls: every value comes from the arguments or from
 * altazo defaults.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.responses.CountResponse
import com.altazo.sdk.responses.FlagResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

/**
 * Declares no abstract members of its own; every method has a body and relies on altazo,
 * dispatcher, add and processCall from IClient.
 */
interface IFlagClient : IClient {

    /**
     * Posts a flag on behalf of accountId against the item named by flagableId and the resolved
     * type.
     */
    suspend fun createFlag(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        flagableId: Long,
        flagableTypeString: String? = null,
        flagableType: ClassNameApiMap? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AltazoResponse {
        return withContext(dispatcher) {
            // The enum argument wins, and the string is parsed only when the enum is null. valueOf
            // needs an exact, case-sensitive constant name, or it throws IllegalArgumentException
            // before any map or call is built. If both are null, type stays null.
            val type = flagableType ?: flagableTypeString?.let { ClassNameApiMap.valueOf(flagableTypeString) }
            // mutableMapOf keeps insertion order, so the entries are iterated in the order the add
            // calls below put them in.
            val params = mutableMapOf<String, Any?>()
            add(params, "accountId", accountId)
            add(params, "flagableId", flagableId)
            add(params, "flagableType", type)
            add(params, "location", location)
            add(params, "latitude", latitude)
            add(params, "longitude", longitude)
            val call = altazo.api()
                .flagApi()
                .createFlag(params)
            // The lambda supplies a new AltazoResponse, the type this method returns.
            processCall(call) {
                AltazoResponse()
            }
        }
    }

    /**
     * Takes the same arguments and resolves the type the same way as createFlag, but targets the
     * delete endpoint.
     */
    suspend fun deleteFlag(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        flagableId: Long,
        flagableTypeString: String? = null,
        flagableType: ClassNameApiMap? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AltazoResponse {
        return withContext(dispatcher) {
            val type = flagableType ?: flagableTypeString?.let { ClassNameApiMap.valueOf(flagableTypeString) }
            val params = mutableMapOf<String, Any?>()
            add(params, "accountId", accountId)
            add(params, "flagableId", flagableId)
            add(params, "flagableType", type)
            add(params, "location", location)
            add(params, "latitude", latitude)
            add(params, "longitude", longitude)
            val call = altazo.api()
                .flagApi()
                .deleteFlag(params)
            // The factory is the same as in createFlag, so the two methods differ only in the
            // endpoint called.
            processCall(call) {
                AltazoResponse()
            }
        }
    }

    /**
     * Reads the flag for a single item; the factory yields a FlagResponse rather than a plain
     * AltazoResponse.
     */
    suspend fun getFlag(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        flagableId: Long,
        flagableTypeString: String? = null,
        flagableType: ClassNameApiMap? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): FlagResponse {
        return withContext(dispatcher) {
            val type = flagableType ?: flagableTypeString?.let { ClassNameApiMap.valueOf(flagableTypeString) }
            val params = mutableMapOf<String, Any?>()
            add(params, "accountId", accountId)
            add(params, "flagableId", flagableId)
            add(params, "flagableType", type)
            add(params, "location", location)
            add(params, "latitude", latitude)
            add(params, "longitude", longitude)
            val call = altazo.api()
                .flagApi()
                .getFlag(params)
            processCall(call) {
                FlagResponse()
            }
        }
    }

    /**
     * Takes no account or item id: the query is keyed by appKey, which defaults to altazo.appKey,
     * plus the type and location, and it is answered as a CountResponse.
     */
    suspend fun getFlagThreshold(
        deviceId: String? = altazo.deviceId,
        appKey: String? = altazo.appKey,
        flagableTypeString: String? = null,
        flagableType: ClassNameApiMap? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): CountResponse {
        return withContext(dispatcher) {
            val type = flagableType ?: flagableTypeString?.let { ClassNameApiMap.valueOf(flagableTypeString) }
            val params = mutableMapOf<String, Any?>()
            // appKey takes the place of the accountId and flagableId entries that the other
            // methods add first.
            add(params, "appKey", appKey)
            add(params, "flagableType", type)
            add(params, "location", location)
            add(params, "latitude", latitude)
            add(params, "longitude", longitude)
            val call = altazo.api()
                .flagApi()
                .getFlagThreshold(params)
            processCall(call) {
                CountResponse()
            }
        }
    }

    /**
     * Works like createFlag with an extra flagCount argument, which is passed on as given without
     * any check in this method.
     */
    suspend fun overrideFlag(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        flagCount: Int,
        flagableId: Long,
        flagableTypeString: String? = null,
        flagableType: ClassNameApiMap? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AltazoResponse {
        return withContext(dispatcher) {
            val type = flagableType ?: flagableTypeString?.let { ClassNameApiMap.valueOf(flagableTypeString) }
            val params = mutableMapOf<String, Any?>()
            add(params, "accountId", accountId)
            add(params, "flagableId", flagableId)
            add(params, "flagableType", type)
            // flagCount is inserted after flagableType and before the location entries, so it
            // keeps that position in the map's order.
            add(params, "flagCount", flagCount)
            add(params, "location", location)
            add(params, "latitude", latitude)
            add(params, "longitude", longitude)
            val call = altazo.api()
                .flagApi()
                .overrideFlag(params)
            processCall(call) {
                AltazoResponse()
            }
        }
    }
}
