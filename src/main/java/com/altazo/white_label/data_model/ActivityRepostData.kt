/*
 * Holds repost counters and owner; counts default to zero, albumId to -1, startDate to null.
 */
package com.altazo.white_label.data_model

import com.altazo.sdk.responses.AccountShortResponse

data class ActivityRepostData(
    val albumId: Long = -1L,
    val commentsCount: Long = 0L,
    val likeCount: Long = 0L,
    val owner: AccountShortResponse? = null,
    val repostCount: Long = 0L,
    val startDate: Long? = null,
)
