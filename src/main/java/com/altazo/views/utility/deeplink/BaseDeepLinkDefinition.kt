/*
 * Shared base for deep link definitions that fixes each subclass's match type, pattern and log
 * tag. It also wraps a synchronous API call so callers always get a response back, using a
 * caller-supplied factory to build an invalid one when the call throws.
 */
package com.altazo.views.utility.deeplink

import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.responses.AbstractBaseResponse
import com.altazo.sdk.responses.AltazoResponse

abstract class BaseDeepLinkDefinition(
    final override val matchType: IDeepLinkDefinition.MatchType,
    final override val definition: String
) : IDeepLinkDefinition {
    /**
     * Taken from the runtime subclass, e.g. "ChatBotDeepLinkDefinition".
     */
    final override val TAG: String
        get() = this::class.java.simpleName

    fun<A : AltazoResponse> processCall(call: AltazoApiCall<A>,
                                        method: () -> A): A {
        val response = try {
            call.executeSynchronously()
        } catch (e: Throwable) {
            null
        }

        if (response != null && (response as AbstractBaseResponse).isValid()) {
            return response
        }

        // Reached on a thrown call or an invalid response; an invalid non-null response is
        // returned unchanged, and only null goes through method.
        return response.invalidResponse(method)
    }

    /**
     * Extension method to ensure that a non-null AltazoResponse is returned; a missing response is replaced by an
     * invalid one created through [method]
     */
    fun<T: AltazoResponse> T?.invalidResponse(method: () -> T): T {
        if (this != null) {
            return this
        }

        val response = method()

        (response as AbstractBaseResponse).apply {
            setValid(false)
            setMessage("unknown error")
        }

        return response
    }
}
