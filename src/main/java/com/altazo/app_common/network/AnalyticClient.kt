package com.altazo.app_common.network

import com.altazo.common.api.IAnalyticClient
import com.altazo.common.api.IAltazoClient
import com.altazo.sdk.Altazo
import javax.inject.Inject

/**
 * A wrapper for the Altazo delegate, used for analytic APIs.
 */
class AnalyticClient @Inject constructor(override val altazo: Altazo): IAnalyticClient, IAltazoClient {
    companion object {
        /**
         * Log tag derived from the class's simple name, so it stays in step if the class is
         * renamed.
         */
        val TAG: String = AnalyticClient::class.java.simpleName
    }
}
