package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ChatMessageResponse;
import com.belredex.allysian.data.api.models.ChatRoomResponse;
import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.data.api.models.GetChatRoomsResponse;
import com.belredex.allysian.data.api.models.ResultsResponse;
import com.belredex.allysian.data.api.models.SendChatMessageRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomResponse;
import com.belredex.allysian.data.api.models.UnreadCountResponse;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.entities.Title;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * ChatRoomsRepository over the REST API: each call goes to the ServerAPI call of the same name.
 */
public class ChatRoomsDataRepository implements ChatRoomsRepository {

    private final ServerAPI serverAPI;

    public ChatRoomsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<GetChatRoomsResponse> getChatRoomsPagging(String userId, int limit, String search, String type, String beforeTime) {
        return serverAPI.getChatRoomsPaging(userId, limit, search, type, beforeTime);
    }

    @Override
    public Observable<ChatRoomResponse> leaveChatRoom(String userId, String roomId) {
        return serverAPI.leaveChatRoom(userId, roomId);
    }

    @Override
    public Observable<UnreadCountResponse> getUnreadCount(String userId) {
        return serverAPI.getUnreadCount(userId);
    }

    @Override
    public Observable<ChatRoomResponse> explodeChatRoom(String userId, String roomId) {
        return serverAPI.explodeChatRoom(userId, roomId);
    }

    @Override
    public Observable<SnoozeChatRoomResponse> snoozeChatRoom(String userId, String roomId, SnoozeChatRoomRequest request) {
        return serverAPI.snoozeChatRoom(userId, roomId, request);
    }

    @Override
    public Observable<SnoozeChatRoomResponse> unSnoozeChatRoom(String userId, String roomId) {
        return serverAPI.unSnoozeChatRoom(userId, roomId);
    }

    @Override
    public Observable<ChatRoomResponse> lockChatRoom(String userId, String roomId) {
        return serverAPI.lockChatRoom(userId, roomId);
    }

    @Override
    public Observable<ChatRoomResponse> unLockChatRoom(String userId, String roomId) {
        return serverAPI.unLockChatRoom(userId, roomId);
    }

    @Override
    public Observable<ResponseBody> clearCountChat(String userId) {
        return serverAPI.clearCountChat(userId);
    }

    @Override
    public Observable<ChatRoomResponse> deleteChatRoom(String userId, String roomId) {
        return serverAPI.deleteChatRoom(userId, roomId);
    }

    @Override
    public Observable<ResultsResponse<ChatMessage>> getChatHistory(String userId, String roomId) {
        return serverAPI.getChatHistory(userId, roomId);
    }

    @Override
    public Observable<ChatRoomResponse> createChatRoom(String userId, CreateChatRoomRequest request) {
        return serverAPI.createChatRoom(userId, request);
    }

    @Override
    public Observable<ChatMessageResponse> sendChatMessage(String userId, String roomId, SendChatMessageRequest request) {
        return serverAPI.sendChatMessage(userId, roomId, request);
    }

    @Override
    public Observable<ResponseBody> updateChatRoom(String userId, String roomId) {
        return serverAPI.updateChatRoom(userId, roomId);
    }

    @Override
    public Observable<ResponseBody> updateRoomTitle(String userId, String roomId, Title title) {
        return serverAPI.updateRoomTitle(userId, roomId, title);
    }

    @Override
    public Observable<ChatMessageResponse> editMessage(String userId, String roomId, String messageId, SendChatMessageRequest request) {
        return serverAPI.editMessage(userId, roomId, messageId, request);
    }

    @Override
    public Observable<ResponseBody> deleteMessage(String userId, String roomId, String messageId) {
        return serverAPI.deleteMessage(userId, roomId, messageId);
    }

    @Override
    public Observable<ResultsResponse<UserEntity>> getListParticipant(String roomId, int page, int limit) {
        return serverAPI.getListParticipant(roomId, page, limit);
    }
}
