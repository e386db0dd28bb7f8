/*
 * Promo code model built from an optional PromoCodeResponse with sentinel defaults. Its validity
 * needs a loaded id and a time window checked in milliseconds against the system clock.
 */
package com.altazo.app_common.datamodel.purchase

import com.altazo.sdk.enums.PromoType
import com.altazo.sdk.responses.PromoCodeResponse

class PromoCode(
    var id: Long = -1L,
    var name: String = "",
    var code: String? = "",
    var promoType: PromoType = PromoType.NULL,
    var value: Int = -1,
    var startDate: Long = 0,
    var endDate: Long = 0,
    var active: Boolean = false
) {
    /**
     * A null response leaves id at -1, so isValidData and therefore isValid return false.
     */
    constructor(response: PromoCodeResponse?) : this(
        response?.promoId ?: -1L,
        response?.name ?: "",
        response?.code ?: "",
        response?.promoType ?: PromoType.NULL,
        response?.value ?: -1,
        response?.startDate ?: 0,
        response?.endDate ?: 0,
        response?.isActive ?: false
    )


    fun isValidData(): Boolean {
        return this.id != -1L
    }

    fun isValid(): Boolean {
        return this.isValidData() && this.hasStarted() && !this.isExpired()
    }

    /**
     * An endDate of 0 means the code never expires; otherwise expiry begins only after endDate, so
     * a current time equal to endDate is still unexpired.
     */
    fun isExpired(): Boolean {
        return this.endDate != 0L && System.currentTimeMillis() > this.endDate
    }

    fun notStarted(): Boolean {
        return this.startDate != 0L && System.currentTimeMillis() < this.startDate
    }

    fun hasStarted(): Boolean {
        return this.startDate != 0L && System.currentTimeMillis() >= this.startDate
    }
}
