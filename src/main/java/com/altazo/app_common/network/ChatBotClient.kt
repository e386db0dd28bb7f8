package com.altazo.app_common.network

import android.app.Application
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.bot.ChatAnswer
import com.altazo.app_common.datamodel.chat.bot.ChatAssistantModel
import com.altazo.app_common.datamodel.chat.bot.ChatAssistantModel.Companion.toChatAssistantModel
import com.altazo.app_common.datamodel.chat.bot.ChatBotMetaData
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.api.IOkHttpClient
import com.altazo.common.api.TypedApiResult
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.Visibility
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Talks to the chat bot server (scheme and host from resources) over plain HTTP, and keeps the bot
 * chats themselves (albums of the chat bot type) through the ChatClient.
 */
class ChatBotClient(
    val scheme: String,
    val host: String,
    val chatClient: ChatClient,
    val altazo: Altazo,
    val application: Application
) : IOkHttpClient {

    override val client: OkHttpClient = OkHttpClient()

    override val TAG: String = "ChatBotClient"

    val fullSchemeHost: String
        get() = "$scheme://$host"

    /**
     * Posts the conversation so far (answers) to the bot at path user; a file, when given, goes
     * along as a multipart part. The bot answers with the whole conversation, its reply last.
     */
    suspend fun sendMessage(
        message: String,
        user: String,
        filePath: String? = null,
        answers: List<ChatAnswer>
    ): TypedApiResult<ChatAssistantModel> = withContext(Dispatchers.IO) {
        val gson = altazo.gson
        val url = fullSchemeHost + (if (user.startsWith("/")) user else "/$user")
        val builder = Request.Builder().url(url)
        val file = filePath?.let { File(it) }?.takeIf { it.exists() }
        if (file == null) {
            val body = mapOf("message" to message, "answers" to answers).toRequestBody(gson)
            builder.jsonHeader().post(body)
        } else {
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("message", message)
                .addFormDataPart("answers", gson.toJson(answers))
                .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
                .build()
            builder.post(body)
        }
        val response = executeCall(builder)
        val success = response.code in successStatusCodes
        val json = logResponseAndLoadJson(response)
        if (!success) {
            return@withContext TypedApiResult<ChatAssistantModel>(success = false, errorCode = response.code.toString())
        }
        TypedApiResult(response = json.toChatAssistantModel(gson), success = true)
    }

    suspend fun getBotChatOrNull(accountId: Long, chatAssistantAccountId: Long): Chat? {
        val response = chatClient.searchAlbums(
            accountId = accountId,
            connectionAccountId = chatAssistantAccountId,
            albumType = listOf(Constants.LIST_CONTENT_TYPE_CHAT_BOT),
            sortField = AlbumApiMap.ALBUM_UPDATED,
            descending = true,
            start = 0,
            limit = 1,
            connectionPreviewSize = 2
        )
        if (response.isValid() != true) return null
        return response.items?.firstOrNull()?.let { Chat(chatClient.gson, it) }
    }

    suspend fun createOrGetBotChat(accountId: Long, chatAssistantAccountId: Long): Chat =
        getBotChatOrNull(accountId, chatAssistantAccountId)
            ?: chatClient.createMultiUserChat(
                accountId,
                "",
                Constants.LIST_CONTENT_TYPE_CHAT_BOT,
                null,
                Visibility.PRIVATE,
                listOf(chatAssistantAccountId)
            )

    /**
     * The thread id is kept in the chat album's metaData (read back by Chat.parseChatBotThreadId).
     */
    suspend fun setChatBotThreadId(accountId: Long, chatId: Long, threadId: String): Boolean =
        chatClient.updateAlbum(
            accountId = accountId,
            albumId = chatId,
            metaData = chatClient.gson.toJson(ChatBotMetaData(threadId))
        ).isValid() == true
}
