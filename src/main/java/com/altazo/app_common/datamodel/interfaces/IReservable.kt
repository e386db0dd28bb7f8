package com.altazo.app_common.datamodel.interfaces

import com.altazo.app_common.datamodel.offer.ReservableMetaData
import com.altazo.sdk.enums.ClassNameApiMap

/**
 * interface that defines entities that can be reserved
 */
interface IReservable {
    /**
     * When false, the rest of these values need not describe a bookable entity.
     */
    val isReservable: Boolean
    val reservableId: Long
    val reservableType: ClassNameApiMap
    /**
     * Audience this reservable is linked to.
     */
    val linkedAudienceId: Long
    val reservableMetaData: ReservableMetaData
}
