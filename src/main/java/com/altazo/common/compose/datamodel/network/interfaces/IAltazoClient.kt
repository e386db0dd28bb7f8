/*
 * Network client contract whose default coroutine dispatcher is the IO pool.
 */
package com.altazo.common.compose.datamodel.network.interfaces

import com.altazo.common.api.IClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface IAltazoClient: IClient, IAppCommonNetworkClient {
    override val dispatcher: CoroutineDispatcher
        get() = Dispatchers.IO
}
