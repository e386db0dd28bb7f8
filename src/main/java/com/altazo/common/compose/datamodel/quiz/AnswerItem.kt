/*
 * Holds one quiz answer and whether a hint has been shown for it.
 */
package com.altazo.common.compose.datamodel.quiz

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

data class AnswerItem(
    val answerId: Long,
    val answer: String,
    val correct: Boolean,
    val videoUrl: String
) {
    /**
     * Compose state declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var hintProvided: Boolean by mutableStateOf(false)
}
