package com.altazo.common.api

import com.altazo.sdk.Altazo
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The base of every api client: the SDK instance the calls go through, the dispatcher they run on,
 * and the two helpers each call uses: add (puts a parameter in the request, leaving out the ones
 * not given) and processCall (runs the call and returns its response, or one from the factory
 * flagged invalid when the call failed).
 */
interface IClient {
    val altazo: Altazo

    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.IO

    /**
     * Puts value under key; a null value (a parameter not given) is left out of the request.
     */
    fun <V> add(map: MutableMap<String, V>, key: String, value: V?) {
        if (value != null) {
            map[key] = value
        }
    }

    /**
     * Runs the call synchronously and returns its response when valid. When the call fails or
     * returns nothing, a response from factory, flagged invalid, is returned instead.
     */
    fun <T : AltazoResponse?> processCall(call: AltazoApiCall<T>, factory: () -> T): T =
        CallHelper.processCall(call, factory)
}

/**
 * Puts value under key; a null value (a parameter not given) is left out of the request.
 */
internal fun <V> MutableMap<String, V>.add(key: String, value: V?) {
    if (value != null) {
        this[key] = value
    }
}
