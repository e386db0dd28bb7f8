/*
 * Wraps one quiz question game object, turns its named items into question text, image URL, video
 * URL and answers, and then tracks a player's attempt at it. The init block parses the items once,
 * and the getters read only the result. start() must come before selectedAnswer(), and reset()
 * clears the play counters.
 */
package com.altazo.common.compose.datamodel.quiz

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.google.gson.Gson
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.GameObjectResponse
import com.altazo.sdk.responses.QuestionResponse

/**
 * Being a data class, equals and hashCode use only quizId, quizQuestion and gson, not the play
 * state below.
 */
data class QuizQuestionWrapper(val quizId: Long,
                               val quizQuestion: GameObjectResponse,
                               val gson: Gson) {
    constructor() : this(-1, GameObjectResponse(), Altazo.getInstance().gson ?: Gson().newBuilder().create())

    companion object {
        const val QUESTION_TEXT = "question"
        const val QUESTION_ANSWERS = "answers"
        const val QUESTION_IMAGE = "image"
        const val QUESTION_VIDEO = "video_url"
    }

    /**
     * Throws if the game object has no id, since the value is force-unwrapped.
     */
    val questionId: Long
        get() = quizQuestion.gameObjectId!!
    val question = QuestionResponse()
    val answers: List<AnswerItem>

    init {
        // Items with a null or unknown name are skipped, and if two items share a name, the later
        // one wins.
        quizQuestion.items?.forEach { item ->
            with(item) {
                item.name?.let {
                    when (it) {
                        // Text and video values are JSON holding a valueString, and any parse
                        // failure leaves an empty string.
                        QUESTION_TEXT -> question.question = runCatching {
                            gson.fromJson(
                                item.value,
                                ValueStringResponse::class.java
                            ).valueString
                        }.getOrDefault("")
                        // The image value is an asset JSON wrapped inside a value string
                        QUESTION_IMAGE -> question.image =
                            runCatching {
                                // The inner parse yields the asset JSON text; if it fails, Gson
                                // returns null for the empty string, so image stays null.
                                gson.fromJson(
                                    runCatching {
                                        gson.fromJson(
                                            item.value,
                                            ValueStringResponse::class.java
                                        ).valueString
                                    }.getOrDefault(""),
                                    AssetResponse::class.java
                                )
                            }.getOrNull()?.fullURL
                        QUESTION_VIDEO -> question.videoURL =
                            runCatching { gson.fromJson(
                                item.value,
                                ValueStringResponse::class.java
                            ).valueString }.getOrDefault("")
                        // A malformed answer list falls back to the items of an empty
                        // AnswerListResponse.
                        QUESTION_ANSWERS -> question.answers = runCatching {
                            gson.fromJson(
                                item.value,
                                AnswerListResponse::class.java
                            )
                        }.getOrDefault(
                            AnswerListResponse()
                        ).items
                        else -> { }
                    }
                }
            }
        }
        // Missing fields default to id -1, empty text, not correct and an empty video URL.
        answers = question.answers?.map {
            AnswerItem(
                it.answerId ?: -1,
                it.answer ?: "",
                it.isCorrect ?: false,
                it.videoURL ?: ""
            )
        }?.toList() ?: listOf()
    }

    val questionText: String
        get() = question.question ?: ""

    val questionImageUrl: String
        get() = question.image ?: ""

    val questionVideoUrl: String
        get() = question.videoURL ?: ""

    val hasQuestionText: Boolean
        get() = questionText.isNotBlank()
    val hasQuestionImage: Boolean
        get() = questionImageUrl.isNotBlank()
    val hasQuestionVideo: Boolean
        get() = questionVideoUrl.isNotBlank()

    /**
     * True only when text is set and both image and video are blank.
     */
    val hasOnlyQuestionText: Boolean
        get() = hasQuestionText && !hasQuestionImage && !hasQuestionVideo

    val hasOnlyQuestionImage: Boolean
        get() = !hasQuestionText && hasQuestionImage && !hasQuestionVideo

    val hasOnlyQuestionVideo: Boolean
        get() = !hasQuestionText && !hasQuestionImage && hasQuestionVideo

    /**
     * Held in Compose state so UI reading it recomposes on change; the counters below are plain
     * fields and do not.
     */
    var answeredCorrectly by mutableStateOf(false)

    var attempts = 0
    var timeStarted: Long = 0
    var timeTaken = 0
    var hintsUsed = 0
    var score = 0
    var ticketsEarned = 0
    var defaultCoverImage by mutableStateOf("")

    fun start() {
        timeStarted = System.currentTimeMillis()
        attempts++
    }

    fun selectedAnswer(answer: AnswerItem): Boolean {
        // Counts whole seconds, truncated: started at 10000 ms and answered at 12750 ms gives 2.
        timeTaken = ((System.currentTimeMillis() - timeStarted) / 1000).toInt()
        answeredCorrectly = answer.correct
        return answeredCorrectly
    }

    fun hintUsed() {
        ++hintsUsed
        // Marks one random wrong answer that has no hint yet; once none remain, the counter still
        // rises but nothing is marked.
        answers.filter { !it.correct && !it.hintProvided }.randomOrNull()?.let {
            it.hintProvided = true
        }
    }

    fun reset() {
        attempts = 0
        timeTaken = 0
        timeStarted = 0
        hintsUsed = 0
        score = 0
        ticketsEarned = 0
        answeredCorrectly = false
    }
}
