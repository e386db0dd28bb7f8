package com.altazo.common.compose.repository.user

import com.altazo.common.compose.network.BaseApiResult
import com.altazo.sdk.responses.AccountShortResponse

// class for storing a result with its associated accounts and account id
class TPCResult(
    success: Boolean,
    errorMsg: String? = null,
    var associatedAccounts: List<AccountShortResponse>? = null,
    var accountId: Long? = null
) : BaseApiResult(success, errorMsg)
