/*
 * Gives clients that combine both interfaces a default dispatcher for their calls.
 */
package com.altazo.common.api

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface IAltazoClient : IClient, IAppCommonNetworkClient {
    /**
     * Calls run on the IO pool unless an implementer overrides this.
     */
    override val dispatcher: CoroutineDispatcher
        get() = Dispatchers.IO
}
