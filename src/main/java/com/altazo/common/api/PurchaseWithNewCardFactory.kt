package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Factory for purchaseWithNewCard; each invoke constructs a new AltazoResponse.
 */
internal object PurchaseWithNewCardFactory : () -> AltazoResponse {
    override fun invoke() = AltazoResponse()
}
