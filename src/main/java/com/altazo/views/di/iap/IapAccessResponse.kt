/*
 * Access check result: access, subscribe and purchase flags, and ineligible audiences, empty by
 * default.
 */
package com.altazo.views.di.iap

import com.altazo.sdk.responses.AudienceResponse

data class IapAccessResponse(
    val userHasValidAccess: Boolean,
    val shouldSubscribe: Boolean,
    val shouldPurchase: Boolean,
    val ineligibleAudiences: List<AudienceResponse> = listOf()
)
