package com.altazo.app_common.datamodel.interfaces

import com.altazo.sdk.enums.ClassNameApiMap

/**
 * interface that defines entities that can be rated by altazo users
 */
interface IRateable {
    /**
     * Current rating value of this entity.
     */
    val ratingValue: Int
    val ratableType: ClassNameApiMap
    val rateableId: Long

    /**
     * Returns true when the rating request succeeds.
     */
    suspend fun performRating(worksOnRateable: IWorksOnRateable): Boolean
}
