package com.altazo.app_common.repository.activity

import com.altazo.common.api.BaseApiResult
import com.altazo.sdk.responses.AltazoResponse

/**
 * Makes activity cards somewhere other than the activity api (an app's own feed). When one is
 * injected, ActivityRepository hands it every card to make.
 */
interface IExternalActivityCreator {
    suspend fun createActivity(parameters: ActivityCreationParameters): ActivityCreationResult
}

/**
 * The outcome of one card creation: success, and the response of the call that made the card.
 */
class ActivityCreationResult(
    success: Boolean,
    val response: AltazoResponse? = null,
    errorMsg: String? = null,
    errorCode: String? = null
) : BaseApiResult(success, errorMsg, errorCode)
