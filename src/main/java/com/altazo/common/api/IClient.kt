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
    fun <T : AltazoResponse?> processCall(call: AltazoApiCall<T>, method: () -> T): T =
        CallHelper.processCall(call, method)

    /**
     * Puts value under key in this request map; a null value (a parameter not given) is left out,
     * or, with leaveOutNull false, also takes out a value put under key before.
     */
    fun <V> MutableMap<String, V>.add(key: String, value: V?, leaveOutNull: Boolean = true) {
        if (value != null) {
            this[key] = value
        } else if (!leaveOutNull) {
            this.remove(key)
        }
    }
}

/**
 * Runs this call synchronously; see [IClient.processCall].
 */
fun <T : AltazoResponse?> AltazoApiCall<T>.processCall(method: () -> T): T =
    CallHelper.processCall(this, method)

/**
 * Puts value under name; a null value (a parameter not given) is left out of the request. (For the
 * calls that build their parameters in a linked map and name the key "name".)
 */
internal fun <V> LinkedHashMap<String, V>.add(name: String, value: V?) {
    if (value != null) {
        this[name] = value
    }
}

/**
 * The same as [IClient.processCall], for callers that name the arguments apiCall and
 * altazoResponseProvider.
 */
fun <T : AltazoResponse?> IClient.processCall(apiCall: AltazoApiCall<T>, altazoResponseProvider: () -> T): T =
    CallHelper.processCall(apiCall, altazoResponseProvider)

/**
 * Puts value under key; a null value (a parameter not given) is left out of the request.
 */
internal fun <V> MutableMap<String, V>.add(key: String, value: V?) {
    if (value != null) {
        this[key] = value
    }
}

/**
 * The same as [IClient.processCall], for the connection calls that name the arguments call and
 * factory.
 */
fun <T : AltazoResponse?> IConnectionClient.processCall(call: AltazoApiCall<T>, factory: () -> T): T =
    CallHelper.processCall(call, factory)
