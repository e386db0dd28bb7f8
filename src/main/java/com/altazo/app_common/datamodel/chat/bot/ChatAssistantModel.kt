/*
 * Parses an assistant reply from JSON with Gson into a model whose answers default to empty. Any
 * parse failure is logged and yields an empty model instead of throwing.
 */
package com.altazo.app_common.datamodel.chat.bot

import com.google.gson.Gson
import com.altazo.sdk.helpers.LogCat

data class ChatAssistantModel(
    val wav_filename: String? = null,
    val answers: List<ChatAnswer> = mutableListOf()
) {


    companion object {
        val TAG: String = "ChatAssistantModel"
        fun String.toChatAssistantModel(gson: Gson): ChatAssistantModel {
            return  try {
             // Gson returns null for empty input, so the elvis falls back to an empty model.
             gson.fromJson(this, ChatAssistantModel::class.java) ?: ChatAssistantModel()
            } catch (t: Throwable)
            {
                // Catching Throwable means malformed JSON never reaches callers.
                LogCat.e(TAG, "Error parsing response. Returning empty response.")
                ChatAssistantModel()
            }

        }
    }
}
