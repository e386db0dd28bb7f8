package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Factory for purchaseWithCardOnFile; each invoke constructs a new AltazoResponse.
 */
internal object PurchaseWithCardOnFileFactory : () -> AltazoResponse {
    override fun invoke() = AltazoResponse()
}
