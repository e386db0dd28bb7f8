/*
 * Likeable content: count, liked flag, id and API type, plus suspend like and unlike calls taking
 * an IWorksOnLikable.
 */
package com.altazo.app_common.datamodel.interfaces

import com.altazo.sdk.enums.ClassNameApiMap

interface ILikeable {
    val likeCount: Long
    val isLiked: Boolean
    val likableId: Long
    val likableType: ClassNameApiMap

    suspend fun performLike(worksOnLikable: IWorksOnLikable): Boolean
    suspend fun performUnLike(worksOnLikable: IWorksOnLikable): Boolean
}
