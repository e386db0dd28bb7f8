package com.altazo.app_common.datamodel.appconfig

/**
 * Represents how points are assigned to players for tasks.
 *
 *
 * [baseScore] The number of points awarded for completing the task successfully
 * on the first attempt and without using any hints or allotted time.
 *
 *
 * [baseScore] *cannot* be 0 (zero).
 *
 */
data class ScoringRules(
        val shouldCreateActivty: Boolean = false,
        val hintTicketCost: Int = 0,
        /*
    A custom conversion factor for making users with higher scores
     generate points faster than default.
     Default conversion factor is 1.0.
         */
        val pointsToTicketModifier: Float = 1.0f,

        /*
     The maximum score that this questions awards if the player does not attempt a second time,
     and does not use any hints.
    */
        val maxScorePerQuestion: Int = 1,

        /*
     The maximum score that this game level awards if the player does not make any attempts
     on any question, and does not use any hints.
    */
        val maxScorePerGameLevel: Int = Int.MAX_VALUE,

        /*
    The number of points awarded for completing the task successfully
     on the first attempt and without using any hints or allotted time.
     */
        val baseScore: Int = 0,
        /*
    The maximum number of times that this question can be attempted
     by a player, for them to receive credit for the question.
    */
        val maxAttempts: Int = 0,
        /*
    The number of seconds that this question takes to complete.
    */
        val maxTime: Int = Int.MAX_VALUE,
        /*
    The number that represents how many points will be subtracted from the
     [maxScorePerQuestion] every time a hint is used.
     */
        val hintPenalty: Float = 0.0f,
        /*
    Key represents the attempt number, Value represents the number of points to subtracted from the maxScorePerQuestion
     */
        val attempts: Map<Int, Int> = mapOf(),
        /*
    Key represents the seconds it took to answer, Value represents the number of points to subtracted from the maxScorePerQuestion
     */
        val time: Map<Int, Int> = mapOf(),
        /*
    Key represents the seconds it took to answer, Value represents the number star or tokens received
     */
        val stars: Map<Int, Int> = mapOf()
) {

    /*
    baseScore and maxAttempts must be non-zero and the attempts, time and stars maps must not be empty.
     */
    val isValid: Boolean
        get() =// check for any dissonant properties that might cause problems in computation at runtime
            baseScore != 0
                    && maxAttempts != 0
                    && attempts.isNotEmpty()
                    && time.isNotEmpty()

                    && stars.isNotEmpty()
}
