/*
 * Outcome of a played level: success, rewards, stars and optional next pack and level ids.
 */
package com.altazo.common.compose.datamodel.quiz

data class GameResults(
    val successful: Boolean,
    val packId: Long,
    val levelId: Long,
    val pointsEarned: Long,
    val ticketsEarned: Long,
    val nextPackId: Long?,
    val nextLevelId: Long?,
    val stars: Int
)
