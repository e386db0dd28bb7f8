package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Factory for purchaseWithCreditOnFile; each invoke constructs a new AltazoResponse.
 */
internal object PurchaseWithCreditOnFileFactory : () -> AltazoResponse {
    override fun invoke() = AltazoResponse()
}
