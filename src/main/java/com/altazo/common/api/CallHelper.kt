package com.altazo.common.api

import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.responses.AbstractBaseResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CallHelper {
    suspend fun <T> callAsync(
        call: suspend () -> T
    ): T =
        withContext(Dispatchers.IO) {
            call()
        }

    /**
     * Any thrown error or invalid response is treated as failure; only a valid response is
     * returned untouched.
     */
    fun <A: AltazoResponse?>processCall(call: AltazoApiCall<A>, creator: () -> A): A {
        var result: A?
        try {
            result = call.executeSynchronously()
        }catch(t: Throwable) {
            result = null
        }
        result?.let {
            if ((it as AbstractBaseResponse).isValid) {
                return it
            }
        }
        // A non-null but invalid response is passed through as is; only null gets a replacement
        // from creator.
        return invalidResponse<A>(result, creator)
    }

    // A null response is replaced by a fresh one from method, flagged invalid
    fun <T: AltazoResponse?>invalidResponse(item: T?, method: () -> T): T {
        item?.let {
            return item
        }?: run {
            // method must return an AbstractBaseResponse, or the cast fails.
            val result = method()
            (result as AbstractBaseResponse).apply {
                isValid = false
                message = "unknown error"
            }
            return result
        }
    }
}
