package com.altazo.app_common.network

import android.app.Application
import com.altazo.common.api.ICompletableActionClient
import com.altazo.common.api.IAltazoClient
import com.altazo.sdk.Altazo
import javax.inject.Inject

/**
 * Holds no members of its own; all behaviour comes from the interfaces, which use altazo and
 * application.
 */
class CompletableActionClient @Inject constructor(override val altazo : Altazo, val application : Application) : ICompletableActionClient, IAltazoClient {

}
