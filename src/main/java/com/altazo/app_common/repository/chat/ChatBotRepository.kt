/*
 * Keeps a per-thread conversation history for a chat bot and routes bot chat operations through
 * ChatBotClient. sendMessage starts a thread when no thread id is given, storing the returned
 * answers under the first non-blank thread id in the response. For a known thread it appends a
 * user turn, sends the whole history and, on success, replaces that history with the answers the
 * server returns. A thread that was not started by sendMessage must be seeded with
 * initializeAnswers first, or sendMessage fails for it. The chat methods read the assistant
 * account id from app config, preferring the avatar chat settings value, and treat -1 as no
 * assistant, returning an empty result without calling the client.
 */
package com.altazo.app_common.repository.chat

import android.app.Application
import com.google.gson.Gson
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.datamodel.chat.bot.ChatAnswer
import com.altazo.app_common.datamodel.chat.bot.ChatAssistantModel
import com.altazo.app_common.datamodel.chat.bot.OfferRecommendations
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.ChatBotClient
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.helpers.LogCat
import javax.inject.Inject

class ChatBotRepository @Inject constructor(
    private val chatRepository: ChatRepository,
    private val chatBotClient: ChatBotClient,
    private val applicationRepository : ApplicationRepository,
    private val application: Application,
    private val gson: Gson,
    private val loggedInUserProvider: ILoggedInUserProvider
    ) : IRepository {

    companion object {
        val TAG = "ChatBotRepository"
    }
    // Conversation history sent to the chat bot, keyed by thread id
    private val runningAnswers = mutableMapOf<String, MutableList<ChatAnswer>>()
    fun getFullSchemeHost() = chatBotClient.fullSchemeHost
    fun clearRunningAnswers(threadId: String) { runningAnswers.remove(threadId) }

    /**
     * The path is passed to the client as its user argument. The prefix parameter is applied only
     * when starting a thread; later turns use the fixed prefix text written inside the method.
     */
    suspend fun sendMessage(path: String = application.getString(R.string.chat_bot_send_message_path),
                            configurationAnswers: MutableList<ChatAnswer>,
                            threadId: String?=null,
                            messageChatGPTSettingsPrefix: String = "Please respond to the following briefly using no more than three sentences and with a temperature setting of 0.8:",
                            message : String,
                            filePath : String?) : TypedApiResult<ChatAssistantModel> {

        LogCat.d(TAG, "Sending message to chat bot: $message")

        // The history is built in a temporary list, so nothing is stored unless the response
        // carries a thread id.
        if (threadId.isNullOrBlank()) {
            val tempAnswers = mutableListOf<ChatAnswer>().also {
                it.addAll(configurationAnswers)
                it.add(ChatAnswer("user", "$messageChatGPTSettingsPrefix $message", threadId))
            }
            val result = chatBotClient.sendMessage(
                message = message,
                user = path,
                filePath = filePath,
                answers = tempAnswers
            )
            if (result.success) {
                val chatAssistantModel = result.response
                // For example, if the answers are a system entry with a null threadid followed by
                // an assistant entry with "t1", then "t1" becomes the key.
                val newThreadId = chatAssistantModel?.answers?.firstOrNull { !it.threadid.isNullOrBlank() }?.threadid
                if (newThreadId != null) {
                    // A copy of the response answers is stored. If no answer carries a thread id,
                    // no history is kept, but the successful result is still returned.
                    result.response?.answers?.let { runningAnswers[newThreadId] = it.toMutableList() }
                }
                return result
            }
            LogCat.e(TAG, "Failed to call initial sendMessage to chat bot")
            // A fresh failed result is returned, so any response data in the client's result is
            // not passed on.
            return TypedApiResult<ChatAssistantModel>(success = false)
        }
        else {
            // An unknown thread id fails without calling the client. History comes only from an
            // earlier first call or from initializeAnswers.
            if (!runningAnswers.containsKey(threadId)) {
                LogCat.e(TAG, "no entry in runningAnswers matching key: $threadId")
                return TypedApiResult<ChatAssistantModel>(success = false)
            }
            val userAnswer = ChatAnswer(
                "user",
                "Please respond to the following briefly using no more than three sentences and with a temperature setting of 0.8: $message",
                threadId
            )
            runningAnswers[threadId]?.add(userAnswer)
            val result = chatBotClient.sendMessage(
                message = message,
                user = path,
                filePath = filePath,
                answers = runningAnswers[threadId] ?: mutableListOf()
            )
            // On failure the user turn added above is removed, so a retry on the same thread
            // sends that turn once.
            if (!result.success) {
                // lastIndexOf removes the most recent matching entry, so an earlier turn with
                // identical text stays in the history.
                runningAnswers[threadId]?.let { val i = it.lastIndexOf(userAnswer); if (i >= 0) it.removeAt(i) }
            }
            if (result.success) {
                val chatAssistantModel = result.response
                if (chatAssistantModel != null) {
                    // The server's answer list replaces the local history. If the response is
                    // null, the history keeps the added user turn.
                    runningAnswers[threadId] = chatAssistantModel.answers.toMutableList()
                }
            }
            return result
        }

    }

    /**
     * Returns an empty Chat both when no assistant is configured and when the client finds no
     * chat.
     */
    suspend fun getBotChatOrInvalid(accountId: Long = loggedInUserProvider.getLoggedInUser().id) : Chat {
        val appConfig = applicationRepository.getAppConfigResponse()
        val avatarChatSettings =
            appConfig.avatarChatSettings
        val chatAssistantAccountId: Long =
            avatarChatSettings.chatAssistantAccountId
                ?: appConfig.chatAssistantAccountId
        // -1 marks that no assistant account is configured.
        if (chatAssistantAccountId == -1L) {
            return Chat()
        }
        return chatBotClient.getBotChatOrNull(accountId, chatAssistantAccountId) ?: Chat()
    }

    suspend fun createOrGetBotChat(accountId: Long = loggedInUserProvider.getLoggedInUser().id) : Chat {
        val appConfig = applicationRepository.getAppConfigResponse()
        val avatarChatSettings =
            appConfig.avatarChatSettings
        val chatAssistantAccountId: Long =
            avatarChatSettings.chatAssistantAccountId
                ?: appConfig.chatAssistantAccountId
        if (chatAssistantAccountId == -1L) {
            return Chat()
        }
        // Unlike getBotChatOrInvalid, this returns the client's result directly.
        return chatBotClient.createOrGetBotChat(accountId, chatAssistantAccountId)
    }

    suspend fun addUsersToChat(accountId: Long = loggedInUserProvider.getLoggedInUser().id, chatId: Long) : Boolean {
        val appConfig = applicationRepository.getAppConfigResponse()
        val avatarChatSettings =
            appConfig.avatarChatSettings
        val chatAssistantAccountId: Long =
            avatarChatSettings.chatAssistantAccountId
                ?: appConfig.chatAssistantAccountId
        if (chatAssistantAccountId == -1L) {
            return false
        }
        // Adds both the user and the assistant account as members of the chat.
        return chatBotClient.chatClient.addUsersToChat(accountId, chatId, listOf(accountId, chatAssistantAccountId))
    }

    suspend fun addBotMessage(message: String,
                              chatId: Long,
                              offerRecommendations : OfferRecommendations? = null,
                              assetIds: List<Long> = emptyList()) : Message {
        val appConfig = applicationRepository.getAppConfigResponse()
        val avatarChatSettings =
            appConfig.avatarChatSettings
        val chatAssistantAccountId: Long =
            avatarChatSettings.chatAssistantAccountId
                ?: appConfig.chatAssistantAccountId
        if (chatAssistantAccountId == -1L) {
            return Message()
        }
        // The recommendations are serialized to JSON and sent as the references string; this stays
        // null when none are given.
        val referencesString:  String? =
            offerRecommendations?.let {
                gson.toJson(it, OfferRecommendations::class.java)
            }
        // A blank message with no assets returns an empty Message without sending anything.
        if (message.isBlank() && assetIds.isEmpty()) {
            return Message()
        }
        return chatBotClient.chatClient.addMessage(chatAssistantAccountId, chatId, message, assetIds, referencesString)
    }

    /**
     * Replaces any existing history for the thread with copies of the configuration answers
     * stamped with threadId, so later sendMessage calls on that thread find the key.
     */
    suspend fun initializeAnswers(accountId: Long = loggedInUserProvider.getLoggedInUser().id, chatId: Long, configurationAnswers: MutableList<ChatAnswer>, threadId: String) {
        runningAnswers.remove(threadId)
        runningAnswers[threadId] = mutableListOf()
        configurationAnswers.forEach { runningAnswers[threadId]?.add(it.copy(threadid = threadId)) }
    }

    suspend fun setChatBotThreadId(accountId: Long = loggedInUserProvider.getLoggedInUser().id, chatId: Long, threadId: String?) : Boolean {
        // A null or blank id is rejected before calling the client.
        if (threadId.isNullOrBlank()) {
            LogCat.e(TAG, "Can't set a null or blank threadId")
            return false
        }
        return chatBotClient.setChatBotThreadId(accountId, chatId, threadId)
    }

    /**
     * Pairs a thread id with its answer list, the same shape as one entry of runningAnswers.
     */
    data class RunningAnswers(
        val threadId : String,
        val answers : MutableList<ChatAnswer> = mutableListOf()
    )
}
